// Stand-in for Fabric's com.crashlytics.android.Crashlytics: logs, keys and exceptions go to
// android.util.Log with tag "Crashlytics".
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";

    public Crashlytics() {
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, TAG, tag + ": " + msg);
    }

    public static void setBool(String key, boolean value) {
        Log.i(TAG, "setBool " + key + "=" + value);
    }

    public static void setString(String key, String value) {
        Log.i(TAG, "setString " + key + "=" + value);
    }

    /**
     * Only logs; the library also records a non-fatal crash report.
     */
    public static void logException(Throwable throwable) {
        Log.e(TAG, "logException", throwable);
    }
}
