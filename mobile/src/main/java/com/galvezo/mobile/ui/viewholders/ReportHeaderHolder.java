/*
 * Displays the header of a report card: author picture and name, title, posting date, a tappable
 * author bar and a menu for reporting the content. The constructor binds the views and injects
 * mPicasso using the item view's context. bind reads a ReportResponse; its report supplies the
 * title and author, and its huddle supplies the date, the profile to open and the id sent with a
 * report. Reporting takes two steps: a pick from a menu list, then a confirmation dialog whose
 * positive button calls submitContentReport on the callback.
 */
package com.galvezo.mobile.ui.viewholders;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.report.ReportResponse;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.listener.EventOnClickListener;
import com.galvezo.mobile.ui.activities.UserProfileActivity;
import com.galvezo.mobile.utils.Analytics;
import com.galvezo.mobile.utils.DateUtils;
import com.galvezo.mobile.utils.ImageHelper;
import com.squareup.picasso.Picasso;

public class ReportHeaderHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.replay_header_bar)
    LinearLayout mReplayTopBar;
    @BindView(R.id.tv_replay_author_image)
    public ImageView mUserImage;
    @BindView(R.id.tv_replay_author_description)
    public TextView mUserName;
    @BindView(R.id.tv_replay_date)
    public TextView mDate;
    @BindView(R.id.iv_replay_button)
    ImageView mDotMenu;
    @BindView(R.id.tv_replay_title)
    public TextView mTitle;
    /**
     * Set by the injection in the constructor and used to load the author image.
     */
    Picasso mPicasso;
    /**
     * Taken from the item view, so the constructor needs no separate context; it starts the
     * profile activity and builds the dialogs.
     */
    private Context mContext;

    public ReportHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        GalvezoApplication.get(itemView.getContext()).inject(this);
        mContext = itemView.getContext();
    }

    /**
     * A null response, report or user leaves the matching views as they were. The listeners built
     * here capture callback and reportResponse, so a tap acts on the data of the bind that set
     * that listener.
     */
    public void bind(ContentAdapterInterface callback, ReportResponse reportResponse) {
        if (reportResponse != null) {
            if (reportResponse.getReport() != null) {
                mTitle.setText(reportResponse.getReport().getTitle());

                if (reportResponse.getReport().getUser() != null) {
                    ImageHelper.loadImage(mPicasso, reportResponse.getReport().getUser().getImage(),
                                          mUserImage);
                    mUserName.setText(reportResponse.getReport().getUser().getName());
                }
            }
            if (reportResponse.getHuddle() != null) {
                if(reportResponse.getHuddle().getUser() != null) {
                    // The author bar is made clickable only when the huddle has a user;
                    // super.onClick runs the base listener's handling of the event it was built
                    // with before the profile opens.
                    mReplayTopBar.setOnClickListener(new EventOnClickListener(Analytics.Event.REPLAYORNEWS_USERNAMETAPPED) {
                        @Override
                        public void onClick(View v) {
                            super.onClick(v);
                            // The user id is checked when the tap happens, not during bind, and an
                            // empty id opens nothing.
                            if (!TextUtils.isEmpty(reportResponse.getHuddle().getUser().getId()))
                                mContext.startActivity(UserProfileActivity.getIntent(mContext, reportResponse
                                        .getHuddle().getUser().getId()));
                        }
                    });
                }
                // The huddle's creation date is read without a null check, so any huddle passed
                // here must carry one.
                mDate.setText(DateUtils.timeSinceEpochPostingFull(reportResponse.getHuddle()
                        .getDateCreated().intValue()));
                // The report-tapped event is sent to Analytics as soon as the menu is tapped,
                // before the user picks anything.
                mDotMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.sendUserEvent(Analytics.Event.REPLAYORNEWS_REPORTTAPPED);
                        new MaterialDialog.Builder(mContext)
                                .items(R.array.replay_card_top_menu_options)
                                .itemsCallback(new MaterialDialog.ListCallback() {
                                    @Override
                                    public void onSelection(MaterialDialog dialog,
                                                            View view, int which,
                                                            CharSequence text) {
                                        // Any menu item opens this same confirmation, since which
                                        // and text are never read; cancel, a back press or a tap
                                        // outside closes it without reporting.
                                        new MaterialDialog.Builder(mContext)
                                                .title(R.string.new_report_submit_content_title)
                                                .content(R.string.new_report_submit_content_desc)
                                                .negativeText(R.string.cancel_text)
                                                .positiveText(R.string.submit_text)
                                                .cancelable(true)
                                                .onPositive(new MaterialDialog.SingleButtonCallback
                                                                    () {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog
                                                                                dialog,
                                                                        @NonNull DialogAction
                                                                                which) {
                                                        // Only the positive button reports: the huddle id is
                                                        // turned into text and passed with 1, and nothing is
                                                        // sent when no callback was given.
                                                        if (callback != null)
                                                            callback.submitContentReport(String
                                                                                                 .valueOf(reportResponse
                                                                                                                  .getHuddle()
                                                                                                                  .getId()), 1);
                                                    }
                                                }).show();
                                    }
                                }).show();
                    }
                });
            }
        }
    }
}
