/*
 * Declares no fixed properties, so every key of the JSON object it is bound to lands in the side
 * map through the any-setter and is written back flat through the any-getter, in HashMap order
 * rather than the original key order.
 */
package com.galvezo.mobile.data.models.galvezo.news;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserData {

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public UserData() {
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
