package com.galvezo.mobile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvezo.mobile.ui.activities.SplashActivity;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the phone app under Robolectric from its launcher activity, against the backend stand-in,
 * and shows it: a PNG of each screen in target/app-run/ and its visible text. Not a test (no
 * surefire include matches); AppLauncher runs it. Commands (property app.script, comma separated):
 * click <id-name> | type <id-name> <text> | back | shot
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class LaunchApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final File outDir = new File(System.getProperty("app.out", "target/app-run"));
    private int shots;

    @Test
    public void run() throws Exception {
        stack.push(Screens.launch(SplashActivity.class, new Intent()));
        follow();
        for (String cmd : System.getProperty("app.script", "").split(",")) {
            String[] p = cmd.trim().split("\\s+", 3);
            Activity top = stack.peek().get();
            int id = p.length > 1 ? top.getResources().getIdentifier(p[1], "id", top.getPackageName()) : 0;
            View v = id == 0 ? null : top.findViewById(id);
            if (p[0].equals("click") && v != null) v.performClick();
            else if (p[0].equals("type") && v instanceof TextView) ((TextView) v).setText(p.length > 2 ? p[2] : "");
            else if (p[0].equals("back")) top.onBackPressed();
            else if (!p[0].equals("shot")) { if (!p[0].isEmpty()) System.out.println("[app] skipped: " + cmd); continue; }
            Screens.settle();
            follow();
        }
    }

    /** Starts what the app asked to start, drops what it finished, and shows the screen it reaches. */
    private void follow() throws Exception {
        for (int guard = 0; guard < 10; guard++) {
            Intent next = Screens.nextStarted();
            if (next != null && next.getComponent() != null) {
                stack.push(Screens.follow(next));
            } else if (stack.size() > 1 && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                stack.peek().restart().resume();
                Screens.settle();
            } else {
                break;
            }
        }
        show();
    }

    private void show() throws Exception {
        Activity top = stack.peek().get();
        View root = top.getWindow().getDecorView();
        File f = new File(outDir, String.format("%02d-%s.png", shots++, top.getClass().getSimpleName()));
        Screens.capture(root, f);
        System.out.println("[app] screen " + top.getClass().getSimpleName() + " -> " + f.getPath());
        System.out.println("[app] text: " + Screens.texts(root));
    }
}
