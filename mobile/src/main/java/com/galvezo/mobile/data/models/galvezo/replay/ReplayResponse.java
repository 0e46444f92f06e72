/*
 * Wraps a replay reply: extends BaseResponse and adds a payload, a tags object whose events map
 * keys to EventID values, and a huddle object, with unknown top-level keys kept in its own side
 * map.
 */
package com.galvezo.mobile.data.models.galvezo.replay;

import com.galvezo.mobile.data.models.galvezo.api.BaseResponse;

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
    "payload",
    "tags",
    "huddle"
})
public class ReplayResponse extends BaseResponse {

    // Each of payload, tags and huddle is null when its key is missing, and is then left out on
    // write under NON_NULL; callers null-check before walking into them.
    @JsonProperty("payload")
    private Payload payload;
    @JsonProperty("tags")
    private Tags tags;
    // Huddle is resolved from this package, since no import names another type of that name.
    @JsonProperty("huddle")
    private Huddle huddle;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public ReplayResponse() {
    }

    @JsonProperty("payload")
    public Payload getPayload() {
        return payload;
    }

    @JsonProperty("payload")
    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    @JsonProperty("tags")
    public Tags getTags() {
        return tags;
    }

    @JsonProperty("tags")
    public void setTags(Tags tags) {
        this.tags = tags;
    }

    @JsonProperty("huddle")
    public Huddle getHuddle() {
        return huddle;
    }

    @JsonProperty("huddle")
    public void setHuddle(Huddle huddle) {
        this.huddle = huddle;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Receives each top-level key Jackson cannot bind to a property; a repeated key keeps its
        // last value.
        this.additionalProperties.put(name, value);
    }

}
