/*
 * Acts as the custom-tab fallback by opening the URI inside this app's WebActivity, through its
 * URL-only launch intent.
 */
package com.galvezo.mobile.ui.activities.api;

import android.app.Activity;
import android.net.Uri;

import com.galvezo.mobile.ui.activities.WebActivity;
import com.galvezo.mobile.utils.CustomTabActivityHelper;

/**
 * Opens the URL on a simple {@link WebActivity}.
 */
public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {
    @Override
    public void openUri(Activity activity, Uri uri) {
        activity.startActivity(WebActivity.getIntent(activity, uri));
    }
}
