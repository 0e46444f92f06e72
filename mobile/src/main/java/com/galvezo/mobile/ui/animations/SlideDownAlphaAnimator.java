package com.galvezo.mobile.ui.animations;

import android.animation.ObjectAnimator;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * DefaultItemAnimator whose added rows slide down from one row height above while they fade in.
 * The fade is the default one; the slide runs beside it for the same duration.
 */
public class SlideDownAlphaAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        boolean result = super.animateAdd(holder);
        holder.itemView.setTranslationY(-holder.itemView.getHeight());
        return result;
    }

    @Override
    public void onAddStarting(RecyclerView.ViewHolder item) {
        View view = item.itemView;
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), 0f)
                .setDuration(getAddDuration())
                .start();
    }

    @Override
    public void onAddFinished(RecyclerView.ViewHolder item) {
        // An add ended before it started never ran the slide
        item.itemView.setTranslationY(0f);
    }
}
