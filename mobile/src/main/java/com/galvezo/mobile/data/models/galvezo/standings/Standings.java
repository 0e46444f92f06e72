package com.galvezo.mobile.data.models.galvezo.standings;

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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "header",
    "rankings"
})
public class Standings {

    @JsonProperty("header")
    private List<Header> header = new ArrayList<Header>();
    @JsonProperty("rankings")
    private List<Ranking> rankings = new ArrayList<Ranking>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Standings() {
    }

    @JsonProperty("header")
    public List<Header> getHeader() {
        return header;
    }

    @JsonProperty("header")
    public void setHeader(List<Header> header) {
        this.header = header;
    }

    @JsonProperty("rankings")
    public List<Ranking> getRankings() {
        return rankings;
    }

    @JsonProperty("rankings")
    public void setRankings(List<Ranking> rankings) {
        this.rankings = rankings;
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
