/*
 * Shows league standings for one event. The launching Intent carries the event id and name.
 * onCreate injects dependencies, binds the toolbar views and puts the name in the toolbar. onStart
 * then places a StandingsFragment in the frame, with the event id as its argument. The fragment is
 * looked up by tag first, so repeated starts reuse the existing one instead of stacking copies.
 */
package com.galvezo.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.ui.activities.api.BaseActivity;
import com.galvezo.mobile.ui.fragments.StandingsFragment;
import com.galvezo.mobile.utils.Logging;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class StandingsActivity extends BaseActivity {
    @BindView(R.id.toolbar_league_icon)
    ImageView mToolbarLeagueIcon;
    @BindView(R.id.toolbar_league_name)
    TextView mToolbarLeagueName;
    @Inject
    Picasso mPicasso;


    /**
     * Both values are read from the Intent extras in onCreate; either can be null when the extra
     * is absent.
     */
    String mEventName;
    String mEventId;


    /**
     * The extra keys written here must match the ones read in onCreate. FLAG_ACTIVITY_NEW_TASK
     * lets a non-activity context, such as the application, start this screen.
     */
    public static Intent getIntent(Context context, String eventId, String eventName) {
        Intent intent = new Intent(context, StandingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_event_id", eventId);
        intent.putExtra("intent_event_name", eventName);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection and binding both happen before any field is used; mPicasso is filled by
        // injection, and the toolbar views by ButterKnife.bind.
        GalvezoApplication.get(getApplicationContext()).inject(this);
        ButterKnife.bind(this);
        mEventId = this.getIntent().getStringExtra("intent_event_id");
        mEventName = this.getIntent().getStringExtra("intent_event_name");


        // A null or empty name leaves the toolbar text as the layout defines it.
        if (!TextUtils.isEmpty(mEventName)) {
            mToolbarLeagueName.setText(mEventName);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every onStart; when the frame has no fragment yet, adds one and hands it the
        // event id under "bundle_event_group_id".
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.findFragmentByTag("StandingsFragment") != null) {
                return;
            }
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Bundle bundle = new Bundle();
            // The fragment reads the event id under this key, so the key must stay in sync with
            // StandingsFragment.
            bundle.putString("bundle_event_group_id", mEventId);
            StandingsFragment standingsFragment = new StandingsFragment();
            standingsFragment.setArguments(bundle);
            fragmentTransaction.add(R.id.frame, standingsFragment, "StandingsFragment");
            // Allowing state loss keeps the commit from throwing when it runs after the state is
            // saved; in that case the fragment may be dropped.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Logging.e("Activity may have been destroyed?", e);
        }
    }

    @Override
    protected int setLayoutResourceIdentifier () { return R.layout.activity_standings; }

    @Override
    protected int screenName() { return R.string.google_analytics_standings_screen_name; }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The caller receives RESULT_CANCELED when the user backs out.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void setupSupportToolbar() {
        super.setupSupportToolbar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The toolbar title is blanked because the league name is shown in its own TextView.
            getSupportActionBar().setTitle("");
        }
    }
    /**
     * Gives other code access to the toolbar icon view; nothing in this class loads an image into
     * it.
     */
    public ImageView getToolbarLeagueIcon() {
        return mToolbarLeagueIcon;
    }
 }
