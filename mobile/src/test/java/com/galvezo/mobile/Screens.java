package com.galvezo.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvezo.stubs.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Host-side helpers for the tests and the launcher: the backend stand-in, the looper, the screens. */
public final class Screens {
    private static BackendServer server;

    private Screens() {}

    /** Starts the backend stand-in once per JVM on a free 127.0.0.1 port and points the app at it. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("galvezo.api.url", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper for about three seconds of app time, letting the app's background calls answer. */
    public static void settle() {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(15); } catch (InterruptedException e) { return; }
        }
    }

    public static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        backend();
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return c;
    }

    /** A test step that may throw. */
    public interface Step {
        void run() throws Exception;
    }

    /** What reached this thread's uncaught-exception handler while the step ran, such as a crash in a late reply, or null. */
    public static Throwable crashDuring(Step step) throws Exception {
        Throwable[] crash = {null};
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            step.run();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        return crash[0];
    }

    /** The next activity that the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> follow(Intent next) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(cls, next);
    }

    /** Every shown text of a view tree, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws a laid-out view into a PNG file. */
    public static void capture(View view, File out) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    /** A new backend user (auth/application) liking these ids (a-* teams, eg-* groups), stored as the app's account with
     *  the what's-new screen marked seen; returns {id, token}. */
    public static String[] newAccount(String... likes) throws IOException {
        String base = backend().baseUrl(), app = "app-id=t&app-platform=android&app-version=8.5";
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        com.fasterxml.jackson.databind.JsonNode u = new com.fasterxml.jackson.databind.ObjectMapper().readTree(http.newCall(
                new okhttp3.Request.Builder().url(base + "auth/application?" + app).build()).execute().body().string()).get("response");
        String[] acc = {u.get("user_id").asText(), u.get("token").asText()};
        StringBuilder q = new StringBuilder(base + "user/set-likes?" + app + "&auth-galvezo-id=" + acc[0] + "&auth-galvezo-token=" + acc[1]);
        for (String l : likes) q.append(l.startsWith("eg-") ? "&add-eventgroups[]=" : "&add[]=").append(l);
        http.newCall(new okhttp3.Request.Builder().url(q.toString()).build()).execute().body().close();
        android.content.SharedPreferences p = android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        com.galvezo.mobile.utils.accounts.AccountHelper.saveNewAuthParams(p, new com.galvezo.mobile.data.models.galvezo.auth.UserAccount(acc[0], acc[1]));
        p.edit().putBoolean(RuntimeEnvironment.getApplication().getString(R.string.shared_prefs_feature_new), true).apply();
        return acc;
    }
}
