/*
 * Shows a user's profile header in a RecyclerView row. bind takes a UserResponse, reads the
 * signed-in account from the injected SharedPreferences, and fills the avatar, name, bio and
 * follower counts; showButton then picks between a create button and an edit button. The
 * constructor binds the views with ButterKnife and gets Picasso and SharedPreferences from the
 * application's injector, so both are in place before bind runs. The click handlers reuse the
 * UserData, UserStats and user id stored by bind, so they rely on bind having run first.
 */
package com.galvezo.mobile.ui.viewholders;

import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.data.models.galvezo.user.UserData;
import com.galvezo.mobile.data.models.galvezo.user.UserResponse;
import com.galvezo.mobile.data.models.galvezo.user.UserStats;
import com.galvezo.mobile.ui.activities.EditProfileActivity;
import com.galvezo.mobile.ui.activities.FollowListActivity;
import com.galvezo.mobile.utils.ImageHelper;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class ProfileUserHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.profile_user_avatar_container)
    LinearLayout mUserAvatarContainer;
    @BindView(R.id.profile_user_avatar)
    ImageView mUserAvatar;
    @BindView(R.id.profile_user_name)
    TextView mUserName;
    @BindView(R.id.profile_user_bio)
    TextView mUserBio;
    @BindView(R.id.profile_followers_actionable)
    TextView mNumberOfFollowers;
    @BindView(R.id.profile_following_actionable)
    TextView mNumberOfFollowing;
    @BindView(R.id.profile_edit_enabled)
    Button mProfileCreate;
    @BindView(R.id.profile_edit_disabled)
    Button mProfileEdit;

    @Inject
    Picasso mPicasso;
    @Inject
    SharedPreferences mSharedPreferences;

    protected FragmentActivity mFragmentActivity;
    String mUserId;
    UserData mUserData;
    UserStats mUserStats;

    public ProfileUserHolder(FragmentActivity fragmentActivity, View itemView) {
        super(itemView);
        mFragmentActivity = fragmentActivity;
        ButterKnife.bind(this, itemView);
        GalvezoApplication.get(itemView.getContext()).inject(this);
    }

    public void bind(UserResponse userResponse) {
        // mUserId comes from the stored account, not from userResponse, so the follower and
        // following lists opened below belong to the signed-in user.
        UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
        mUserId = userAccount.getUserId();

        mUserData = userResponse.getUserData();
        mUserStats = userResponse.getUserStats();

        // A non-default image URL is loaded with Picasso and the avatar padding is removed. With
        // the default URL and a signed-in user, a drawable and background colour derived from the
        // user id are shown instead; otherwise the avatar is left as it is.
        if (!mUserData.getImage().equals("http://cdn.media-host.example/resource/mobile-app/common/default_profile.png")) {
            ImageHelper.loadImage(mPicasso, mUserData.getImage(), mUserAvatar);
            mUserAvatar.setPadding(0, 0, 0, 0);
        } else if (AccountHelper.hasUserAuth(mSharedPreferences)) {
            mUserAvatar.setImageDrawable(AccountHelper.generateUserDefaultAvatar(mFragmentActivity, userAccount.getUserId()));
            mUserAvatarContainer.setBackgroundColor(AccountHelper.generateUserDefaultColour(mFragmentActivity, userAccount.getUserId()));
        }
        // The name "You" is shown only as a hint and then blanked in mUserData. showButton
        // therefore sees an empty name, and the edit screen receives an empty name.
        if (mUserData.getName().equals("You")) {
            mUserName.setHint(mUserData.getName());
            mUserData.setName("");
        } else {
            mUserName.setText(mUserData.getName());
        }
        // An empty or null bio leaves the text view unchanged; otherwise the bio is rendered as
        // HTML.
        if (!TextUtils.isEmpty(mUserData.getBio()))
            mUserBio.setText(Html.fromHtml(mUserData.getBio()));

        mNumberOfFollowers.setText(String.valueOf(mUserStats.getIsFollowedBy()));
        mNumberOfFollowing.setText(String.valueOf(mUserStats.getIsFollowing()));

        showButton();
    }

    /**
     * The create button is shown only when name, bio and email are empty, hasPassword() returns 0
     * and the image is the default URL. Any one filled field switches to the edit button; for
     * example, a profile with only an email set gets the edit button.
     */
    void showButton() {
        if (TextUtils.isEmpty(mUserData.getName())
                && TextUtils.isEmpty(mUserData.getBio())
                && mUserData.hasPassword() == 0
                && TextUtils.isEmpty(mUserData.getEmail())
                && mUserData.getImage().equals("http://cdn.media-host.example/resource/mobile-app/common/default_profile.png")
                ) {
            mProfileCreate.setVisibility(View.VISIBLE);
            mProfileEdit.setVisibility(View.GONE);
        } else {
            mProfileCreate.setVisibility(View.GONE);
            mProfileEdit.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.profile_edit_enabled)
    void createProfile() {
        // Both buttons open EditProfileActivity with the same request code 1, so the result
        // handler cannot tell the two paths apart by code.
        mFragmentActivity.startActivityForResult(EditProfileActivity.getIntent(mFragmentActivity, mUserData), 1);
    }

    @OnClick(R.id.profile_edit_disabled)
    void editProfile() {
        mFragmentActivity.startActivityForResult(EditProfileActivity.getIntent(mFragmentActivity, mUserData), 1);
    }

    @OnClick(R.id.profile_followers)
    void viewFollowers() {
        // With a count of 0 the tap does nothing, so an empty list is never opened.
        if (mUserStats.getIsFollowedBy() > 0) {
            mFragmentActivity.startActivity(FollowListActivity.getFollowersIntent(mFragmentActivity, mUserId));
        }
    }

    @OnClick(R.id.profile_following)
    void viewFollowing() {
        if (mUserStats.getIsFollowing() > 0) {
            mFragmentActivity.startActivity(FollowListActivity.getFollowingIntent(mFragmentActivity, mUserId));
        }
    }

}
