/*
 * Models an API reply whose response key holds a single BaseResponse, built as whichever subclass
 * its type value names. It mirrors ApiGenericListResponse: the envelope fields live in
 * ApiBaseGenericResponse, and unknown keys are captured into this class's own map and re-emitted
 * from it.
 */
package com.galvezo.mobile.data.models.galvezo.api;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "response"
})
public class ApiGenericResponse extends ApiBaseGenericResponse {

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    // Unlike the list variant, this field starts as null. A reply without a response key leaves
    // getResponse() returning null, and NON_NULL omits the key on output.
    @JsonProperty("response")
    private BaseResponse response;

    /**
     * No args constructor for use in serialization
     *
     */
    public ApiGenericResponse() {
    }

    /**
     *
     * @param uid
     * @param version
     * @param status
     * @param elapsed
     * @param response
     */
    public ApiGenericResponse(String uid, String version, String elapsed, String status, BaseResponse response) {
        // The envelope fields are inherited from ApiBaseGenericResponse and assigned directly,
        // with no checks.
        this.uid = uid;
        this.version = version;
        this.elapsed = elapsed;
        this.status = status;
        this.response = response;
    }

    /**
     * @return
     * The response
     */
    @JsonProperty("response")
    public BaseResponse getResponse() {
        return response;
    }

    /**
     * @param response The response
     */
    @JsonProperty("response")
    public void setResponse(BaseResponse response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Each unknown key is put into the map, and a duplicate key keeps only its last value.
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
