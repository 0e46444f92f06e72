package com.galvezo.mobile.data.models.galvezo.user;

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
    "user_data",
    "user_stats"
})
public class UserResponse {

    @JsonProperty("user_data")
    private UserData userData;
    @JsonProperty("user_stats")
    private UserStats userStats;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public UserResponse() {
    }

    @JsonProperty("user_data")
    public UserData getUserData() {
        return userData;
    }

    @JsonProperty("user_data")
    public void setUserData(UserData userData) {
        this.userData = userData;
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
