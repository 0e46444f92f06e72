/*
 * Holds one huddle record as Jackson binds it to and from JSON. Each snake_case key maps to a
 * field through matching @JsonProperty annotations on the field and on its getter and setter. Keys
 * with no matching field go into a side map, which is written back out on serialization. Null
 * fields are left out of the output, but the two primitive fields and the pre-filled comment list
 * are still written when nothing set them. The object is plain mutable state with no validation,
 * and the getters return the stored list and map themselves, so changes made through them change
 * this huddle.
 */
package com.galvezo.mobile.data.models.galvezo;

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
 * Because of NON_NULL, a boxed field left unset, such as id or user, is dropped from the JSON
 * instead of being written as null. numHearts and isHearted are primitives, so they are always
 * written, as 0 and false when the payload never set them. The property order only fixes the key
 * order on output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id",
    "date_created",
    "num_messages",
    "date_last_activity",
    "parent_huddle_id",
    "user",
    "date_created_hr",
    "date_last_activity_hr",
    "num_hearts",
    "is_hearted",
    "comments",
    "header_message"
})
public class Huddle {

    // The numeric fields are boxed Integers, so a missing key stays null and is then omitted on
    // output, unlike numHearts below.
    @JsonProperty("id")
    private Integer id;
    @JsonProperty("date_created")
    private Integer dateCreated;
    @JsonProperty("num_messages")
    private Integer numMessages;
    @JsonProperty("date_last_activity")
    private Integer dateLastActivity;
    @JsonProperty("parent_huddle_id")
    private Integer parentHuddleId;
    @JsonProperty("user")
    private User user;
    @JsonProperty("date_created_hr")
    private String dateCreatedHr;
    @JsonProperty("date_last_activity_hr")
    private String dateLastActivityHr;
    // Primitive int: a missing key leaves 0, which reads the same as a real count of zero hearts.
    @JsonProperty("num_hearts")
    private int numHearts;
    // Primitive boolean that defaults to false. The getter is named isHearted(), and the explicit
    // is_hearted annotations on both accessors keep the JSON key fixed.
    @JsonProperty("is_hearted")
    private boolean isHearted;
    // Starts as an empty list, so a huddle built by the no-arg constructor, or read from JSON
    // without a comments key, reports no comments instead of null. The all-args constructor and
    // setComments replace it with whatever list is passed, null included, and NON_NULL then omits
    // a null list.
    @JsonProperty("comments")
    private List<Comment> comments = new ArrayList<Comment>();
    @JsonProperty("header_message")
    private String headerMessage;
    // Collects every JSON key that matches no declared property through setAdditionalProperty, and
    // getAdditionalProperties writes those keys back at the top level. @JsonIgnore keeps the map
    // itself from appearing as a key.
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
     * @param id
     * @param user
     * @param comments
     * @param parentHuddleId
     * @param numMessages
     * @param dateLastActivityHr
     * @param isHearted
     * @param numHearts
     * @param dateLastActivity
     * @param headerMessage
     * @param dateCreated
     * @param dateCreatedHr
     */
    public Huddle(Integer id, Integer dateCreated, Integer numMessages, Integer dateLastActivity, Integer parentHuddleId, User user, String dateCreatedHr, String dateLastActivityHr, int numHearts, boolean isHearted, List<Comment> comments, String headerMessage) {
        // Stores each argument as given. The comments list is kept by reference, so later changes
        // to the caller's list show up in this huddle.
        this.id = id;
        this.dateCreated = dateCreated;
        this.numMessages = numMessages;
        this.dateLastActivity = dateLastActivity;
        this.parentHuddleId = parentHuddleId;
        this.user = user;
        this.dateCreatedHr = dateCreatedHr;
        this.dateLastActivityHr = dateLastActivityHr;
        this.numHearts = numHearts;
        this.isHearted = isHearted;
        this.comments = comments;
        this.headerMessage = headerMessage;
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
     *     The user
     */
    @JsonProperty("user")
    public User getUser() {
        return user;
    }

    /**
     * 
     * @param user
     *     The user
     */
    @JsonProperty("user")
    public void setUser(User user) {
        this.user = user;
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
     *     The numHearts
     */
    @JsonProperty("num_hearts")
    public int getNumHearts() {
        return numHearts;
    }

    /**
     * 
     * @param numHearts
     *     The num_hearts
     */
    @JsonProperty("num_hearts")
    public void setNumHearts(int numHearts) {
        this.numHearts = numHearts;
    }

    /**
     * 
     * @return
     *     The isHearted
     */
    @JsonProperty("is_hearted")
    public boolean isHearted() {
        return isHearted;
    }

    /**
     * 
     * @param isHearted
     *     The is_hearted
     */
    @JsonProperty("is_hearted")
    public void setIsHearted(boolean isHearted) {
        this.isHearted = isHearted;
    }

    /**
     *
     * @return
     *     The comments
     */
    @JsonProperty("comments")
    public List<Comment> getComments() {
        // Returns the stored list itself, so adding to or removing from it changes this huddle
        // directly.
        return comments;
    }

    /**
     * 
     * @param comments
     *     The comments
     */
    @JsonProperty("comments")
    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    /**
     * @return The headerMessage
     */
    @JsonProperty("header_message")
    public String getHeaderMessage() {
        return headerMessage;
    }

    /**
     * @param headerMessage The header_message
     */
    @JsonProperty("header_message")
    public void setHeaderMessage(String headerMessage) {
        this.headerMessage = headerMessage;
    }

    @Override
    public String toString() {
        // Reflection lists every field, including the additional-properties map. Nested objects
        // such as user and the comment list appear through their own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    // Jackson flattens this map into the enclosing JSON object on output, so an unknown key that
    // was read in is written back unchanged.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once per unrecognised key. A repeated key overwrites the earlier value,
    // because this is a plain HashMap put.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
