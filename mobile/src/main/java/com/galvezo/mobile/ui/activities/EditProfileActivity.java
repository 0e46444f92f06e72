/*
 * Lets a signed-in user edit their profile name, bio, email, password, avatar and header colour,
 * then save the changes to the server and to local storage. The static getIntent packs a UserData
 * into extras, and onCreate rebuilds it, fills the fields and wires text watchers that copy each
 * edit into the mNew* fields. The save button opens a confirmation dialog, and
 * commitProfileChanges validates those fields and posts the text. Only if a new bitmap was picked
 * through pickAvatar and onActivityResult does uploadNewProfileImage then post the image.
 * saveComplete finally writes the result into SharedPreferences and closes with RESULT_OK, and one
 * shared progress dialog spans both network steps.
 */
package com.galvezo.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galvezo.mobile.R;
import com.galvezo.mobile.adapters.ColourPickerAdapter;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.api.ApiBaseGenericResponse;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.data.models.galvezo.user.UserData;
import com.galvezo.mobile.listener.GenericTextWatcher;
import com.galvezo.mobile.ui.activities.api.BaseActivity;
import com.galvezo.mobile.utils.ImageHelper;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.PermissionChecker;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.galvezo.mobile.utils.network.CommunicationUtility;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

public class EditProfileActivity extends BaseActivity {

    @BindView(R.id.edit_profile_main_layout)
    NestedScrollView mEditProfileMainLayout;

    @BindView(R.id.profile_background)
    RelativeLayout mProfileBackground;

    @BindView(R.id.user_avatar_container)
    LinearLayout mUserAvatarContainer;

    @BindView(R.id.profile_avatar)
    ImageView mProfileAvatar;

    @BindView(R.id.edit_icon)
    ImageView mEditIcon;

    @BindView(R.id.input_layer_profile_name)
    TextInputLayout mInputLayerProfileName;

    @BindView(R.id.input_layer_profile_bio)
    TextInputLayout mInputLayerProfileBio;

    /**
     * Shown above the password fields, and hidden together with them when the account already has
     * a password.
     */
    @BindView(R.id.user_bio_info)
    TextView mNewUserInfo;

    @BindView(R.id.input_layer_profile_email)
    TextInputLayout mInputLayerProfileEmail;

    @BindView(R.id.input_layer_profile_password)
    TextInputLayout mInputLayerProfilePassword;

    @BindView(R.id.input_layer_profile_password_confirmation)
    TextInputLayout mInputLayerProfilePasswordConfirmation;

    @BindView(R.id.profile_name)
    EditText mProfileName;

    @BindView(R.id.profile_bio)
    EditText mProfileBio;

    /**
     * Horizontal strip of swatches built from mColourList in setupColourPicker.
     */
    @BindView(R.id.colour_picker)
    RecyclerView mColourPicker;

    @BindView(R.id.profile_email)
    EditText mProfileEmail;

    @BindView(R.id.profile_password)
    EditText mProfilePassword;

    @BindView(R.id.profile_password_confirmation)
    EditText mProfilePasswordConfirmation;

    @BindView(R.id.fab_save)
    FloatingActionButton mFabSave;

    /**
     * Filled by the application injector in onCreate, before any AccountHelper call reads the
     * signed-in account from it.
     */
    @Inject
    SharedPreferences mSharedPreferences;

    @Inject
    Picasso mPicasso;

    /**
     * Built once at the end of onCreate, so no network step may run before onCreate has finished.
     */
    MaterialDialog mProgressDialog;

    /**
     * Hex colour strings handed to ColourPickerAdapter together with the profile background view,
     * which the adapter receives as the view to recolour.
     */
    static final String[] mColourList = {
            "#494949", // Grey
            "#2a3e82", // Blue
            "#d12c3d",   // Red
            "#f6b925",  // Yellow
            "#abbccf",   // Light blue
            "#9e3856"   // Pink
    };

