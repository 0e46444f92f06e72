/*
 * Binds the entities object of a news item: a media array of Media entries and a urls array whose
 * elements are kept in Jackson's untyped form, plus a side map for unknown keys.
 */
package com.galvezo.mobile.data.models.galvezo.news;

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
    "media",
    "urls"
})
public class Entities {

    // Both lists start empty, so a missing media or urls key reads as an empty list, not null.
    @JsonProperty("media")
    private List<Media> media = new ArrayList<Media>();
    // Elements are typed Object, so each urls entry may be any JSON value shape; readers check the
    // runtime type, for example String or Map, before using one.
    @JsonProperty("urls")
    private List<Object> urls = new ArrayList<Object>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Entities() {
    }

    @JsonProperty("media")
    public List<Media> getMedia() {
        return media;
    }

    @JsonProperty("media")
    public void setMedia(List<Media> media) {
        this.media = media;
    }

    @JsonProperty("urls")
    public List<Object> getUrls() {
        return urls;
    }

    @JsonProperty("urls")
    public void setUrls(List<Object> urls) {
        this.urls = urls;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
