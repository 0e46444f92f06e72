package com.galvezo.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.ui.activities.api.BaseActivity;
import com.galvezo.mobile.ui.fragments.SettingsFragment;
import com.galvezo.mobile.utils.Logging;

/**
 * Hosts SettingsFragment, a framework PreferenceFragment, so it goes through getFragmentManager().
 */
public class SettingsActivity extends BaseActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    protected int setLayoutResourceIdentifier() {
        return R.layout.activity_settings;
    }

    @Override
    protected int screenName() {
        return R.string.settings_title;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not in the graph, so only the BaseActivity fields are injected.
        GalvezoApplication.get(this).inject(this);

        if (savedInstanceState == null) {
            try {
                getFragmentManager().beginTransaction()
                        .add(R.id.container, new SettingsFragment(), "SettingsFragment")
                        .commitAllowingStateLoss();
            } catch (IllegalStateException exception) {
                Logging.e("Activity may have been destroyed?", exception);
            }
        }
    }

    /**
     * No common menu here: it would only offer settings again.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void setupSupportToolbar() {
        super.setupSupportToolbar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.settings_title);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