    /**
     * The mNew* strings are what gets validated and sent, not the views' text; they start as "" so
     * the password pair is never null in validateInput even when those fields are hidden and never
     * typed into.
     */
    String mNewProfileName = "";

    String mNewProfileBio = "";

    String mNewProfileEmail = "";

    String mNewProfilePassword = "";

    String mNewProfilePasswordConfirmation = "";

    /**
     * Rebuilt from intent extras in onCreate and never null afterwards; saveComplete updates it in
     * place before persisting it.
     */
    UserData mUserData;

    /**
     * Null until an image is picked; a non-null value is what makes a successful text update
     * continue to the image upload step.
     */
    Bitmap mNewProfileImage;

    /**
     * Overloads the Activity's no-arg getIntent; the extra keys here must match the ones onCreate
     * reads back, and reg_date and has_password travel as ints because they are read with
     * getIntExtra.
     */
    public static Intent getIntent(Context context, UserData userData) {
        Intent editProfile = new Intent(context, EditProfileActivity.class);
        editProfile.putExtra("name", userData.getName());
        editProfile.putExtra("image", userData.getImage());
        editProfile.putExtra("reg_date", userData.getDateRegistered());
        editProfile.putExtra("bio", userData.getBio());
        editProfile.putExtra("email", userData.getEmail());
        editProfile.putExtra("has_password", userData.hasPassword());
        return editProfile;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalvezoApplication.get(this).inject(this);
        ButterKnife.bind(this);

        // Any missing extra comes back as a null string or as the int default 0, so a bare intent
        // yields a UserData with no password flag set.
        if (getIntent() != null) {
            mUserData =  new UserData(
                    getIntent().getStringExtra("name"),
                    getIntent().getStringExtra("image"),
                    getIntent().getIntExtra("reg_date", 0),
                    getIntent().getStringExtra("bio"),
                    getIntent().getStringExtra("email"),
                    getIntent().getIntExtra("has_password", 0)
            );
        }

        // Every later step dereferences mUserData, so the screen stops here rather than failing
        // later in a listener.
        if (mUserData == null) {
            throw new IllegalStateException("Can't progress without user data");
        }

        mEditIcon.setVisibility(View.VISIBLE);
        // The account is used here only to seed the generated default avatar and its background
        // colour from the user id.
        UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);

        // Three cases: no image URL keeps the layout's default; the fixed default URL is replaced
        // by a generated avatar and colour; any other URL is loaded with Picasso and the padding
        // is removed so the photo fills the frame.
        if (!TextUtils.isEmpty(mUserData.getImage())) {
            if (mUserData.getImage().equals("http://cdn.media-host.example/resource/mobile-app/common/default_profile.png")) {
                mProfileAvatar.setImageDrawable(AccountHelper.generateUserDefaultAvatar(this, userAccount.getUserId()));
                mUserAvatarContainer.setBackgroundColor(AccountHelper.generateUserDefaultColour(this, userAccount.getUserId()));
            } else {
                ImageHelper.loadImage(mPicasso, mUserData.getImage(), mProfileAvatar);
                mProfileAvatar.setPadding(0, 0, 0, 0);
            }
        }

        if (!TextUtils.isEmpty(mUserData.getName())) {
            // The fields are filled before setupListeners attaches the watchers, so this prefill
            // does not pass through them; initValues copies the same values directly instead.
            mProfileName.setText(mUserData.getName());
        }

        if (!TextUtils.isEmpty(mUserData.getBio())) {
            mProfileBio.setText(mUserData.getBio());
        }

        if (!TextUtils.isEmpty(mUserData.getEmail())) {
            mProfileEmail.setText(mUserData.getEmail());
        }

        // hasPassword is an int flag where 1 means the account already has a password; initValues
        // also disables the email field in that case.
        if (mUserData.hasPassword() == 1) {
            mNewUserInfo.setVisibility(View.GONE);
            mProfilePassword.setVisibility(View.GONE);
            mProfilePasswordConfirmation.setVisibility(View.GONE);
        }

