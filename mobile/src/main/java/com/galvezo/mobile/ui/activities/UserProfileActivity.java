/*
 * Shows another user's profile, identified by a user id in the launching Intent. When online,
 * onCreate asks the user API for the profile using the signed-in account's id and token. On the
 * main thread it then fills in the photo, name, bio and follower and following counts, and picks
 * the follow or following button; a failure shows a dialog that closes the screen. The follow and
 * unfollow buttons send their requests the same way. On an "ok" status they swap the buttons and
 * adjust the follower count held in mUserStats. All requests go into one CompositeSubscription
 * that onDestroy clears; onPostCreate adds the videos fragment.
 */
package com.galvezo.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.api.ApiUserFollowResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiUserProfileResponse;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.data.models.galvezo.user.UserData;
import com.galvezo.mobile.data.models.galvezo.user.UserStats;
import com.galvezo.mobile.ui.activities.api.BaseActivity;
import com.galvezo.mobile.ui.fragments.UserProfileVideosFragment;
import com.galvezo.mobile.utils.ImageHelper;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.galvezo.mobile.utils.network.CommunicationUtility;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UserProfileActivity extends BaseActivity {

    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.profile_photo)
    ImageView mProfilePhoto;
    @BindView(R.id.profile_name)
    TextView mProfileName;
    @BindView(R.id.profile_info)
    TextView mProfileInfo;
    @BindView(R.id.number_of_followers)
    TextView mNumberOfFollowers;
    @BindView(R.id.number_of_following)
    TextView mNumberOfFollowing;
    @BindView(R.id.followers_layout)
    LinearLayout mFollowersLayout;
    @BindView(R.id.following_layout)
    LinearLayout mFollowingLayout;
    @BindView(R.id.follow)
    Button mFollow;
    @BindView(R.id.following)
    Button mFollowing;
    @Inject
    Picasso mPicasso;
    @Inject
    SharedPreferences mSharedPreferences;

    /**
     * This field starts as an empty object and is replaced by the response's user data, which may
     * be null.
     */
    UserData mUserData = new UserData();
    /**
     * Stays null until a profile response carrying stats arrives; the count-layout handlers check
     * for null before using it.
     */
    UserStats mUserStats;
    /**
     * Read from the "user_id" extra; the profile request is sent only when this is non-empty.
     */
    String mUserId;

    /**
     * Every request's subscription is added here so onDestroy can cancel all of them at once.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public static Intent getIntent(Context context, String userId) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        // The key must match the one read in onCreate.
        intent.putExtra("user_id", userId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Both binding and injection must finish before the request below, whose callback uses the
        // bound views and mPicasso.
        GalvezoApplication.get(this).inject(this);
        if (getIntent() != null)
            mUserId = this.getIntent().getStringExtra("user_id");


        // Without a connection or a user id, only a toast is shown and the profile views stay as
        // the layout defines them.
        if (CommunicationUtility.isOnline(this) && !TextUtils.isEmpty(mUserId)) {
            // The account is captured by the callback and later compared with mUserId to detect
            // the user's own profile.
            final UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
            final UserProfileActivity activity = this;
            // The same three leading client arguments are passed to every user API call in this
            // class, followed by the account id, the token and the target user id.
            Observable<ApiUserProfileResponse> userInfo = mGalvezoUserApi.userProfile("galvezo-android", "android", "8.5", userAccount.getUserId(), userAccount.getToken(), mUserId);
            // The request runs on a new thread, and results are delivered on the main thread so
            // the callbacks can touch views.
            mSubscriptions.add(userInfo.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ApiUserProfileResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logging.e("User Profile fragment error= " + e.getMessage());
                            // The dialog cannot be cancelled, and its only button finishes the
                            // activity, so the user is not left on an unfilled profile.
                            new MaterialDialog.Builder(activity)
                                    .title(R.string.error)
                                    .content(R.string.error_msg_data_fetching)
                                    .positiveText(R.string.error_btn_ok)
                                    .cancelable(false)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                            activity.finish();
                                        }
                                    })
                                    .build()
                                    .show();
                        }

                        @Override
                        public void onNext(ApiUserProfileResponse apiUserProfileResponse) {
                            // A response without a body is only logged; the views keep their
                            // layout defaults.
                            if (apiUserProfileResponse.getResponse() != null) {
                                mUserData = apiUserProfileResponse.getResponse().getUserData();
                                mUserStats = apiUserProfileResponse.getResponse().getUserStats();

                                if (mUserData != null) {
                                    // The title starts empty; the offset listener below fills it
                                    // in only when the bar collapses.
                                    mCollapsingToolbarLayout.setTitle("");
                                    mCollapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(UserProfileActivity.this, android.R.color.white));
                                    mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                                        boolean isShow = false;
                                        // -1 marks the scroll range as not yet read; it is read
                                        // once on the first callback and then cached.
                                        int scrollRange = -1;

                                        @Override
                                        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                            // The offset runs from 0 when the bar is fully
                                            // expanded down to minus the scroll range when it is
                                            // fully collapsed. For example, with a range of 300,
                                            // an offset of -300 sums to 0 and shows the name. Any
                                            // other offset afterwards clears the title once.
                                            if (scrollRange == -1) {
                                                scrollRange = appBarLayout.getTotalScrollRange();
                                            }
                                            // Show the user name as title only while the toolbar is fully collapsed
                                            if (scrollRange + verticalOffset == 0) {
                                                mCollapsingToolbarLayout.setTitle(mUserData.getName());
                                                // isShow ensures the title is cleared only on the
                                                // first scroll step after being shown, not on every
                                                // offset change.
                                                isShow = true;
                                            } else if (isShow) {
                                                mCollapsingToolbarLayout.setTitle("");
                                                isShow = false;
                                            }
                                        }
                                    });

                                    ImageHelper.loadImage(mPicasso, mUserData.getImage(), mProfilePhoto);
                                    // Padding is reset to zero once the profile image has been
                                    // requested.
                                    mProfilePhoto.setPadding(0, 0, 0, 0);
                                    mProfileName.setText(mUserData.getName());
                                    // The bio is parsed as HTML, so its markup is rendered as
                                    // styled text.
                                    mProfileInfo.setText(Html.fromHtml(mUserData.getBio()));
                                }

                                if (mUserStats != null) {
                                    // Counts are shown with thousands grouping, e.g. 1234567
                                    // becomes "1,234,567".
                                    mNumberOfFollowers.setText(formattedFollowersNumber((mUserStats.getIsFollowedBy())));
                                    mNumberOfFollowing.setText(formattedFollowersNumber((mUserStats.getIsFollowing())));

                                    // On the user's own profile both follow buttons are hidden.
                                    // Otherwise, getIFollow chooses which one to show.
                                    if (mUserId.equals(userAccount.getUserId())) {
                                        mFollowing.setVisibility(View.GONE);
                                        mFollow.setVisibility(View.GONE);
                                    } else {
                                        switchFollowButton(mUserStats.getIFollow());
                                    }
                                }
                            } else {
                                Logging.e("No user info");
                            }
                        }
                    }));
        } else {
            Toast.makeText(this, R.string.no_connectivity, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The videos fragment is added after onCreate finishes, with no arguments, unless it was
     * restored with the saved state.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tag lookup finds a restored fragment, so a recreated activity does not add a second
        // copy.
        if (fragmentManager.findFragmentByTag("UserProfileVideosFragment") != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        UserProfileVideosFragment userProfileVideosFragment = new UserProfileVideosFragment();
        fragmentTransaction.add(R.id.frame, userProfileVideosFragment, "UserProfileVideosFragment");
        // State loss is allowed so a commit arriving after the state is saved does not throw.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing unsubscribes any pending requests, so their callbacks do not update views or
        // show a dialog after the activity is destroyed.
        mSubscriptions.clear();
    }

    @Override
    protected int setLayoutResourceIdentifier() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected int screenName() {
        return R.string.google_analytics_user_profile_screen_name;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * On success this switches to the following button and raises the follower count locally
     * instead of fetching the profile again. Errors are only logged and leave the buttons
     * unchanged.
     */
    @OnClick(R.id.follow)
    void followUser() {
        if (CommunicationUtility.isOnline(this)) {
            UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
            Observable<ApiUserFollowResponse> userInfo = mGalvezoUserApi.followUser("galvezo-android", "android", "8.5", userAccount.getUserId(), userAccount.getToken(), mUserId);
            mSubscriptions.add(userInfo.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ApiUserFollowResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logging.e("User profile error= " + e.getMessage());
                        }

                        @Override
                        public void onNext(ApiUserFollowResponse apiUserFollowResponse) {
                            // Both a body and an "ok" status are required before the UI changes.
                            if (apiUserFollowResponse.getResponse() != null && apiUserFollowResponse.getStatus().equals("ok")) {
                                switchFollowButton(1);

                                // The count is adjusted locally, e.g. 41 followers become 42 and
                                // show "42".
                                mUserStats.setIsFollowedBy(mUserStats.getIsFollowedBy() + 1);
                                mNumberOfFollowers.setText(formattedFollowersNumber(mUserStats.getIsFollowedBy()));
                            } else {
                                Logging.e("No user info");
                            }
                        }
                    }));
        } else {
            Toast.makeText(this, R.string.no_connectivity, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Mirrors followUser: on success it shows the follow button and lowers the follower count
     * locally, e.g. 1,000 becomes 999.
     */
    @OnClick(R.id.following)
    void unFollowUser() {
        if (CommunicationUtility.isOnline(this)) {
            UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
            Observable<ApiUserFollowResponse> userInfo = mGalvezoUserApi.unFollowUser("galvezo-android", "android", "8.5", userAccount.getUserId(), userAccount.getToken(), mUserId);
            mSubscriptions.add(userInfo.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ApiUserFollowResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logging.e("User profile error= " + e.getMessage());
                        }

                        @Override
                        public void onNext(ApiUserFollowResponse apiUserFollowResponse) {
                            if (apiUserFollowResponse.getResponse() != null && apiUserFollowResponse.getStatus().equals("ok")) {
                                switchFollowButton(0);

                                mUserStats.setIsFollowedBy(mUserStats.getIsFollowedBy() - 1);
                                mNumberOfFollowers.setText(formattedFollowersNumber(mUserStats.getIsFollowedBy()));
                            } else {
                                Logging.e("No user info");
                            }
                        }
                    }));
        } else {
            Toast.makeText(this, R.string.no_connectivity, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns an empty string rather than null when no id was supplied, so callers always get a
     * non-null value.
     */
    public String getProfileUserId() {
        if (!TextUtils.isEmpty(mUserId)) {
            return mUserId;
        } else {
            return "";
        }
    }

    /**
     * Exactly one of the two buttons is visible afterwards. A status of 1 shows the following
     * button; any other value shows the follow button.
     */
    void switchFollowButton(int status) {//0 not follow, 1 follow
        if (status == 1) {
            mFollowing.setVisibility(View.VISIBLE);
            mFollow.setVisibility(View.GONE);
        } else {
            mFollowing.setVisibility(View.GONE);
            mFollow.setVisibility(View.VISIBLE);
        }
    }

    String formattedFollowersNumber(int number) {
        // Groups digits by thousands with the default locale's symbols; for instance, 1234 formats
        // as "1,234" in an English locale.
        DecimalFormat numberFormatter = new DecimalFormat("#,###,###");
        return numberFormatter.format(number);
    }

    @OnClick(R.id.followers_layout)
    void followersLayoutClicked() {
        // The follower list opens only after stats have loaded and the count is positive; taps on
        // a zero count do nothing.
        if (mUserStats != null && mUserStats.getIsFollowedBy() > 0)
            startActivity(FollowListActivity.getFollowersIntent(this, mUserId));
    }

    @OnClick(R.id.following_layout)
    void followingLayoutClicked() {
        // Same rule for the following list, based on the following count.
        if (mUserStats != null && mUserStats.getIsFollowing() > 0)
            startActivity(FollowListActivity.getFollowingIntent(this, mUserId));
    }


    @Override
    public void setupSupportToolbar() {
        super.setupSupportToolbar();
        // Same close-icon setup as the standings screen, but the title is left to the collapsing
        // toolbar, which sets it from the scroll offset.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
