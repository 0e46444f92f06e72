/*
 * A user id and token pair bound to JSON as "user_id" and "token". It is filled by Jackson through
 * the no-argument constructor and setters, or built directly through the two-argument constructor.
 * Unmatched keys are kept in additionalProperties and written back out, and NON_NULL skips null
 * fields on output.
 */
package com.galvezo.mobile.data.models.galvezo.auth;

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
    "user_id",
    "token"
})
public class UserAccount {

    @JsonProperty("user_id")
    private String userId;
    @JsonProperty("token")
    private String token;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public UserAccount() {
    }

    // This lets code make an account without parsing JSON. The additional-properties map starts
    // empty.
    public UserAccount(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("user_id")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("token")
    public String getToken() {
        return token;
    }

    @JsonProperty("token")
    public void setToken(String token) {
        this.token = token;
    }

    // The live map is returned, so a caller that edits it changes what gets serialized.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
