// Stand-in for play-services-wearable com.google.android.gms.wearable.MessageEvent.
package com.google.android.gms.wearable;

/**
 * A class here; the library's MessageEvent is an interface that also gives getSourceNodeId and
 * getRequestId.
 */
public final class MessageEvent {
    private final String mPath;
    private final byte[] mData;

    public MessageEvent(String path, byte[] data) {
        mPath = path;
        mData = data;
    }

    public String getPath() {
        return mPath;
    }

    public byte[] getData() {
        return mData;
    }
}
