/*
 * Tests of the Profile tab's card, and the helpers that every profile test imports: backend calls
 * made as a given user, launching the main screen and finding its Profile tab, waiting for
 * conditions, reading views, switching the network, and the Relay. Tests set up backend data
 * through call() first, then launch the app and poll with until() or saw(). A Relay only affects
 * activities launched after it is created, because it works by rewriting the API address property.
 */
package com.galvezo.mobile.profile;

import static com.galvezo.mobile.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.drawable.ColorDrawable;
import android.net.*;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.fasterxml.jackson.databind.*;
import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.activities.*;
import com.galvezo.mobile.ui.fragments.ProfileFragment;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The Profile tab's card, and the helpers the other profile tests share. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    /** GET path on the stand-in as who {id, token} with key/value pairs; returns "response" of an ok reply. */
    static JsonNode call(String[] who, String path, String... kv) throws Exception {
        // Example: call(me, "user/follow-user", "user_id", "x") requests the base URL plus
        // "user/follow-user?app-id=galvezo-android&auth-galvezo-id=<id>&auth-galvezo-token=<token>&user_id=x".
        StringBuilder q = new StringBuilder(backend().baseUrl() + path + "?app-id=galvezo-android");
        // A null who sends no credentials, which is how a new identity is requested.
        if (who != null) q.append("&auth-galvezo-id=").append(who[0]).append("&auth-galvezo-token=").append(who[1]);
        // Arguments are read as key/value pairs. Values are URL-encoded but keys are not, and an
        // odd count throws an index error.
        for (int i = 0; i < kv.length; i += 2) q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        try (InputStream in = new URL(q.toString()).openStream()) {
            JsonNode n = new ObjectMapper().readTree(in);
            // Any reply whose status is not "ok" fails the test, with the whole reply as the
            // message.
            assertEquals(n.toString(), "ok", n.get("status").asText());
            return n.get("response");
        }
    }

    /** A backend user (not the device's), named with a bio unless name is null. */
    static String[] user(String name) throws Exception {
        // This call, made without credentials, hands out a new user id and token.
        JsonNode r = call(null, "auth/application");
        String[] u = {r.get("user_id").asText(), r.get("token").asText()};
        // Registering sets the first name and a bio of the form "Ana's bio", which the list checks
        // compare against.
        if (name != null) call(u, "auth/galvezo-register", "first-name", name, "bio", name + "'s bio");
        return u;
    }

    static void follow(String[] who, String id) throws Exception { call(who, "user/follow-user", "user_id", id); }

    static SharedPreferences prefs() { return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()); }

    /** Sets the network (null: offline); returns the one before. */
    static NetworkInfo network(NetworkInfo n) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo was = cm.getActiveNetworkInfo();
        // Passing the returned value back later restores the earlier network.
        shadowOf(cm).setActiveNetworkInfo(n);
        return was;
    }

    static MainActivity main() { return launch(MainActivity.class, new Intent()).get(); }

    static ProfileFragment profileTab(MainActivity a) {
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Item 3 of the pager is the Profile tab. settle lets the pager create the fragment before
        // the search below.
        settle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof ProfileFragment) return (ProfileFragment) f;
        throw new AssertionError("no profile tab");
    }

    /** Lets the app run until c holds (a cold JVM answers its first calls slowly). */
    static void until(BooleanSupplier c) {
        // Runs at most ten settle rounds, then asserts, so a condition that is never reached fails
        // with a message.
        for (int i = 0; i < 10 && !c.getAsBoolean(); i++) settle();
        assertTrue("condition not reached", c.getAsBoolean());
    }

    static RecyclerView list(Fragment f) {
        RecyclerView rv = (RecyclerView) f.getView().findViewById(R.id.news_recycler_view);
        // More than one item means the list has loaded something beyond its first row.
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1);
        return rv;
    }

    /**
     * Images are compared by the resource they were created from, so each ImageView check compares
     * resource ids.
     */
    static int res(ImageView v) { return shadowOf(v.getDrawable()).getCreatedFromResId(); }

    static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    static View row(RecyclerView rv, String text) {
        // Only attached children are searched, and text matches by substring. The first row
        // containing the text wins, and rows scrolled off screen are never found.
        for (int i = 0; i < rv.getChildCount(); i++) for (String t : texts(rv.getChildAt(i))) if (t.contains(text)) return rv.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    static List<String> shown(Activity a) { return texts(a.getWindow().getDecorView()); }

    /** Runs the app in small steps until the screen shows text (a snackbar goes within seconds). */
    public static void saw(Activity a, String text) throws InterruptedException {
        // Runs up to 300 rounds, each with 20 ms of looper time and a 10 ms real sleep, for about
        // six seconds of app time; the real sleep lets network threads deliver their replies.
        for (int i = 0; i < 300 && !shown(a).contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(text + " not in " + shown(a), shown(a).contains(text));
    }

    public static void snackbarAction(Activity a) { a.findViewById(android.support.design.R.id.snackbar_action).performClick(); }

    /** Between the app (from its next launch) and the stand-in: 502 while down; calls to a path ending in hold wait. */
    public static class Relay implements AutoCloseable {
        /**
         * The address in use before, restored by close().
         */
        final String prev = System.getProperty("galvezo.api.url");
        final HttpServer http;
        public volatile boolean down;
        public volatile String hold;

        public Relay() throws Exception {
            URL to = new URL(backend().baseUrl());
            // Port 0 takes a free loopback port, which is read back below to build the new
            // address.
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext("/", x -> {
                try {
                    while (hold != null && x.getRequestURI().getPath().endsWith(hold)) Thread.sleep(20);
                    // A held request waits in the loop above until hold is cleared. While down, a
                    // 502 with length -1 is sent with no body.
                    if (down) { x.sendResponseHeaders(502, -1); return; }
                    // The request path already includes the backend's base path, so resolving it
                    // against the backend URL keeps the path and query unchanged.
                    HttpURLConnection c = (HttpURLConnection) new URL(to, x.getRequestURI().toString()).openConnection();
                    c.setRequestMethod(x.getRequestMethod());
                    byte[] body = x.getRequestBody().readAllBytes();
                    // Only a request with a body has that body and its Content-Type forwarded.
                    if (body.length > 0) {
                        c.setDoOutput(true);
                        c.setRequestProperty("Content-Type", x.getRequestHeaders().getFirst("Content-Type"));
                        try (OutputStream o = c.getOutputStream()) { o.write(body); }
                    }
                    byte[] out = c.getInputStream().readAllBytes();
                    // The backend's status and body are passed back as received.
                    x.sendResponseHeaders(c.getResponseCode(), out.length);
                    x.getResponseBody().write(out);
                } catch (InterruptedException e) {
                    // An interrupted wait is answered with 500.
                    x.sendResponseHeaders(500, -1);
                } finally { x.close(); }
            });
            // A cached pool lets other requests go through while one is held.
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
            // Keeps the backend's path, so only the host and port change.
            System.setProperty("galvezo.api.url", "http://127.0.0.1:" + http.getAddress().getPort() + to.getPath());
        }

        @Override public void close() { System.setProperty("galvezo.api.url", prev); http.stop(0); }
    }

    @Test
    public void myCardShowsTheGeneratedAvatarNameBioAndCounts() throws Exception {
        String[] a = user("Ana"), b = user("Ben"), me = newAccount();
        // Registering again sets me's name and a bio with HTML tags, which the card must strip.
        call(me, "auth/galvezo-register", "first-name", "Robin", "bio", "Keeper <b>and</b> captain");
        follow(a, me[0]);
        follow(b, me[0]);
        follow(me, a[0]);
        MainActivity m = main();
        View card = list(profileTab(m)).getChildAt(0);
        assertEquals("Robin", text(card, R.id.news_title));
        assertEquals("Keeper and captain", text(card, R.id.profile_user_bio));
        assertEquals("2", text(card, R.id.profile_followers_actionable));
        assertEquals("1", text(card, R.id.profile_following_actionable));
        // With a filled profile, the edit button is hidden.
        assertEquals(View.GONE, card.findViewById(R.id.profile_edit_enabled).getVisibility());
        // With no picture set, the avatar and its background colour are the ones generated from
        // the user id.
        assertEquals(shadowOf(AccountHelper.generateUserDefaultAvatar(m, me[0])).getCreatedFromResId(), res((ImageView) card.findViewById(R.id.profile_user_avatar)));
        assertEquals(AccountHelper.generateUserDefaultColour(m, me[0]), ((ColorDrawable) card.findViewById(R.id.profile_user_avatar_container).getBackground()).getColor());
        assertEquals("Robin", prefs().getString("PROFILE_NAME", null));
    }

    @Test
    public void anEmptyProfileOffersCreateWhichOpensTheEditor() throws Exception {
        newAccount();
        MainActivity m = main();
        RecyclerView rv = list(profileTab(m));
        View card = rv.getChildAt(0);
        // An empty name leaves the title blank, so its hint shows instead.
        assertEquals("", text(card, R.id.news_title));
        assertEquals("You", ((TextView) card.findViewById(R.id.news_title)).getHint().toString());
        assertEquals(View.GONE, card.findViewById(R.id.profile_edit_disabled).getVisibility());
        assertTrue(texts(rv).contains("No notifications yet"));
        card.findViewById(R.id.profile_edit_enabled).performClick();
        Intent next = shadowOf(m).getNextStartedActivityForResult().intent;
        assertEquals(EditProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("name"));
        // The default of -1 tells a missing extra apart from 0.
        assertEquals(0, next.getIntExtra("has_password", -1));
    }
}
