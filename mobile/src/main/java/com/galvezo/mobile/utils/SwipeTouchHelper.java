/*
 * Touch helper that ignores drag starts on comment rows whose mSwipeAble flag is false.
 */
package com.galvezo.mobile.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.galvezo.mobile.ui.viewholders.CommentHolder;

public class SwipeTouchHelper extends ItemTouchHelper {
    public SwipeTouchHelper(Callback callback) {
        super(callback);
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {

        // Returning early means a locked comment row never enters the drag state.
        if (viewHolder instanceof CommentHolder && !((CommentHolder) viewHolder).mSwipeAble){
            return;
        }

        super.startDrag(viewHolder);
    }
}
