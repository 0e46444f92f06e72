/*
 * The user-follow reply: base envelope fields plus a UserStats object under "response".
 * getResponse() returns null when the key is missing.
 */
package com.galvezo.mobile.data.models.galvezo.api;

import com.galvezo.mobile.data.models.galvezo.user.UserStats;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "response"
})
public class ApiUserFollowResponse extends ApiBaseGenericResponse {

    @JsonProperty("response")
    private UserStats response;

    public ApiUserFollowResponse() {
    }

    @JsonProperty("response")
    public UserStats getResponse() {
        return response;
    }

    @JsonProperty("response")
    public void setResponse(UserStats response) {
        this.response = response;
    }

}
