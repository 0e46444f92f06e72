/*
 * Shows one user in a follow list, with profile image, name and bio, plus a follow or unfollow
 * indicator on every row except the signed-in user's own. The constructor injects Picasso,
 * SharedPreferences and the user API, then binds the views. bind() fills the row for a User and
 * sets two click listeners: the row opens that user's profile, and the indicator calls
 * followUser() or unFollowUser(). Those two methods run the request off the main thread, and on an
 * ok reply they update both the User's stats and the indicator through switchIndicator().
 */
package com.galvezo.mobile.ui.viewholders;

import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.GalvezoUserApi;
import com.galvezo.mobile.data.models.galvezo.api.ApiUserFollowResponse;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.data.models.galvezo.follows.User;
import com.galvezo.mobile.data.models.galvezo.user.UserStats;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.ui.activities.UserProfileActivity;
import com.galvezo.mobile.ui.viewholders.api.ViewHolderUtils;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.galvezo.mobile.utils.network.CommunicationUtility;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FollowHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.comment_layout)
    LinearLayout mCommentLayout;
    @BindView(R.id.user_image_container)
    LinearLayout mUserImageContainer;
    @BindView(R.id.user_image)
    ImageView mUserImage;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.post_text)
    TextView mPostText;
    @BindView(R.id.image_indicator_container)
    LinearLayout mFollowIndicatorContainer;
    @BindView(R.id.image_indicator_image)
    ImageView mFollowIndicatorImage;
    @BindView(R.id.separator)
    View mSeparator;

    /**
     * These injected fields stay null until the constructor's inject call, and they are
     * package-private so the injector can assign them directly.
     */
    @Inject
    Picasso mPicasso;
    @Inject
    SharedPreferences mSharedPreferences;
    @Inject
    GalvezoUserApi mGalvezoUserApi;

    ContentAdapterInterface mCallback;
    /**
     * The host activity serves as the Context for colours, toasts and network checks, and for
     * starting activities.
     */
    FragmentActivity mFragmentActivity;

    /**
     * Needs an itemView already attached to a Context whose application is GalvezoApplication.
     * Injection runs before bind() is ever called, and bind() reads mPicasso and
     * mSharedPreferences, so both must be set by then.
     */
    public FollowHolder(FragmentActivity fragmentActivity, ContentAdapterInterface callback, View itemView) {
        super(itemView);
        GalvezoApplication.get(itemView.getContext()).inject(this);
        ButterKnife.bind(this, itemView);
        mFragmentActivity = fragmentActivity;
        mCallback = callback;
    }

    public void bind(final User user, boolean endOfList) {
        ViewHolderUtils.profileImageLoadingHelper(mFragmentActivity, mPicasso, mUserImageContainer, mUserImage, user.getId(), user.getImage());

        // The signed-in account is read again on every bind and captured by the indicator
        // listener, so a tap uses the account that was current at bind time.
        final UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);

        // On the signed-in user's own row both indicator views are hidden. For every other row,
        // switchIndicator() sets both back to VISIBLE, which matters when a holder is recycled.
        if (user.getId().equals(userAccount.getUserId())) {
            mFollowIndicatorContainer.setVisibility(View.GONE);
            mFollowIndicatorImage.setVisibility(View.GONE);
        } else {
            // Only a flag of exactly 1 counts as followed. Any other value, for example 0 or 2,
            // shows the follow icon.
            switchIndicator(user.getUserStats().getIFollow());
        }

        mUserName.setText(user.getName());
        mPostText.setText(user.getBio());

        // The separator and the row click are reset on every bind, so a recycled holder keeps
        // nothing from the previous user.
        separatorVisibility(endOfList);
        setupClick(user.getId());

        // Each bind replaces the previous listener, so taps always act on the current user and
        // account.
        mFollowIndicatorContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice uses this User's stats, which an ok reply from followUser() or
                // unFollowUser() updates along with the indicator.
                if (user.getUserStats().getIFollow() == 1) {
                    unFollowUser(userAccount, user.getId(), user.getUserStats());
                } else {
                    followUser(userAccount, user.getId(), user.getUserStats());
                }
            }
        });
    }

    /**
     * The last row hides its separator and every other row shows it. Both states are set
     * explicitly because holders are recycled.
     */
    void separatorVisibility(boolean endOfList) {
        if (endOfList) {
            mSeparator.setVisibility(View.GONE);
        } else {
            mSeparator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The profile opened is the one for the userId captured when this row was bound.
     */
    void setupClick(final String userId) {
        mCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragmentActivity.startActivity(UserProfileActivity.getIntent(mFragmentActivity, userId));
            }
        });
    }

    /**
     * A flag of 1 gives the brand_fanroom colour with the unfollow icon, and any other value gives
     * the comment_list_item_info_text colour with the follow icon. Both views are made visible
     * first, which undoes the GONE state set for the own-user row.
     */
    void switchIndicator(int iFollow) {
        mFollowIndicatorContainer.setVisibility(View.VISIBLE);
        mFollowIndicatorImage.setVisibility(View.VISIBLE);
        if (iFollow == 1) {
            mFollowIndicatorContainer.setBackgroundColor(ContextCompat.getColor(mFragmentActivity, R.color.brand_fanroom));
            mFollowIndicatorImage.setImageResource(R.drawable.icon_unfollow);
        } else {
            mFollowIndicatorContainer.setBackgroundColor(ContextCompat.getColor(mFragmentActivity, R.color.comment_list_item_info_text));
            mFollowIndicatorImage.setImageResource(R.drawable.icon_follow);
        }
    }

    /**
     * Sends a follow request only when the device is online; offline, a long toast appears and
     * nothing else changes. The request carries three fixed string arguments, then the account's
     * id and token, then the target userId.
     */
    void followUser(final UserAccount userAccount, final String userId, final UserStats userStats) {
        if (CommunicationUtility.isOnline(mFragmentActivity)) {
            Observable<ApiUserFollowResponse> userInfo = mGalvezoUserApi.followUser("galvezo-android", "android", "8.5", userAccount.getUserId(), userAccount.getToken(), userId);

            // The call runs on a new thread and its result arrives on the main thread, which
            // onNext needs because it changes views.
            userInfo.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ApiUserFollowResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request is only logged. The stats and indicator keep their
                            // old state, so the user can simply tap again.
                            Logging.e("User profile error= " + e.getMessage());
                        }

                        @Override
                        public void onNext(ApiUserFollowResponse apiUserFollowResponse) {
                            // The stats and indicator move to "followed" only when the reply has a
                            // response body and its status is "ok". Otherwise they are left as they were.
                            if (apiUserFollowResponse.getResponse() != null && apiUserFollowResponse.getStatus().equals("ok")) {
                                userStats.setIFollow(1);
                                switchIndicator(1);
                            } else {
                                Logging.e("No user info");
                            }
                        }
                    });
        } else {
            Toast.makeText(mFragmentActivity, R.string.toast_need_network, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Works like followUser(), with the same online check and threading, but a successful reply
     * sets the flag to 0 and shows the follow icon again.
     */
    void unFollowUser(final UserAccount userAccount, final String userId, final UserStats userStats) {
        if (CommunicationUtility.isOnline(mFragmentActivity)) {
            Observable<ApiUserFollowResponse> userInfo = mGalvezoUserApi.unFollowUser("galvezo-android", "android", "8.5", userAccount.getUserId(), userAccount.getToken(), userId);

            userInfo.subscribeOn(Schedulers.newThread())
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
                            // The stats and indicator return to "not followed" only on a non-null
                            // response with status "ok".
                            if (apiUserFollowResponse.getResponse() != null && apiUserFollowResponse.getStatus().equals("ok")) {
                                userStats.setIFollow(0);
                                switchIndicator(0);
                            } else {
                                Logging.e("No user info");
                            }
                        }
                    });
        } else {
            // Offline, the only effect of the tap is this toast.
            Toast.makeText(mFragmentActivity, R.string.toast_need_network, Toast.LENGTH_LONG).show();
        }
    }
}
