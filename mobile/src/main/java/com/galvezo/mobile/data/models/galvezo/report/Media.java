/*
 * Binds the media object of a report paragraph: image, preview and video strings plus a nested
 * video_meta, with other keys held in a side map. The same four keys appear flattened in the
 * replay Payload, which reuses VideoMeta from this package.
 */
package com.galvezo.mobile.data.models.galvezo.report;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * With NON_NULL, a media object that holds only an image is written with just image, leaving
 * preview, video and video_meta out.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "image",
    "preview",
    "video",
    "video_meta"
})
public class Media {

    @JsonProperty("image")
    private String image;
    @JsonProperty("preview")
    private String preview;
    @JsonProperty("video")
    private String video;
    // Typed VideoMeta; a missing video_meta key leaves this null, so callers check it before
    // reading its fields.
    @JsonProperty("video_meta")
    private VideoMeta videoMeta;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Media() {
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("image")
    public void setImage(String image) {
        this.image = image;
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
        // Jackson calls this for any key besides the four declared ones; a duplicate keeps the
        // later value.
        this.additionalProperties.put(name, value);
    }

}
