// Stand-in for the Like Button library's com.like.OnLikeListener.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
