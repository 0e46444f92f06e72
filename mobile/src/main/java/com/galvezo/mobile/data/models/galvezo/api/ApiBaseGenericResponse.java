/*
 * The envelope shared by the API replies. It holds uid, version, elapsed, status, error and
 * adverts, and subclasses add their own "response" field. Keys known to neither the base nor a
 * subclass are collected by the inherited any-setter into additionalProperties.
 */
package com.galvezo.mobile.data.models.galvezo.api;

import com.galvezo.mobile.data.models.galvezo.Adverts;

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
    "uid",
    "version",
    "elapsed",
    "status",
    "error",
    "adverts"
})
public class ApiBaseGenericResponse {

    // uid, version and elapsed have no accessors here. Their field-level JsonProperty lets Jackson
    // read and write them directly, and being protected lets subclasses read them.
    @JsonProperty("uid")
    protected String uid;
    @JsonProperty("version")
    protected String version;
    @JsonProperty("elapsed")
    protected String elapsed;
    @JsonProperty("status")
    protected String status;
    // error and adverts are private and reached only through the accessors below.
    @JsonProperty("error")
    private String error;
    // adverts is parsed as a nested Adverts object whenever a reply includes it.
    @JsonProperty("adverts")
    private Adverts adverts;
    // Because subclasses inherit the any-getter and any-setter, one map per object holds unmatched
    // keys from every level.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public ApiBaseGenericResponse() {
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("error")
    public String getError() {
        return error;
    }

    @JsonProperty("error")
    public void setError(String error) {
        this.error = error;
    }

    @JsonProperty("adverts")
    public Adverts getAdverts() {
        return adverts;
    }

    @JsonProperty("adverts")
    public void setAdverts(Adverts adverts) {
        this.adverts = adverts;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
