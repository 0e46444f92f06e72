/*
 * A single comment bound to JSON. It holds its id, the poster's id, the message, the id it replies
 * to, a posted time, a uniqid and a nested UserData_ object. Jackson fills it through the
 * no-argument constructor and the setters, matched by the JsonProperty names. The all-arguments
 * constructor lets code build one directly. Unknown keys pass through additionalProperties, and
 * NON_NULL leaves null fields out when writing.
 */
package com.galvezo.mobile.data.models.galvezo.comment;

import com.galvezo.mobile.data.models.galvezo.replay.UserData_;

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
    "id",
    "user_id",
    "message",
    "in_reply_to",
    "date_posted",
    "uniqid",
    "user_data"
})
public class Comment {

    // id, inReplyTo and datePosted are boxed Integers, so a missing key stays null instead of
    // becoming 0. Unboxing one into an int while it is null throws.
    @JsonProperty("id")
    private Integer id;
    @JsonProperty("user_id")
    private String userId;
    @JsonProperty("message")
    private String message;
    // A comment with no in_reply_to key keeps null here, and NON_NULL then omits the key when it
    // is written back.
    @JsonProperty("in_reply_to")
    private Integer inReplyTo;
    @JsonProperty("date_posted")
    private Integer datePosted;
    @JsonProperty("uniqid")
    private String uniqid;
    // user_data is parsed as a nested UserData_ object rather than kept as a raw map.
    @JsonProperty("user_data")
    private UserData_ userData;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Comment() {
    }

    // This constructor has no JsonCreator, so Jackson uses the no-argument constructor and setters
    // instead. The arguments follow the field order, and the additional-properties map starts
    // empty.
    public Comment(Integer id, String userId, String message, Integer inReplyTo, Integer datePosted, String uniqid, UserData_ userData) {
        this.id = id;
        this.userId = userId;
        this.message = message;
        this.inReplyTo = inReplyTo;
        this.datePosted = datePosted;
        this.uniqid = uniqid;
        this.userData = userData;
    }

    @JsonProperty("id")
    public Integer getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(Integer id) {
        this.id = id;
    }

    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("user_id")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("in_reply_to")
    public Integer getInReplyTo() {
        return inReplyTo;
    }

    @JsonProperty("in_reply_to")
    public void setInReplyTo(Integer inReplyTo) {
        this.inReplyTo = inReplyTo;
    }

    @JsonProperty("date_posted")
    public Integer getDatePosted() {
        return datePosted;
    }

    @JsonProperty("date_posted")
    public void setDatePosted(Integer datePosted) {
        this.datePosted = datePosted;
    }

    @JsonProperty("uniqid")
    public String getUniqid() {
        return uniqid;
    }

    @JsonProperty("uniqid")
    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    @JsonProperty("user_data")
    public UserData_ getUserData() {
        return userData;
    }

    @JsonProperty("user_data")
    public void setUserData(UserData_ userData) {
        this.userData = userData;
    }

    // The map is returned directly, so a caller that edits it changes what gets serialized.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
