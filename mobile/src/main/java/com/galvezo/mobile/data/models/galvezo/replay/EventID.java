/*
 * Binds one event object of the replay data between JSON and Java through Jackson. Input goes
 * through the no-argument constructor and annotated setters, and output goes through the annotated
 * getters, with null properties left out. Nested attractions and scores bind to their own classes
 * in this package. Keys not declared here are kept in a side map and written back after the named
 * properties. Three static string constants sit beside the bound fields but take no part in
 * binding.
 */
package com.galvezo.mobile.data.models.galvezo.replay;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The list puts percentage_played before time_start, although the fields and the constructor have
 * them the other way round. Written JSON follows this list, not declaration order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "attractions",
    "inFuture",
    "status",
    "id",
    "time_end",
    "scores",
    "uniqid",
    "time_start_hr",
    "time_end_hr",
    "name",
    "date_start",
    "video_allowance",
    "date_start_hr",
    "percentage_played",
    "time_start"
})
public class EventID {

    // Static fields are skipped both by Jackson and by reflectionToString, so these never appear
    // in JSON or in the text from toString.
    public static String TYPE_FIXTURE = "fixture";
    public static String TYPE_PLAYING = "playing";
    public static String TYPE_PLAYED = "played";

    // Collects input keys that match no declared field. @JsonIgnore keeps the map itself from
    // being written as a property.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();
    @JsonProperty("attractions")
    private Attractions attractions;
    @JsonProperty("inFuture")
    private Boolean inFuture;
    @JsonProperty("status")
    private String status;
    @JsonProperty("id")
    private String id;
    @JsonProperty("time_end")
    private Integer timeEnd;
    @JsonProperty("scores")
    private Scores scores;
    @JsonProperty("uniqid")
    private String uniqid;
    @JsonProperty("time_start_hr")
    private String timeStartHr;
    @JsonProperty("time_end_hr")
    private String timeEndHr;
    @JsonProperty("name")
    private String name;
    // date_start and time_start are Integers, so a JSON number beyond the 32-bit int range makes
    // Jackson reject the read. The _hr strings are separate inputs and are not derived from these
    // numbers here.
    @JsonProperty("date_start")
    private Integer dateStart;
    @JsonProperty("video_allowance")
    private Integer videoAllowance;
    @JsonProperty("date_start_hr")
    private String dateStartHr;
    // The Java names time_start and percentage_played break the camelCase used elsewhere, but only
    // the annotations decide the JSON keys, and the accessors still use camelCase names.
    @JsonProperty("time_start")
    private Integer time_start;

    @JsonProperty("percentage_played")
    private Integer percentage_played;

    public EventID() {
    }
    
    // The last two parameters are timeStart then percentagePlayed, stored into time_start and
    // percentage_played. inFuture is a Boolean, so passing null leaves it unset, and it is dropped
    // from output rather than written as false.
    public EventID(Attractions attractions, Boolean inFuture, String status, String id, Integer timeEnd, Scores scores, String uniqid, String timeStartHr, String timeEndHr, String name, Integer dateStart, Integer videoAllowance, String dateStartHr, Integer timeStart, Integer percentagePlayed) {
        super();
        this.attractions = attractions;
        this.inFuture = inFuture;
        this.status = status;
        this.id = id;
        this.timeEnd = timeEnd;
        this.scores = scores;
        this.uniqid = uniqid;
        this.timeStartHr = timeStartHr;
        this.timeEndHr = timeEndHr;
        this.name = name;
        this.dateStart = dateStart;
        this.videoAllowance = videoAllowance;
        this.dateStartHr = dateStartHr;
        this.time_start = timeStart;
        this.percentage_played = percentagePlayed;
    }

    @JsonProperty("attractions")
    public Attractions getAttractions() {
        return attractions;
    }

    @JsonProperty("attractions")
    public void setAttractions(Attractions attractions) {
        this.attractions = attractions;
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

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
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
    public Scores getScores() {
        return scores;
    }

    @JsonProperty("scores")
    public void setScores(Scores scores) {
        this.scores = scores;
    }

    @JsonProperty("uniqid")
    public String getUniqid() {
        return uniqid;
    }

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

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("date_start")
    public Integer getDateStart() {
        return dateStart;
    }

    @JsonProperty("date_start")
    public void setDateStart(Integer dateStart) {
        this.dateStart = dateStart;
    }

    @JsonProperty("video_allowance")
    public Integer getVideoAllowance() {
        return videoAllowance;
    }

    @JsonProperty("video_allowance")
    public void setVideoAllowance(Integer videoAllowance) {
        this.videoAllowance = videoAllowance;
    }

    @JsonProperty("date_start_hr")
    public String getDateStartHr() {
        return dateStartHr;
    }

    @JsonProperty("date_start_hr")
    public void setDateStartHr(String dateStartHr) {
        this.dateStartHr = dateStartHr;
    }

    @JsonProperty("time_start")
    public Integer getTimeStart() {
        return time_start;
    }

    @JsonProperty("time_start")
    public void setTimeStart(Integer timeStart) {
        this.time_start = timeStart;
    }

    @JsonProperty("percentage_played")
    public Integer getPercentagePlayed() {
        return percentage_played;
    }

    @JsonProperty("percentage_played")
    public void setPercentagePlayed(Integer percentagePlayed) {
        this.percentage_played = percentagePlayed;
    }

    // Reflection covers all instance fields including the side map, so fields added later appear
    // without changes here.
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    // Returns the live map, so changes made through it show up in later serialization, where each
    // entry is written as a top-level key.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each unmatched input key, and a repeated key overwrites the stored
    // value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
