/*
 * The fixtures envelope. The "response" JSON array is read into a list of ResponseFixture objects
 * alongside the inherited status and error fields.
 */
package com.galvezo.mobile.data.models.galvezo.api;

import com.galvezo.mobile.data.models.galvezo.fixtures.ResponseFixture;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "response"
})
public class ApiGameFixture extends ApiBaseGenericResponse {

    // The Java name responseFixture differs from the JSON key. The annotations on the field and
    // accessors tie it to "response", so the JSON key and the field name can change independently.
    // The list starts empty when the key is missing.
    @JsonProperty("response")
    private List<ResponseFixture> responseFixture = new ArrayList<ResponseFixture>();

    public ApiGameFixture() {
    }

    @JsonProperty("response")
    public List<ResponseFixture> getResponseFixture() {
        return responseFixture;
    }

    @JsonProperty("response")
    public void setResponseFixture(List<ResponseFixture> responseFixture) {
        this.responseFixture = responseFixture;
    }

}
