// Stand-in for play-services-appindexing com.google.android.gms.appindexing.AppIndex (only API is used).
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("AppIndex.API");

    private AppIndex() {
    }
}
