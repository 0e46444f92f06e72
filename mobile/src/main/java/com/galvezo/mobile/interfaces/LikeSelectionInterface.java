/*
 * Single callback that hands over a selected CurrentLikes item with its list position.
 */
package com.galvezo.mobile.interfaces;

import com.galvezo.mobile.data.models.galvezo.user.CurrentLikes;

public interface LikeSelectionInterface {
    void childLikeSelected(CurrentLikes currentLikes, int position);
}
