// Stand-in for play-services-wearable com.google.android.gms.wearable.Asset: keeps its bytes.
package com.google.android.gms.wearable;

public final class Asset {
    private final byte[] mData;

    private Asset(byte[] data) {
        mData = data;
    }

    public static Asset createFromBytes(byte[] assetData) {
        if (assetData == null) {
            throw new IllegalArgumentException("Asset data cannot be null");
        }
        return new Asset(assetData);
    }

    public byte[] getData() {
        return mData;
    }
}
