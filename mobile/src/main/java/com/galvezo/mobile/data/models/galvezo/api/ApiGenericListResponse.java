/*
 * Models an API reply whose response key holds a list of BaseResponse items, each built as the
 * concrete subclass that BaseResponse's type mapping names. The envelope fields uid, version,
 * elapsed and status come from ApiBaseGenericResponse. Keys that match no property are kept in
 * this class's own map and written back on output.
 */
package com.galvezo.mobile.data.models.galvezo.api;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "response"
})
public class ApiGenericListResponse extends ApiBaseGenericResponse {

    // Pre-filled with an empty list, so a reply without a response key yields an empty list
    // instead of null. The all-args constructor and setResponse store the caller's list as is,
    // null included, and NON_NULL then drops a null list from the output.
    @JsonProperty("response")
    private List<BaseResponse> response = new ArrayList<BaseResponse>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     *
     */
    public ApiGenericListResponse() {
    }

    /**
     *
     * @param uid
     * @param version
     * @param status
     * @param elapsed
     * @param response
     */
    public ApiGenericListResponse(String uid, String version, String elapsed, String status, List<BaseResponse> response) {
        // uid, version, elapsed and status are inherited fields from ApiBaseGenericResponse, and
        // they are assigned directly here.
        this.uid = uid;
        this.version = version;
        this.elapsed = elapsed;
        this.status = status;
        this.response = response;
    }

    /**
     *
     * @return
     *     The response
     */
    @JsonProperty("response")
    public List<BaseResponse> getResponse() {
        return response;
    }

    /**
     *
     * @param response
     *     The response
     */
    @JsonProperty("response")
    public void setResponse(List<BaseResponse> response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    // Overrides the parent's accessor with this class's own map, so the unknown keys collected by
    // setAdditionalProperty below are the ones echoed on output.
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
