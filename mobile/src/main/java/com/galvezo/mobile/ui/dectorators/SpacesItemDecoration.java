package com.galvezo.mobile.ui.dectorators;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView decorator for spacing between rows
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int mOrientation;
    private int mSpace;

    /**
     * Constructor
     *
     * @param orientation orientation flag; a value of 2 also adds the space on the left and right
     * @param space       The space, in pixels, added above and below each row
     */
    public SpacesItemDecoration(int orientation, int space) {
        this.mOrientation = orientation;
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Only orientation 2 also pads the left and right edges; any other value leaves them as
        // they are.
        if (mOrientation == 2) {
            outRect.left = mSpace;
            outRect.right = mSpace;
        }
        // Every row gets the space above and below, so two adjacent rows sit twice the space
        // apart, e.g. 16px for a space of 8.
        outRect.top = mSpace;
        outRect.bottom = mSpace;
    }
}
