/*
 * Holds a user's integer counters, read from and written to JSON by Jackson with one snake_case
 * key per field. Declared keys pass through the annotated setters and getters. Unknown keys are
 * kept in additionalProperties through the any-setter and written back as extra top-level keys.
 * Null fields are left out of the output, which follows the listed key order. Every counter starts
 * null, so an absent key reads back as null rather than zero.
 */
package com.galvezo.mobile.data.models.galvezo.user;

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
 * Because only nulls are dropped, a counter of 0 is still written; a key renamed here must be
 * renamed identically on its field and both accessors.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "likes",
    "friends",
    "huddles",
    "is_followed_by",
    "is_following",
    "i_follow",
    "follows_me"
})
public class UserStats {

    // Catch-all for JSON keys not declared below; @JsonIgnore keeps the map from being written
    // under its own name, and the any-getter emits its entries instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();
    // All counters are Integer wrappers, so unboxing one that was never set, as in int n =
    // stats.getLikes(), throws NullPointerException.
    @JsonProperty("likes")
    private Integer likes;
    @JsonProperty("friends")
    private Integer friends;
    @JsonProperty("huddles")
    private Integer huddles;
    // is_followed_by, is_following, i_follow and follows_me are four separate keys, each mapped to
    // its own field; nothing here links one to another, and despite the is_ prefixes all are read
    // as integers.
    @JsonProperty("is_followed_by")
    private Integer isFollowedBy;
    @JsonProperty("is_following")
    private Integer isFollowing;
    @JsonProperty("i_follow")
    private Integer iFollow;
    @JsonProperty("follows_me")
    private Integer followsMe;

    /**
     * No args constructor for use in serialization
     * 
     */
    public UserStats() {
    }

    // Stores the seven counters in the same order as the JSON key list, with no checks, so any of
    // them may be null.
    public UserStats(Integer likes, Integer friends, Integer huddles, Integer isFollowedBy, Integer isFollowing, Integer iFollow, Integer followsMe) {
        this.likes = likes;
        this.friends = friends;
        this.huddles = huddles;
        this.isFollowedBy = isFollowedBy;
        this.isFollowing = isFollowing;
        this.iFollow = iFollow;
        this.followsMe = followsMe;
    }

    /**
     * 
     * @return
     *     The likes
     */
    @JsonProperty("likes")
    public Integer getLikes() {
        return likes;
    }

    /**
     * 
     * @param likes
     *     The likes
     */
    @JsonProperty("likes")
    public void setLikes(Integer likes) {
        this.likes = likes;
    }

    /**
     * 
     * @return
     *     The friends
     */
    @JsonProperty("friends")
    public Integer getFriends() {
        return friends;
    }

    /**
     * 
     * @param friends
     *     The friends
     */
    @JsonProperty("friends")
    public void setFriends(Integer friends) {
        this.friends = friends;
    }

    /**
     * 
     * @return
     *     The huddles
     */
    @JsonProperty("huddles")
    public Integer getHuddles() {
        return huddles;
    }

    /**
     * 
     * @param huddles
     *     The huddles
     */
    @JsonProperty("huddles")
    public void setHuddles(Integer huddles) {
        this.huddles = huddles;
    }

    /**
     * 
     * @return
     *     The isFollowedBy
     */
    @JsonProperty("is_followed_by")
    public Integer getIsFollowedBy() {
        return isFollowedBy;
    }

    /**
     * 
     * @param isFollowedBy
     *     The is_followed_by
     */
    @JsonProperty("is_followed_by")
    public void setIsFollowedBy(Integer isFollowedBy) {
        this.isFollowedBy = isFollowedBy;
    }

    /**
     * 
     * @return
     *     The isFollowing
     */
    @JsonProperty("is_following")
    public Integer getIsFollowing() {
        return isFollowing;
    }

    /**
     * 
     * @param isFollowing
     *     The is_following
     */
    @JsonProperty("is_following")
    public void setIsFollowing(Integer isFollowing) {
        this.isFollowing = isFollowing;
    }

    /**
     * 
     * @return
     *     The iFollow
     */
    @JsonProperty("i_follow")
    public Integer getIFollow() {
        // The explicit @JsonProperty on getIFollow and setIFollow ties them to i_follow, whatever
        // name Jackson would otherwise derive from the method names.
        return iFollow;
    }

    /**
     * 
     * @param iFollow
     *     The i_follow
     */
    @JsonProperty("i_follow")
    public void setIFollow(Integer iFollow) {
        this.iFollow = iFollow;
    }

    /**
     * 
     * @return
     *     The followsMe
     */
    @JsonProperty("follows_me")
    public Integer getFollowsMe() {
        return followsMe;
    }

    /**
     * 
     * @param followsMe
     *     The follows_me
     */
    @JsonProperty("follows_me")
    public void setFollowsMe(Integer followsMe) {
        this.followsMe = followsMe;
    }

    @Override
    public String toString() {
        // Reflection-based output lists every field, additionalProperties included.
        return ToStringBuilder.reflectionToString(this);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so a caller's edits change what is serialized; as a HashMap it
        // writes the extra keys in no fixed order.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Invoked by Jackson once per unknown key; a repeated key overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }

}
