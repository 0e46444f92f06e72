// Stand-in for play-services-analytics com.google.android.gms.analytics.Tracker: each hit is written
// to android.util.Log (tag "GAv4") so a test can read it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private final int mConfig;
    private boolean mAdId;

    Tracker(int configResId) {
        mConfig = configResId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        mAdId = enabled;
    }

    public void send(Map<String, String> params) {
        Log.i("GAv4", "hit tracker=0x" + Integer.toHexString(mConfig) + " adid=" + mAdId + " " + new TreeMap<>(params));
    }
}
