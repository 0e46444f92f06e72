/*
 * The profile envelope. The inherited status fields sit beside one UserResponse object read from
 * "response", which stays null if the reply omits it.
 */
package com.galvezo.mobile.data.models.galvezo.api;

import com.galvezo.mobile.data.models.galvezo.user.UserResponse;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "response"
})
public class ApiUserProfileResponse extends ApiBaseGenericResponse {

    @JsonProperty("response")
    private UserResponse response;

    public ApiUserProfileResponse() {
    }

    @JsonProperty("response")
    public UserResponse getResponse() {
        return response;
    }

    @JsonProperty("response")
    public void setResponse(UserResponse response) {
        this.response = response;
    }

}
