/*
 * Holds one huddle record as Jackson reads it from JSON and writes it back out, with typed fields
 * for the known keys and a map that catches any other key. Jackson creates it through the
 * no-argument constructor and then fills it through the annotated setters, so a field whose key is
 * absent keeps its initial value. When it is written out, null fields are left out and the keys
 * follow the listed order. No method checks or changes a value on the way in or out.
 */
package com.galvezo.mobile.data.models.galvezo.news;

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
 * NON_NULL leaves out any field that is null when the object is written, so an unset boxed field
 * produces no key at all rather than "key": null. The order list fixes the sequence of the named
 * keys in the output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id",
    "type_id",
    "related_object_mysql_id",
    "related_object_mongo_id",
    "user_id",
    "user_mysql_id",
    "header_message",
    "parent_huddle_id",
    "date_created",
    "num_messages",
    "date_last_activity",
    "is_public",
    "num_hearts",
    "is_hearted",
    "user_data",
    "date_created_hr",
    "date_last_activity_hr"
})
public class Huddle {

    @JsonProperty("id")
    private Integer id;
    @JsonProperty("type_id")
    private Integer typeId;
    @JsonProperty("related_object_mysql_id")
    private Integer relatedObjectMysqlId;
    @JsonProperty("related_object_mongo_id")
    private String relatedObjectMongoId;
    @JsonProperty("user_id")
    private String userId;
    @JsonProperty("user_mysql_id")
    private Integer userMysqlId;
    @JsonProperty("header_message")
    private String headerMessage;
    @JsonProperty("parent_huddle_id")
    private Integer parentHuddleId;
    // This number and the string in dateCreatedHr are separate fields with nothing to convert one
    // into the other, so setting one leaves the other as it was; the same holds for
    // dateLastActivity and dateLastActivityHr.
    @JsonProperty("date_created")
    private Integer dateCreated;
    @JsonProperty("num_messages")
    private Integer numMessages;
    @JsonProperty("date_last_activity")
    private Integer dateLastActivity;
    // Kept as the raw Integer from JSON and never turned into a boolean, so any integer, or null,
    // is accepted as it stands.
    @JsonProperty("is_public")
    private Integer isPublic;
    @JsonProperty("num_hearts")
    private Integer numHearts;
    // The false default only survives when the JSON has no is_hearted key. An explicit null in the
    // JSON, or a null passed to the constructor or setter, replaces it, and NON_NULL then drops
    // the key on output.
    @JsonProperty("is_hearted")
    private Boolean isHearted=false;
    // Jackson builds this nested object using UserData's own mapping, and it stays null when
    // user_data is absent.
    @JsonProperty("user_data")
    private UserData userData;
    @JsonProperty("date_created_hr")
    private String dateCreatedHr;
    @JsonProperty("date_last_activity_hr")
    private String dateLastActivityHr;
    // JsonIgnore keeps the map itself from being written as a key named additionalProperties; its
    // entries are instead added and written through the any-setter and any-getter below.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public Huddle() {
    }

    /**
     * 
     * @param headerMessage
     * @param relatedObjectMongoId
     * @param dateCreated
     * @param numHearts
     * @param userId
     * @param parentHuddleId
     * @param typeId
     * @param numMessages
     * @param userMysqlId
     * @param dateLastActivityHr
     * @param dateCreatedHr
     * @param dateLastActivity
     * @param userData
     * @param relatedObjectMysqlId
     * @param id
     * @param isHearted
     * @param isPublic
     */
    public Huddle(Integer id, Integer typeId, Integer relatedObjectMysqlId, String relatedObjectMongoId, String userId, Integer userMysqlId, String headerMessage, Integer parentHuddleId, Integer dateCreated, Integer numMessages, Integer dateLastActivity, Integer isPublic, Integer numHearts, Boolean isHearted, UserData userData, String dateCreatedHr, String dateLastActivityHr) {
        // Each argument is stored exactly as given, with no checks, so nulls pass straight
        // through, and a null isHearted overrides the false default.
        this.id = id;
        this.typeId = typeId;
        this.relatedObjectMysqlId = relatedObjectMysqlId;
        this.relatedObjectMongoId = relatedObjectMongoId;
        this.userId = userId;
        this.userMysqlId = userMysqlId;
        this.headerMessage = headerMessage;
        this.parentHuddleId = parentHuddleId;
        this.dateCreated = dateCreated;
        this.numMessages = numMessages;
        this.dateLastActivity = dateLastActivity;
        this.isPublic = isPublic;
        this.numHearts = numHearts;
        this.isHearted = isHearted;
        this.userData = userData;
        this.dateCreatedHr = dateCreatedHr;
        this.dateLastActivityHr = dateLastActivityHr;
    }

    @JsonProperty("id")
    public Integer getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(Integer id) {
        this.id = id;
    }

    @JsonProperty("type_id")
    public Integer getTypeId() {
        return typeId;
    }

    @JsonProperty("type_id")
    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    @JsonProperty("related_object_mysql_id")
    public Integer getRelatedObjectMysqlId() {
        return relatedObjectMysqlId;
    }

    @JsonProperty("related_object_mysql_id")
    public void setRelatedObjectMysqlId(Integer relatedObjectMysqlId) {
        this.relatedObjectMysqlId = relatedObjectMysqlId;
    }

    @JsonProperty("related_object_mongo_id")
    public String getRelatedObjectMongoId() {
        return relatedObjectMongoId;
    }

    @JsonProperty("related_object_mongo_id")
    public void setRelatedObjectMongoId(String relatedObjectMongoId) {
        this.relatedObjectMongoId = relatedObjectMongoId;
    }

    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("user_id")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("user_mysql_id")
    public Integer getUserMysqlId() {
        return userMysqlId;
    }

    @JsonProperty("user_mysql_id")
    public void setUserMysqlId(Integer userMysqlId) {
        this.userMysqlId = userMysqlId;
    }

    @JsonProperty("header_message")
    public String getHeaderMessage() {
        return headerMessage;
    }

    @JsonProperty("header_message")
    public void setHeaderMessage(String headerMessage) {
        this.headerMessage = headerMessage;
    }

    @JsonProperty("parent_huddle_id")
    public Integer getParentHuddleId() {
        return parentHuddleId;
    }

    @JsonProperty("parent_huddle_id")
    public void setParentHuddleId(Integer parentHuddleId) {
        this.parentHuddleId = parentHuddleId;
    }

    @JsonProperty("date_created")
    public Integer getDateCreated() {
        return dateCreated;
    }

    @JsonProperty("date_created")
    public void setDateCreated(Integer dateCreated) {
        this.dateCreated = dateCreated;
    }

    @JsonProperty("num_messages")
    public Integer getNumMessages() {
        return numMessages;
    }

    @JsonProperty("num_messages")
    public void setNumMessages(Integer numMessages) {
        this.numMessages = numMessages;
    }

    @JsonProperty("date_last_activity")
    public Integer getDateLastActivity() {
        return dateLastActivity;
    }

    @JsonProperty("date_last_activity")
    public void setDateLastActivity(Integer dateLastActivity) {
        this.dateLastActivity = dateLastActivity;
    }

    @JsonProperty("is_public")
    public Integer getIsPublic() {
        return isPublic;
    }

    @JsonProperty("is_public")
    public void setIsPublic(Integer isPublic) {
        this.isPublic = isPublic;
    }


    @JsonProperty("num_hearts")
    public Integer getNumHearts() {
        return numHearts;
    }

    @JsonProperty("num_hearts")
    public void setNumHearts(Integer numHearts) {
        this.numHearts = numHearts;
    }

    // Jackson only treats an is-prefixed method as a getter on its own when it returns a primitive
    // boolean, so the annotation is what ties this Boolean method to is_hearted. It can return
    // null, and unboxing that into a boolean throws a NullPointerException.
    @JsonProperty("is_hearted")
    public Boolean isHearted() {
        return isHearted;
    }

    @JsonProperty("is_hearted")
    public void setIsHearted(Boolean isHearted) {
        this.isHearted = isHearted;
    }

    @JsonProperty("user_data")
    public UserData getUserData() {
        return userData;
    }

    @JsonProperty("user_data")
    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    @JsonProperty("date_created_hr")
    public String getDateCreatedHr() {
        return dateCreatedHr;
    }

    @JsonProperty("date_created_hr")
    public void setDateCreatedHr(String dateCreatedHr) {
        this.dateCreatedHr = dateCreatedHr;
    }

    @JsonProperty("date_last_activity_hr")
    public String getDateLastActivityHr() {
        return dateLastActivityHr;
    }

    @JsonProperty("date_last_activity_hr")
    public void setDateLastActivityHr(String dateLastActivityHr) {
        this.dateLastActivityHr = dateLastActivityHr;
    }

    @Override
    public String toString() {
        // The text is built by reflection over the fields, so it also prints the
        // additionalProperties map.
        return ToStringBuilder.reflectionToString(this);
    }

    // Hands back the object's own map rather than a copy, so changes made through it alter what is
    // written out. Jackson writes each entry as a top-level key next to the named fields.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for every key that has no matching property. A key seen a second time
    // replaces the earlier value because the map keeps one value per key.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
