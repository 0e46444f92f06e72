package com.galvezo.mobile.ui.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The RecyclerView the layouts name for card lists and the nested fixture lists.
 */
public class GalvezoRecyclerView extends RecyclerView {

    public GalvezoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