        // initValues must run before the watchers are attached so that untouched fields still hold
        // the original values rather than "".
        initValues();
        setupColourPicker();
        setupListeners();

        // A single dialog is reused by both upload steps. It is shown in commitProfileChanges and
        // uploadNewProfileImage and dismissed in saveComplete or when a step fails.
        mProgressDialog = new MaterialDialog.Builder(this)
                .title(R.string.fragment_replays_request_title)
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so the save button animates in each time the
        // screen becomes visible again.
        showFabWithAnimationDelayed(mFabSave);
    }

    /**
     * The password strings are not seeded here and stay "" unless the user types into those
     * fields.
     */
    void initValues() {
        mNewProfileName = mUserData.getName();
        mNewProfileBio = mUserData.getBio();
        mNewProfileEmail = mUserData.getEmail();

        if (mUserData.hasPassword() == 1) {
            // With an existing password, email and password are locked, so in validateInput only
            // name, bio and email format can fail for such accounts.
            mProfileEmail.setEnabled(false);
            mProfilePassword.setEnabled(false);
            mProfilePasswordConfirmation.setEnabled(false);
        }
    }

    void setupColourPicker() {
        mColourPicker.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mColourPicker.setLayoutManager(linearLayoutManager);
        mColourPicker.setAdapter(new ColourPickerAdapter<>(mColourList, mProfileBackground));
    }

    /**
     * Each watcher overwrites its mirror field with the field's full current text, so the mNew*
     * values always equal what the user last sees.
     */
    void setupListeners() {
        mProfileName.addTextChangedListener(new GenericTextWatcher() {
            @Override
            public void afterViewTextChanged(Editable editable) {
                mNewProfileName = editable.toString();
            }
        });

        mProfileBio.addTextChangedListener(new GenericTextWatcher() {
            @Override
            public void afterViewTextChanged(Editable editable) {
                mNewProfileBio = editable.toString();
            }
        });

        mProfileEmail.addTextChangedListener(new GenericTextWatcher() {
            @Override
            public void afterViewTextChanged(Editable editable) {
                mNewProfileEmail = editable.toString();
            }
        });

        mProfilePassword.addTextChangedListener(new GenericTextWatcher() {
            @Override
            public void afterViewTextChanged(Editable editable) {
                mNewProfilePassword = editable.toString();
            }
        });

        mProfilePasswordConfirmation.addTextChangedListener(new GenericTextWatcher() {
            @Override
            public void afterViewTextChanged(Editable editable) {
                mNewProfilePasswordConfirmation = editable.toString();
            }
        });
    }

    @Override
    protected int setLayoutResourceIdentifier() {
        return R.layout.edit_profile_activity;
    }

    @Override
    protected int screenName() {
        return R.string.analytics_edit_profile_screen;
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user has to choose; only the
     * positive button leads to a network call, and every other button only shows a cancellation
     * Snackbar.
     */
    @OnClick(R.id.fab_save)
    void saveUserChanges() {
        new MaterialDialog.Builder(this)
                .title(R.string.edit_profile_dialog_title)
                .content(R.string.edit_profile_dialog_content)
                .positiveText(R.string.edit_profile_submit_changes)
                .neutralText(R.string.edit_profile_cancel_changes)
                .cancelable(false)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        switch (which) {
                            case POSITIVE:
                                commitProfileChanges();
                                break;
                            case NEGATIVE:
                            case NEUTRAL:
                                Snackbar.make(mEditProfileMainLayout, R.string.edit_profile_dialog_cancelled, Snackbar.LENGTH_SHORT).show();
                                break;
                        }
                    }
                })
                .build().show();
    }

    /**
     * Two-stage save. When offline it shows a retry Snackbar that calls this method again. When
     * online and validateInput passes, it posts the text fields on a new thread and handles the
     * reply on the main thread. A failed validation just leaves the field errors visible and sends
     * nothing.
     */
    void commitProfileChanges() {
        if (CommunicationUtility.isOnline(this)) {
            if (validateInput()) {
                mProgressDialog.show();
                UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
                // When the account already has a password, the password sent is "", because those
                // fields are hidden and were never typed into.
                Observable<ApiBaseGenericResponse> updateUserProfile = mGalvezoUserApi.postProfileUpdates("sportsapp-android", "android", "8.5", userAccount.getUserId(), userAccount.getToken(), mNewProfileName, mNewProfileBio, mNewProfileEmail, mNewProfilePassword);
                updateUserProfile.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ApiBaseGenericResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The retry action reruns the whole method, validation included,
                                // so edits made after the failure are picked up.
                                Logging.e("Replay fragment error= " + e.getMessage());
                                mProgressDialog.dismiss();
                                Snackbar
                                        .make(mEditProfileMainLayout, R.string.galvezo_api_error, Snackbar.LENGTH_LONG)
                                        .setActionTextColor(ContextCompat.getColor(EditProfileActivity.this, android.R.color.holo_red_light))
                                        .setAction(R.string.retry_query, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                commitProfileChanges();
                                            }
                                        })
                                        .show();
                            }

                            @Override
                            public void onNext(ApiBaseGenericResponse apiBaseGenericResponse) {
                                // Any status other than "ok" is treated as a failure, and the
                                // server's error text is shown as the Snackbar message.
                                if (!apiBaseGenericResponse.getStatus().equals("ok")) {
                                    mProgressDialog.dismiss();
                                    Snackbar
                                            .make(mEditProfileMainLayout, apiBaseGenericResponse.getError(), Snackbar.LENGTH_LONG)
                                            .setActionTextColor(ContextCompat.getColor(EditProfileActivity.this, android.R.color.holo_red_light))
                                            .setAction(R.string.retry_query, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    commitProfileChanges();
                                                }
                                            })
                                            .show();
                                } else if (mNewProfileImage != null) {
                                    // The progress dialog is left showing here;
                                    // uploadNewProfileImage shows it again and owns dismissing it
                                    // from here on.
                                    uploadNewProfileImage();
                                } else {
                                    saveComplete();
                                }
                            }
                        });
            }
        } else {
            Snackbar
                    .make(mEditProfileMainLayout, R.string.info_offline_message, Snackbar.LENGTH_LONG)
                    .setActionTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
                    .setAction(R.string.retry_query, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commitProfileChanges();
                        }
                    })
                    .show();
        }
    }

    /**
     * Second save stage. It compresses mNewProfileImage to JPEG in a cache file and posts it with
     * the same account id and token. Every retry in this method goes back to commitProfileChanges,
     * so a retry resends the text fields before the image.
     */
    void uploadNewProfileImage() {
        if (CommunicationUtility.isOnline(this)) {
            mProgressDialog.show();
            UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);

            RequestBody imageFile;
            try {
                // The same cache file name is reused on every upload; createNewFile leaves an
                // existing file in place and FileOutputStream then truncates it.
                File cacheFile = new File(getCacheDir(), "tempProfileImage");
                cacheFile.createNewFile();

                //Convert bitmap to byte array
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The bitmap is already scaled to 200 by 200 in onActivityResult; quality 50
                // trades detail for a smaller upload.
                mNewProfileImage.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                byte[] bitmapdata = bos.toByteArray();

                //write the bytes in file
                FileOutputStream fos = new FileOutputStream(cacheFile);
                fos.write(bitmapdata);
                fos.flush();
                fos.close();


                imageFile = RequestBody.create(MediaType.parse("image/jpg"), cacheFile);
            } catch (IOException e) {
                // A local write failure only logs and closes the dialog, with no Snackbar, leaving
                // the already-saved text changes on the server.
                Logging.e("Upload failed", e);
                mProgressDialog.dismiss();
                return;
            }

            Observable<ApiBaseGenericResponse> updateUserProfile = mGalvezoUserApi.postProfileImageUpdate("sportsapp-android", "android", "8.5", userAccount.getUserId(), userAccount.getToken(), imageFile);
            updateUserProfile.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ApiBaseGenericResponse>() {
                        @Override
                        public void onCompleted() {
                            Logging.d("Upload complete");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logging.e("EditProfileActivity error= " + e.getMessage());
                            mProgressDialog.dismiss();
                            Snackbar
                                    .make(mEditProfileMainLayout, R.string.galvezo_api_error, Snackbar.LENGTH_LONG)
                                    .setActionTextColor(ContextCompat.getColor(EditProfileActivity.this, android.R.color.holo_red_light))
                                    .setAction(R.string.retry_query, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            commitProfileChanges();
                                        }
                                    })
                                    .show();
                        }

                        @Override
                        public void onNext(ApiBaseGenericResponse apiBaseGenericResponse) {
                            if (!apiBaseGenericResponse.getStatus().equals("ok")) {
                                mProgressDialog.dismiss();
                                Snackbar
                                        .make(mEditProfileMainLayout, apiBaseGenericResponse.getError(), Snackbar.LENGTH_LONG)
                                        .setActionTextColor(ContextCompat.getColor(EditProfileActivity.this, android.R.color.holo_red_light))
                                        .setAction(R.string.retry_query, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                commitProfileChanges();
                                            }
                                        })
                                        .show();
                            } else {
                                // Reached only after both stages report "ok", or straight from the
                                // text stage when no image was picked.
                                saveComplete();
                            }
                        }
                    });
        } else {
            // This dismisses the dialog that commitProfileChanges left showing when it moved on to
            // this step.
            mProgressDialog.dismiss();
            Snackbar
                    .make(mEditProfileMainLayout, R.string.info_offline_message, Snackbar.LENGTH_LONG)
                    .setActionTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
                    .setAction(R.string.retry_query, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commitProfileChanges();
                        }
                    })
                    .show();
        }
    }

    /**
     * Stores the saved values, then returns RESULT_OK to the caller and closes.
     */
    void saveComplete() {
        // The image URL in mUserData is not updated here; only name, bio, email and the password
        // flag are stored.
        mUserData.setName(mNewProfileName);
        mUserData.setBio(mNewProfileBio);
        mUserData.setEmail(mNewProfileEmail);
        // Setting a non-empty password flips the flag to 1, so the next visit to this screen hides
        // and locks the password and email fields.
        if (!TextUtils.isEmpty(mNewProfilePassword)) {
            mUserData.setHasPassword(1);
        }
        AccountHelper.updateUserProfile(mSharedPreferences, mUserData);
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        setResult(RESULT_OK);
        finish();
    }

    /**
     * Checks every field before returning, so all errors appear at once instead of stopping at the
     * first. It returns true only when none failed. Name and bio are required, and email is
     * optional but must match the email pattern when given.
     */
    boolean validateInput() {
        boolean error = false;

        Logging.d("Name= " + mNewProfileName);

        if (TextUtils.isEmpty(mNewProfileName)) {
            mInputLayerProfileName.setErrorEnabled(true);
            mInputLayerProfileName.setError(getString(R.string.error_msg_name));
            error = true;
        } else {
            mInputLayerProfileName.setErrorEnabled(false);
        }

        if (TextUtils.isEmpty(mNewProfileBio)) {
            mInputLayerProfileBio.setErrorEnabled(true);
            mInputLayerProfileBio.setError(getString(R.string.error_msg_bio));
            error = true;
        } else {
            mInputLayerProfileBio.setErrorEnabled(false);
        }

        if (!TextUtils.isEmpty(mNewProfileEmail) && !Patterns.EMAIL_ADDRESS.matcher(mNewProfileEmail).matches()) {
            mInputLayerProfileEmail.setErrorEnabled(true);
            mInputLayerProfileEmail.setError(getString(R.string.error_msg_email));
            error = true;
        } else {
            mInputLayerProfileEmail.setErrorEnabled(false);
        }

        // Password rules apply only when an email is present and the account has no password yet;
        // the checks below run in order and only the first failing one sets an error.
        if (!TextUtils.isEmpty(mNewProfileEmail)) {
            if (mUserData.hasPassword() == 0) {
                // Example: "abcdefgh" against "abcdefgx" marks both layouts with the mismatch
                // error, while an equal pair "abc" and "abc" falls through to the length check.
                if (!mNewProfilePassword.equals(mNewProfilePasswordConfirmation)) {
                    mInputLayerProfilePassword.setErrorEnabled(true);
                    mInputLayerProfilePassword.setError(getString(R.string.error_msg_password_mismatch));

                    mInputLayerProfilePasswordConfirmation.setErrorEnabled(true);
                    mInputLayerProfilePasswordConfirmation.setError(getString(R.string.error_msg_password_mismatch));
                    error = true;
                } else if (mNewProfilePassword.length() < 8) {
                    mInputLayerProfilePassword.setErrorEnabled(true);
                    mInputLayerProfilePassword.setError(getString(R.string.error_msg_password_too_short));
                    error = true;
                } else if (TextUtils.isEmpty(mNewProfilePassword)) {
                    mInputLayerProfilePassword.setErrorEnabled(true);
                    mInputLayerProfilePassword.setError(getString(R.string.error_msg_password));
                    error = true;
                } else if (TextUtils.isEmpty(mNewProfilePasswordConfirmation)) {
                    mInputLayerProfilePasswordConfirmation.setErrorEnabled(true);
                    mInputLayerProfilePasswordConfirmation.setError(getString(R.string.error_msg_password));
                    error = true;
                } else {
                    mInputLayerProfilePassword.setErrorEnabled(false);
                    mInputLayerProfilePasswordConfirmation.setErrorEnabled(false);
                }
            }
        }

        if (!error) {
            // On success a name of exactly "You" is cleared to "", and that empty value is what
            // commitProfileChanges then sends and saveComplete stores.
            if (mNewProfileName.equals("You")) {
                mNewProfileName = "";
            }
            return true;
        }
        return false;
    }

    /**
     * Without the read-storage permission this only asks for it and returns; the user must tap
     * again after granting to open the picker.
     */
    @OnClick(R.id.user_avatar_container)
    void pickAvatar() {
        int readStoragePermissionStatus = PermissionChecker.safePermissionChecker(getApplicationContext(), READ_EXTERNAL_STORAGE);

        if (readStoragePermissionStatus != PackageManager.PERMISSION_GRANTED) {
            PermissionChecker.askUserForPermission(this, READ_EXTERNAL_STORAGE);
        } else {
            Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getContentIntent.setType("image/*");

            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickIntent.setType("image/*");

            // The chooser offers any GET_CONTENT image source, and the media-store pick intent is
            // added as an extra initial option.
            Intent chooserIntent = Intent.createChooser(getContentIntent, getString(R.string.pick_media_title));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});

            // 13 is the request code for picking a new avatar image
            startActivityForResult(chooserIntent, 13);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the avatar request code is handled; the picked image must still carry a content URI
        // to be decoded.
        if (requestCode == 13 && resultCode == RESULT_OK && intent.getData() != null) {
            Uri uri = intent.getData();
            try {
                // The bitmap is scaled to exactly 200 by 200 whatever the source aspect ratio, and
                // that scaled copy is both displayed and later uploaded.
                mNewProfileImage = Bitmap.createScaledBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), uri), 200, 200, true);
                mProfileAvatar.setImageBitmap(mNewProfileImage);
                mProfileAvatar.setPadding(0, 0, 0, 0);
            } catch (IOException e) {
                // If decoding fails, mNewProfileImage keeps its previous value, either null or an
                // earlier pick.
                Logging.e("Image processing failed", e);
            }
        }
    }

    @Override
    public void setupSupportToolbar() {
        super.setupSupportToolbar();
        // The action bar can be absent, so the up-arrow setup is skipped rather than failing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.material_backarrow);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
