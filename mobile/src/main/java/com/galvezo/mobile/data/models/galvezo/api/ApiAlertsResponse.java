/*
 * The alert-list envelope: the shared status, error and advert fields from the base class, plus a
 * "response" array read into AlertsResponse objects.
 */
package com.galvezo.mobile.data.models.galvezo.api;

import com.galvezo.mobile.data.models.galvezo.alerts.AlertsResponse;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "response"
})
public class ApiAlertsResponse extends ApiBaseGenericResponse {

    // This starts as an empty ArrayList, so a reply without "response" still gives a usable list.
    // An explicit JSON null can still replace it through the setter.
    @JsonProperty("response")
    private List<AlertsResponse> response = new ArrayList<AlertsResponse>();

    public ApiAlertsResponse() {
    }

    @JsonProperty("response")
    public List<AlertsResponse> getResponse() {
        return response;
    }

    @JsonProperty("response")
    public void setResponse(List<AlertsResponse> response) {
        this.response = response;
    }

}
