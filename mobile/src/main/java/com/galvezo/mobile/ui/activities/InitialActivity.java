/*
 * Runs the first screen: a full-screen looping video behind a ViewAnimator, which
 * startLoggingInUser moves forward and the back key moves back. Picking teams or skipping to the
 * videos reuses stored auth params when online. Otherwise it creates a user through the injected
 * API and saves the returned auth params before moving on. Logging in validates the email and
 * password fields first, then calls the login endpoint. Every request runs on a new thread and
 * reports back on the main thread. Every offline path ends in a dialog that closes the whole task.
 */
package com.galvezo.mobile.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.VideoView;
import android.widget.ViewAnimator;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.GalvezoUserApi;
import com.galvezo.mobile.data.models.galvezo.api.ApiUserCreation;
import com.galvezo.mobile.utils.Analytics;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.Notifications;
import com.galvezo.mobile.utils.Prefs;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.galvezo.mobile.utils.network.CommunicationUtility;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Start screen with a looping intro video, letting the user pick teams, skip to the videos or log in
 */
public class InitialActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    @BindView(R.id.initial_video)
    VideoView mInitialVideo;

    /**
     * NO_HISTORY keeps this screen out of the back stack once the user leaves it, so going back
     * from the next screen does not return here. The flag is ORed in so that any flags already on
     * the intent are kept.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, InitialActivity.class);
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
        return intent;
    }

    /**
     * Holds the stored auth params. AccountHelper.hasUserAuth reads them before each choice
     * between reusing and creating a user.
     */
    @Inject
    SharedPreferences mSharedPreferences;

    @Inject
    GalvezoUserApi mGalvezoUserApi;

    @BindView(R.id.view_switcher)
    ViewAnimator mViewSwitcher;

    @BindView(R.id.input_layer_profile_email)
    TextInputLayout mInputLayerProfileEmail;

    @BindView(R.id.input_layer_profile_password)
    TextInputLayout mInputLayerProfilePassword;

    @BindView(R.id.profile_email)
    EditText mProfileEmail;

    @BindView(R.id.profile_password)
    EditText mProfilePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView adds content, or the request throws.
        // The layout-fullscreen flag lets the content draw under the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial);
        // Fills mSharedPreferences and mGalvezoUserApi, which every click handler below reads.
        GalvezoApplication.get(this).inject(this);
        ButterKnife.bind(this);
        mProfilePassword.setTextColor(ContextCompat.getColor(this,R.color.text_default));
        // Sizes the video view to the full display in pixels, for example 1080 by 1920, so it
        // covers the screen behind the controls.
        DisplayMetrics display = this.getResources().getDisplayMetrics();
        int width = display.widthPixels;
        Logging.d("Video Width= "+width);
        int height = display.heightPixels;

        mInitialVideo.setLayoutParams(new RelativeLayout.LayoutParams(width,height));

        // Points the player at the bundled raw resource through an android.resource URI built from
        // the package name and the resource id.
        Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.initial_video);
        mInitialVideo.setVideoURI(video);

        // Loop the intro video
        mInitialVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarting the player when playback completes is what makes the video loop.
                if (mp != null) {
                    mp.start();
                }
            }
        });

        mInitialVideo.start();
        // Children both enter and leave by sliding left, so showNext and showPrevious use the same
        // animations.
        Animation slide_in_left = AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_left);
        Animation slide_out_left = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        mViewSwitcher.setInAnimation(slide_in_left);
        mViewSwitcher.setOutAnimation(slide_out_left);
    }

    /**
     * Offline, no request is made and the exit dialog appears, so the subscriber gets no callback
     * at all. Online, the was-user-added flag is written as soon as the request is sent, before
     * any response arrives.
     */
    void createUserProfile(Subscriber<ApiUserCreation> userCreationSubscriber) {
        if (CommunicationUtility.isOnline(getApplicationContext())) {
            Prefs.savePreferences(mSharedPreferences, getString(R.string.sp_was_user_added), true);
            Observable<ApiUserCreation> userCreation = mGalvezoUserApi.createUser("galvezo-android", "android", "8.5");
            // subscribeOn a new thread keeps the network call off the main thread. observeOn the
            // main thread lets the subscriber show dialogs and start activities.
            userCreation.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userCreationSubscriber);
        } else {
            showUserError();
        }
    }

    /**
     * Stored auth takes priority: when online with saved auth params, it goes straight to
     * MainActivity without contacting the server, whatever the form holds. When online without
     * auth, it sends the typed email and password. When offline, it shows the exit dialog.
     */
    void loginUser(){
        if(CommunicationUtility.isOnline(getApplicationContext()) && AccountHelper.hasUserAuth(mSharedPreferences)){
            continueToApp();
        } else if(CommunicationUtility.isOnline(getApplicationContext())){
            Observable<ApiUserCreation> userLogin = mGalvezoUserApi.loginUser("galvezo-android", "android", "8.5",
                    mProfileEmail.getText().toString(),mProfilePassword.getText().toString());
            // Captured for the dialog builder in onError, where this would refer to the
            // subscriber.
            final Activity activity = this;
            userLogin.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ApiUserCreation>() {
                        @Override
                        public void onCompleted() {

                        }
                        @Override
                        public void onError(Throwable e) {
                            Logging.e("Can't access the server, or internal error "+e.getMessage(),e);
                            // Building or showing the dialog can throw IllegalStateException. The
                            // catch logs it so the error stops here.
                            try {
                                MaterialDialog dialog = new MaterialDialog.Builder(activity)
                                        .title(R.string.login_error_title)
                                        .content(R.string.login_error_message)
                                        .positiveText(R.string.login_error_option)
                                        .cancelable(true)
                                        .build();
                                dialog.show();
                            } catch (IllegalStateException ex){
                                Logging.e("Can't show the dialog message when error is tripped= "+e.getMessage(), ex);
                            }
                        }

                        @Override
                        public void onNext(ApiUserCreation apiUserResponse) {
                            // Only a status of exactly "ok" saves the auth params and moves on.
                            // Any other status shows the server's error text in a dialog and
                            // leaves the user on the form to try again.
                            if(apiUserResponse.getStatus().equals("ok")){
                                AccountHelper.saveNewAuthParams(mSharedPreferences, apiUserResponse.getResponse());
                                continueToApp();
                            } else {
                                MaterialDialog dialog = new MaterialDialog.Builder(InitialActivity.this)
                                        .title(R.string.login_error_title)
                                        .content(apiUserResponse.getError())
                                        .neutralText(R.string.login_error_option)
                                        .cancelable(true)
                                        .build();
                                dialog.show();
                            }

                        }
                    });
        } else {
            showUserError();
        }
    }

    /**
     * Starts MainActivity. When this screen was launched through getIntent, NO_HISTORY drops it
     * from the back stack once MainActivity covers it.
     */
    void continueToApp() {
        startActivity(MainActivity.getIntent(this));
    }

    void continueToAddTeams() {
        startActivity(AddTeamsActivity.getIntentFromInitScreen(this));
    }

    /**
     * The dialog cannot be cancelled, so the only way out is the exit button. That button finishes
     * this activity and every activity below it in the task.
     */
    void showUserError() {
        final Activity activity = this;
        new MaterialDialog.Builder(this)
                .title(R.string.no_internet_connection)
                .content(R.string.no_user_message)
                .positiveText(R.string.exit)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        activity.finishAffinity();
                    }
                }).build()
                .show();
    }

    /**
     * Only logs. Nothing in this class reacts to a failed Google API connection.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Logging.e("Failed to connect Google client");
    }

    /**
     * The error dialog is built up front but shown only from onError. With saved auth and a
     * connection, AddTeamsActivity opens directly. Otherwise a user is created, the returned auth
     * params are saved, the new user id is sent to Notifications, and then AddTeamsActivity opens.
     */
    @OnClick(R.id.add_teams)
    void addTeams() {
        Analytics.sendUserEvent(Analytics.Event.STARTUP_PICKTEAMS);
        final Activity activity =this;
        final MaterialDialog errorDialog = new MaterialDialog.Builder(this)
                .title(R.string.no_user_title)
                .content(R.string.no_user_message)
                .positiveText(R.string.exit)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        activity.finishAffinity();
                    }
                }).build();

        if(CommunicationUtility.isOnline(getApplicationContext()) && AccountHelper.hasUserAuth(mSharedPreferences)){
            continueToAddTeams();
        }else {
            createUserProfile(new Subscriber<ApiUserCreation>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logging.e("Can't access the server, or internal error", e);
                    errorDialog.show();
                }

                @Override
                public void onNext(ApiUserCreation apiUserResponse) {
                    Logging.d("Creating a new user");
                    // The auth params must be saved first, because getUserAccount reads them back
                    // from the same preferences to get the id passed to Notifications.
                    AccountHelper.saveNewAuthParams(mSharedPreferences, apiUserResponse.getResponse());
                    Notifications.updateUserInfo(AccountHelper.getUserAccount(mSharedPreferences).getUserId());
                    continueToAddTeams();
                }
            });
        }
    }

    /**
     * Follows the same flow as addTeams but ends in MainActivity. Here the error dialog is built
     * inside onError, and a failure to show it is caught and logged.
     */
    @OnClick(R.id.continue_to_videos)
    void continueToVideos() {
        Analytics.sendUserEvent(Analytics.Event.STARTUP_PICKTEAMS_SKIPPED);
        if(CommunicationUtility.isOnline(getApplicationContext()) && AccountHelper.hasUserAuth(mSharedPreferences)){
            continueToApp();
        }else {
            final Activity activity = this;
            createUserProfile(new Subscriber<ApiUserCreation>() {
                @Override
                public void onCompleted() {
                }
                @Override
                public void onError(Throwable e) {
                    Logging.e("Can't access the server, or internal error", e);
                    try {
                        if (activity != null) {
                            new MaterialDialog.Builder(activity)
                                    .title(R.string.no_user_title)
                                    .content(R.string.no_user_message)
                                    .positiveText(R.string.exit)
                                    .cancelable(false)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            activity.finishAffinity();
                                        }
                                    }).build()
                                    .show();
                        }
                    } catch (Exception ex) {
                        Logging.e("Can't show the dialog message when error is tripped= " + e.getMessage(), ex);
                    }
                }
                @Override
                public void onNext(ApiUserCreation apiUserResponse) {
                    Logging.d("Creating a new user");
                    AccountHelper.saveNewAuthParams(mSharedPreferences, apiUserResponse.getResponse());
                    Notifications.updateUserInfo(AccountHelper.getUserAccount(mSharedPreferences).getUserId());
                    continueToApp();
                }
            });
        }
    }

    /**
     * Advances the ViewAnimator by one child. onBackPressed moves it back and clears the field
     * errors.
     */
    @OnClick(R.id.start_logging_user)
    void startLoggingInUser() {
        Analytics.sendUserEvent(Analytics.Event.STARTUP_LOGIN);
        mViewSwitcher.showNext();
    }

    /**
     * All four checks run before deciding, so each field shows its message at once, and a later
     * check on the same field overwrites an earlier one. For example, an empty email first gets
     * the empty message, then fails the pattern and ends with the not-valid message. An empty
     * password likewise ends with the length message.
     */
    @OnClick(R.id.login)
    void login() {
        boolean error = false;
        Analytics.sendUserEvent(Analytics.Event.STARTUP_LOGIN_SIGNIN);
        if (TextUtils.isEmpty(mProfileEmail.getText())) {
            mInputLayerProfileEmail.setErrorEnabled(true);
            mInputLayerProfileEmail.setError(getString(R.string.toast_invalid_email_empty));
            error = true;
        }

        if (!Patterns.EMAIL_ADDRESS
                .matcher(mProfileEmail.getText()).matches()) {
            mInputLayerProfileEmail.setErrorEnabled(true);
            mInputLayerProfileEmail.setError(getString(R.string.toast_invalid_email_not_valid));
            error = true;
        } else {
            // Only the pattern check and the length check clear an error, so a field stays marked
            // until its value passes them.
            mInputLayerProfileEmail.setErrorEnabled(false);
        }

        if (TextUtils.isEmpty(mProfilePassword.getText())) {
            mInputLayerProfilePassword.setErrorEnabled(true);
            mInputLayerProfilePassword.setError(getString(R.string.toast_invalid_password_empty));
            error = true;
        }

        // Accepts 8 or more characters: a 7-character password sets the length error, and an
        // 8-character one clears it.
        if (!(mProfilePassword.getText().length() >= 8)) {
            mInputLayerProfilePassword.setErrorEnabled(true);
            mInputLayerProfilePassword.setError(getString(R.string.toast_invalid_password_length));
            error = true;
        } else {
            mInputLayerProfilePassword.setErrorEnabled(false);
        }

        // Any failed check blocks the request, so loginUser only ever receives a well-formed email
        // and a password of at least 8 characters.
        if(!error){
            loginUser();
        }
    }

    @Override
    public void onBackPressed() {
        // Past the first child, back clears both field errors and slides back, so the form reopens
        // without stale messages. On the first child, back closes this activity and every activity
        // below it in the task.
        if (mViewSwitcher.getDisplayedChild() > 0) {
            mInputLayerProfileEmail.setErrorEnabled(false);
            mInputLayerProfilePassword.setErrorEnabled(false);
            mViewSwitcher.showPrevious();
        } else {
            finishAffinity();
        }
    }
}
