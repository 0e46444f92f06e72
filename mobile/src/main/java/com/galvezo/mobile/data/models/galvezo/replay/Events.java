/*
 * Binds a JSON object whose keys are arbitrary strings, turning every value into an EventID
 * through the typed any-setter.
 */
package com.galvezo.mobile.data.models.galvezo.replay;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.LinkedHashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Events {

    /**
     * LinkedHashMap keeps keys in the order they were read, so iteration and re-serialization
     * follow the JSON order.
     */
    @JsonIgnore
    private Map<String, EventID> additionalProperties = new LinkedHashMap<String, EventID>();

    public Events() {
    }

    @JsonAnyGetter
    public Map<String, EventID> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, EventID value) {
        this.additionalProperties.put(name, value);
    }

}
