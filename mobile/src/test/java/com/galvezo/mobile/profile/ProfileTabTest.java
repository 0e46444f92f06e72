package com.galvezo.mobile.profile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvezo.mobile.R;
import com.galvezo.mobile.Screens;
import com.galvezo.mobile.ui.activities.EditProfileActivity;
import com.galvezo.mobile.ui.activities.MainActivity;
import com.galvezo.mobile.ui.fragments.ProfileFragment;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J19, J23 (the Profile tab's card) and the helpers the other profile tests share. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    /** GET path on the stand-in as who = {id, token} (null: nobody) with key/value pairs; returns "response", failing on an error status. */
    static JsonNode call(String[] who, String path, String... kv) throws Exception {
        StringBuilder q = new StringBuilder("app-id=galvezo-android&app-platform=android&app-version=8.5");
        if (who != null) q.append("&auth-galvezo-id=").append(who[0]).append("&auth-galvezo-token=").append(who[1]);
        for (int i = 0; i < kv.length; i += 2) q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(Screens.backend().baseUrl() + path + "?" + q).openConnection();
        try (InputStream in = c.getInputStream()) {
            JsonNode n = new ObjectMapper().readTree(in);
            assertEquals(n.toString(), "ok", n.get("status").asText());
            return n.get("response");
        }
    }

    /** A backend user that is not the device's account; named when name is not null. */
    static String[] user(String name) throws Exception {
        JsonNode r = call(null, "auth/application");
        String[] u = {r.get("user_id").asText(), r.get("token").asText()};
        if (name != null) call(u, "auth/galvezo-register", "first-name", name, "bio", name + "'s bio");
        return u;
    }

    static void follow(String[] who, String id) throws Exception { call(who, "user/follow-user", "user_id", id); }

    static SharedPreferences prefs() { return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()); }

    /** Sets the device's network (null: offline); returns the one before. */
    static android.net.NetworkInfo network(android.net.NetworkInfo n) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo was = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(n);
        return was;
    }

    static MainActivity main() { return Screens.launch(MainActivity.class, new Intent()).get(); }

    static ProfileFragment profileTab(MainActivity a) {
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(3);
        Screens.settle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof ProfileFragment) return (ProfileFragment) f;
        throw new AssertionError("no profile tab");
    }

    /** Lets the app run until the condition holds (a cold JVM answers its first calls slowly). */
    static void until(java.util.function.BooleanSupplier c) {
        for (int i = 0; i < 10 && !c.getAsBoolean(); i++) Screens.settle();
        assertTrue("condition not reached", c.getAsBoolean());
    }

    static RecyclerView list(Fragment f) {
        RecyclerView rv = (RecyclerView) f.getView().findViewById(R.id.news_recycler_view);
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1);
        return rv;
    }

    static int res(ImageView v) { return shadowOf(v.getDrawable()).getCreatedFromResId(); }

    /** The shown row whose texts contain text. */
    static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) for (String t : Screens.texts(rv.getChildAt(i))) if (t.trim().equals(text) || t.contains(text)) return rv.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + Screens.texts(rv));
    }

    static List<String> shown(android.app.Activity a) { return Screens.texts(a.getWindow().getDecorView()); }

    /** Runs the app in small steps until the screen shows text (a snackbar goes away within seconds). */
    static void saw(android.app.Activity a, String text) throws InterruptedException {
        for (int i = 0; i < 300 && !shown(a).contains(text); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(text + " not in " + shown(a), shown(a).contains(text));
    }

    /** Taps the action of the snackbar on screen. */
    static void snackbarAction(android.app.Activity a) {
        a.findViewById(android.support.design.R.id.snackbar_action).performClick();
    }

    /** A relay between the app and the stand-in: 502 while down, calls to a path ending in hold wait; the app uses it from the next launch. */
    static class Relay implements AutoCloseable {
        final HttpServer http;
        final String prev = System.getProperty("galvezo.api.url");
        volatile boolean down;
        volatile String hold;

        Relay() throws IOException {
            final URL to = new URL(Screens.backend().baseUrl());
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext("/", x -> {
                try {
                    while (hold != null && x.getRequestURI().getPath().endsWith(hold)) Thread.sleep(20);
                    if (down) { x.sendResponseHeaders(502, -1); return; }
                    HttpURLConnection c = (HttpURLConnection) new URL(to, x.getRequestURI().toString()).openConnection();
                    c.setRequestMethod(x.getRequestMethod());
                    byte[] body = read(x.getRequestBody());
                    if (body.length > 0) {
                        c.setDoOutput(true);
                        c.setRequestProperty("Content-Type", x.getRequestHeaders().getFirst("Content-Type"));
                        try (OutputStream o = c.getOutputStream()) { o.write(body); }
                    }
                    byte[] out = read(c.getInputStream());
                    x.sendResponseHeaders(c.getResponseCode(), out.length);
                    x.getResponseBody().write(out);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                } finally { x.close(); }
            });
            http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
            http.start();
            System.setProperty("galvezo.api.url", "http://127.0.0.1:" + http.getAddress().getPort() + to.getPath());
        }

        static byte[] read(InputStream in) throws IOException {
            ByteArrayOutputStream o = new ByteArrayOutputStream(); byte[] b = new byte[8192]; int n;
            while ((n = in.read(b)) > 0) o.write(b, 0, n);
            return o.toByteArray();
        }

        @Override public void close() { System.setProperty("galvezo.api.url", prev); http.stop(0); }
    }

    @Test
    public void myCardShowsTheGeneratedAvatarNameBioAndCounts() throws Exception {
        String[] a = user("Ana"), b = user("Ben");
        String[] me = Screens.newAccount();
        call(me, "auth/galvezo-register", "first-name", "Robin", "bio", "Keeper <b>and</b> captain");
        follow(a, me[0]);
        follow(b, me[0]);
        follow(me, a[0]);
        MainActivity m = main();
        View card = list(profileTab(m)).getChildAt(0);
        List<String> t = Screens.texts(card);
        assertEquals("Robin", ((TextView) card.findViewById(R.id.news_title)).getText().toString());
        assertEquals("Keeper and captain", ((TextView) card.findViewById(R.id.profile_user_bio)).getText().toString());
        assertEquals("2", ((TextView) card.findViewById(R.id.profile_followers_actionable)).getText().toString());
        assertEquals("1", ((TextView) card.findViewById(R.id.profile_following_actionable)).getText().toString());
        assertTrue(t.toString(), t.contains("Edit profile") && !t.contains("Create profile"));
        ImageView avatar = (ImageView) card.findViewById(R.id.profile_user_avatar);
        assertEquals(shadowOf(AccountHelper.generateUserDefaultAvatar(m, me[0])).getCreatedFromResId(), res(avatar));
        assertEquals(AccountHelper.generateUserDefaultColour(m, me[0]),
                ((ColorDrawable) card.findViewById(R.id.profile_user_avatar_container).getBackground()).getColor());
        assertEquals("Robin", prefs().getString("PROFILE_NAME", null));
    }

    @Test
    public void anEmptyProfileOffersCreateWhichOpensTheEditor() throws Exception {
        Screens.newAccount();
        MainActivity m = main();
        RecyclerView rv = list(profileTab(m));
        View card = rv.getChildAt(0);
        TextView name = (TextView) card.findViewById(R.id.news_title);
        assertEquals("", name.getText().toString());
        assertEquals("You", name.getHint().toString());
        assertEquals(View.GONE, card.findViewById(R.id.profile_edit_disabled).getVisibility());
        assertTrue(Screens.texts(rv).contains("No notifications yet"));
        card.findViewById(R.id.profile_edit_enabled).performClick();
        Intent next = shadowOf(m).getNextStartedActivityForResult().intent;
        assertEquals(EditProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("name"));
        assertEquals(0, next.getIntExtra("has_password", -1));
        assertEquals("http://cdn.media-host.example/resource/mobile-app/common/default_profile.png", next.getStringExtra("image"));
    }
}
