/*
 * Holds one integer read from JSON, ignoring unknown keys, and carries it through Android Parcels.
 * writeToParcel and the Parcel constructor each handle exactly one int, so they must change
 * together.
 */
package com.galvezo.mobile.data.models.galvezo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Count implements Parcelable {

    int count;

    public int getCount() {
        return count;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    public Count() {
    }

    protected Count(Parcel in) {
        this.count = in.readInt();
    }

    /**
     * Parcel code looks up CREATOR to rebuild a Count; createFromParcel passes the Parcel to the
     * protected constructor.
     */
    public static final Creator<Count> CREATOR = new Creator<Count>() {
        @Override public Count createFromParcel(Parcel source) { return new Count(source); }

        @Override public Count[] newArray(int size) { return new Count[size]; }
    };
}
