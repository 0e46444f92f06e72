/*
 * Click listener that sends the Analytics event it was built with on every click. It ignores which
 * view was clicked.
 */
package com.galvezo.mobile.listener;

import android.view.View;

import com.galvezo.mobile.utils.Analytics;

public class EventOnClickListener implements View.OnClickListener {
    Analytics.Event mEvent;

    public EventOnClickListener(Analytics.Event event) {
        mEvent = event;
    }

    @Override
    public void onClick(View view) {
        Analytics.sendUserEvent(mEvent);
    }
}
