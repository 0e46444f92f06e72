/*
 * Reports whether the device has an active network that is connected or connecting, and treats any
 * failure as offline.
 */
package com.galvezo.mobile.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class CommunicationUtility {
    public static boolean isOnline(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();

            // getActiveNetworkInfo gives null when no network is active, so this call throws and
            // the catch returns false.
            return info.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }
}
