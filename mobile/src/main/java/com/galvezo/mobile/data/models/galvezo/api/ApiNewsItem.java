/*
 * The news-item envelope: inherited status fields plus one news_item Response object under
 * "response". That object stays null when the reply lacks the key.
 */
package com.galvezo.mobile.data.models.galvezo.api;

import com.galvezo.mobile.data.models.galvezo.news_item.Response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "response"
})
public class ApiNewsItem extends ApiBaseGenericResponse {

    @JsonProperty("response")
    private Response response;

    public ApiNewsItem() {
    }

    @JsonProperty("response")
    public Response getResponse() {
        return response;
    }

    @JsonProperty("response")
    public void setResponse(Response response) {
        this.response = response;
    }

}
