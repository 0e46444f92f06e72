/*
 * The body of a post-comment reply. Its single "inserted" key is read into a Comment, and any
 * other keys are kept in additionalProperties and written back out by the any-getter.
 */
package com.galvezo.mobile.data.models.galvezo.comment;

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
    "inserted"
})
public class Response {

    // inserted stays null when the reply has no "inserted" key, so callers must check it before
    // reading the Comment's fields.
    @JsonProperty("inserted")
    private Comment inserted;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Response() {
    }

    @JsonProperty("inserted")
    public Comment getInserted() {
        return inserted;
    }

    @JsonProperty("inserted")
    public void setInserted(Comment inserted) {
        this.inserted = inserted;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated unknown key replaces the earlier value in the map.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
