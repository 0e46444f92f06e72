/*
 * Holds a user-likes reply made of uid, version, elapsed and status strings plus an
 * EventGroupResponse payload. It is read from JSON with unknown keys ignored and is Parcelable.
 * Callers read it through getStatus() and getResponse(). The Parcel constructor behind CREATOR
 * restores the fields in the order writeToParcel wrote them.
 */
package com.galvezo.mobile.data.models.galvezo.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvezo.mobile.data.models.galvezo.EventGroupResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiUserLikesResponse implements Parcelable{

    protected String uid;
    protected String version;
    protected String elapsed;
    protected String status;
    EventGroupResponse response;

    public String getStatus() {
        return status;
    }

    public EventGroupResponse getResponse() {
        return response;
    }

    @Override public int describeContents() { return 0; }

    /**
     * The flags received here are passed on to the payload's own writeToParcel. The five values
     * are written in the same order the Parcel constructor reads them.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.version);
        dest.writeString(this.elapsed);
        dest.writeString(this.status);
        dest.writeParcelable(this.response, flags);
    }

    public ApiUserLikesResponse() {
    }

    protected ApiUserLikesResponse(Parcel in) {
        this.uid = in.readString();
        this.version = in.readString();
        this.elapsed = in.readString();
        this.status = in.readString();
        // EventGroupResponse's class loader lets the Parcel find that class when recreating the
        // payload. A payload that was written as null comes back as null.
        this.response = in.readParcelable(EventGroupResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<ApiUserLikesResponse> CREATOR = new Parcelable.Creator<ApiUserLikesResponse>() {
        @Override public ApiUserLikesResponse createFromParcel(Parcel source) { return new ApiUserLikesResponse(source); }

        @Override public ApiUserLikesResponse[] newArray(int size) { return new ApiUserLikesResponse[size]; }
    };

    @Override public String toString() {
        return "ApiUserLikesResponse{"
            + "uid='"
            + uid
            + '\''
            + ", version='"
            + version
            + '\''
            + ", elapsed='"
            + elapsed
            + '\''
            + ", status='"
            + status
            + '\''
            + ", response="
            + response
            + '}';
    }
}
