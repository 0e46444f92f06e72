/*
 * Carries a likes object and a list of event groups, read from JSON with unknown keys ignored and
 * passed between Android components as a Parcelable.
 */
package com.galvezo.mobile.data.models.galvezo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EventGroupResponse implements Parcelable {

  public static final    Creator<EventGroupResponse> CREATOR = new Creator<EventGroupResponse>() {
    @Override public EventGroupResponse createFromParcel(Parcel source) {
      return new EventGroupResponse(source);
    }

    @Override public EventGroupResponse[] newArray(int size) {
      return new EventGroupResponse[size];
    }
  };
  UserLikes                           likes;
  List<EventGroup> tree;

  public UserLikes getLikes() {
    return likes;
  }

  public List<EventGroup> getTree() {
    return tree;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes likes and then tree; the Parcel constructor reads them back in this same order. A null
   * in either field comes back as null.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.likes, 0);
    dest.writeTypedList(tree);
  }

  public EventGroupResponse() {
  }

  protected EventGroupResponse(Parcel in) {
    this.likes = in.readParcelable(UserLikes.class.getClassLoader());
    this.tree = in.createTypedArrayList(EventGroup.CREATOR);
  }
}
