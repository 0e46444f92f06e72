/*
 * Wraps the standings key header view as a RecyclerView row; it declares no bound fields, so the
 * layout is shown as inflated.
 */
package com.galvezo.mobile.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class StandingsKeyHeaderHolder extends RecyclerView.ViewHolder {

    public StandingsKeyHeaderHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}
