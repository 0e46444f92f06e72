/*
 * Holds a small block of nullable flags, two identifier strings and a width and height, read and
 * written by Jackson under the exact key names in the order annotation. Boxed types let an absent
 * key stay null, and NON_NULL then omits it on output, so a round trip adds no keys that were
 * never sent. Unknown keys pass through the additional-properties map.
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
 * An unset width or height is left out rather than written as 0. Unboxing getWidth or getHeight
 * into an int throws NullPointerException when the key was absent.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "permaAd",
        "adUnitID",
        "GADBanner",
        "GADBannerUnitID",
        "width",
        "height"
})
public class Payload_ {

    // Collects keys not listed below and is written back flat through the any-getter, never as a
    // nested map.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("permaAd")
    private Boolean permaAd;

    @JsonProperty("adUnitID")
    private String adUnitID;

    // The explicit names on field and accessors pin the capitalised key. Jackson's default naming
    // would turn getGADBanner into gadbanner, and an incoming GADBanner key would then land in
    // additionalProperties.
    @JsonProperty("GADBanner")
    private Boolean GADBanner;

    @JsonProperty("GADBannerUnitID")
    private String GADBannerUnitID;

    @JsonProperty("width")
    private Integer width;

    @JsonProperty("height")
    private Integer height;

    /**
     * No args constructor for use in serialization
     *
     */
    public Payload_() {
    }

    // Takes all six values in declaration order. Any of them may be null, which only means that
    // key is dropped when serialized.
    public Payload_(Boolean permaAd, String adUnitID, Boolean GADBanner, String GADBannerUnitID, Integer width, Integer height) {
        this.permaAd = permaAd;
        this.adUnitID = adUnitID;
        this.GADBanner = GADBanner;
        this.GADBannerUnitID = GADBannerUnitID;
        this.width = width;
        this.height = height;
    }

    /**
     *
     * @return
     * The permaAd
     */
    @JsonProperty("permaAd")
    public Boolean getPermaAd() {
        return permaAd;
    }

    /**
     *
     * @param permaAd
     * The permaAd
     */
    @JsonProperty("permaAd")
    public void setPermaAd(Boolean permaAd) {
        this.permaAd = permaAd;
    }

    /**
     *
     * @return
     * The adUnitID
     */
    @JsonProperty("adUnitID")
    public String getAdUnitID() {
        return adUnitID;
    }

    /**
     *
     * @param adUnitID
     * The adUnitID
     */
    @JsonProperty("adUnitID")
    public void setAdUnitID(String adUnitID) {
        this.adUnitID = adUnitID;
    }

    /**
     *
     * @return
     * The GADBanner
     */
    @JsonProperty("GADBanner")
    public Boolean getGADBanner() {
        return GADBanner;
    }

    /**
     *
     * @param GADBanner
     * The GADBanner
     */
    @JsonProperty("GADBanner")
    public void setGADBanner(Boolean GADBanner) {
        this.GADBanner = GADBanner;
    }

    /**
     *
     * @return
     * The GADBannerUnitID
     */
    @JsonProperty("GADBannerUnitID")
    public String getGADBannerUnitID() {
        return GADBannerUnitID;
    }

    /**
     *
     * @param GADBannerUnitID
     * The GADBannerUnitID
     */
    @JsonProperty("GADBannerUnitID")
    public void setGADBannerUnitID(String GADBannerUnitID) {
        this.GADBannerUnitID = GADBannerUnitID;
    }

    /**
     *
     * @return
     * The width
     */
    @JsonProperty("width")
    public Integer getWidth() {
        return width;
    }

    /**
     *
     * @param width
     * The width
     */
    @JsonProperty("width")
    public void setWidth(Integer width) {
        this.width = width;
    }

    /**
     *
     * @return
     * The height
     */
    @JsonProperty("height")
    public Integer getHeight() {
        return height;
    }

    /**
     *
     * @param height
     * The height
     */
    @JsonProperty("height")
    public void setHeight(Integer height) {
        this.height = height;
    }

    @Override
    public String toString() {
        // Reflection-based, so every field, the catch-all map included, appears without listing it
        // here.
        return ToStringBuilder.reflectionToString(this);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // The live map is returned, so caller edits show up in the next serialization.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // One call per unmatched key while reading; a later duplicate key overwrites the earlier
        // value.
        this.additionalProperties.put(name, value);
    }

}
