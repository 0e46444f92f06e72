/*
 * Binds a report: a title, a user object, and an ordered paragraphs list of Paragraph entries,
 * with unknown keys held in a side map and null fields omitted on write.
 */
package com.galvezo.mobile.data.models.galvezo.report;

import com.galvezo.mobile.data.models.galvezo.User;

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
    "title",
    "user",
    "paragraphs"
})
public class Report {

    @JsonProperty("title")
    private String title;
    // User is imported from the galvezo package, so it is a different type from follows.User
    // despite sharing the simple name.
    @JsonProperty("user")
    private User user;
    // Starts empty, so a report without paragraphs yields an empty list; the list keeps the order
    // of the JSON array.
    @JsonProperty("paragraphs")
    private List<Paragraph> paragraphs = new ArrayList<Paragraph>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Report() {
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("user")
    public User getUser() {
        return user;
    }

    @JsonProperty("user")
    public void setUser(User user) {
        this.user = user;
    }

    @JsonProperty("paragraphs")
    public List<Paragraph> getParagraphs() {
        return paragraphs;
    }

    @JsonProperty("paragraphs")
    public void setParagraphs(List<Paragraph> paragraphs) {
        this.paragraphs = paragraphs;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Unknown top-level keys of the report land here; a repeated key keeps its last value.
        this.additionalProperties.put(name, value);
    }

}
