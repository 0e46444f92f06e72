/*
 * Shows a screen offering a new feature and records the user's choice in SharedPreferences.
 * onCreate injects the API and preferences, binds views, marks the screen as shown and builds the
 * progress dialog that both buttons use. Enabling fetches the user's likes on a new thread, adds
 * one notification channel per liked event group or attraction, stores the enabled flag as true
 * and closes the screen. Disabling stores false, resets the channels and closes without any
 * request. The request's subscription is held in mSubscriptions so that onDestroy can drop it.
 */
package com.galvezo.mobile.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.facebook.appevents.AppEventsLogger;
import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.GalvezoUserApi;
import com.galvezo.mobile.data.models.galvezo.EventGroup;
import com.galvezo.mobile.data.models.galvezo.api.ApiUserLikesResponse;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.Notifications;
import com.galvezo.mobile.utils.Prefs;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.galvezo.mobile.utils.network.CommunicationUtility;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FeatureNewActivity extends Activity {

    @BindView(R.id.new_feature) ImageView mNewFeature;

    @Inject GalvezoUserApi mGalvezoUserApi;
    @Inject SharedPreferences mSharedPreferences;

    private MaterialDialog mSavingDialog;

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public static Intent getIntent(Context context) {
        return new Intent(context, FeatureNewActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature_new);
        // Injection must come before the preference write below, because that write reads
        // mSharedPreferences.
        GalvezoApplication.get(getApplicationContext()).inject(this);
        ButterKnife.bind(this);

        mNewFeature.setImageResource(R.drawable.feature_launcher_80x80);

        // Remember that this screen has already been shown
        Prefs.savePreferences(mSharedPreferences, getString(R.string.first_time_new_version), true);

        // The dialog is built once and reused by both buttons, and progress(true, 0) makes it
        // indeterminate with no maximum.
        mSavingDialog = new MaterialDialog.Builder(this)
                .title(R.string.processing_request)
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .theme(Theme.LIGHT)
                .build();
    }

    @Override protected void onResume() {
        super.onResume();
        AppEventsLogger.activateApp(this);
        FlurryAgent.onStartSession(this);
    }

    @Override protected void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
        FlurryAgent.onEndSession(this);
    }

    @Override protected void onDestroy() {
        // Clearing unsubscribes a pending likes request, so its callbacks stop reaching this
        // activity after it is destroyed.
        mSubscriptions.clear();
        super.onDestroy();
    }

    @OnClick(R.id.enable_feature)
    void enableFeature() {
        // When the device is offline the tap does nothing: no dialog appears, no request is sent
        // and no preference changes.
        if (CommunicationUtility.isOnline(this)) {
            mSavingDialog.show();
            // User has chosen to enable this new feature
            final UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
            // The request runs on a new thread and delivers its result on the main thread, where
            // the dialog and finish() are called.
            mSubscriptions.add(mGalvezoUserApi.userLikes(1,
                "galvezo-android",
                "android",
                "8.5",
                userAccount.getUserId(), userAccount.getToken())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ApiUserLikesResponse>() {

                        final Activity me = FeatureNewActivity.this;

                        @Override public void onCompleted() {  }

                        // A failure is logged and closes the dialog. No channel is added and the
                        // enabled flag is not written.
                        @Override public void onError(Throwable e) {
                            Logging.e("Retrieval error= ", e);
                            mSavingDialog.dismiss();
                        }

                        @Override
                        public void onNext(ApiUserLikesResponse apiUserLikesResponse) {
                            // Each liked event group becomes a channel named "E-" plus its id, and
                            // each attraction becomes "A-" plus its id, so an event group with id
                            // 42 gives "E-42". If getLikes() is null, the list stays empty and
                            // addChannels receives an empty list, yet the enabled flag is still
                            // saved as true.
                            List<String> notificationListAdd = new ArrayList<>();
                            Logging.d("Api ApiUserLikesResponse= " + apiUserLikesResponse.toString());

                            if (apiUserLikesResponse.getResponse().getLikes() != null) {
                                for (EventGroup userLikes : apiUserLikesResponse.getResponse().getLikes().getEventgroups()) {
                                    notificationListAdd.add("E-" + userLikes.getId());
                                }
                                for (EventGroup userLikes : apiUserLikesResponse.getResponse().getLikes().getAttractions()) {
                                    notificationListAdd.add("A-" + userLikes.getId());
                                }
                            }

                            Notifications.addChannels(notificationListAdd);
                            // The flag is written only after the channels are added, and only on
                            // this success path.
                            Prefs.savePreferences(mSharedPreferences, getString(R.string.enabled_new_version), true);

                            mSavingDialog.dismiss();
                            me.finish();
                        }
                    }));
        }
    }

    @OnClick(R.id.disable_feature)
    void disableFeature() {
        // Nothing here runs in the background, so the dialog is shown and dismissed within one
        // main-thread call.
        mSavingDialog.show();
        // Unlike enabling, this path needs no network and runs even when the device is offline.
        Prefs.savePreferences(mSharedPreferences, getString(R.string.enabled_new_version), false);
        Notifications.resetChannels();

        mSavingDialog.dismiss();
        finish();
    }

}
