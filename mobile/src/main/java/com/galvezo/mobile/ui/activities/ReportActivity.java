/*
 * Shows one report by hosting a single ReportFragment in R.id.container. getIntent stores a
 * positive report id, onCreate reads it into mReportId with 0 as the default, and onStart passes
 * it to the fragment under BUNDLE_REPORT_ID. The toolbar gets a back-arrow up indicator when an
 * action bar exists.
 */
package com.galvezo.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.ui.activities.api.BaseActivity;
import com.galvezo.mobile.ui.fragments.ReportFragment;
import com.galvezo.mobile.utils.Logging;

public class ReportActivity extends BaseActivity {

    public static String INTENT_HUDDLE_ID = "intent_huddle_id";
    /**
     * Argument key under which onStart hands mReportId to ReportFragment.
     */
    public static String BUNDLE_REPORT_ID = "bundle_report_id";

    private int mReportId;

    /**
     * An id of 0 or less adds no extra, so onCreate falls back to 0; getIntent(context, -3) and
     * getIntent(context, 0) give the same result.
     */
    public static Intent getIntent(Context context, int reportId) {
        Intent intent = new Intent(context, ReportActivity.class);
        if (reportId > 0) {
            intent.putExtra(INTENT_HUDDLE_ID, reportId);
        }
        return intent;
    }

    @Override
    protected int setLayoutResourceIdentifier() {
        return R.layout.activity_report;
    }

    @Override
    protected int screenName() {
        return R.string.google_analytics_report_activity_screen_name;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalvezoApplication.get(this).inject(ReportActivity.this);
        ButterKnife.bind(this);
        // When the extra is absent, mReportId stays 0 and ReportFragment receives 0.
        if (getIntent() != null) {
            mReportId = getIntent().getIntExtra(INTENT_HUDDLE_ID, 0);
        }
    }

    /**
     * A ReportFragment is added to R.id.container when the activity starts without one, using the
     * id read in onCreate.
     */
    @Override
    protected void onStart() {
        super.onStart();

        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // onStart runs on every return to the foreground, and after a restore the fragment
            // manager already holds the tagged fragment, so this check prevents adding a second
            // one.
            if (fragmentManager.findFragmentByTag("ReportFragment") != null) {
                return;
            }
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putInt(BUNDLE_REPORT_ID, mReportId);

            ReportFragment reportFragment = new ReportFragment();
            reportFragment.setArguments(bundle);
            fragmentTransaction.add(R.id.container, reportFragment, "ReportFragment");
            // commitAllowingStateLoss lets the add proceed even after state has been saved, at the
            // risk of losing it on restore; an IllegalStateException from the transaction is
            // caught and logged.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException exception) {
            Logging.e("Activity may have been destroyed?", exception);
        }
    }

    @Override
    public void setupSupportToolbar() {
        super.setupSupportToolbar();
        if (getSupportActionBar() != null) {
            // The up indicator uses the AppCompat back-arrow drawable and is set only when an
            // action bar exists.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
