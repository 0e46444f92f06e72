/*
 * Shows one report as a single-column list. onCreate injects dependencies and reads the report id;
 * loadContent fetches the report with the stored account's id and token and turns its header and
 * paragraphs into list items. updateUserInteractionBar then wires the heart button and comment row
 * to the report's huddle. Requests run on a new thread and deliver results on the main thread.
 * Their subscriptions share one composite that is cleared when the view is destroyed.
 */
package com.galvezo.mobile.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.Huddle;
import com.galvezo.mobile.data.models.galvezo.api.ApiGenericResponse;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.data.models.galvezo.report.Paragraph;
import com.galvezo.mobile.data.models.galvezo.report.ReportResponse;
import com.galvezo.mobile.ui.activities.AddCommentActivity;
import com.galvezo.mobile.ui.activities.ReportActivity;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;
import com.galvezo.mobile.ui.items.ReportHeaderItem;
import com.galvezo.mobile.ui.items.ReportPhotoItem;
import com.galvezo.mobile.ui.items.ReportTextItem;
import com.galvezo.mobile.ui.items.ReportVideoItem;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.mikepenz.fastadapter.IItem;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ReportFragment extends BaseSwipeFragment {

    /**
     * Set by the view binder. These four are null before binding and after unbinding, so they are
     * touched only from callbacks on a live view.
     */
    @BindView(R.id.heart_button)
    LikeButton mHeartButton;
    @BindView(R.id.heart_count_text)
    TextView mHeartCountText;
    @BindView(R.id.comment_layout)
    LinearLayout mCommentLayout;
    @BindView(R.id.comments_count_text)
    TextView mCommentCountText;


    @Inject
    Picasso mPicasso;
    @Inject
    SharedPreferences mSharedPreferences;

    /**
     * Read once in onCreate and used both for the fetch and for the comment screen's intent.
     */
    private int mReportId;

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of the injected fields. getArguments() must not be
        // null, and a missing key yields 0 from Bundle.getInt.
        GalvezoApplication.get(getActivity()).inject(this);
        mReportId = getArguments().getInt(ReportActivity.BUNDLE_REPORT_ID);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() unsubscribes pending requests but leaves the composite usable, so a recreated
        // view can add new ones. Without it, a late response could reach views that were already
        // unbound.
        mSubscriptions.clear();
    }


    @Override
    protected int setFragmentViewIdentifier() {
        return R.layout.fragment_report;
    }

    @Override
    protected int setFragmentTitle() {
        return R.string.title_collection;
    }

    @Override
    protected void setAdapter() {
        mRecyclerView.setAdapter(mFooterAdapter.wrap(mItemAdapter));
    }

    @Override
    public void initLayoutManager() {
        // With one span, the staggered grid lays items out as a plain vertical list.
        mLayoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        mFastAdapter.setHasStableIds(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void loadContent(String uniqId) {
        super.loadContent(uniqId);
        Logging.d("Loading article= " + mReportId);
        final Observable<ApiGenericResponse> apiReportResponse;
        // The account is read from preferences on every load; its user id and token go with the
        // report id into the request.
        UserAccount userAccount =  AccountHelper.getUserAccount(mSharedPreferences);
        apiReportResponse = mGalvezoApi.getReport("galvezo-android", "android",
                "8.5", userAccount.getUserId(), userAccount.getToken(), mReportId);
        mSubscriptions.add(apiReportResponse
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiGenericResponse>() {
                    @Override
                    public void onCompleted() {
                        onLoadComplete(false, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logging.e("Report fragment error= " + e.getMessage());
                        onLoadComplete(true, e);
                    }

                    @Override
                    public void onNext(ApiGenericResponse apiReportResponse) {
                        Logging.d("ApiReportResponse= " + apiReportResponse.toString());
                        // Any status other than "ok" is reported as a failure with no exception
                        // attached.
                        if (!apiReportResponse.getStatus().equals("ok")) {
                            onLoadComplete(true, null);
                        } else {
                            if (apiReportResponse.getResponse() != null) {
                                List<IItem> items = new LinkedList<>();
                                // A response of any other type adds no items and leaves the
                                // current list untouched.
                                if (apiReportResponse.getResponse() instanceof ReportResponse) {
                                    items.add(new ReportHeaderItem(ReportFragment.this, (ReportResponse) apiReportResponse.getResponse()));
                                    if (((ReportResponse) apiReportResponse.getResponse()).getHuddle() != null) {
                                        // Only the interaction bar is skipped when the huddle is
                                        // null; photo and video items below still receive that
                                        // null huddle.
                                        updateUserInteractionBar(((ReportResponse) apiReportResponse.getResponse()).getHuddle());
                                    }
                                    // Paragraph order is kept, and a type other than "text",
                                    // "photo" or "video" yields no item. Example: paragraphs text,
                                    // map, photo give the header, a text item and a photo item.
                                    for (Paragraph paragraph : ((ReportResponse) apiReportResponse.getResponse()).getReport().getParagraphs()) {
                                        switch (paragraph.getType()) {
                                            case "text":
                                                items.add(new ReportTextItem(paragraph));
                                                break;
                                            case "photo":
                                                items.add(new ReportPhotoItem(getActivity(), ((ReportResponse) apiReportResponse.getResponse()).getHuddle(),  paragraph));
                                                break;
                                            case "video":
                                                items.add(new ReportVideoItem(getActivity(), ((ReportResponse) apiReportResponse.getResponse()).getHuddle(),  paragraph));
                                                break;
                                        }
                                    }
                                    // The list is replaced rather than appended, so reloading the
                                    // same report does not duplicate its items.
                                    mItemAdapter.clear();
                                    mItemAdapter.add(items);
                                    onLoadComplete(false, null);
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Does nothing when the huddle is null, so the bar keeps whatever it showed before.
     */
    private void updateUserInteractionBar(final Huddle huddle) {
        if (huddle != null) {
            mHeartButton.setLiked(huddle.isHearted());

            final ReportFragment fragment = this;

            // The listener captures the huddle as loaded. Each toggle therefore passes the
            // load-time heart state and count, not values changed by earlier taps.
            mHeartButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    fragment.heart(mHeartCountText, huddle.getId(), huddle.isHearted(), huddle.getNumHearts());
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    fragment.unHeart(mHeartCountText, huddle.getId(), huddle.isHearted(), huddle.getNumHearts());
                }
            });

            mHeartCountText.setText(String.valueOf(huddle.getNumHearts()));


            mCommentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 1 marks the comment screen's result; the intent carries this
                    // report's id.
                    startActivityForResult(AddCommentActivity.getIntent(getContext(), mReportId), 1);
                }
            });
            // Example: 5 messages show the plural text formatted with 5, 1 shows the singular
            // text, and 0 or fewer show the no-comment text.
            if (huddle.getNumMessages() > 1) {
                mCommentCountText.setText(getString(R.string.article_number_of_comments, huddle.getNumMessages()));
            } else if (huddle.getNumMessages() == 1) {
                mCommentCountText.setText(getString(R.string.article_number_of_comment, huddle.getNumMessages()));
            } else {
                mCommentCountText.setText(getString(R.string.article_number_no_comment));
            }
        }
    }
}
