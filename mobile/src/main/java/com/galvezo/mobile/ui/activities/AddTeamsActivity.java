package com.galvezo.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.ui.activities.api.BaseActivity;
import com.galvezo.mobile.ui.fragments.AddTeamsFragment;
import com.galvezo.mobile.utils.Logging;

import javax.inject.Inject;

/**
 * Hosts AddTeamsFragment. The FAB submits the selected teams and leagues; on success the fragment
 * opens MainActivity and finishes this screen.
 */
public class AddTeamsActivity extends BaseActivity {

    /**
     * Set when started from the intro screen, where there is no screen to go up to.
     */
    public static String INTENT_FROM_INIT_SCREEN = "intent_from_init_screen";

    @Inject
    SharedPreferences mSharedPreferences;

    private AddTeamsFragment mAddTeamsFragment;

    public static Intent getIntent(Context context) {
        return new Intent(context, AddTeamsActivity.class);
    }

    public static Intent getIntentFromInitScreen(Context context) {
        Intent intent = getIntent(context);
        intent.putExtra(INTENT_FROM_INIT_SCREEN, true);
        return intent;
    }

    @Override
    protected int setLayoutResourceIdentifier() {
        return R.layout.activity_add_teams;
    }

    @Override
    protected int screenName() {
        return R.string.app_teams_string;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalvezoApplication.get(this).inject(this);

        if (savedInstanceState == null) {
            try {
                mAddTeamsFragment = new AddTeamsFragment();
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, mAddTeamsFragment, "AddTeamsFragment")
                        .commitAllowingStateLoss();
            } catch (IllegalStateException exception) {
                Logging.e("Activity may have been destroyed?", exception);
            }
        } else {
            mAddTeamsFragment = (AddTeamsFragment) getSupportFragmentManager().findFragmentByTag("AddTeamsFragment");
        }

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAddTeamsFragment != null) {
                    mAddTeamsFragment.submitLikes();
                }
            }
        });
        showFabWithAnimationDelayed(fab);
    }

    @Override
    public void setupSupportToolbar() {
        super.setupSupportToolbar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.app_teams_string);
            if (!getIntent().getBooleanExtra(INTENT_FROM_INIT_SCREEN, false)) {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }
}
