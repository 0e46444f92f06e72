/*
 * Holds an id with an attraction flag and a liked flag; the constructor sets id and attraction
 * once, and only liked can change afterwards, through setLiked, while toString lists all three
 * fields by reflection.
 */
package com.galvezo.mobile.data.models.galvezo.user;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class CurrentLikes {

    private String mId;
    private boolean attraction;
    private boolean liked;

    public CurrentLikes(String id, boolean attraction, boolean like) {
        this.mId = id;
        this.attraction = attraction;
        this.liked = like;
    }

    public String getId() {
        return mId;
    }

    public boolean isAttraction() {
        return attraction;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
