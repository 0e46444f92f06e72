/*
 * Swipe callback for a list that turns off both swiping and dragging for comment rows whose
 * mSwipeAble flag is false, and leaves every other row to the parent class's rules.
 */
package com.galvezo.mobile.utils;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;

import com.galvezo.mobile.ui.viewholders.CommentHolder;
import com.mikepenz.fastadapter_extensions.swipe.SimpleSwipeCallback;

public class CommentTouchCallback extends SimpleSwipeCallback {

    public CommentTouchCallback(ItemSwipeCallback itemSwipeCallback, Drawable leaveBehindDrawableLeft, int swipeDirs) {
        super(itemSwipeCallback, leaveBehindDrawableLeft, swipeDirs);
    }

    /**
     * Returning 0 gives no allowed swipe directions, so the row stays put.
     */
    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof CommentHolder && !((CommentHolder) viewHolder).mSwipeAble) {
            return 0;
        }

        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    /**
     * The same flag also blocks dragging, so a locked comment can be neither swiped nor moved.
     */
    @Override
    public int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof CommentHolder && !((CommentHolder) viewHolder).mSwipeAble) {
            return 0;
        }
        return super.getDragDirs(recyclerView, viewHolder);
    }

}
