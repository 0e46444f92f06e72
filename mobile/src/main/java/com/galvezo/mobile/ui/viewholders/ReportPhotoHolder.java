/*
 * Binds a photo-style row for reports, replays and single paragraphs, and adds an optional
 * expiration bar on top of what the base holder shows. Each bind overload first lets the base
 * class bind, then sets the bar from the content: the photo paragraphs with media in a report, the
 * payload of a replay, or the paragraph itself. displayExpiredBar is the single place that shows
 * or hides the bar, and it does nothing when the layout has no bar.
 */
package com.galvezo.mobile.ui.viewholders;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.Huddle;
import com.galvezo.mobile.data.models.galvezo.replay.ReplayResponse;
import com.galvezo.mobile.data.models.galvezo.report.Paragraph;
import com.galvezo.mobile.data.models.galvezo.report.ReportResponse;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.ui.viewholders.api.ReportBaseHolder;
import com.galvezo.mobile.utils.ImageHelper;
import com.galvezo.mobile.utils.Logging;
import com.squareup.picasso.Picasso;

public class ReportPhotoHolder extends ReportBaseHolder {
    /**
     * Set by ReportPhotoHolder_MembersInjector; the replay bind uses it to load the payload image
     * into mVideoImage.
     */
    Picasso mPicasso;

    /**
     * Optional view, so every use must tolerate null; displayExpiredBar does that check for all
     * callers.
     */
    @Nullable @BindView(R.id.expiration_bar) TextView mExpiredBar;

    public ReportPhotoHolder(FragmentActivity fragmentActivity, View v) {
        super(fragmentActivity, v);
        ButterKnife.bind(this, v);
        GalvezoApplication.get(v.getContext()).inject(this);
    }

    @Override public void bind(ContentAdapterInterface contentAdapter, ReportResponse response,
                               boolean showGameResult, boolean enableProfileClickThrough) {
        super.bind(contentAdapter, response, showGameResult, enableProfileClickThrough);
        Logging.d("Additional Info= " + response.getAdditionalProperties().toString());
        // The bar is hidden first, so a report without a photo paragraph with media does not keep
        // the state a previous bind of this recycled holder left.
        displayExpiredBar(null);
        // Each photo paragraph with media overwrites the bar in turn, so with several of them the
        // last one decides; an empty message from it hides the bar again.
        if (response.getReport().getParagraphs() != null) {
            for (Paragraph p : response.getReport().getParagraphs()) {
                if (p.getType().equals("photo") && p.getMedia() != null) {
                    displayExpiredBar(p.getExpiredMessage());
                }
            }
        }
    }

    @Override public void bind(ContentAdapterInterface contentAdapter, ReplayResponse response,
                               boolean showGameResult, boolean enableProfileClickThrough) {
        super.bind(contentAdapter, response, showGameResult, enableProfileClickThrough);

        // Without a payload, the image is cleared and the bar hidden, so a recycled row shows
        // nothing left over from its earlier content.
        if (response.getPayload() != null) {
            ImageHelper.loadImage(mPicasso, response.getPayload().getImage(), mVideoImage,
                                  Picasso.Priority.HIGH);

            displayExpiredBar(response.getPayload().getExpiredMessage());
        } else {
            mVideoImage.setImageDrawable(null);
            displayExpiredBar(null);
        }
    }

    /**
     * Only a photo paragraph with media changes the bar; other paragraph types leave it as it was.
     */
    @Override public void bind(Paragraph paragraph, Huddle huddle, boolean showGameResult) {
        super.bind(paragraph, huddle, showGameResult);
        if (paragraph.getType().equals("photo") && paragraph.getMedia() != null) {
            displayExpiredBar(paragraph.getExpiredMessage());
        }
    }

    /**
     * A null or empty message hides the bar (GONE, so it takes no space); any other text is shown
     * in a visible bar.
     */
    private void displayExpiredBar(String expiredMessage) {
        if (mExpiredBar != null) {
            if (TextUtils.isEmpty(expiredMessage)) {
                mExpiredBar.setVisibility(View.GONE);
            } else {
                mExpiredBar.setText(expiredMessage);
                mExpiredBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
