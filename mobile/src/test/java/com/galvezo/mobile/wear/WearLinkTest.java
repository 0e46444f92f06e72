/*
 * Robolectric tests for the phone side of the watch link, run against the WearPeer stub with one
 * node, watch-1, registered fresh before every test. fromWatch hands the phone a message as if
 * sent from that node and then settles. sent() reports the phone's outgoing messages as "node
 * path" strings in sending order, so tests compare them as text. The phone's handling is checked
 * through the activity it starts, the DataItem it publishes with the fixture list, the messages it
 * sends back and the lines logged by the Crashlytics stub. Accounts and fixtures come from the
 * Screens test backend, and overwriting the stored AUTH_TOKEN preference forces failed calls.
 */
package com.galvezo.mobile.wear;

import static com.galvezo.mobile.Screens.launch;
import static com.galvezo.mobile.Screens.newAccount;
import static com.galvezo.mobile.Screens.nextStarted;
import static com.galvezo.mobile.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvezo.mobile.R;
import com.galvezo.mobile.Screens;
import com.galvezo.mobile.ui.activities.AddTeamsActivity;
import com.galvezo.mobile.ui.activities.MainActivity;
import com.galvezo.mobile.ui.activities.SplashActivity;
import com.galvezo.mobile.ui.fragments.NewsFragment;
import com.galvezo.stubs.wearable.WearPeer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WearLinkTest {
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Resetting clears messages and data items left by the previous test; the node id registered
     * here prefixes every sent() entry.
     */
    @Before
    public void watch() {
        WearPeer.reset();
        WearPeer.addNode("watch-1", "Watch");
        settle();
    }

    /**
     * Settling after delivery lets the phone's handler run before the test inspects what it
     * started or sent.
     */
    static void fromWatch(String path, byte[] data) {
        WearPeer.deliverMessage(app(), path, data);
        settle();
    }

    static List<String> sent() {
        List<String> l = new ArrayList<>();
        // Kept in sending order, so comparisons such as "[watch-1 /galvezo/likes_none, watch-1
        // /galvezo/error_access]" depend on it.
        for (WearPeer.Message m : WearPeer.sentMessages()) l.add(m.node + " " + m.path);
        return l;
    }

    @Test
    public void openAppFromTheWatchShowsTheTeamPickerOrTheStart() throws Exception {
        // Without an account the phone starts the splash screen as a new task; after newAccount,
        // with no likes, the same message opens the team picker.
        fromWatch("/galvezo/open_galvezo_app", new byte[0]);
        Intent start = nextStarted();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        newAccount();
        fromWatch("/galvezo/open_galvezo_app", new byte[0]);
        assertEquals(AddTeamsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The backend's next fixtures for the account, as the phone asks for them. */
    static JsonNode nextFixtures(String[] acc) throws Exception {
        // Calls the backend directly with account id acc[0], token acc[1] and a zero time-zone
        // offset, and returns the JSON body's "response" array of fixtures.
        return new ObjectMapper().readTree(new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(Screens.backend().baseUrl()
                + "events/watch-my-next-fixtures?app-id=t&app-platform=android&app-version=8.5&tz_offset=0&auth-galvezo-id=" + acc[0]
                + "&auth-galvezo-token=" + acc[1]).build()).execute().body().string()).get("response");
    }

    @Test
    public void watchGetsTheUpcomingGamesAsADataItem() throws Exception {
        String[] acc = newAccount("a-11", "eg-10");
        // the played share moves on with the clock: the phone's answer lies between one taken before and one after
        JsonNode before = nextFixtures(acc);
        fromWatch("/galvezo/get_latest_games", new byte[0]);
        DataItem item = null;
        for (int i = 0; i < 20 && item == null; i++) {
            for (DataItem d : WearPeer.dataItems()) if (d.getUri().toString().equals("wear://local/galvezo/games_response")) item = d;
            settle();
        }
        assertNotNull(item);
        // The item's bytes are a DataMap holding one DataMap per game under the fixture-list key,
        // compared index by index with the backend's array.
        List<DataMap> games = DataMap.fromByteArray(item.getData()).getDataMapArrayList("/galvezo/key_fixture_list");
        JsonNode fx = nextFixtures(acc);
        assertTrue(fx.size() > 0);
        assertEquals(fx.size(), games.size());
        for (int i = 0; i < games.size(); i++) {
            DataMap g = games.get(i);
            assertEquals(fx.get(i).get("attractions").get(0).get("name").asText(), g.getString("/galvezo/key_home_name"));
            assertEquals(fx.get(i).get("attractions").get(1).get("name").asText(), g.getString("/galvezo/key_away_name"));
            int played = g.getInt("/galvezo/key_percentage_played");
            // With 40 taken before and 42 after, any sent value from 40 to 42 passes.
            assertTrue(played >= before.get(i).get("percentage_played").asInt() && played <= fx.get(i).get("percentage_played").asInt());
            assertEquals(fx.get(i).get("inFuture").asBoolean(), g.getBoolean("/galvezo/key_in_future"));
            assertNotNull(g.getString("/galvezo/key_event_name"));
            assertNotNull(g.getString("/galvezo/key_time_start"));
            // The home badge must decode as a bitmap, so the Asset has to carry real image bytes.
            byte[] badge = g.getAsset("/galvezo/key_home_image").getData();
            assertNotNull(BitmapFactory.decodeByteArray(badge, 0, badge.length));
        }
        // On success no error_access may be sent; the list is printed if it is.
        assertFalse(sent().toString(), sent().contains("watch-1 /galvezo/error_access"));
    }

    @Test
    public void noLikedGamesSendsLikesNoneAndAFailedCallSendsErrorAccess() throws Exception {
        newAccount();
        fromWatch("/galvezo/get_latest_games", new byte[0]);
        settle();
        assertEquals("[watch-1 /galvezo/likes_none]", sent().toString());
        // Overwriting AUTH_TOKEN makes the next backend call fail, which appends error_access
        // after the earlier likes_none.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("AUTH_TOKEN", "not-a-token").apply();
        fromWatch("/galvezo/get_latest_games", new byte[0]);
        settle();
        assertEquals("[watch-1 /galvezo/likes_none, watch-1 /galvezo/error_access]", sent().toString());
    }

    @Test
    public void watchCrashReportGoesToCrashlytics() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The exception goes through Java serialization into the "exception" byte array; the other
        // keys describe the watch device.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new IllegalStateException("watch face broke"));
        }
        DataMap report = new DataMap();
        report.putByteArray("exception", bytes.toByteArray());
        report.putString("board", "dory");
        report.putString("fingerprint", "fp-1");
        report.putString("model", "Watch 2");
        report.putString("manufacturer", "Acme");
        report.putString("product", "acme_watch");
        fromWatch("/galvezo/admin_error", report.toByteArray());
        List<String> logged = new ArrayList<>();
        Throwable thrown = null;
        // Reads what the Crashlytics stub logged under its tag; the ERROR entry is the one
        // logException writes, with the throwable attached.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("Crashlytics")) {
            logged.add(l.msg);
            if (l.type == Log.ERROR) thrown = l.throwable;
        }
        assertTrue(logged.toString(), logged.contains("setString model=Watch 2") && logged.contains("setBool wear_exception=true"));
        // The message surviving shows the phone deserialized the watch's exception before
        // reporting it.
        assertEquals("watch face broke", thrown.getMessage());
    }

    @Test
    public void retryingAFailedFeedTellsTheWatchLikesChanged() throws Exception {
        String[] acc = newAccount("a-11");
        // A bad token before launch makes the feed's first load fail, leaving a retry row at
        // position 0.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("AUTH_TOKEN", "not-a-token").apply();
        MainActivity a = launch(MainActivity.class, MainActivity.getIntent(app())).get();
        RecyclerView news = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof NewsFragment) news = (RecyclerView) f.getView().findViewById(R.id.news_recycler_view);
        // The real token is restored before the retry so the reload can succeed.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("AUTH_TOKEN", acc[1]).apply();
        assertFalse(sent().contains("watch-1 /galvezo/likes_refreshed"));
        news.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.retry_button).performClick();
        settle();
        assertTrue(sent().toString(), sent().contains("watch-1 /galvezo/likes_refreshed"));
        assertTrue(news.getAdapter().getItemCount() > 1);
    }
}
