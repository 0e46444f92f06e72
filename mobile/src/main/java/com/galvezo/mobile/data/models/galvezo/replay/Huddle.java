/*
 * Holds one huddle record exchanged as JSON, with each snake_case key mapped by Jackson onto a
 * Java field, plus a nested user data object and a list of comments. On reading, declared keys go
 * through the annotated setters, and any other key lands in additionalProperties through
 * setAdditionalProperty. On writing, the getters are read and that map's entries are added back as
 * top-level keys, so unknown keys survive a read-then-write round trip. Null fields are left out,
 * and declared keys come out in the listed order. Apart from the defaults on comments and
 * isHearted, every field starts null until set.
 */
package com.galvezo.mobile.data.models.galvezo.replay;

import com.galvezo.mobile.data.models.galvezo.comment.Comment;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * NON_NULL drops only null values, so an empty comments list is still written as [] and the
 * default isHearted of false is still written; a key renamed here must be renamed identically on
 * its field and both accessors.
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
    "date_last_activity_hr",
    "comments"
})
public class Huddle {

    // Starts as an empty list, so an object built with no arguments, or read from JSON without a
    // comments key, returns an empty list rather than null; the all-args constructor and
    // setComments replace it with whatever reference they receive, null included.
    @JsonProperty("comments")
    private java.util.List<Comment> comments = new ArrayList<>();
    // Receives every JSON key that has no declared property; @JsonIgnore stops the map itself from
    // being written as a key named additionalProperties, and its entries are emitted through the
    // any-getter instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();
    // Defaults to false, so an object read without is_hearted reports false rather than null; a
    // null passed to the constructor or the setter still replaces it.
    @JsonProperty("is_hearted")
    private Boolean isHearted = false;
    // The numeric fields are Integer wrappers that stay null when their key is missing, so
    // unboxing one into an int, as in int n = getNumHearts(), then throws NullPointerException.
    @JsonProperty("id")
    private Integer id;
    @JsonProperty("type_id")
    private Integer typeId;
    @JsonProperty("related_object_mysql_id")
    private Integer relatedObjectMysqlId;
    @JsonProperty("related_object_mongo_id")
    private String relatedObjectMongoId;
    // user_id is held as a String while user_mysql_id is an Integer; they are separate keys, and
    // neither is derived from the other here.
    @JsonProperty("user_id")
    private String userId;
    @JsonProperty("user_mysql_id")
    private Integer userMysqlId;
    @JsonProperty("header_message")
    private String headerMessage;
    @JsonProperty("parent_huddle_id")
    private Integer parentHuddleId;
    @JsonProperty("date_created")
    private Integer dateCreated;
    @JsonProperty("num_messages")
    private Integer numMessages;
    @JsonProperty("date_last_activity")
    private Integer dateLastActivity;
    // is_public is typed as Integer rather than Boolean, so code testing it must compare the
    // number and handle null when the key was absent.
    @JsonProperty("is_public")
    private Integer isPublic;
    @JsonProperty("num_hearts")
    private Integer numHearts;
    // Nested object read into UserData_; left null when user_data is absent.
    @JsonProperty("user_data")
    private UserData_ userData;
    @JsonProperty("date_created_hr")
    private String dateCreatedHr;
    @JsonProperty("date_last_activity_hr")
    private String dateLastActivityHr;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Huddle() {
    }

    // Takes all eighteen values in the same order as the JSON key list and stores each reference
    // as given with no null checks, so passing null for isHearted or comments overrides their
    // defaults.
    public Huddle(Integer id, Integer typeId, Integer relatedObjectMysqlId, String relatedObjectMongoId, String userId, Integer userMysqlId, String headerMessage, Integer parentHuddleId, Integer dateCreated, Integer numMessages, Integer dateLastActivity, Integer isPublic, Integer numHearts, Boolean isHearted, UserData_ userData, String dateCreatedHr, String dateLastActivityHr, java.util.List<Comment> comments) {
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
        this.comments = comments;
    }

    /**
     * 
     * @return
     *     The id
     */
    @JsonProperty("id")
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    @JsonProperty("id")
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The typeId
     */
    @JsonProperty("type_id")
    public Integer getTypeId() {
        return typeId;
    }

    /**
     * 
     * @param typeId
     *     The type_id
     */
    @JsonProperty("type_id")
    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    /**
     * 
     * @return
     *     The relatedObjectMysqlId
     */
    @JsonProperty("related_object_mysql_id")
    public Integer getRelatedObjectMysqlId() {
        return relatedObjectMysqlId;
    }

    /**
     * 
     * @param relatedObjectMysqlId
     *     The related_object_mysql_id
     */
    @JsonProperty("related_object_mysql_id")
    public void setRelatedObjectMysqlId(Integer relatedObjectMysqlId) {
        this.relatedObjectMysqlId = relatedObjectMysqlId;
    }

    /**
     * 
     * @return
     *     The relatedObjectMongoId
     */
    @JsonProperty("related_object_mongo_id")
    public String getRelatedObjectMongoId() {
        return relatedObjectMongoId;
    }

    /**
     * 
     * @param relatedObjectMongoId
     *     The related_object_mongo_id
     */
    @JsonProperty("related_object_mongo_id")
    public void setRelatedObjectMongoId(String relatedObjectMongoId) {
        this.relatedObjectMongoId = relatedObjectMongoId;
    }

    /**
     * 
     * @return
     *     The userId
     */
    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    /**
     * 
     * @param userId
     *     The user_id
     */
    @JsonProperty("user_id")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 
     * @return
     *     The userMysqlId
     */
    @JsonProperty("user_mysql_id")
    public Integer getUserMysqlId() {
        return userMysqlId;
    }

