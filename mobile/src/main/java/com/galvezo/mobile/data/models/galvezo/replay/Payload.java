/*
 * Binds the payload of a replay reply: user_id and a nested user_data, message, attribution,
 * expired_message, image, preview and video strings, and a video_meta object that reuses VideoMeta
 * from the report package. Every property is optional; a missing key leaves its field null, and
 * null fields are skipped on write. Unknown keys collect in the side map and are re-emitted by the
 * any-getter.
 */
package com.galvezo.mobile.data.models.galvezo.replay;

import com.galvezo.mobile.data.models.galvezo.report.VideoMeta;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * The property order puts user_id and user_data first and the media fields last, which fixes the
 * key order of the written JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "user_id",
    "user_data",
    "message",
    "attribution",
    "image",
    "expired_message",
    "preview",
    "video",
    "video_meta"
})
public class Payload {

    @JsonProperty("user_id")
    private String userId;
    // Typed as UserData_ from this package, not news.UserData; a user_data object here binds name
    // and image as fields, and its other keys go to the side map of UserData_.
    @JsonProperty("user_data")
    private UserData_ userData;
    @JsonProperty("message")
    private String message;
    @JsonProperty("attribution")
    private String attribution;
    @JsonProperty("image")
    private String image;
    @JsonProperty("expired_message")
    private String expiredMessage;
    @JsonProperty("preview")
    private String preview;
    @JsonProperty("video")
    private String video;
    // VideoMeta comes from the report package, so a change to that class also changes how replay
    // payloads read and write video_meta.
    @JsonProperty("video_meta")
    private VideoMeta videoMeta;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Payload() {
    }

    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("user_id")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("user_data")
    public UserData_ getUserData() {
        return userData;
    }

    @JsonProperty("user_data")
    public void setUserData(UserData_ userData) {
        this.userData = userData;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("attribution")
    public String getAttribution() {
        return attribution;
    }

    @JsonProperty("attribution")
    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("image")
    public void setImage(String image) {
        this.image = image;
    }

    @JsonProperty("expired_message")
    public String getExpiredMessage() {
        return expiredMessage;
    }

    @JsonProperty("expired_message")
    public void setExpiredMessage(String expiredMessage) {
        this.expiredMessage = expiredMessage;
    }

    @JsonProperty("preview")
    public String getPreview() {
        return preview;
    }

    @JsonProperty("preview")
    public void setPreview(String preview) {
        this.preview = preview;
    }

    @JsonProperty("video")
    public String getVideo() {
        return video;
    }

    @JsonProperty("video")
    public void setVideo(String video) {
        this.video = video;
    }

    @JsonProperty("video_meta")
    public VideoMeta getVideoMeta() {
        return videoMeta;
    }

    @JsonProperty("video_meta")
    public void setVideoMeta(VideoMeta videoMeta) {
        this.videoMeta = videoMeta;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // HashMap put replaces an existing entry, so of two identical unknown keys only the later
        // value is kept.
        this.additionalProperties.put(name, value);
    }

}
