/*
 * Robolectric tests of the intro screen, whose first panel holds the pick-teams, skip and log-in
 * buttons and whose second panel holds the login form. Each test opens the screen and taps through
 * tap(), which settles after each click. It then checks which activity was started, which account
 * id and token were stored in preferences, and which field errors show. Dialogs are compared as a
 * "title: text" string, built the same way by dialog() and says().
 */
package com.galvezo.mobile.intro;

import static com.galvezo.mobile.intro.StartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.widget.*;

import com.afollestad.materialdialogs.*;
import com.galvezo.mobile.Screens;
import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.activities.*;
import com.parse.ParseInstallation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

/** Picking teams, skipping and logging in on the intro screen, with its field checks and its offline and server-error dialogs. */
@RunWith(RobolectricTestRunner.class)
public class InitialActivityTest {
    /**
     * Set by open(). Every helper reads the activity from here, so open() must run first.
     */
    private InitialActivity a;

    private void open() {
        a = Screens.launch(InitialActivity.class, InitialActivity.getIntent(RuntimeEnvironment.getApplication())).get();
    }

    private void tap(int id) {
        a.findViewById(id).performClick();
        Screens.settle();
    }

    private void login(String email, String password) {
        ((EditText) a.findViewById(R.id.profile_email)).setText(email);
        ((EditText) a.findViewById(R.id.profile_password)).setText(password);
        tap(R.id.login);
    }

    private CharSequence error(int layout) {
        TextInputLayout l = (TextInputLayout) a.findViewById(layout);
        // Returns null when the error is disabled, so assertNull checks that no error shows at
        // all, not just that its text is empty.
        return l.isErrorEnabled() ? l.getError() : null;
    }

    /** Title and text of the dialog on screen. */
    private static String dialog() {
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d.getTitleView().getText() + ": " + d.getContentView().getText();
    }

    private String says(int title, int text) {
        // Builds the expected string in the same "title: text" form that dialog() returns.
        return a.getString(title) + ": " + a.getString(text);
    }

    private static void answer(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
    }

    private static String storedId() {
        // An empty string means no account id was stored.
        return prefs().getString("AUTH_ID", "");
    }

    private static boolean storedTokenValid() {
        // Asks the backend for the user with the stored id and checks that the stored token is one
        // of its tokens. A missing token falls back to an empty string.
        return Screens.backend().userById(storedId()).tokens.contains(prefs().getString("AUTH_TOKEN", ""));
    }

    @Test
    public void pickTeamsCreatesAnAccountAndOpensTheTeamPicker() {
        open();
        tap(R.id.add_teams);
        Intent next = Screens.nextStarted();
        assertEquals(AddTeamsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(AddTeamsActivity.INTENT_FROM_INIT_SCREEN, false));
        assertTrue(storedTokenValid());
        assertTrue(prefs().getBoolean("was_user_added", false));
        // The installation is tagged with the same id that was stored locally.
        assertEquals(storedId(), ParseInstallation.getCurrentInstallation().getString("galvezoID"));
    }

    @Test
    public void skipCreatesAnAccountAndOpensTheVideos() {
        open();
        tap(R.id.continue_to_videos);
        assertEquals(MainActivity.class.getName(), nextClass());
        assertTrue(storedTokenValid());
    }

    @Test
    public void logInWithTheRightPasswordStoresTheAccount() {
        open();
        tap(R.id.start_logging_user);
        login("alex@example.com", "password123");
        assertEquals(MainActivity.class.getName(), nextClass());
        // The stored id must be the one the backend holds for this e-mail.
        assertEquals("5eed00000000000000000003", storedId());
        assertTrue(storedTokenValid());
    }

    @Test
    public void fieldChecksAndBackBetweenPanels() {
        open();
        ViewAnimator panels = (ViewAnimator) a.findViewById(R.id.view_switcher);
        tap(R.id.start_logging_user);
        assertEquals(1, panels.getDisplayedChild());
        String badEmail = a.getString(R.string.toast_invalid_email_not_valid), shortPassword = a.getString(R.string.toast_invalid_password_length);
        login("", "");
        assertEquals(badEmail, error(R.id.input_layer_profile_email));
        assertEquals(shortPassword, error(R.id.input_layer_profile_password));
        login("sam@example", "12345678");
        assertEquals(badEmail, error(R.id.input_layer_profile_email));
        assertNull(error(R.id.input_layer_profile_password));
        login("sam@example.com", "1234567");
        assertNull(error(R.id.input_layer_profile_email));
        assertEquals(shortPassword, error(R.id.input_layer_profile_password));
        // None of the three attempts reaches the server: no dialog appears and no activity is
        // started.
        assertNull("nothing sent", ShadowDialog.getLatestDialog());
        assertNull(nextClass());
        // The first back press returns to the button panel and clears the password error; only a
        // second back press finishes the screen.
        a.onBackPressed();
        assertEquals(0, panels.getDisplayedChild());
        assertNull(error(R.id.input_layer_profile_password));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        open();
        tap(R.id.start_logging_user);
        login("sam@example.com", "password124");
        // The dialog text is the server's own message, while the title comes from a resource.
        assertEquals(a.getString(R.string.login_error_title) + ": Wrong e-mail or password", dialog());
        assertNull(nextClass());
        assertEquals("", storedId());
    }

    @Test
    public void storedAccountSkipsTheLoginRequest() throws Exception {
        String[] u = Screens.newAccount();
        open();
        tap(R.id.start_logging_user);
        login("alex@example.com", "password123");
        assertEquals(MainActivity.class.getName(), nextClass());
        // The stored id stays u[0], not the id this e-mail would log in as, so no login replaces
        // the account already stored.
        assertEquals(u[0], storedId());
    }

    @Test
    public void offlineShowsTheExitDialogAndSendsNothing() {
        offline();
        open();
        tap(R.id.start_logging_user);
        login("alex@example.com", "password123");
        assertEquals(says(R.string.no_internet_connection, R.string.no_user_message), dialog());
        ShadowDialog.getLatestDialog().dismiss();
        // Going back returns to the first panel so that the pick-teams button can be tapped.
        a.onBackPressed();
        tap(R.id.add_teams);
        assertEquals(says(R.string.no_internet_connection, R.string.no_user_message), dialog());
        // This dialog cannot be cancelled; its positive button is the only way out, and it
        // finishes the screen.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        assertFalse(prefs().contains("was_user_added"));
        answer(DialogAction.POSITIVE);
        assertTrue(a.isFinishing());
        assertEquals("", storedId());
    }

    @Test
    public void serverErrorsShowTheirDialogs() throws Exception {
        try (AutoCloseable down = serverDown()) {
            open();
            // With the server unreachable, both account-creating buttons show the no-user dialog
            // and the login shows the login-error dialog.
            tap(R.id.add_teams);
            assertEquals(says(R.string.no_user_title, R.string.no_user_message), dialog());
            ShadowDialog.getLatestDialog().dismiss();
            tap(R.id.start_logging_user);
            login("alex@example.com", "password123");
            assertEquals(says(R.string.login_error_title, R.string.login_error_message), dialog());
            ShadowDialog.getLatestDialog().dismiss();
            a.onBackPressed();
            tap(R.id.continue_to_videos);
            assertEquals(says(R.string.no_user_title, R.string.no_user_message), dialog());
            answer(DialogAction.POSITIVE);
            assertTrue(a.isFinishing());
            assertNull(nextClass());
            assertEquals("", storedId());
        }
    }
}
