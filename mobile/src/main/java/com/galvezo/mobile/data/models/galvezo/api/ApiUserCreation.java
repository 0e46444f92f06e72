/*
 * The account-creation envelope. "response" is read into a UserAccount carrying user_id and token,
 * next to the inherited status and error fields.
 */
package com.galvezo.mobile.data.models.galvezo.api;

import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "response"
})
public class ApiUserCreation extends ApiBaseGenericResponse {

    @JsonProperty("response")
    private UserAccount response;

    public ApiUserCreation() {
    }

    @JsonProperty("response")
    public UserAccount getResponse() {
        return response;
    }

    @JsonProperty("response")
    public void setResponse(UserAccount response) {
        this.response = response;
    }

}
