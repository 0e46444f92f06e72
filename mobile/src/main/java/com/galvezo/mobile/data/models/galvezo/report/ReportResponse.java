package com.galvezo.mobile.data.models.galvezo.report;

import com.galvezo.mobile.data.models.galvezo.Huddle;
import com.galvezo.mobile.data.models.galvezo.api.BaseResponse;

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
    "report",
    "huddle"
})
public class ReportResponse extends BaseResponse {

    @JsonProperty("report")
    private Report report;
    @JsonProperty("huddle")
    private Huddle huddle;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public ReportResponse() {
    }

    @JsonProperty("report")
    public Report getReport() {
        return report;
    }

    @JsonProperty("report")
    public void setReport(Report report) {
        this.report = report;
    }

    @JsonProperty("huddle")
    public Huddle getHuddle() {
        return huddle;
    }

    @JsonProperty("huddle")
    public void setHuddle(Huddle huddle) {
        this.huddle = huddle;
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
