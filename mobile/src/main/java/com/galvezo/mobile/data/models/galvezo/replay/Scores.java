/*
 * Holds a home and away score pair as Integer values, with unmapped keys collected in a side map.
 */
package com.galvezo.mobile.data.models.galvezo.replay;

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
    "home",
    "away"
})
public class Scores {

    // Integer rather than int, so a missing score stays null and is omitted on write instead of
    // reading as 0; callers null-check before unboxing, which would otherwise throw
    // NullPointerException.
    @JsonProperty("home")
    private Integer home;
    @JsonProperty("away")
    private Integer away;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Scores() {
    }

    @JsonProperty("home")
    public Integer getHome() {
        return home;
    }

    @JsonProperty("home")
    public void setHome(Integer home) {
        this.home = home;
    }

    @JsonProperty("away")
    public Integer getAway() {
        return away;
    }

    @JsonProperty("away")
    public void setAway(Integer away) {
        this.away = away;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Unknown keys land here with Jackson's untyped value, so a small whole number arrives as
        // an Integer and a nested object as a Map.
        this.additionalProperties.put(name, value);
    }

}
