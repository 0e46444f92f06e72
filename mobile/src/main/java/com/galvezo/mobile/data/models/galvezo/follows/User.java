/*
 * Maps one entry of the follows users array: string fields for id, uniqid, name, bio and image, a
 * nested user_stats object bound to UserStats, and a side map for any key not declared here.
 * Jackson creates it through the no-argument constructor, fills it through the annotated setters,
 * and writes it back in the listed key order, leaving out null fields.
 */
package com.galvezo.mobile.data.models.galvezo.follows;

import com.galvezo.mobile.data.models.galvezo.user.UserStats;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL drops every field that is still null when written, so keys absent from the JSON that
 * was read stay absent when it is written again.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id",
    "uniqid",
    "name",
    "bio",
    "image",
    "user_stats"
})
public class User {

    @JsonProperty("id")
    private String id;
    @JsonProperty("uniqid")
    private String uniqid;
    @JsonProperty("name")
    private String name;
    @JsonProperty("bio")
    private String bio;
    @JsonProperty("image")
    private String image;
    // Bound to UserStats from the user package; a missing user_stats key leaves this null, so
    // callers check it before reading stats.
    @JsonProperty("user_stats")
    private UserStats userStats;
    // Ignored as a property so it is not written under its own name; the any-getter spreads its
    // entries into the object instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public User() {
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("uniqid")
    public String getUniqid() {
        return uniqid;
    }

    @JsonProperty("uniqid")
    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("bio")
    public String getBio() {
        return bio;
    }

    @JsonProperty("bio")
    public void setBio(String bio) {
        this.bio = bio;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("image")
    public void setImage(String image) {
        this.image = image;
    }

    @JsonProperty("user_stats")
    public UserStats getUserStats() {
        return userStats;
    }

    @JsonProperty("user_stats")
    public void setUserStats(UserStats userStats) {
        this.userStats = userStats;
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
