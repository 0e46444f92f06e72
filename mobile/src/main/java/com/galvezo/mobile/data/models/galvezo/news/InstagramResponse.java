/*
 * Maps one Instagram item from a JSON response onto typed fields, adding to the data that
 * BaseResponse holds; the source, type and uniqid values are handed to BaseResponse. Jackson fills
 * it through the no-argument constructor and the annotated setters, and any key with no matching
 * property lands in the extra-properties map. The item can carry a nested Huddle and a Tags
 * object, and each is bound by its own mapping.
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
 * Only keys that have a property here or in the superclass are placed by this list. NON_NULL
 * leaves out null object fields, but it cannot leave out the int fields, which are never null.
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
public class InstagramResponse extends BaseResponse {



    // The int fields default to 0 when their key is absent, so 0 cannot be told apart from a
    // missing value. With Jackson's default settings a JSON null for an int is also read as 0.
    @JsonProperty("itemid")
    private int itemid;
    @JsonProperty("externalid")
    private String externalid;
    @JsonProperty("payload")
    private Payload payload;
    @JsonProperty("datetime")
    private int datetime;
    // Declared as Object, so it holds whatever Jackson's untyped binding makes of the JSON value:
    // for example a Map for an object, a List for an array, or a String or Number for a scalar.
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
    // Stored apart from the huddle object below, and no method keeps the two in step, so the id
    // here may differ from huddle.getId().
    @JsonProperty("huddle_id")
    private int huddleId;
    @JsonProperty("huddle")
    private Huddle huddle;
    @JsonProperty("replays")
    private int replays;
    @JsonProperty("tags")
    private Tags tags;

    // Excluded from output as a field of its own; its entries are read and written through the
    // any-setter and any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public InstagramResponse() {
    }

    /**
     * 
     * @param externalid
     * @param replays
     * @param huddleId
     * @param itemid
     * @param datetimeHr
     * @param socialupdateId
     * @param source
     * @param sourceName
     * @param type
     * @param payload
     * @param huddle
     * @param typegroup
     * @param tags
     * @param uniqid
     * @param datetime
     * @param imagelevel
     */
    public InstagramResponse(int itemid, String externalid, Payload payload, int datetime, Object imagelevel, String source, String sourceName, String type, String typegroup, String uniqid, String datetimeHr, int socialupdateId, int huddleId, Huddle huddle, int replays, Tags tags) {
        // Calls the superclass constructor first with the three values it keeps. The parameter
        // list mixes superclass values with fields of this class (source, sourceName, type,
        // typegroup, uniqid), so callers must supply them in exactly this position order.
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

    @JsonProperty("itemid")
    public int getItemid() {
        return itemid;
    }

    @JsonProperty("itemid")
    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    @JsonProperty("externalid")
    public String getExternalid() {
        return externalid;
    }

    @JsonProperty("externalid")
    public void setExternalid(String externalid) {
        this.externalid = externalid;
    }

    @JsonProperty("payload")
    public Payload getPayload() {
        return payload;
    }

    @JsonProperty("payload")
    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    @JsonProperty("datetime")
    public int getDatetime() {
        return datetime;
    }

    @JsonProperty("datetime")
    public void setDatetime(int datetime) {
        this.datetime = datetime;
    }

    @JsonProperty("imagelevel")
    public Object getImagelevel() {
        return imagelevel;
    }

    @JsonProperty("imagelevel")
    public void setImagelevel(Object imagelevel) {
        this.imagelevel = imagelevel;
    }

    @JsonProperty("source_name")
    public String getSourceName() {
        return sourceName;
    }

    @JsonProperty("source_name")
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    @JsonProperty("typegroup")
    public String getTypegroup() {
        return typegroup;
    }

    @JsonProperty("typegroup")
    public void setTypegroup(String typegroup) {
        this.typegroup = typegroup;
    }

    @JsonProperty("datetime_hr")
    public String getDatetimeHr() {
        return datetimeHr;
    }

    @JsonProperty("datetime_hr")
    public void setDatetimeHr(String datetimeHr) {
        this.datetimeHr = datetimeHr;
    }

    @JsonProperty("socialupdate_id")
    public int getSocialupdateId() {
        return socialupdateId;
    }

    @JsonProperty("socialupdate_id")
    public void setSocialupdateId(int socialupdateId) {
        this.socialupdateId = socialupdateId;
    }

    @JsonProperty("huddle_id")
    public int getHuddleId() {
        return huddleId;
    }

    @JsonProperty("huddle_id")
    public void setHuddleId(int huddleId) {
        this.huddleId = huddleId;
    }

    @JsonProperty("huddle")
    public Huddle getHuddle() {
        return huddle;
    }

    @JsonProperty("huddle")
    public void setHuddle(Huddle huddle) {
        this.huddle = huddle;
    }

    @JsonProperty("replays")
    public int getReplays() {
        return replays;
    }

    @JsonProperty("replays")
    public void setReplays(int replays) {
        this.replays = replays;
    }

    @JsonProperty("tags")
    public Tags getTags() {
        return tags;
    }

    @JsonProperty("tags")
    public void setTags(Tags tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        // Builds the text by reflection, so the output includes every field of this object along
        // with the extra-properties map.
        return ToStringBuilder.reflectionToString(this);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so edits made through it change what gets
        // serialised. Each entry is written as a top-level key.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this for each unrecognised key; a repeated key overwrites the value stored
        // before it.
        this.additionalProperties.put(name, value);
    }

}
