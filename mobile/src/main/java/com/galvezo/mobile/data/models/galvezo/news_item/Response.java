/*
 * Maps one news item between JSON and Java through Jackson. On input the parser builds an instance
 * with the no-argument constructor and fills it through the annotated setters. On output it reads
 * the annotated getters and leaves out any property whose value is null. Scalars are wrapper
 * types, so an absent key stays null instead of becoming 0 or false, and the nested payload binds
 * to Payload. Keys with no matching property are kept in a side map and written back after the
 * named properties, so a read-then-write round trip keeps them.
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
 * With NON_NULL, a property that is null or was never in the input disappears from the output
 * instead of being written as null. The listed order fixes the key sequence of written JSON, and
 * keys from the side map come after all of these.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "itemid",
    "externalid",
    "country",
    "language",
    "trending",
    "eventid",
    "payload",
    "datetime",
    "imagelevel",
    "fromuserid",
    "associateditemid",
    "countrygroupid",
    "sourcecode",
    "typecode",
    "typegroupcode",
    "thumbsup",
    "thumbsdown",
    "source",
    "source_name",
    "type",
    "typegroup"
})
public class Response {

    // Holds every input key that matches no declared property, filled by setAdditionalProperty.
    // @JsonIgnore stops Jackson from also writing the map itself as a property named
    // additionalProperties. As a HashMap it keeps no key order.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    @JsonProperty( "itemid" )
    private Integer itemid;
    @JsonProperty("externalid")
    private String externalid;
    @JsonProperty("country")
    private String country;
    @JsonProperty("language")
    private String language;
    @JsonProperty("trending")
    private Boolean trending;
    // Typed as Object, so Jackson's untyped binding picks the runtime class from the JSON token.
    // An object becomes a Map, an array a List, a string a String, and a number an Integer, Long
    // or Double depending on its size and form. Callers must check the type before casting.
    @JsonProperty("eventid")
    private Object eventid;
    @JsonProperty("payload")
    private Payload payload;
    // Integer-typed, so a JSON number too large for a 32-bit int makes Jackson reject the read
    // instead of wrapping the value.
    @JsonProperty("datetime")
    private Integer datetime;
    @JsonProperty("imagelevel")
    private Integer imagelevel;
    @JsonProperty("fromuserid")
    private String fromuserid;
    @JsonProperty("associateditemid")
    private Integer associateditemid;
    @JsonProperty("countrygroupid")
    private Integer countrygroupid;
    @JsonProperty("sourcecode")
    private String sourcecode;
    @JsonProperty("typecode")
    private String typecode;
    @JsonProperty("typegroupcode")
    private String typegroupcode;
    @JsonProperty("thumbsup")
    private Integer thumbsup;
    @JsonProperty("thumbsdown")
    private Integer thumbsdown;
    @JsonProperty("source")
    private String source;
    @JsonProperty("source_name")
    private String sourceName;
    @JsonProperty("type")
    private String type;
    @JsonProperty("typegroup")
    private String typegroup;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Response() {
    }

    // Copies each argument into its field in declaration order and keeps references as given.
    // Several neighbouring parameters share a type (country and language, sourcecode through
    // typegroupcode, thumbsup and thumbsdown), so swapped arguments compile without warning. Any
    // argument passed as null is omitted when the object is serialized.
    public Response(Integer itemid, String externalid, String country, String language, Boolean trending, Object eventid, Payload payload, Integer datetime, Integer imagelevel, String fromuserid, Integer associateditemid, Integer countrygroupid, String sourcecode, String typecode, String typegroupcode, Integer thumbsup, Integer thumbsdown, String source, String sourceName, String type, String typegroup) {
        super();
        this.itemid = itemid;
        this.externalid = externalid;
        this.country = country;
        this.language = language;
        this.trending = trending;
        this.eventid = eventid;
        this.payload = payload;
        this.datetime = datetime;
        this.imagelevel = imagelevel;
        this.fromuserid = fromuserid;
        this.associateditemid = associateditemid;
        this.countrygroupid = countrygroupid;
        this.sourcecode = sourcecode;
        this.typecode = typecode;
        this.typegroupcode = typegroupcode;
        this.thumbsup = thumbsup;
        this.thumbsdown = thumbsdown;
        this.source = source;
        this.sourceName = sourceName;
        this.type = type;
        this.typegroup = typegroup;
    }

    // The same key appears on the field, getter and setter so Jackson treats them as one property,
    // and changing the key means changing it in all three places.
    @JsonProperty( "itemid" )
    public Integer getItemid()
    {
        return itemid;
    }

    @JsonProperty( "itemid" )
    public void setItemid( Integer itemid )
    {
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

    @JsonProperty("country")
    public String getCountry() {
        return country;
    }

    @JsonProperty("country")
    public void setCountry(String country) {
        this.country = country;
    }

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    @JsonProperty("trending")
    public Boolean getTrending() {
        return trending;
    }

    @JsonProperty("trending")
    public void setTrending(Boolean trending) {
        this.trending = trending;
    }

    @JsonProperty("eventid")
    public Object getEventid() {
        return eventid;
    }

    @JsonProperty("eventid")
    public void setEventid(Object eventid) {
        this.eventid = eventid;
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
    public Integer getDatetime() {
        return datetime;
    }

    @JsonProperty("datetime")
    public void setDatetime(Integer datetime) {
        this.datetime = datetime;
    }

    @JsonProperty("imagelevel")
    public Integer getImagelevel() {
        return imagelevel;
    }

    @JsonProperty("imagelevel")
    public void setImagelevel(Integer imagelevel) {
        this.imagelevel = imagelevel;
    }

    @JsonProperty("fromuserid")
    public String getFromuserid() {
        return fromuserid;
    }

    @JsonProperty("fromuserid")
    public void setFromuserid(String fromuserid) {
        this.fromuserid = fromuserid;
    }

    @JsonProperty("associateditemid")
    public Integer getAssociateditemid() {
        return associateditemid;
    }

    @JsonProperty("associateditemid")
    public void setAssociateditemid(Integer associateditemid) {
        this.associateditemid = associateditemid;
    }

    @JsonProperty("countrygroupid")
    public Integer getCountrygroupid() {
        return countrygroupid;
    }

    @JsonProperty("countrygroupid")
    public void setCountrygroupid(Integer countrygroupid) {
        this.countrygroupid = countrygroupid;
    }

    @JsonProperty("sourcecode")
    public String getSourcecode() {
        return sourcecode;
    }

    @JsonProperty("sourcecode")
    public void setSourcecode(String sourcecode) {
        this.sourcecode = sourcecode;
    }

    @JsonProperty("typecode")
    public String getTypecode() {
        return typecode;
    }

    @JsonProperty("typecode")
    public void setTypecode(String typecode) {
        this.typecode = typecode;
    }

    @JsonProperty("typegroupcode")
    public String getTypegroupcode() {
        return typegroupcode;
    }

    @JsonProperty("typegroupcode")
    public void setTypegroupcode(String typegroupcode) {
        this.typegroupcode = typegroupcode;
    }

    @JsonProperty("thumbsup")
    public Integer getThumbsup() {
        return thumbsup;
    }

    @JsonProperty("thumbsup")
    public void setThumbsup(Integer thumbsup) {
        this.thumbsup = thumbsup;
    }

    @JsonProperty("thumbsdown")
    public Integer getThumbsdown() {
        return thumbsdown;
    }

    @JsonProperty("thumbsdown")
    public void setThumbsdown(Integer thumbsdown) {
        this.thumbsdown = thumbsdown;
    }

    @JsonProperty("source")
    public String getSource() {
        return source;
    }

    @JsonProperty("source")
    public void setSource(String source) {
        this.source = source;
    }

    // The Java name sourceName differs from the key source_name. Only these annotations bind the
    // accessors to the snake_case key; without them Jackson would expect sourceName.
    @JsonProperty("source_name")
    public String getSourceName() {
        return sourceName;
    }

    @JsonProperty("source_name")
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("typegroup")
    public String getTypegroup() {
        return typegroup;
    }

    @JsonProperty("typegroup")
    public void setTypegroup(String typegroup) {
        this.typegroup = typegroup;
    }

    // Builds the text by reflection over the instance fields, so added fields, including the side
    // map, appear without editing this method.
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    // Returns the live map, not a copy, so entries a caller adds or removes change what is
    // serialized. On output Jackson writes each entry as a top-level key beside the named
    // properties.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once for each input key that has no declared property. A second call with
    // the same name replaces the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
