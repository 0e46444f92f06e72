/*
 * Robolectric tests for push notifications. A payload handed to the main activity opens the
 * article or report it names. An offline launch offers a retry, and payloads without an id open
 * nothing. A received push broadcast posts a notification whose tap starts the main activity again
 * with the same payload. Payloads are JSON strings carried in the com.parse.Data extra, and the
 * helpers launch main with a payload, check the loading dialog is gone, send a push broadcast to
 * this app and list posted notifications.
 */
package com.galvezo.mobile.push;

import static com.galvezo.mobile.Screens.launch;
import static com.galvezo.mobile.Screens.newAccount;
import static com.galvezo.mobile.Screens.nextStarted;
import static com.galvezo.mobile.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galvezo.mobile.R;
import com.galvezo.mobile.Screens;
import com.galvezo.mobile.ui.activities.MainActivity;
import com.galvezo.mobile.ui.activities.ReportActivity;
import com.galvezo.mobile.ui.activities.WebActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Launches the main activity with a push payload placed in its intent by the activity's own
     * factory.
     */
    static MainActivity pushed(String data) {
        return launch(MainActivity.class, MainActivity.getIntent(app(), data)).get();
    }

    /**
     * The latest dialog must be the loading dialog, identified by its title, and it must already
     * be dismissed once the target screen has started.
     */
    static void loadingClosed() {
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.dialog_loading_title), d.getTitleView().getText().toString());
        assertFalse(d.isShowing());
    }

    /**
     * The broadcast is limited to this package, and queued work is run afterwards so the receiver
     * has handled it before the caller looks at notifications.
     */
    static void broadcast(String action, String data) {
        app().sendBroadcast(new Intent(action).setPackage(app().getPackageName()).putExtra("com.parse.Data", data));
        settle();
    }

    /**
     * Returns every notification posted so far through the shadow notification manager.
     */
    static List<Notification> shown() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void pushedArticleOpensItsPage() throws Exception {
        newAccount();
        // An articleId payload leads to the web screen with the article address built from that
        // id, 1003 here.
        pushed("{\"articleId\":1003}");
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://articles.example/1003", web.getStringExtra("web_url"));
        loadingClosed();
    }

    @Test
    public void pushedReportOpensTheReportAndTheLoadingDialogCloses() throws Exception {
        newAccount();
        // A reportId payload leads to the report screen with 5002 passed as the huddle id extra;
        // the default of 0 would fail the check.
        pushed("{\"reportId\":5002}");
        Intent report = nextStarted();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(5002, report.getIntExtra(ReportActivity.INTENT_HUDDLE_ID, 0));
        loadingClosed();
    }

    @Test
    public void offlinePushOffersRetryAndPayloadsWithoutIdsOpenNothing() throws Exception {
        newAccount();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // Clearing the active network puts the device offline before the activity starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        Screens.backend();
        // Built directly rather than through launch; the main looper is then run forward 500 ms
        // before anything is checked.
        MainActivity a = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app(), "{\"articleId\":1001}")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Offline, nothing is started and the no-connection message is on screen instead.
        assertNull(nextStarted());
        List<String> shown = Screens.texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(app().getString(R.string.message_no_connection)));
        // The network must come back before the snackbar's retry is pressed, so the retried
        // payload can reach the article page.
        shadowOf(cm).setActiveNetworkInfo(online);
        a.findViewById(R.id.snackbar_action).performClick();
        settle();
        assertEquals("http://articles.example/1001", nextStarted().getStringExtra("web_url"));
        // An alert-only payload and a body that is not JSON must both start nothing.
        pushed("{\"alert\":\"Hello\"}");
        pushed("not json");
        assertNull(nextStarted());
    }

    @Test
    public void receivedPushIsShownAndOpeningItStartsMainWithThePayload() {
        String data = "{\"alert\":\"Goal for the Reds\",\"articleId\":1001}";
        // The RECEIVE action with this payload posts exactly one notification, whose text is the
        // alert field.
        broadcast("com.parse.push.intent.RECEIVE", data);
        assertEquals(1, shown().size());
        assertEquals("Goal for the Reds", shown().get(0).extras.getString(Notification.EXTRA_TEXT));
        // Sending the intent saved in the notification's content PendingIntent plays the user's
        // tap; it must start main carrying the payload unchanged.
        app().sendBroadcast(shadowOf(shown().get(0).contentIntent).getSavedIntent());
        settle();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(data, main.getStringExtra("com.parse.Data"));
    }
}
