/*
 * Carries two lists of EventGroup items, read from JSON with unknown keys skipped and passed
 * between Android components as a Parcelable. writeToParcel writes eventgroups and then
 * attractions. The Parcel constructor, reached through CREATOR, reads them back in that same order
 * using EventGroup.CREATOR.
 */
package com.galvezo.mobile.data.models.galvezo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserLikes implements Parcelable {

    List<EventGroup> eventgroups;
    List<EventGroup> attractions;

    public List<EventGroup> getEventgroups() {
        return eventgroups;
    }

    public List<EventGroup> getAttractions() {
        return attractions;
    }

    @Override public int describeContents() { return 0; }

    /**
     * The write order here must match the read order in the Parcel constructor. Swapping either
     * side would load the attractions data into eventgroups and the eventgroups data into
     * attractions.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(eventgroups);
        dest.writeTypedList(attractions);
    }

    public UserLikes() {
    }

    protected UserLikes(Parcel in) {
        this.eventgroups = in.createTypedArrayList(EventGroup.CREATOR);
        this.attractions = in.createTypedArrayList(EventGroup.CREATOR);
    }

    public static final Creator<UserLikes> CREATOR = new Creator<UserLikes>() {
        @Override public UserLikes createFromParcel(Parcel source) { return new UserLikes(source); }

        @Override public UserLikes[] newArray(int size) { return new UserLikes[size]; }
    };

    @Override public String toString() {
        return "UserLikes{"
            + "eventgroups=" + eventgroups
            + ", attractions=" + attractions
            + '}';
    }

}
