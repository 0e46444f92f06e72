/*
 * Models a news item with exactly the same properties, key order, constructor and catch-all map as
 * NewsResponse, but as an independent type, so an edit to one field list does not carry over to
 * the other. Jackson fills an instance through the no-argument constructor and the annotated
 * setters. Keys it cannot match go to setAdditionalProperty and come back out through
 * getAdditionalProperties. BaseResponse receives source, type and uniqid from the full
 * constructor.
 */
package com.galvezo.mobile.data.models.galvezo.news;

import com.galvezo.mobile.data.models.galvezo.api.BaseResponse;
import com.galvezo.mobile.data.models.galvezo.replay.Tags;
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
 * Only null references are left out on output; the int fields have no null state and are always
 * emitted, defaulting to 0. An absent or null int key normally reads back as 0 as well. The order
 * list also names eventid, source and type, which this class lacks, so their position rests on
 * what BaseResponse declares.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "itemid",
        "externalid",
        "eventid",
        "payload",
        "datetime",
        "imagelevel",
        "source",
        "source_name",
        "type",
        "typegroup",
        "datetime_hr",
        "socialupdate_id",
        "huddle_id",
        "huddle",
        "replays",
        "tags"
})
public class TwitterResponse extends BaseResponse {

    // Holds keys the JSON carried that no property here or in the superclass claims. JsonIgnore
    // stops the map being written as a nested object; the any-getter spreads its entries out
    // instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();
    @JsonProperty("itemid")
    private int itemid;
    @JsonProperty("externalid")
    private String externalid;
    @JsonProperty("payload")
    private Payload payload;
    // Out-of-range JSON numbers fail the read instead of wrapping. The string in datetimeHr is
    // stored separately and is not derived from this value.
    @JsonProperty("datetime")
    private int datetime;
    // Any JSON value fits, so the runtime class varies with the input: a Map for an object, a List
    // for an array, and a String, Boolean or number type otherwise.
    @JsonProperty("imagelevel")
    private Object imagelevel;
    @JsonProperty("source_name")
    private String sourceName;
    @JsonProperty("typegroup")
    private String typegroup;
    @JsonProperty("datetime_hr")
    private String datetimeHr;
    @JsonProperty("socialupdate_id")
    private int socialupdateId;
    @JsonProperty("huddle_id")
    private int huddleId;
    @JsonProperty("huddle")
    private Huddle huddle;
    @JsonProperty("replays")
    private int replays;
    @JsonProperty("tags")
    private Tags tags;

    /**
     * No args constructor for use in serialization
     *
     */
    public TwitterResponse() {
    }

    // Arguments 6, 8 and 10 (source, type, uniqid) go up to BaseResponse and the others are kept
    // here. Neighbouring Strings or ints can be passed in the wrong slot without any compile-time
    // warning.
    public TwitterResponse(int itemid, String externalid, Payload payload, int datetime, Object imagelevel, String source, String sourceName, String type, String typegroup, String uniqid, String datetimeHr, int socialupdateId, int huddleId, Huddle huddle, int replays, Tags tags) {
        super(source, type, uniqid);
        this.itemid = itemid;
        this.externalid = externalid;
        this.payload = payload;
        this.datetime = datetime;
        this.imagelevel = imagelevel;

        this.sourceName = sourceName;
        this.typegroup = typegroup;

        this.datetimeHr = datetimeHr;
        this.socialupdateId = socialupdateId;
        this.huddleId = huddleId;
        this.huddle = huddle;
        this.replays = replays;
        this.tags = tags;
    }

    /**
     *
     * @return
     * The itemid
     */
    @JsonProperty("itemid")
    public int getItemid() {
        return itemid;
    }

    /**
     *
     * @param itemid
     * The itemid
     */
    @JsonProperty("itemid")
    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    /**
     *
     * @return
     * The externalid
     */
    @JsonProperty("externalid")
    public String getExternalid() {
        return externalid;
    }

    /**
     *
     * @param externalid
     * The externalid
     */
    @JsonProperty("externalid")
    public void setExternalid(String externalid) {
        this.externalid = externalid;
    }

