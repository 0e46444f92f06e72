/*
 * Drives the watch app against a scripted phone played by WearPeer. game builds fixture DataMaps
 * with solid-colour PNG badges, and playPhone and answer register one connected phone node and how
 * it replies to the app's request for games. idle runs the main looper's queued work so those
 * replies reach the activity. run opens GamesActivity with three games and captures the first
 * card, the second card and ambient mode through show, which writes each screen as a numbered PNG
 * and prints its visible text; the test classes reuse the static helpers without running run.
 */
package com.galvezo.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.wearable.view.GridViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvezo.mobile.ui.activities.GamesActivity;
import com.galvezo.stubs.wearable.WearPeer;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the watch app under Robolectric with WearPeer playing the phone, and shows it: a PNG of each
 * screen in target/app-run/ and its visible text. Not a test (no surefire include matches);
 * WearLauncher runs it. The tests use its phone helpers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WearLaunch {
    /**
     * Node id of the simulated phone; tests compare the node of each sent message with it.
     */
    public static final String PHONE = "phone-1";

    /** One game as the phone's WearMessageListenerService puts it in /galvezo/key_fixture_list. */
    public static DataMap game(String league, String home, String away, int homeScore, int awayScore,
                               boolean future, String start, int played) {
        // Keys match the ones the activity reads; in the tests a future game shows its start
        // string in place of the score.
        DataMap g = new DataMap();
        g.putString("/galvezo/key_event_name", league);
        g.putString("/galvezo/key_home_name", home);
        g.putString("/galvezo/key_away_name", away);
        g.putInt("/galvezo/key_home_score", homeScore);
        g.putInt("/galvezo/key_away_score", awayScore);
        g.putString("/galvezo/key_time_start", start);
        g.putBoolean("/galvezo/key_in_future", future);
        g.putInt("/galvezo/key_percentage_played", played);
        // Home badges are red and away badges blue, so the two can be told apart in the saved
        // screenshots.
        g.putAsset("/galvezo/key_home_image", badge(0xFFD32F2F));
        g.putAsset("/galvezo/key_away_image", badge(0xFF1976D2));
        return g;
    }

    private static Asset badge(int colour) {
        // A 40 by 40 bitmap filled with one colour, PNG-compressed so the Asset carries real image
        // bytes.
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return Asset.createFromBytes(bytes.toByteArray());
    }

    /** A fresh data layer with the phone connected, answering as answer() says. */
    public static void playPhone(DataMap... games) {
        // Reset first so nodes, handlers and sent messages from an earlier test do not carry into
        // this one.
        WearPeer.reset();
        WearPeer.addNode(PHONE, "Phone");
        answer(games);
    }

    /** The phone answers /galvezo/get_latest_games with these games, or with likes_none when there are none. */
    public static void answer(final DataMap... games) {
        WearPeer.onMessage((app, node, path, data) -> {
            // Any other message the app sends, such as open_galvezo_app, gets no reply.
            if (!path.equals("/galvezo/get_latest_games")) {
                return;
            }
            // No games is not sent as an empty fixture list: the phone signals that nothing is
            // liked with a separate message.
            if (games.length == 0) {
                WearPeer.deliverMessage(app, "/galvezo/likes_none", new byte[0]);
            } else {
                DataMap response = new DataMap();
                // Games travel as data under games_response, not as a message, copied into an
                // ArrayList because putDataMapArrayList takes one.
                response.putDataMapArrayList("/galvezo/key_fixture_list", new ArrayList<>(Arrays.asList(games)));
                WearPeer.putData(app, "/galvezo/games_response", response);
            }
        });
    }

    public static void idle() {
        // Runs the tasks posted to the main looper, so replies delivered by WearPeer reach the
        // activity before the next assertion or screenshot.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Directory the screenshots go to, set at the start of run.
     */
    private File mOut;
    /**
     * Number of screenshots taken so far; it prefixes the file names so they sort in capture
     * order.
     */
    private int mShots;

    @Test
    public void run() throws Exception {
        Properties p = new Properties();
        try (InputStream in = WearLaunch.class.getResourceAsStream("/app-run.properties")) {
            p.load(in);
        }
        // The app.out system property wins over the out entry of app-run.properties.
        mOut = new File(System.getProperty("app.out", p.getProperty("out")));
        playPhone(game("Premier League", "Arsenal", "Chelsea", 2, 1, false, "", 62),
                game("La Liga", "Real Madrid", "Barcelona", 0, 0, true, "Sat 20:00", 0),
                game("Serie A", "Juventus", "Inter", 1, 1, false, "", 100));
        GamesActivity activity = Robolectric.buildActivity(GamesActivity.class).setup().get();
        idle();
        show(activity, "games");
        GridViewPager pager = activity.findViewById(R.id.pager);
        // GridViewPager takes row then column, so this moves to the second game in the only row.
        pager.setCurrentItem(0, 1);
        idle();
        show(activity, "second-game");
        activity.enterAmbient();
        idle();
        show(activity, "ambient");
        activity.exitAmbient();
        // Lists the messages the app sent to the phone over the whole run.
        System.out.println("[wear] sent to the phone: " + WearPeer.sentMessages());
    }

    private void show(GamesActivity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max keeps each dimension at least 1, since Bitmap.createBitmap rejects a zero size
        // when the view has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The three calls in run give 00-games.png, 01-second-game.png and 02-ambient.png.
        File f = new File(mOut, String.format("%02d-%s.png", mShots++, name));
        // Creates the output directory, with any missing parents, before the first file is
        // written.
        f.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[wear] screen " + name + " -> " + f.getPath());
        System.out.println("[wear] text: " + texts);
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view hides its whole subtree, so its children are not visited
        // either.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out, so the printed list holds only text a user would read.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
