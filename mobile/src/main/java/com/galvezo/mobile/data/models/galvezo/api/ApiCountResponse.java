/*
 * Wraps a count reply made of four envelope strings and a Count payload, ignores unknown JSON
 * keys, and makes the whole envelope a Parcelable. Only the payload has a getter, so the envelope
 * strings travel through a Parcel but cannot be read from outside.
 */
package com.galvezo.mobile.data.models.galvezo.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvezo.mobile.data.models.galvezo.Count;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiCountResponse implements Parcelable{

    protected String uid;
    protected String version;
    protected String elapsed;
    protected String status;
    Count response;

    @Override public int describeContents() { return 0; }

    /**
     * Fields are written as uid, version, elapsed, status and then the Count. The Parcel
     * constructor reads them in exactly that order, so both sides must change together.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.version);
        dest.writeString(this.elapsed);
        dest.writeString(this.status);
        dest.writeParcelable(this.response, 0);
    }

    public ApiCountResponse() {
    }

    public Count getResponse() {
        return response;
    }

    protected ApiCountResponse(Parcel in) {
        this.uid = in.readString();
        this.version = in.readString();
        this.elapsed = in.readString();
        this.status = in.readString();
        // Count's class loader is passed so the Parcel can locate the Count class when it rebuilds
        // the payload written above.
        this.response = in.readParcelable(Count.class.getClassLoader());
    }

    public static final Parcelable.Creator<ApiCountResponse> CREATOR = new Parcelable.Creator<ApiCountResponse>() {
        @Override public ApiCountResponse createFromParcel(Parcel source) { return new ApiCountResponse(source); }

        @Override public ApiCountResponse[] newArray(int size) { return new ApiCountResponse[size]; }
    };
}
