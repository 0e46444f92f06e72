/*
 * Binds the payload object of a news entry, a flat set of optional fields: title, image, url,
 * caption, thumb, profile_image_url, from_user_name, text and a nested entities object. Jackson
 * creates it with the empty constructor and fills each present key through its annotated setter,
 * while any key not listed goes to the side map. On write, null fields are skipped and the rest
 * follow the listed key order, with unknown keys emitted by the any-getter.
 */
package com.galvezo.mobile.data.models.galvezo.news;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "title",
    "image",
    "url",
    "caption",
    "thumb",
    "profile_image_url",
    "from_user_name",
    "text",
    "entities"
})
public class Payload {

    @JsonProperty("title")
    private String title;
    // Typed as Object rather than String, so image may arrive as a string, an object or an array;
    // Jackson stores whatever it parsed, and callers test the runtime type before casting.
    @JsonProperty("image")
    private Object image;
    @JsonProperty("url")
    private String url;
    @JsonProperty("caption")
    private String caption;
    @JsonProperty("thumb")
    private String thumb;
    @JsonProperty("profile_image_url")
    private String profileImageUrl;
    @JsonProperty("from_user_name")
    private String fromUserName;
    @JsonProperty("text")
    private String text;
    // Null when the entities key is missing, so callers null-check it before reading its lists,
    // even though those lists themselves default to empty.
    @JsonProperty("entities")
    private Entities entities;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Payload() {
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("image")
    public Object getImage() {
        return image;
    }

    @JsonProperty("image")
    public void setImage(Object image) {
        this.image = image;
    }

    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }

    @JsonProperty("caption")
    public String getCaption() {
        return caption;
    }

    @JsonProperty("caption")
    public void setCaption(String caption) {
        this.caption = caption;
    }

    @JsonProperty("thumb")
    public String getThumb() {
        return thumb;
    }

    @JsonProperty("thumb")
    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @JsonProperty("profile_image_url")
    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    @JsonProperty("profile_image_url")
    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    @JsonProperty("from_user_name")
    public String getFromUserName() {
        return fromUserName;
    }

    @JsonProperty("from_user_name")
    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    @JsonProperty("text")
    public String getText() {
        return text;
    }

    @JsonProperty("text")
    public void setText(String text) {
        this.text = text;
    }

    @JsonProperty("entities")
    public Entities getEntities() {
        return entities;
    }

    @JsonProperty("entities")
    public void setEntities(Entities entities) {
        this.entities = entities;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Called by Jackson once per unrecognised key; a repeated key overwrites the earlier
        // value.
        this.additionalProperties.put(name, value);
    }

}
