/*
 * Opens a list screen for one user id and one follow type. A static intent builder puts the id and
 * the type into the intent. onCreate reads them into fields and picks the toolbar title, and
 * onResume later copies the same fields into the arguments of a FollowListFragment. That fragment
 * is added after a delay, at most once per tag, and the toolbar shows a back arrow as its
 * home-as-up indicator.
 */
package com.galvezo.mobile.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.ui.activities.api.BaseActivity;
import com.galvezo.mobile.ui.fragments.FollowListFragment;
import com.galvezo.mobile.utils.Logging;

public class FollowListActivity extends BaseActivity {

    public static String INTENT_USER_ID = "intent_user_id";
    public static String INTENT_FOLLOW_TYPE = "intent_follow_type";
    // Keys for the arguments handed to FollowListFragment
    public static String BUNDLE_USER_ID = "bundle_user_id";
    public static String BUNDLE_FOLLOW_TYPE = "bundle_follow_type";

    /**
     * The two follow types differ only by value, and any value other than FOLLOW_TYPE_FOLLOWING
     * gets the followers title.
     */
    public static int FOLLOW_TYPE_FOLLOWING = 100;
    public static int FOLLOW_TYPE_FOLLOWERS = 101;

    private String mUserId;
    private int mFollowType;

    /**
     * The two builders differ only in the follow type they store.
     */
    public static Intent getFollowingIntent(Context context, String userId) {
        Intent followListIntent = new Intent(context, FollowListActivity.class);
        followListIntent.putExtra(INTENT_USER_ID, userId);
        followListIntent.putExtra(INTENT_FOLLOW_TYPE, FOLLOW_TYPE_FOLLOWING);
        return followListIntent;
    }

    public static Intent getFollowersIntent(Context context, String userId) {
        Intent followListIntent = new Intent(context, FollowListActivity.class);
        followListIntent.putExtra(INTENT_USER_ID, userId);
        followListIntent.putExtra(INTENT_FOLLOW_TYPE, FOLLOW_TYPE_FOLLOWERS);
        return followListIntent;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalvezoApplication.get(this).inject(this);
        ButterKnife.bind(this);

        // If the extras are missing, mUserId stays null and the follow type defaults to
        // FOLLOW_TYPE_FOLLOWING, so the screen is titled and handed on as a following list.
        if (getIntent() != null) {
            mUserId = getIntent().getStringExtra(INTENT_USER_ID);
            mFollowType = getIntent().getIntExtra(INTENT_FOLLOW_TYPE, FOLLOW_TYPE_FOLLOWING);
        }

        // When there is no support action bar, no title is set.
        if (getSupportActionBar() != null) {
            if (mFollowType == FOLLOW_TYPE_FOLLOWING) {
                getSupportActionBar().setTitle(getString(R.string.user_following));
            }
            else {
                getSupportActionBar().setTitle(getString(R.string.user_followers));
            }
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Create your fragment here
        Handler handler = new Handler();
        // The fragment is added 500 ms later on the main thread, unless one is already there.
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    // onResume runs each time the screen comes back, so this tag check stops a
                    // second fragment from being added on later resumes.
                    if (fragmentManager.findFragmentByTag("FollowListFragment") != null) {
                        return;
                    }

                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    // The fields are passed on under the BUNDLE_ keys, not the INTENT_ keys that
                    // the activity itself reads.
                    Bundle bundle = new Bundle();
                    bundle.putString(BUNDLE_USER_ID, mUserId);
                    bundle.putInt(BUNDLE_FOLLOW_TYPE, mFollowType);

                    FollowListFragment followListFragment = new FollowListFragment();
                    followListFragment.setArguments(bundle);

                    // The tag given here is the same string checked above, and changing one
                    // without the other breaks the duplicate check.
                    fragmentTransaction.add(R.id.fragmentContainer, followListFragment, "FollowListFragment");
                    fragmentTransaction.commitAllowingStateLoss();
                }
                catch(IllegalStateException e) {
                    // If we can't add this fragment, it is most likely already finished and on its way out.
                    Logging.e("Activity may have been destroyed?", e);
                }
            }
        }, 500);
    }

    /**
     * Ends the activity with a cancelled result.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override protected int setLayoutResourceIdentifier() {
        return R.layout.follow_list_activity;
    }

    @Override protected int screenName() {
        return R.string.user_following;
    }

    @Override
    public void setupSupportToolbar() {
        super.setupSupportToolbar();
        if(getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

}
