/*
 * Pairs two Attraction objects from the fixtures package, one under home and one under away, and
 * keeps any other key in a side map.
 */
package com.galvezo.mobile.data.models.galvezo.replay;

import com.galvezo.mobile.data.models.galvezo.fixtures.Attraction;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL means a side left unset is omitted entirely on write rather than written as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "home",
    "away"
})
public class Attractions {

    // Each side is set independently; either may be null when its key is missing from the JSON.
    @JsonProperty("home")
    private Attraction home;
    @JsonProperty("away")
    private Attraction away;
    // Not serialized under its own name; its entries appear as siblings of home and away.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Attractions() {
    }

    @JsonProperty("home")
    public Attraction getHome() {
        return home;
    }

    @JsonProperty("home")
    public void setHome(Attraction home) {
        this.home = home;
    }

    @JsonProperty("away")
    public Attraction getAway() {
        return away;
    }

    @JsonProperty("away")
    public void setAway(Attraction away) {
        this.away = away;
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
