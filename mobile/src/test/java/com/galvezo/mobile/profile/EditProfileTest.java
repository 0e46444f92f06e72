/*
 * Tests of EditProfileActivity: its field checks, saving the form and a picked avatar to the
 * backend, error snackbars with retry, and the header colour picker. Most tests launch the editor
 * directly with UserData built by editor(), while the first opens it from the Profile tab card.
 * save() taps the save button and confirms the dialog. Success then shows as the activity
 * finishing and the backend's user record holding the new values. Failures come from the shared
 * network() switch and a Relay, which must be created before the editor launches so that the
 * editor's calls pass through it.
 */
package com.galvezo.mobile.profile;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static com.galvezo.mobile.profile.ProfileTabTest.*;
import static com.galvezo.mobile.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.net.*;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.afollestad.materialdialogs.*;
import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.user.UserData;
import com.galvezo.mobile.ui.activities.*;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.galvezo.stubs.backend.State;

import java.io.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Editing and saving my profile, the header colour. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    static EditProfileActivity editor(String name, String bio, String email, int hasPassword) {
        // hasPassword is passed through unchanged, so a test can open the form as a user who
        // already has a password (1) or not (0).
        UserData d = new UserData(name, "http://cdn.media-host.example/resource/mobile-app/common/default_profile.png", 0, bio, email, hasPassword);
        return launch(EditProfileActivity.class, EditProfileActivity.getIntent(RuntimeEnvironment.getApplication(), d)).get();
    }

    /**
     * Sets the text directly, with no key events.
     */
    static void type(Activity a, int id, String text) { ((EditText) a.findViewById(id)).setText(text); }

    static void passwords(Activity a, String p, String confirmation) {
        type(a, R.id.profile_password, p);
        type(a, R.id.profile_password_confirmation, confirmation);
    }

    /** The save button, then Save in the confirmation dialog (ButterKnife takes one tap per looper turn). */
    static void save(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.fab_save).performClick();
        // Runs pending work so the confirmation dialog exists before getLatestDialog reads it.
        settle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    static String error(Activity a, int layout) {
        TextInputLayout l = (TextInputLayout) a.findViewById(layout);
        // Returns null when the layout shows no error, so a field that passed can be checked with
        // assertNull.
        return l.isErrorEnabled() ? String.valueOf(l.getError()) : null;
    }

    @Test
    public void savingPostsTheFormThenThePickedAvatarAndStoresWhatWasSaved() throws Exception {
        String[] me = newAccount();
        MainActivity m = main();
        // The card is the first row of the list; its edit button starts the editor for a result.
        list(profileTab(m)).getChildAt(0).findViewById(R.id.profile_edit_enabled).performClick();
        // follow() launches the activity named by the started intent, so the editor receives the
        // extras the card put in.
        EditProfileActivity e = (EditProfileActivity) follow(shadowOf(m).getNextStartedActivityForResult().intent).get();
        ImageView avatar = (ImageView) e.findViewById(R.id.profile_avatar);
        assertEquals(View.VISIBLE, avatar.getVisibility());
        // A fresh account has no picture, so the editor must show the avatar generated from the
        // user id; the two are compared by drawable resource id.
        assertEquals(shadowOf(AccountHelper.generateUserDefaultAvatar(e, me[0])).getCreatedFromResId(), res(avatar));
        // The user id goes into the address so that it is unique among the backend's accounts.
        String mail = "robin-" + me[0] + "@example.com";
        type(e, R.id.profile_name, "Robin");
        type(e, R.id.profile_bio, "Left back");
        type(e, R.id.profile_email, mail);
        passwords(e, "secret123", "secret123");
        // With the permission denied, tapping the avatar must only request the permission and must
        // not open the image chooser.
        shadowOf(e.getApplication()).denyPermissions(READ_EXTERNAL_STORAGE);
        e.findViewById(R.id.user_avatar_container).performClick();
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE}, shadowOf(e).getLastRequestedPermission().requestedPermissions);
        assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(e).getNextStartedActivityForResult().intent.getAction());
        shadowOf(e.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        // Idling clears the one-tap-per-turn limit left over from the first tap, so the second tap
        // is accepted.
        shadowOf(Looper.getMainLooper()).idle();
        e.findViewById(R.id.user_avatar_container).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 300 by 300 PNG is encoded so the app has an image it can decode. Registering the
        // bytes under the content Uri makes the resolver return them.
        Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(e.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Delivers the chooser's answer, as if that Uri had been picked.
        shadowOf(e).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        save(e);
        until(e::isFinishing);
        State.User u = backend().userById(me[0]);
        assertTrue(u.name.equals("Robin") && u.bio.equals("Left back") && u.email.equals(mail) && u.hasPassword());
        // Non-empty avatar bytes and an image path under media/avatar/ followed by the user id
        // show that the upload reached the backend.
        assertTrue(u.avatar.length > 0 && u.image.startsWith("media/avatar/" + me[0]));
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        // A successful save also caches the name, the email and the password flag in the default
        // preferences.
        assertEquals("Robin", prefs().getString("PROFILE_NAME", null));
        assertEquals(mail, prefs().getString("PROFILE_EMAIL", null));
        assertTrue(AccountHelper.userHasPassword(prefs()));
    }

    @Test
    public void eachFieldCheckBlocksTheSaveAndAPasswordOnceSetIsNotAskedAgain() throws Exception {
        String[] me = newAccount();
        EditProfileActivity e = editor("", "", "", 0);
        // An empty name and an empty bio fail in the same pass, each with its own error.
        save(e);
        assertEquals("Please enter a name", error(e, R.id.input_layer_profile_name));
        assertEquals("Please tell people about yourself", error(e, R.id.input_layer_profile_bio));
        type(e, R.id.profile_name, "You");
        type(e, R.id.profile_bio, "Hi");
        type(e, R.id.profile_email, "not-an-email");
        save(e);
        // A field that now passes has its error cleared on the next save.
        assertNull(error(e, R.id.input_layer_profile_name));
        assertEquals("This email is not valid", error(e, R.id.input_layer_profile_email));
        type(e, R.id.profile_email, "you-" + me[0] + "@example.com");
        // Eight-character passwords that differ only in their last character must fail the match
        // check.
        passwords(e, "abcdefgh", "abcdefgX");
        save(e);
        assertEquals("The passwords do not match", error(e, R.id.input_layer_profile_password_confirmation));
        // Matching five-character passwords must fail the length check instead.
        passwords(e, "short", "short");
        save(e);
        assertEquals("The password is too short", error(e, R.id.input_layer_profile_password));
        // None of the failed saves reached the backend, so the bio stored there is still empty.
        assertEquals("", backend().userById(me[0]).bio);
        passwords(e, "abcdefgh", "abcdefgh");
        save(e);
        until(e::isFinishing);
        State.User u = backend().userById(me[0]);
        assertTrue(u.name.isEmpty() && u.bio.equals("Hi") && u.hasPassword());
        // Reopened as a user who has a password, the editor hides the password field and locks the
        // email field.
        e = editor("", "Hi", u.email, 1);
        assertEquals(View.GONE, e.findViewById(R.id.profile_password).getVisibility());
        assertFalse(e.findViewById(R.id.profile_email).isEnabled());
        type(e, R.id.profile_name, "Kim");
        save(e);
        until(e::isFinishing);
        assertEquals("Kim", u.name);
    }

    @Test
    public void offlineAndServerErrorsShowTheSnackbarWithRetry() throws Exception {
        String[] me = newAccount();
        String mail = "robin-" + me[0] + "@example.com";
        try (Relay relay = new Relay()) {
            EditProfileActivity e = editor("Robin", "Bio", "jo@example.com", 0);
            passwords(e, "abcdefgh", "abcdefgh");
            // Keeps the current network so it can be restored after the offline attempt.
            NetworkInfo net = network(null);
            save(e);
            saw(e, "You are offline");
            network(net);
            // While the relay is down, every call gets a 502, which the app reports as the server
            // being unreachable.
            relay.down = true;
            snackbarAction(e);
            saw(e, "The server could not be reached");
            // After each failure the progress dialog must be closed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            relay.down = false;
            snackbarAction(e);
            saw(e, "This e-mail address is already registered");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // The snackbar still offers Retry after the email is rejected, so fixing the field and
            // pressing Retry saves again.
            assertTrue(shown(e).contains("Retry"));
            type(e, R.id.profile_email, mail);
            snackbarAction(e);
            until(e::isFinishing);
        }
        assertEquals(mail, backend().userById(me[0]).email);
    }

    @Test
    public void aFailedAvatarUploadClosesTheProgressAndRetrySendsIt() throws Exception {
        String[] me = newAccount();
        try (Relay relay = new Relay()) {
            EditProfileActivity e = editor("Robin", "Bio", "", 0);
            shadowOf(e.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
            shadowOf(Looper.getMainLooper()).idle();
            e.findViewById(R.id.user_avatar_container).performClick();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            Uri uri = Uri.parse("content://media/external/images/media/8");
            shadowOf(e.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
            shadowOf(e).receiveResult(shadowOf(e).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
            type(e, R.id.profile_bio, "Left back");
            save(e);
            // the form is posted; the avatar post that follows finds the server down
            for (int i = 0; i < 1000 && !backend().userById(me[0]).bio.equals("Left back"); i++) Thread.sleep(10);
            // Setting down only after the form post has landed on the backend makes just the
            // avatar upload fail. The wait above gives up after about ten seconds (1000 rounds of
            // 10 ms).
            relay.down = true;
            saw(e, "The server could not be reached");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            relay.down = false;
            // Retry must send the avatar again; the final check sees this as non-empty avatar
            // bytes.
            snackbarAction(e);
            until(e::isFinishing);
        }
        assertTrue(backend().userById(me[0]).avatar.length > 0);
    }

    @Test
    public void pickingAColourPaintsTheHeader() throws Exception {
        newAccount();
        EditProfileActivity e = editor("Robin", "Bio", "", 0);
        ((RecyclerView) e.findViewById(R.id.colour_picker)).getChildAt(1).findViewById(R.id.colour_block).performClick();
        // Tapping the second swatch in the colour picker must paint the header background in that
        // colour.
        assertEquals(Color.parseColor("#2a3e82"), ((ColorDrawable) e.findViewById(R.id.profile_background).getBackground()).getColor());
    }
}
