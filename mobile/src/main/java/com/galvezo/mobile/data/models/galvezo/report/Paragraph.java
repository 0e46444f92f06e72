/*
 * Binds one entry of a report's paragraphs array: a numeric id, a type string, message, caption
 * and expired_message text, an optional Media object, a list of Broadcaster entries and a tags
 * object, plus a side map for unknown keys. Which of these are filled depends on the JSON
 * received: Jackson sets each present key through its setter and leaves the rest at their
 * defaults.
 */
package com.galvezo.mobile.data.models.galvezo.report;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id",
    "type",
    "message",
    "caption",
    "expired_message",
    "media",
    "broadcasters",
    "tags"
})
public class Paragraph {

    // Primitive int, so a missing id reads as 0 and, because an int is never null, NON_NULL always
    // writes id, even when it is 0.
    @JsonProperty("id")
    private int id;
    @JsonProperty("type")
    private String type;
    @JsonProperty("message")
    private String message;
    @JsonProperty("caption")
    private String caption;
    @JsonProperty("expired_message")
    private String expiredMessage;
    // Null when the media key is absent from the paragraph.
    @JsonProperty("media")
    private Media media;
    // Defaults to an empty list, so a paragraph with no broadcasters can be iterated with no null
    // check; setBroadcasters(null) would make the getter return null.
    @JsonProperty("broadcasters")
    private List<Broadcaster> broadcasters = new ArrayList<Broadcaster>();
    // Tags resolves to the type in this report package, not the replay Tags, since no import names
    // another one.
    @JsonProperty("tags")
    private Tags tags;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Paragraph() {
    }

    @JsonProperty("id")
    public int getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(int id) {
        this.id = id;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("caption")
    public String getCaption() {
        return caption;
    }

    @JsonProperty("caption")
    public void setCaption(String caption) {
        this.caption = caption;
    }

    @JsonProperty("expired_message")
    public String getExpiredMessage() {
        return expiredMessage;
    }

    @JsonProperty("expired_message")
    public void setExpiredMessage(String expiredMessage) {
        this.expiredMessage = expiredMessage;
    }

    @JsonProperty("media")
    public Media getMedia() {
        return media;
    }

    @JsonProperty("media")
    public void setMedia(Media media) {
        this.media = media;
    }

    @JsonProperty("broadcasters")
    public List<Broadcaster> getBroadcasters() {
        return broadcasters;
    }

    @JsonProperty("broadcasters")
    public void setBroadcasters(List<Broadcaster> broadcasters) {
        this.broadcasters = broadcasters;
    }

    @JsonProperty("tags")
    public Tags getTags() {
        return tags;
    }

    @JsonProperty("tags")
    public void setTags(Tags tags) {
        this.tags = tags;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A key repeated in the JSON keeps its last value.
        this.additionalProperties.put(name, value);
    }

}