    /**
     * 
     * @param userMysqlId
     *     The user_mysql_id
     */
    @JsonProperty("user_mysql_id")
    public void setUserMysqlId(Integer userMysqlId) {
        this.userMysqlId = userMysqlId;
    }

    /**
     * 
     * @return
     *     The headerMessage
     */
    @JsonProperty("header_message")
    public String getHeaderMessage() {
        return headerMessage;
    }

    /**
     * 
     * @param headerMessage
     *     The header_message
     */
    @JsonProperty("header_message")
    public void setHeaderMessage(String headerMessage) {
        this.headerMessage = headerMessage;
    }

    /**
     * 
     * @return
     *     The parentHuddleId
     */
    @JsonProperty("parent_huddle_id")
    public Integer getParentHuddleId() {
        return parentHuddleId;
    }

    /**
     * 
     * @param parentHuddleId
     *     The parent_huddle_id
     */
    @JsonProperty("parent_huddle_id")
    public void setParentHuddleId(Integer parentHuddleId) {
        this.parentHuddleId = parentHuddleId;
    }

    /**
     * 
     * @return
     *     The dateCreated
     */
    @JsonProperty("date_created")
    public Integer getDateCreated() {
        return dateCreated;
    }

    /**
     * 
     * @param dateCreated
     *     The date_created
     */
    @JsonProperty("date_created")
    public void setDateCreated(Integer dateCreated) {
        this.dateCreated = dateCreated;
    }

    /**
     * 
     * @return
     *     The numMessages
     */
    @JsonProperty("num_messages")
    public Integer getNumMessages() {
        return numMessages;
    }

    /**
     * 
     * @param numMessages
     *     The num_messages
     */
    @JsonProperty("num_messages")
    public void setNumMessages(Integer numMessages) {
        this.numMessages = numMessages;
    }

    /**
     * 
     * @return
     *     The dateLastActivity
     */
    @JsonProperty("date_last_activity")
    public Integer getDateLastActivity() {
        return dateLastActivity;
    }

    /**
     * 
     * @param dateLastActivity
     *     The date_last_activity
     */
    @JsonProperty("date_last_activity")
    public void setDateLastActivity(Integer dateLastActivity) {
        this.dateLastActivity = dateLastActivity;
    }

    /**
     * 
     * @return
     *     The isPublic
     */
    @JsonProperty("is_public")
    public Integer getIsPublic() {
        return isPublic;
    }

    /**
     * 
     * @param isPublic
     *     The is_public
     */
    @JsonProperty("is_public")
    public void setIsPublic(Integer isPublic) {
        this.isPublic = isPublic;
    }

    /**
     * 
     * @return
     *     The numHearts
     */
    @JsonProperty("num_hearts")
    public Integer getNumHearts() {
        return numHearts;
    }

    /**
     * 
     * @param numHearts
     *     The num_hearts
     */
    @JsonProperty("num_hearts")
    public void setNumHearts(Integer numHearts) {
        this.numHearts = numHearts;
    }

    /**
     * 
     * @return
     *     The isHearted
     */
    @JsonProperty("is_hearted")
    public Boolean isHearted() {
        // The explicit @JsonProperty makes Jackson use this method as the is_hearted getter, since
        // its automatic is-prefix detection covers only primitive boolean; it returns null if null
        // was stored.
        return isHearted;
    }

    /**
     * 
     * @param isHearted
     *     The is_hearted
     */
    @JsonProperty("is_hearted")
    public void setIsHearted(Boolean isHearted) {
        this.isHearted = isHearted;
    }

    /**
     * 
     * @return
     *     The userData
     */
    @JsonProperty("user_data")
    public UserData_ getUserData() {
        return userData;
    }

    /**
     * 
     * @param userData
     *     The user_data
     */
    @JsonProperty("user_data")
    public void setUserData(UserData_ userData) {
        this.userData = userData;
    }

    /**
     * 
     * @return
     *     The dateCreatedHr
     */
    @JsonProperty("date_created_hr")
    public String getDateCreatedHr() {
        return dateCreatedHr;
    }

    /**
     * 
     * @param dateCreatedHr
     *     The date_created_hr
     */
    @JsonProperty("date_created_hr")
    public void setDateCreatedHr(String dateCreatedHr) {
        this.dateCreatedHr = dateCreatedHr;
    }

    /**
     * 
     * @return
     *     The dateLastActivityHr
     */
    @JsonProperty("date_last_activity_hr")
    public String getDateLastActivityHr() {
        return dateLastActivityHr;
    }

    /**
     * 
     * @param dateLastActivityHr
     *     The date_last_activity_hr
     */
    @JsonProperty("date_last_activity_hr")
    public void setDateLastActivityHr(String dateLastActivityHr) {
        this.dateLastActivityHr = dateLastActivityHr;
    }

    /**
     * 
     * @return
     *     The comments
     */
    @JsonProperty("comments")
    public java.util.List<Comment> getComments() {
        // Returns the held list itself, not a copy, so adding to or removing from it changes this
        // object's comments and what gets serialized.
        return comments;
    }

    /**
     * 
     * @param comments
     *     The comments
     */
    @JsonProperty("comments")
    public void setComments(java.util.List<Comment> comments) {
        // Stores the caller's list reference, so later changes the caller makes to that list show
        // up here.
        this.comments = comments;
    }

    @Override
    public String toString() {
        // Builds the text by reflection over every instance field, including additionalProperties,
        // and renders userData and comments through their own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map; Jackson writes each entry as its own top-level key, and because it
        // is a HashMap those extra keys come out in no fixed order.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Called by Jackson once per unrecognized key during reading; a repeated name overwrites
        // the earlier value.
        this.additionalProperties.put(name, value);
    }

}
