/*
 * Recycler row shown for a network-connection state. Its retry button posts a RefreshContentEvent
 * on the default EventBus, and subscribers to that event decide how content is reloaded. bind has
 * nothing to refresh.
 */
package com.galvezo.mobile.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvezo.mobile.R;
import com.galvezo.mobile.events.RefreshContentEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkConnectionHolder extends RecyclerView.ViewHolder {

    public NetworkConnectionHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bind() {
    }

    @OnClick(R.id.retry_button)
    void retryLoading() {
        EventBus.getDefault().post(new RefreshContentEvent());
    }
}
