// Stand-in for play-services-wearable com.google.android.gms.wearable.DataEvent.
package com.google.android.gms.wearable;

/**
 * A class with a public constructor here, while the library's DataEvent is an interface.
 */
public final class DataEvent {
    public static final int TYPE_CHANGED = 1;
    private final int mType;
    private final DataItem mItem;

    public DataEvent(int type, DataItem item) {
        mType = type;
        mItem = item;
    }

    public int getType() {
        return mType;
    }

    public DataItem getDataItem() {
        return mItem;
    }
}
