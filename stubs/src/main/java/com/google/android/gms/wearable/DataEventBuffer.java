// Stand-in for play-services-wearable com.google.android.gms.wearable.DataEventBuffer.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataEventBuffer implements Result, Iterable<DataEvent> {
    private List<DataEvent> mEvents;

    public DataEventBuffer(List<DataEvent> events) {
        mEvents = new ArrayList<>(events);
    }

    @Override
    public Iterator<DataEvent> iterator() {
        return mEvents.iterator();
    }

    public void release() {
        mEvents = new ArrayList<>();
    }

    @Override
    public Status getStatus() {
        // Always success here; the library reports the status of the data the buffer holds.
        return new Status(0);
    }
}
