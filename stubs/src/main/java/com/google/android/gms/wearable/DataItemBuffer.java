// Stand-in for play-services-wearable com.google.android.gms.wearable.DataItemBuffer.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataItemBuffer implements Result, Iterable<DataItem> {
    private List<DataItem> mItems;

    public DataItemBuffer(List<DataItem> items) {
        mItems = new ArrayList<>(items);
    }

    @Override
    public Iterator<DataItem> iterator() {
        return mItems.iterator();
    }

    public void release() {
        mItems = new ArrayList<>();
    }

    @Override
    public Status getStatus() {
        // Always success here; the library reports the status of the data the buffer holds.
        return new Status(0);
    }
}
