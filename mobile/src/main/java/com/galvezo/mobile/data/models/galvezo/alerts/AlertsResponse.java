/*
 * One alert entry as read from JSON. It holds ids, a seen marker, text fields, an image, a
 * generation time and optional links to a huddle or a user. Named keys map to typed fields through
 * matching JsonProperty annotations on field, getter and setter. Any other key is kept in
 * additionalProperties and written back by the any-getter. With NON_NULL, null reference fields
 * are left out when writing.
 */
package com.galvezo.mobile.data.models.galvezo.alerts;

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
    "uniqid",
    "type_id",
    "seen",
    "title",
    "message",
    "image",
    "date_generated",
    "link_to_huddle_id",
    "link_to_user_id"
})
public class AlertsResponse {

    @JsonProperty("uniqid")
    private String uniqid;
    // typeId and seen are primitives, so a missing key leaves them at 0 and they are always
    // written. A 0 therefore looks the same whether the server sent it or left the key out.
    @JsonProperty("type_id")
    private int typeId;
    @JsonProperty("seen")
    private int seen;
    @JsonProperty("title")
    private String title;
    @JsonProperty("message")
    private String message;
    @JsonProperty("image")
    private String image;
    // dateGenerated is a boxed Integer, so a missing key stays null and NON_NULL omits it when
    // writing. Unboxing it into an int while it is null throws.
    @JsonProperty("date_generated")
    private Integer dateGenerated;
    // The huddle link is a nullable Integer while the user link at the next field is a String, so
    // the two are read and compared differently.
    @JsonProperty("link_to_huddle_id")
    private Integer linkToHuddleId;
    @JsonProperty("link_to_user_id")
    private String linkToUserId;
    // This collects every JSON key not named above. It is kept out of output as a field of its
    // own.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public AlertsResponse() {
    }

    @JsonProperty("uniqid")
    public String getUniqid() {
        return uniqid;
    }

    @JsonProperty("uniqid")
    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    @JsonProperty("type_id")
    public int getTypeId() {
        return typeId;
    }

    @JsonProperty("type_id")
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @JsonProperty("seen")
    public int getSeen() {
        return seen;
    }

    @JsonProperty("seen")
    public void setSeen(int seen) {
        this.seen = seen;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("image")
    public void setImage(String image) {
        this.image = image;
    }

    // This returns the raw boxed value. Callers must handle null before doing arithmetic.
    @JsonProperty("date_generated")
    public Integer getDateGenerated() {
        return dateGenerated;
    }

    @JsonProperty("date_generated")
    public void setDateGenerated(Integer dateGenerated) {
        this.dateGenerated = dateGenerated;
    }

    @JsonProperty("link_to_huddle_id")
    public Integer getLinkToHuddleId() {
        return linkToHuddleId;
    }

    @JsonProperty("link_to_huddle_id")
    public void setLinkToHuddleId(Integer linkToHuddleId) {
        this.linkToHuddleId = linkToHuddleId;
    }

    @JsonProperty("link_to_user_id")
    public String getLinkToUserId() {
        return linkToUserId;
    }

    @JsonProperty("link_to_user_id")
    public void setLinkToUserId(String linkToUserId) {
        this.linkToUserId = linkToUserId;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
