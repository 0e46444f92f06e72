// Stand-in for play-services-wearable com.google.android.gms.wearable.MessageEvent.
package com.google.android.gms.wearable;

public final class MessageEvent {
    private final String mSource;
    private final String mPath;
    private final byte[] mData;
    private final int mRequestId;

    public MessageEvent(String sourceNodeId, String path, byte[] data, int requestId) {
        mSource = sourceNodeId;
        mPath = path;
        mData = data;
        mRequestId = requestId;
    }

    public String getSourceNodeId() {
        return mSource;
    }

    public String getPath() {
        return mPath;
    }

    public byte[] getData() {
        return mData;
    }

    public int getRequestId() {
        return mRequestId;
    }
}
