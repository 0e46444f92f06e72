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
    "name",
    "image",
    "date_registered",
    "bio",
    "email",
    "has_password"
})
public class UserData {

    @JsonProperty("name")
    private String name;
    @JsonProperty("image")
    private String image;
    @JsonProperty("date_registered")
    private Integer dateRegistered;
    @JsonProperty("bio")
    private String bio;
    @JsonProperty("email")
    private String email;
    @JsonProperty("has_password")
    private Integer hasPassword;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public UserData() {
    }

    public UserData(String name, String image, int dateRegistered, String bio, String email, int hasPassword) {
        this.name = name;
        this.image = image;
        this.dateRegistered = dateRegistered;
        this.bio = bio;
        this.email = email;
        this.hasPassword = hasPassword;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("image")
    public void setImage(String image) {
        this.image = image;
    }

    @JsonProperty("date_registered")
    public Integer getDateRegistered() {
        return dateRegistered;
    }

    @JsonProperty("date_registered")
    public void setDateRegistered(Integer dateRegistered) {
        this.dateRegistered = dateRegistered;
    }

    @JsonProperty("bio")
    public String getBio() {
        return bio;
    }

    @JsonProperty("bio")
    public void setBio(String bio) {
        this.bio = bio;
    }

    @JsonProperty("email")
    public String getEmail() {
        return email;
    }

    @JsonProperty("email")
    public void setEmail(String email) {
        this.email = email;
    }

    @JsonProperty("has_password")
    public Integer hasPassword() {
        return hasPassword;
    }

    @JsonProperty("has_password")
    public void setHasPassword(Integer hasPassword) {
        this.hasPassword = hasPassword;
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
