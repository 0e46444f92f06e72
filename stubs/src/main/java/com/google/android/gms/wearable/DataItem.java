// Stand-in for play-services-wearable com.google.android.gms.wearable.DataItem: a uri
// (wear://<node>/<path>) and the serialized DataMap.
package com.google.android.gms.wearable;

import android.net.Uri;

public final class DataItem {
    private final Uri mUri;
    private final byte[] mData;

    public DataItem(Uri uri, byte[] data) {
        mUri = uri;
        mData = data;
    }

    public Uri getUri() {
        return mUri;
    }

    public byte[] getData() {
        return mData;
    }
}
