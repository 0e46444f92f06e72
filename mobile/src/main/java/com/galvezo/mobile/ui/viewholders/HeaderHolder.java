/*
 * The constructor binds the view and sets its text colour once. Each bind method then only
 * replaces the text, taken either from a string resource or from a title the caller passes in.
 */
package com.galvezo.mobile.ui.viewholders;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;

/**
 * Header holder that renders alerts and team pick headers
 */
public class HeaderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.alert_header)
    TextView mHeaderText;

    public HeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The colour is set here rather than at bind time because no bind method changes it.
        mHeaderText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.header_details_text));
    }

    public void bindAlertUnread() {
        mHeaderText.setText(R.string.alert_unread);
    }

    public void bindAlertRead() {
        mHeaderText.setText(R.string.alert_read);
    }

    public void bindTeamPickHeader(String headerTitle) {
        mHeaderText.setText(headerTitle);
    }
}
