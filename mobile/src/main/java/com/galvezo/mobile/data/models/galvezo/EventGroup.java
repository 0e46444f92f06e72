/*
 * Describes a tree parsed from JSON: each node has an id, name, rank and liked flag, plus two
 * lists of nodes of the same type. The tree can be sent through Android Parcels, where
 * writeToParcel and the protected constructor mirror each other field by field.
 */
package com.galvezo.mobile.data.models.galvezo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Node of the likes tree: an event group (rank > 0) or an attraction (rank <= 0). children and
 * attractions stay null when the JSON has none.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventGroup implements Parcelable {

    String id;
    String name;
    int rank;
    boolean liked;
    List<EventGroup> children;
    List<EventGroup> attractions;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public boolean isLiked() {
        return liked;
    }

    public List<EventGroup> getChildren() {
        return children;
    }

    public List<EventGroup> getAttractions() {
        return attractions;
    }

    @Override public int describeContents() { return 0; }

    /**
     * Fields are written in a fixed order that the Parcel constructor reads back in the same
     * order. A field added or moved in one place must be matched in the other, or every later
     * value is read from the wrong slot.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.rank);
        // Parcel has no boolean writer here, so the flag goes out as byte 1 or 0. The constructor
        // reads it back with a != 0 test.
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        // writeTypedList records a null list differently from an empty one, so a missing children
        // or attractions list comes back as null after the round trip.
        dest.writeTypedList(this.children);
        dest.writeTypedList(this.attractions);
    }

    public EventGroup() {
    }

    protected EventGroup(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.rank = in.readInt();
        this.liked = in.readByte() != 0;
        // Each nested node is rebuilt through this same CREATOR, so decoding recurses once per
        // level of the tree.
        this.children = in.createTypedArrayList(EventGroup.CREATOR);
        this.attractions = in.createTypedArrayList(EventGroup.CREATOR);
    }

    public static final Creator<EventGroup> CREATOR = new Creator<EventGroup>() {
        @Override public EventGroup createFromParcel(Parcel source) { return new EventGroup(source); }

        @Override public EventGroup[] newArray(int size) { return new EventGroup[size]; }
    };
}
