package com.galvezo.mobile.interfaces;

import android.support.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {
    /**
     * Called when the custom tabs service has bound to the underlying activity.
     */
    void onServiceConnected(CustomTabsClient client);

    /**
     * Called when the custom tabs service has unbound from the underlying activity.
     */
    void onServiceDisconnected();
}
