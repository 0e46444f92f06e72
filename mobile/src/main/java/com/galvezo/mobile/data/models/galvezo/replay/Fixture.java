/*
 * Binds one fixture object of the replay data through Jackson, on top of what BaseResponse
 * supplies. Input goes through the no-argument constructor and annotated setters, and output goes
 * through the annotated getters, skipping null properties. Attractions and event groups bind to
 * lists of the fixtures package's Attraction and Eventgroup, and scores to that package's Scores.
 * The uniqid accessors override ones declared higher in the hierarchy but are backed by this
 * class's own field. Keys with no declared property are kept in a side map and written back after
 * the named ones.
 */
package com.galvezo.mobile.data.models.galvezo.replay;

import com.galvezo.mobile.data.models.galvezo.api.BaseResponse;
import com.galvezo.mobile.data.models.galvezo.fixtures.Attraction;
import com.galvezo.mobile.data.models.galvezo.fixtures.Eventgroup;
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

/**
 * NON_NULL drops only null properties. The two list fields start empty, so they are still written
 * as empty arrays unless something sets them to null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"attractions",
        "eventgroups",
        "inFuture",
        "status",
        "title",
        "id",
        "time_start",
        "time_end",
        "scores",
        "minutes_played",
        "percentage_played",
        "uniqid",
        "time_start_hr",
        "time_end_hr"})

public class Fixture extends BaseResponse {

    // Starts as an empty list, so a fixture read from JSON without this key yields an empty list
    // instead of null. An explicit null in the JSON, or a null passed to the setter or
    // constructor, still replaces it with null.
    @JsonProperty("attractions")
    private List<Attraction> attractions = new ArrayList<>();

    @JsonProperty("eventgroups")
    private List<Eventgroup> eventgroups = new ArrayList<>();

    // Gathers input keys with no declared property. @JsonIgnore prevents the map from being
    // written as its own property.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("inFuture")
    private Boolean inFuture;

    @JsonProperty("status")
    private String status;

    @JsonProperty("title")
    private String title;

    @JsonProperty("id")
    private String id;

    @JsonProperty("time_start")
    private Integer timeStart;

    @JsonProperty("time_end")
    private Integer timeEnd;

    // fixtures Scores, not the replay package's own Scores
    @JsonProperty("scores")
    private com.galvezo.mobile.data.models.galvezo.fixtures.Scores scores;

    // minutes_played and percentage_played arrive as separate values. Nothing in this class
    // computes one from the other or from time_start and time_end.
    @JsonProperty("minutes_played")
    private Integer minutesPlayed;

    @JsonProperty("percentage_played")
    private Integer percentagePlayed;

    @JsonProperty("uniqid")
    private String uniqid;

    @JsonProperty("time_start_hr")
    private String timeStartHr;

    @JsonProperty("time_end_hr")
    private String timeEndHr;

    public Fixture() {
    }

    // Stores the given lists by reference, so later changes to a caller's list show through this
    // fixture. A null list argument replaces the empty-list default with null.
    public Fixture(List<Attraction> attractions, List<Eventgroup> eventgroups, Boolean inFuture, String status, String title, String id, Integer timeStart, Integer timeEnd, com.galvezo.mobile.data.models.galvezo.fixtures.Scores scores, Integer minutesPlayed, Integer percentagePlayed, String uniqid, String timeStartHr, String timeEndHr) {
        super();
        this.attractions = attractions;
        this.eventgroups = eventgroups;
        this.inFuture = inFuture;
        this.status = status;
        this.title = title;
        this.id = id;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.scores = scores;
        this.minutesPlayed = minutesPlayed;
        this.percentagePlayed = percentagePlayed;
        this.uniqid = uniqid;
        this.timeStartHr = timeStartHr;
        this.timeEndHr = timeEndHr;
    }

    @JsonProperty("attractions")
    public List<Attraction> getAttractions() {
        return attractions;
    }

    @JsonProperty("attractions")
    public void setAttractions(List<Attraction> attractions) {
        this.attractions = attractions;
    }

    @JsonProperty("eventgroups")
    public List<Eventgroup> getEventgroups() {
        return eventgroups;
    }

    @JsonProperty("eventgroups")
    public void setEventgroups(List<Eventgroup> eventgroups) {
        this.eventgroups = eventgroups;
    }

    @JsonProperty("inFuture")
    public Boolean getInFuture() {
        return inFuture;
    }

    @JsonProperty("inFuture")
    public void setInFuture(Boolean inFuture) {
        this.inFuture = inFuture;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("time_start")
    public Integer getTimeStart() {
        return timeStart;
    }

    @JsonProperty("time_start")
    public void setTimeStart(Integer timeStart) {
        this.timeStart = timeStart;
    }

    @JsonProperty("time_end")
    public Integer getTimeEnd() {
        return timeEnd;
    }

    @JsonProperty("time_end")
    public void setTimeEnd(Integer timeEnd) {
        this.timeEnd = timeEnd;
    }

    @JsonProperty("scores")
    public com.galvezo.mobile.data.models.galvezo.fixtures.Scores getScores() {
        return scores;
    }

    @JsonProperty("scores")
    public void setScores(com.galvezo.mobile.data.models.galvezo.fixtures.Scores scores) {
        this.scores = scores;
    }

    @JsonProperty("minutes_played")
    public Integer getMinutesPlayed() {
        return minutesPlayed;
    }

    @JsonProperty("minutes_played")
    public void setMinutesPlayed(Integer minutesPlayed) {
        this.minutesPlayed = minutesPlayed;
    }

    @JsonProperty("percentage_played")
    public Integer getPercentagePlayed() {
        return percentagePlayed;
    }

    @JsonProperty("percentage_played")
    public void setPercentagePlayed(Integer percentagePlayed) {
        this.percentagePlayed = percentagePlayed;
    }

    // Overrides a uniqid accessor declared in BaseResponse or one of its supertypes. Code holding
    // a BaseResponse reference reaches this method and reads this class's own uniqid field.
    @Override
    @JsonProperty("uniqid")
    public String getUniqid() {
        return uniqid;
    }

    @Override
    @JsonProperty("uniqid")
    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    @JsonProperty("time_start_hr")
    public String getTimeStartHr() {
        return timeStartHr;
    }

    @JsonProperty("time_start_hr")
    public void setTimeStartHr(String timeStartHr) {
        this.timeStartHr = timeStartHr;
    }

    @JsonProperty("time_end_hr")
    public String getTimeEndHr() {
        return timeEndHr;
    }

    @JsonProperty("time_end_hr")
    public void setTimeEndHr(String timeEndHr) {
        this.timeEndHr = timeEndHr;
    }

    // By default the reflection also walks superclass fields, so the text includes what
    // BaseResponse declares as well as this class's fields and the side map.
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    // Returns the live map, so caller edits affect output. Each entry is written as a top-level
    // key after the named properties.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each unmatched input key, and a repeated key keeps the last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
