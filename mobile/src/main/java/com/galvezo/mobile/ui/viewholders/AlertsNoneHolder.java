/*
 * Placeholder row shown for an empty alert list: it keeps the activity and binds no view fields,
 * and bind does nothing.
 */
package com.galvezo.mobile.ui.viewholders;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class AlertsNoneHolder extends RecyclerView.ViewHolder {

    Activity activity;

    public AlertsNoneHolder(Activity activity, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
    }

    public void bind() {

    }

}
