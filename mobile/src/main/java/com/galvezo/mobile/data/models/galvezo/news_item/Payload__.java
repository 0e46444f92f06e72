/*
 * Holds five nullable values, a flag, two identifier strings and two integers, under capitalised
 * JSON keys that Jackson reads and writes by the names given in the annotations. Because every
 * field is boxed, an absent key stays null, and NON_NULL then keeps it out of the output. Keys
 * outside the five are stored by setAdditionalProperty and re-emitted by getAdditionalProperties,
 * so unknown data survives a round trip.
 */
package com.galvezo.mobile.data.models.galvezo.news_item;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Only fields holding a value are written; a freshly built instance with no setters called
 * serializes to an empty object plus any additional properties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "AdMarvelInt",
        "AdMarvelIntPID",
        "AdMarvelIntSID",
        "AdMarvelIntAFreq",
        "AdMarvelIntDLimit"
})
public class Payload__ {

    // Receives every incoming key other than the five below. JsonIgnore keeps the map from being
    // written under its own name.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    // The annotation fixes the key as AdMarvelInt. Without it, Jackson would derive adMarvelInt
    // from getAdMarvelInt, so the capitalised key would miss this field and end up in
    // additionalProperties.
    @JsonProperty("AdMarvelInt")
    private Boolean AdMarvelInt;

    @JsonProperty("AdMarvelIntPID")
    private String AdMarvelIntPID;

    @JsonProperty("AdMarvelIntSID")
    private String AdMarvelIntSID;

    // Integer rather than int, so a missing key reads as null instead of 0. Callers unboxing it
    // need a null check.
    @JsonProperty("AdMarvelIntAFreq")
    private Integer AdMarvelIntAFreq;

    @JsonProperty("AdMarvelIntDLimit")
    private Integer AdMarvelIntDLimit;

    /**
     * No args constructor for use in serialization
     *
     */
    public Payload__() {
    }

    // Assigns the five values in declaration order. Nulls are allowed and make the matching keys
    // disappear on output.
    public Payload__(Boolean AdMarvelInt, String AdMarvelIntPID, String AdMarvelIntSID, Integer AdMarvelIntAFreq, Integer AdMarvelIntDLimit) {
        this.AdMarvelInt = AdMarvelInt;
        this.AdMarvelIntPID = AdMarvelIntPID;
        this.AdMarvelIntSID = AdMarvelIntSID;
        this.AdMarvelIntAFreq = AdMarvelIntAFreq;
        this.AdMarvelIntDLimit = AdMarvelIntDLimit;
    }

    /**
     *
     * @return
     * The AdMarvelInt
     */
    @JsonProperty("AdMarvelInt")
    public Boolean getAdMarvelInt() {
        return AdMarvelInt;
    }

    /**
     *
     * @param AdMarvelInt
     * The AdMarvelInt
     */
    @JsonProperty("AdMarvelInt")
    public void setAdMarvelInt(Boolean AdMarvelInt) {
        this.AdMarvelInt = AdMarvelInt;
    }

    /**
     *
     * @return
     * The AdMarvelIntPID
     */
    @JsonProperty("AdMarvelIntPID")
    public String getAdMarvelIntPID() {
        return AdMarvelIntPID;
    }

    /**
     *
     * @param AdMarvelIntPID
     * The AdMarvelIntPID
     */
    @JsonProperty("AdMarvelIntPID")
    public void setAdMarvelIntPID(String AdMarvelIntPID) {
        this.AdMarvelIntPID = AdMarvelIntPID;
    }

    /**
     *
     * @return
     * The AdMarvelIntSID
     */
    @JsonProperty("AdMarvelIntSID")
    public String getAdMarvelIntSID() {
        return AdMarvelIntSID;
    }

    /**
     *
     * @param AdMarvelIntSID
     * The AdMarvelIntSID
     */
    @JsonProperty("AdMarvelIntSID")
    public void setAdMarvelIntSID(String AdMarvelIntSID) {
        this.AdMarvelIntSID = AdMarvelIntSID;
    }

    /**
     *
     * @return
     * The AdMarvelIntAFreq
     */
    @JsonProperty("AdMarvelIntAFreq")
    public Integer getAdMarvelIntAFreq() {
        return AdMarvelIntAFreq;
    }

    /**
     *
     * @param AdMarvelIntAFreq
     * The AdMarvelIntAFreq
     */
    @JsonProperty("AdMarvelIntAFreq")
    public void setAdMarvelIntAFreq(Integer AdMarvelIntAFreq) {
        this.AdMarvelIntAFreq = AdMarvelIntAFreq;
    }

    /**
     *
     * @return
     * The AdMarvelIntDLimit
     */
    @JsonProperty("AdMarvelIntDLimit")
    public Integer getAdMarvelIntDLimit() {
        return AdMarvelIntDLimit;
    }

    /**
     *
     * @param AdMarvelIntDLimit
     * The AdMarvelIntDLimit
     */
    @JsonProperty("AdMarvelIntDLimit")
    public void setAdMarvelIntDLimit(Integer AdMarvelIntDLimit) {
        this.AdMarvelIntDLimit = AdMarvelIntDLimit;
    }

    @Override
    public String toString() {
        // Uses reflection over all fields, so new fields and the catch-all map appear
        // automatically.
        return ToStringBuilder.reflectionToString(this);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Hands out the stored map itself, so changes made through it alter what Jackson writes
        // next.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this for each unrecognised key; repeating a key keeps only the last value.
        this.additionalProperties.put(name, value);
    }

}
