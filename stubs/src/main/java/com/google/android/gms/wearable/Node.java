// Stand-in for play-services-wearable com.google.android.gms.wearable.Node.
package com.google.android.gms.wearable;

/**
 * A class here, while the library's Node is an interface that also has isNearby.
 */
public final class Node {
    private final String mId;
    private final String mName;

    public Node(String id, String displayName) {
        mId = id;
        mName = displayName;
    }

    public String getId() {
        return mId;
    }

    public String getDisplayName() {
        return mName;
    }

    @Override
    public String toString() {
        return "Node{" + mName + ", id=" + mId + "}";
    }
}
