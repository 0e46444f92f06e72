/*
 * Robolectric tests for the settings screen: opening it from the main menu, the push switch,
 * feedback mail, logout with and without a password, the terms page and the licences dialog. Tests
 * share the activity and its preference fragment through two fields that open or shown set. Every
 * row test calls open first, which creates an account, sets the AUTH_HAS_PASSWORD flag and
 * launches the screen. Rows are driven by clicking them in the fragment's ListView, as a user tap
 * would. The push test sends a real push broadcast to check that the receiver honours the switch.
 */
package com.galvezo.mobile.settings;

import static com.galvezo.mobile.intro.StartTest.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.preference.*;
import android.view.*;
import android.webkit.WebView;
import android.widget.ListView;

import com.afollestad.materialdialogs.*;
import com.galvezo.mobile.Screens;
import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.activities.*;
import com.parse.ParseInstallation;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The settings screen and each of its rows; the push setting also through the push receiver. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by shown and null until open or shown has run, so tap and every row test need one of
     * them first.
     */
    private SettingsActivity s;
    private PreferenceFragment f;

    /**
     * hasPassword is stored as an int flag, 1 for an account with a password and 0 without, and it
     * picks which logout summary and dialog text appear.
     */
    private void open(int hasPassword) throws Exception {
        Screens.newAccount();
        prefs().edit().putInt("AUTH_HAS_PASSWORD", hasPassword).commit();
        shown(Screens.launch(SettingsActivity.class, SettingsActivity.getIntent(app)).get());
    }

    private void shown(SettingsActivity activity) {
        s = activity;
        // The settings fragment is a framework fragment found by its tag, so the plain fragment
        // manager is used rather than the support one.
        f = (PreferenceFragment) s.getFragmentManager().findFragmentByTag("SettingsFragment");
    }

    /** Taps the row of this preference in the settings list. */
    private void tap(String key) {
        // Each adapter item is a Preference; the row whose key matches gets performItemClick with
        // a freshly built view, and queued work is run before returning.
        ListView list = (ListView) f.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                Screens.settle();
                return;
            }
        }
        // Fails the test when no row has that key.
        fail("no row " + key);
    }

    /**
     * Taps the logout row and checks the dialog's message against the expected string resource
     * before returning the dialog for a button press.
     */
    private MaterialDialog logoutDialog(int text) {
        tap("account_logout");
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(s.getString(text), d.getContentView().getText().toString());
        return d;
    }

    /**
     * Sends a push naming report 5001 and returns the total number of notifications posted;
     * nothing is cleared between calls, so the count adds up across sends.
     */
    private int pushesShown(String alert) {
        app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("com.parse.Data", "{\"alert\":\"" + alert + "\",\"reportId\":5001}"));
        Screens.settle();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    @Test
    public void openFromTheMenuShowsVersionAndAccount() throws Exception {
        Screens.newAccount();
        MainActivity main = Screens.launch(MainActivity.class, new Intent()).get();
        // Settings is reached from the main activity's options menu, then the started intent is
        // followed to the new activity.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        shown((SettingsActivity) Screens.follow(Screens.nextStarted()).get());
        // The version row, the not-logged-in logout summary and the notifications title must all
        // be on screen.
        assertTrue(Screens.texts(s.getWindow().getDecorView()).containsAll(Arrays.asList(
                "Galvezo 9.0.3", s.getString(R.string.settings_logout_summary_unlogged), s.getString(R.string.settings_notifications))));
        // The home button finishes settings and starts nothing else.
        shadowOf(s).clickMenuItem(android.R.id.home);
        assertTrue(s.isFinishing());
        assertNull(Screens.nextStarted());
    }

    @Test
    public void pushNotificationsOffAndOn() throws Exception {
        open(0);
        SwitchPreference push = (SwitchPreference) f.findPreference("notifications_device");
        // Push starts switched on.
        assertTrue(push.isChecked());
        tap("notifications_device");
        // Tapping the switch turns it off and stores false under notifications_push_enabled, and
        // the next push then posts no notification.
        assertFalse(push.isChecked());
        assertFalse(prefs().getBoolean("notifications_push_enabled", true));
        assertEquals(0, pushesShown("Goal!"));
        tap("notifications_device");
        assertTrue(prefs().getBoolean("notifications_push_enabled", false));
        // Switched back on, the second push posts one, so the running total goes from 0 to 1.
        assertEquals(1, pushesShown("Goal again!"));
    }

    @Test
    public void feedbackOpensMailOrSaysThereIsNone() throws Exception {
        open(0);
        tap("app_feedback");
        Intent mail = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:feedback@sportsapp.example", mail.getDataString());
        assertEquals("Feedback for Galvezo Android version 9.0.3", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Once Robolectric checks that an activity exists for each intent, the mail intent finds
        // none and the screen shows the no-email toast.
        shadowOf(app).checkActivities(true);
        tap("app_feedback");
        assertEquals(s.getString(R.string.error_no_email_services), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutWithPasswordAsksFirstAndCancelKeepsTheAccount() throws Exception {
        open(1);
        // With a password the logout row shows the normal summary.
        assertEquals(s.getString(R.string.settings_logout_summary), f.findPreference("account_logout").getSummary());
        logoutDialog(R.string.settings_logout_dialog_text).getActionButton(DialogAction.NEGATIVE).performClick();
        // Cancelling keeps the stored AUTH_ID and opens nothing.
        assertNotEquals("", prefs().getString("AUTH_ID", ""));
        assertNull(Screens.nextStarted());
    }

    @Test
    public void logoutClearsTheAccountAndOpensTheIntro() throws Exception {
        open(0);
        // A channel is subscribed first so the test can see logout empty the installation's
        // channel list.
        ParseInstallation.getCurrentInstallation().put("channels", Arrays.asList("A-a-11"));
        logoutDialog(R.string.settings_logout_dialog_text_not_logged).getActionButton(DialogAction.POSITIVE).performClick();
        // Both reads default to "x", so an empty result proves both keys hold empty strings rather
        // than being removed.
        assertEquals("", prefs().getString("AUTH_ID", "x") + prefs().getString("AUTH_TOKEN", "x"));
        assertFalse(prefs().getBoolean("logged_user", true));
        assertEquals("", ParseInstallation.getCurrentInstallation().getString("galvezoID"));
        assertTrue(ParseInstallation.getCurrentInstallation().getList("channels").isEmpty());
        Intent next = Screens.nextStarted();
        assertEquals(InitialActivity.class.getName(), next.getComponent().getClassName());
        // The intro screen must be started with FLAG_ACTIVITY_NO_HISTORY, and settings finishes.
        assertNotEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
        assertTrue(s.isFinishing());
    }

    @Test
    public void termsOpenInTheWebScreenWithoutCustomTabs() throws Exception {
        open(0);
        tap("app_terms");
        Intent web = Screens.nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The extra is read with get and String.valueOf, so any value type compares by its text.
        assertEquals("http://www.sportsapp.example/terms.php", String.valueOf(web.getExtras().get("web_url")));
    }

    @Test
    public void licencesDialogListsTheNotices() throws Exception {
        open(0);
        tap("app_licences");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The licences text is loaded into a WebView inside the dialog, and the shadow's last
        // loadDataWithBaseURL data must name a listed library.
        assertTrue(shadowOf(webView(d.getWindow().getDecorView())).getLastLoadDataWithBaseURL().data.contains("Butter Knife"));
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null when there
     * is none; the loop condition stops at views that are not groups.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }
}