    /**
     *
     * @return
     * The payload
     */
    @JsonProperty("payload")
    public Payload getPayload() {
        // The same Payload instance is handed out, not a copy, so changes made to it are visible
        // in this response.
        return payload;
    }

    /**
     *
     * @param payload
     * The payload
     */
    @JsonProperty("payload")
    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    /**
     *
     * @return
     * The datetime
     */
    @JsonProperty("datetime")
    public int getDatetime() {
        return datetime;
    }

    /**
     *
     * @param datetime
     * The datetime
     */
    @JsonProperty("datetime")
    public void setDatetime(int datetime) {
        this.datetime = datetime;
    }

    /**
     *
     * @return
     * The imagelevel
     */
    @JsonProperty("imagelevel")
    public Object getImagelevel() {
        return imagelevel;
    }

    /**
     *
     * @param imagelevel
     * The imagelevel
     */
    @JsonProperty("imagelevel")
    public void setImagelevel(Object imagelevel) {
        this.imagelevel = imagelevel;
    }

    /**
     *
     * @return
     * The sourceName
     */
    @JsonProperty("source_name")
    public String getSourceName() {
        return sourceName;
    }

    /**
     *
     * @param sourceName
     * The source_name
     */
    @JsonProperty("source_name")
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     *
     * @return
     * The typegroup
     */
    @JsonProperty("typegroup")
    public String getTypegroup() {
        return typegroup;
    }

    /**
     *
     * @param typegroup
     * The typegroup
     */
    @JsonProperty("typegroup")
    public void setTypegroup(String typegroup) {
        this.typegroup = typegroup;
    }

    /**
     *
     * @return
     * The datetimeHr
     */
    @JsonProperty("datetime_hr")
    public String getDatetimeHr() {
        return datetimeHr;
    }

    /**
     *
     * @param datetimeHr
     * The datetime_hr
     */
    @JsonProperty("datetime_hr")
    public void setDatetimeHr(String datetimeHr) {
        this.datetimeHr = datetimeHr;
    }

    /**
     *
     * @return
     * The socialupdateId
     */
    @JsonProperty("socialupdate_id")
    public int getSocialupdateId() {
        return socialupdateId;
    }

    /**
     *
     * @param socialupdateId
     * The socialupdate_id
     */
    @JsonProperty("socialupdate_id")
    public void setSocialupdateId(int socialupdateId) {
        this.socialupdateId = socialupdateId;
    }

    /**
     *
     * @return
     * The huddleId
     */
    @JsonProperty("huddle_id")
    public int getHuddleId() {
        return huddleId;
    }

    /**
     *
     * @param huddleId
     * The huddle_id
     */
    @JsonProperty("huddle_id")
    public void setHuddleId(int huddleId) {
        this.huddleId = huddleId;
    }

    /**
     *
     * @return
     * The huddle
     */
    @JsonProperty("huddle")
    public Huddle getHuddle() {
        return huddle;
    }

    /**
     *
     * @param huddle
     * The huddle
     */
    @JsonProperty("huddle")
    public void setHuddle(Huddle huddle) {
        this.huddle = huddle;
    }

    /**
     *
     * @return
     * The replays
     */
    @JsonProperty("replays")
    public int getReplays() {
        return replays;
    }

    /**
     *
     * @param replays
     * The replays
     */
    @JsonProperty("replays")
    public void setReplays(int replays) {
        this.replays = replays;
    }

    /**
     *
     * @return
     * The tags
     */
    @JsonProperty("tags")
    public Tags getTags() {
        return tags;
    }

    /**
     *
     * @param tags
     * The tags
     */
    @JsonProperty("tags")
    public void setTags(Tags tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        // Built by reflection over all non-static fields, including inherited ones and the
        // additionalProperties map, so the output tracks whatever fields exist.
        return ToStringBuilder.reflectionToString(this);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Live map, not a copy. Jackson emits each entry as an ordinary top-level key, so caller
        // edits to it alter the written JSON.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Invoked by Jackson for each key without a matching property. A duplicate key replaces
        // the earlier entry, so the last value read wins.
        this.additionalProperties.put(name, value);
    }

}
