package com.galvezo.mobile;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main() for exec:java: runs WearLaunch (the watch app under Robolectric) with JUnitCore, then exits. */
public final class WearLauncher {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(WearLaunch.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Robolectric leaves non-daemon threads behind; exec:java would wait for them forever.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
