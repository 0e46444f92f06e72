// Stand-in for play-services-wearable com.google.android.gms.wearable.PutDataRequest.
package com.google.android.gms.wearable;

import android.net.Uri;

public class PutDataRequest {
    private final Uri mUri;
    private final byte[] mData;

    PutDataRequest(String path, byte[] data) {
        mUri = new Uri.Builder().scheme("wear").path(path).build();
        mData = data;
    }

    public Uri getUri() {
        return mUri;
    }

    public byte[] getData() {
        return mData;
    }
}
