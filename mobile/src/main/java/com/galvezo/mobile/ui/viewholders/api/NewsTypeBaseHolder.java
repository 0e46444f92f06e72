/*
 * Row holder for news, Twitter and Instagram responses that lets the user report an item through a
 * two-step dialog. The constructor binds the views, and bind resets the row and wires the dot
 * menu. The menu's list dialog resolves an item id and passes it to submitReport, whose confirm
 * dialog then calls the adapter callback. openArticle is a separate helper that forwards a URL to
 * the same callback.
 */
package com.galvezo.mobile.ui.viewholders.api;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.api.BaseResponse;
import com.galvezo.mobile.data.models.galvezo.news.InstagramResponse;
import com.galvezo.mobile.data.models.galvezo.news.NewsResponse;
import com.galvezo.mobile.data.models.galvezo.news.TwitterResponse;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.utils.Analytics;
import com.galvezo.mobile.utils.Logging;

public class NewsTypeBaseHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.news_title)
    public TextView mNewsTitle;

    @BindView(R.id.dot_menu)
    public ImageView mDotMenu;

    @BindView(R.id.separator)
    public View mSeparator;

    @BindView(R.id.title)
    public TextView mTitle;


    /**
     * Used as the context for colours and both dialogs; when it is null, bind leaves the menu
     * unwired.
     */
    protected FragmentActivity mFragmentActivity;

    public NewsTypeBaseHolder(FragmentActivity fragmentActivity, View itemView) {
        super(itemView);
        mFragmentActivity = fragmentActivity;
        // Fills the @BindView fields, so it must run before bind touches any of them.
        ButterKnife.bind(this, itemView);
    }

    public void bind(final ContentAdapterInterface callback, final
    BaseResponse newsResponse) {

        Logging.d("NewsTypeBaseHolder binding");

        // Hidden before the null check so a recycled row never keeps a title or separator from an
        // earlier item, even when the new response is null.
        mTitle.setVisibility(View.GONE);
        mSeparator.setVisibility(View.GONE);

        if (newsResponse == null || mFragmentActivity == null) {
            return;
        }

        mNewsTitle.setTextColor(ContextCompat.getColor(mFragmentActivity, R.color.white));

        mDotMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(mFragmentActivity)
                        .items(R.array.feed_report_dialog_menu)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // Sent on every selection, including when no item id is found.
                                Analytics.sendUserEvent(Analytics.Event.REPLAYORNEWS_REPORTTAPPED);

                                // Stays 0 for any other BaseResponse subtype, which the check
                                // below treats as nothing to report; any chosen list entry leads
                                // to the same report.
                                int itemId = 0;

                                if (newsResponse instanceof NewsResponse) {
                                    itemId = ((NewsResponse) newsResponse).getItemid();
                                } else if (newsResponse instanceof TwitterResponse) {
                                    itemId = ((TwitterResponse) newsResponse).getItemid();
                                } else if (newsResponse instanceof InstagramResponse) {
                                    itemId = ((InstagramResponse) newsResponse).getItemid();
                                }

                                if (itemId != 0) {
                                    // Passes report type 2 with the id as text; for example, item
                                    // 4521 becomes "4521".
                                    submitReport(callback, String.valueOf(itemId), 2);
                                }
                            }
                        }).show();
            }
        });
    }

    /**
     * The callback runs only on the positive button; cancelling, the negative button or a null
     * callback sends nothing.
     */
    void submitReport(final ContentAdapterInterface callback, final String typeId, final int type) {
        new MaterialDialog.Builder(mFragmentActivity)
                .title(R.string.dialog_report_title)
                .content(R.string.dialog_report_message)
                .negativeText(R.string.button_cancel)
                .positiveText(R.string.button_report)
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (callback != null) {
                            callback.submitContentReport(typeId, type);
                        }
                    }
                }).show();
    }

    /**
     * Forwards only a non-empty URL to a non-null callback; otherwise it does nothing.
     */
    public void openArticle(ContentAdapterInterface callback, String contentUrl) {
        if (!TextUtils.isEmpty(contentUrl)
                && callback != null) {
            callback.openArticlePage(contentUrl);
        }
    }
}
