/*
 * Shows one huddle's comment thread as a paged list and lets the user post a new comment or report
 * another user's comment by swiping it left. loadContent fetches up to 30 comments for the huddle
 * id read from the fragment arguments. On the first page it adds a header item for the original
 * post, then one item per comment, split by whether the signed-in user wrote it. The scroll
 * listener requests the next page using the last item's unique id as the cursor and shows a footer
 * spinner meanwhile. Posting runs through postComment and postCommentToServes, and every request's
 * subscription is kept in mSubscriptions until the view is destroyed.
 */
package com.galvezo.mobile.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.api.ApiHuddleResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiPostedCommentResponse;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.data.models.galvezo.comment.Comment;
import com.galvezo.mobile.data.models.galvezo.replay.Huddle;
import com.galvezo.mobile.data.models.galvezo.replay.ReplayResponse;
import com.galvezo.mobile.data.models.galvezo.report.ReportResponse;
import com.galvezo.mobile.ui.activities.AddCommentActivity;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;
import com.galvezo.mobile.ui.items.CommentOriginalPostItem;
import com.galvezo.mobile.ui.items.CommentOtherPostItem;
import com.galvezo.mobile.ui.items.CommentUserPostItem;
import com.galvezo.mobile.ui.items.api.BaseItem;
import com.galvezo.mobile.utils.Analytics;
import com.galvezo.mobile.utils.CommentTouchCallback;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.SwipeTouchHelper;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.galvezo.mobile.utils.network.CommunicationUtility;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter_extensions.items.ProgressItem;
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;
import com.mikepenz.fastadapter_extensions.swipe.SimpleSwipeCallback;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements the swipe callback so the touch callback built in initLayoutManager can hand left
 * swipes to itemSwiped.
 */
public class AddCommentFragment extends BaseSwipeFragment implements SimpleSwipeCallback.ItemSwipeCallback {

    @Inject
    Picasso mPicasso;
    @Inject
    SharedPreferences mSharedPreferences;

    @BindView(R.id.recycler_view_wraper)
    RelativeLayout mRecyclerMainView;
    @BindView(R.id.add_comment_users_comment)
    EditText mUsersComment;
    @BindView(R.id.add_comment_post_comment)
    Button mPostComment;

    private MaterialDialog mPostDialog;

    /**
     * Id of the huddle whose comments are shown; read once in onCreate and sent with every load
     * and post request.
     */
    private int mHuddleId;

    /**
     * Holds every load and post request so they can be dropped together in onDestroyView; clear()
     * leaves it usable, so the same final instance serves a recreated view.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before anything reads mPicasso or mSharedPreferences, which the
        // scroll listener, onStop and each request use.
        GalvezoApplication.get(getActivity()).inject(this);
        // The arguments Bundle has to be present or this call throws; if the key is missing,
        // getInt returns 0.
        mHuddleId = getArguments().getInt(AddCommentActivity.BUNDLE_HUDDLE_ID);
        // Built once and then only shown or dismissed, so repeated posts and retries reuse the
        // same dialog; progress(true, 0) makes it indeterminate.
        mPostDialog = new MaterialDialog.Builder(getContext())
                .title(R.string.add_a_comment_posting)
                .content(R.string.add_a_comment_please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .build();


    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels image loads tagged image_tag, the same tag the scroll listener pauses and
        // resumes.
        mPicasso.cancelTag("image_tag");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing here keeps request callbacks from touching mRecyclerMainView, the adapters
        // or the dialog after the view is gone.
        mSubscriptions.clear();
    }

    @Override
    protected int setFragmentViewIdentifier() {
        return R.layout.add_comment_fragment_layout;
    }

    @Override
    protected int setFragmentTitle() {
        return R.string.fragment_title_add_comment;
    }

    @Override
    protected void setAdapter() {
        // The footer adapter wraps the item adapter so the loading spinner sits after the comments
        // without being counted among them.
        mRecyclerView.setAdapter(mFooterAdapter.wrap(mItemAdapter));
    }

    @Override
    public void initLayoutManager() {
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        // Stable ids let the RecyclerView keep rows matched to their items across the inserts made
        // by paging and posting.
        mFastAdapter.setHasStableIds(true);

        mRecyclerView.setLayoutManager(mLayoutManager);

        // Swipe left to report a comment
        CommentTouchCallback swipeCallback = new CommentTouchCallback(
                this,
                ContextCompat.getDrawable(getContext(), R.drawable.report_delete_icon),
                ItemTouchHelper.LEFT);

        // Attaching the helper enables the left swipe whose result reaches itemSwiped.
        SwipeTouchHelper itemTouchHelper = new SwipeTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        // 10 is the threshold handed to the endless-scroll listener, which uses it to decide when
        // to call onLoadMore as the end of the list nears.
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager, 10) {
            @Override
            public void onLoadMore(int currentPage) {
                // Nothing loads from here while the adapter is empty, so this listener never
                // fetches the first page.
                if (mItemAdapter != null && mItemAdapter.getItemCount() > 0) {
                    // Requires the last item to be a BaseItem and no request in flight;
                    // mLoadingContent is set before the request so further scroll events do not
                    // start a second one.
                    if (mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1) instanceof BaseItem &&
                            !mLoadingContent) {
                        mLoadingContent = true;
                        // A null unique id on the last item leaves no cursor, so neither the
                        // spinner nor a request is started.
                        if (((BaseItem) mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1)).getUniqueId() != null) {
                            try {
                                mFooterAdapter.add(new ProgressItem());
                            } catch (IllegalStateException e) {
                                // If the footer rejects the spinner, the failure is only logged
                                // and the page is still requested.
                                Logging.e("Can't add the spinner", e);
                            }
                            // The last item's unique id becomes uniqid, the cursor sent for the
                            // next page.
                            loadContent(((BaseItem) mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1)).getUniqueId());

                        }
                    }
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Images load only while the list is idle and pause while it moves, which limits
                // work during flings.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mPicasso.resumeTag("image_tag");
                } else {
                    mPicasso.pauseTag("image_tag");
                }
            }
        };
        mRecyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);


    }

    @Override
    public void loadContent(String uniqid) {
        super.loadContent(uniqid);
        Logging.d("Loading Comments with uniqId= " + uniqid);
        // The account supplies the user id and token for the request and is also compared with
        // each comment's author below.
        UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
        // 30 is the page size requested; the three fixed strings are sent unchanged here and in
        // postCommentToServes.
        Observable<ApiHuddleResponse> huddleCommentList = mGalvezoSocialUpdateApi.huddleComments("galvezo-android", "android", "8.5",
                userAccount.getUserId(),
                userAccount.getToken(),
                30,
                uniqid,
                mHuddleId);
        // The request runs on a new thread and its results arrive on the main thread, so the
        // callbacks can change the adapters and views directly.
        mSubscriptions.add(huddleCommentList.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiHuddleResponse>() {
                    @Override
                    public void onCompleted() {
                        onLoadComplete(false, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logging.e("Replay fragment error= " + e.getMessage());
                        // Errors end the load through the same onLoadComplete, with true and the
                        // Throwable.
                        onLoadComplete(true, e);
                    }

                    @Override
                    public void onNext(ApiHuddleResponse apiHuddleResponse) {
                        List<IItem> items = new LinkedList<>();
                        // Clearing the footer removes the paging spinner before any new items are
                        // added.
                        mFooterAdapter.clear();
                        // A status other than ok ends the load as an error with no Throwable and
                        // adds no items.
                        if (!apiHuddleResponse.getStatus().equals("ok")) {
                            onLoadComplete(true, null);
                        } else {
                            // Only these two response types produce items; a null or other
                            // response adds nothing but still completes normally.
                            if (apiHuddleResponse.getResponse() != null && (apiHuddleResponse.getResponse() instanceof ReportResponse)) {
                                // An empty uniqid marks the first page, the only one that gets the
                                // original-post header item, which stays at position 0.
                                if (TextUtils.isEmpty(uniqid)) {
                                    items.add(new CommentOriginalPostItem(getActivity(), AddCommentFragment.this, ((ReportResponse) apiHuddleResponse.getResponse()).getHuddle()));
                                }
                                for (Comment comment : ((ReportResponse) apiHuddleResponse.getResponse()).getHuddle().getComments()) {
                                    // Comments whose author id equals the signed-in user's become
                                    // CommentUserPostItem; all others become CommentOtherPostItem,
                                    // the type the report swipe casts to.
                                    if (comment.getUserId().equals(userAccount.getUserId())) {
                                        items.add(new CommentUserPostItem(getActivity(), AddCommentFragment.this, comment));
                                    } else {
                                        items.add(new CommentOtherPostItem(getActivity(), AddCommentFragment.this, comment));
                                    }
                                }
                            } else if (apiHuddleResponse.getResponse() != null && (apiHuddleResponse.getResponse() instanceof ReplayResponse)) {
                                if (TextUtils.isEmpty(uniqid)) {
                                    Huddle huddle = ((ReplayResponse) apiHuddleResponse.getResponse()).getHuddle();
                                    // If the huddle has no header message but the payload has one,
                                    // the payload's message is copied in so the header item has
                                    // text.
                                    if (TextUtils.isEmpty(huddle.getHeaderMessage()) && !TextUtils.isEmpty(((ReplayResponse) apiHuddleResponse.getResponse()).getPayload().getMessage())) {
                                        huddle.setHeaderMessage(((ReplayResponse) apiHuddleResponse.getResponse()).getPayload().getMessage());
                                    }
                                    items.add(new CommentOriginalPostItem(getActivity(), AddCommentFragment.this, huddle));
                                }
                                for (Comment comment : ((ReplayResponse) apiHuddleResponse.getResponse()).getHuddle().getComments()) {
                                    if (comment.getUserId().equals(userAccount.getUserId())) {
                                        items.add(new CommentUserPostItem(getActivity(), AddCommentFragment.this, comment));
                                    } else {
                                        items.add(new CommentOtherPostItem(getActivity(), AddCommentFragment.this, comment));
                                    }
                                }
                            }

                            // The whole page is appended in one call, after the items already
                            // present.
                            mItemAdapter.add(items);
                            // The saved adapter state is reapplied only now, once the items it
                            // refers to exist.
                            mFastAdapter.withSavedInstanceState(mSavedInstanceState);


                        }
                    }
                }));
    }

    @OnClick(R.id.add_comment_post_comment)
    void postComment() {
        // Empty text only shows an alert; TextUtils.isEmpty treats null and zero length alike, but
        // text made only of spaces still goes through.
        if (TextUtils.isEmpty(mUsersComment.getText())) {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.add_a_comment_alert_text_empty_title)
                    .content(R.string.add_a_comment_alert_text_empty_message)
                    .neutralText(R.string.common_ok)
                    .cancelable(true)
                    .build()
                    .show();
        } else {
            // The analytics event is sent once per tap, before the network check; snackbar retries
            // call postCommentToServes directly and are not counted.
            Analytics.sendUserEvent(Analytics.Event.ADDCOMMENT_POST);
            postCommentToServes();
        }
    }

    void postCommentToServes() {
        // When offline, nothing is sent and the dialog stays hidden; the snackbar's action calls
        // this method again to retry.
        if (CommunicationUtility.isOnline(getContext())) {
            mPostDialog.show();
            UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
            // The comment text is read when the request is built, so a retry sends whatever the
            // field holds at that moment.
            Observable<ApiPostedCommentResponse> postComment = mGalvezoSocialUpdateApi.postUserComment("galvezo-android",
                    "android",
                    "8.5",
                    userAccount.getUserId(),
                    userAccount.getToken(),
                    mHuddleId,
                    mUsersComment.getText().toString());
            mSubscriptions.add(postComment.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ApiPostedCommentResponse>() {
                        @Override
                        public void onCompleted() {
                            // Completion goes through the same onLoadComplete used by paging.
                            onLoadComplete(false, null);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logging.e("Replay fragment error= " + e.getMessage());
                            // isShowing guards the dismiss so it is skipped when the dialog is
                            // already closed.
                            if (mPostDialog.isShowing()) {
                                mPostDialog.dismiss();
                            }
                            onLoadComplete(true, e);
                            Snackbar.make(mRecyclerMainView, R.string.error_api_message, Snackbar.LENGTH_LONG)
                                    .setActionTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_light))
                                    .setAction(R.string.error_api_button_text, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            postCommentToServes();
                                        }
                                    })
                                    .show();
                        }

                        @Override
                        public void onNext(ApiPostedCommentResponse apiPostedCommentResponse) {
                            if (apiPostedCommentResponse.getStatus().equals("ok")) {
                                // The new item is built from the server's inserted record, so it
                                // carries the id, date and author data the server assigned.
                                Comment userComment = new Comment(apiPostedCommentResponse.getResponse().getInserted().getId(),
                                        apiPostedCommentResponse.getResponse().getInserted().getUserId(),
                                        apiPostedCommentResponse.getResponse().getInserted().getMessage(),
                                        apiPostedCommentResponse.getResponse().getInserted().getInReplyTo(),
                                        apiPostedCommentResponse.getResponse().getInserted().getDatePosted(),
                                        apiPostedCommentResponse.getResponse().getInserted().getUniqid(),
                                        apiPostedCommentResponse.getResponse().getInserted().getUserData());
                                if (mPostDialog.isShowing()) {
                                    mPostDialog.dismiss();
                                }
                                // The field is cleared only on success; after a failure the text
                                // stays for the retry.
                                mUsersComment.setText("");
                                smoothScrollToPosition(0);
                                // Placed at index 1, right below the original-post header at 0,
                                // and the list was already scrolled to the top to show it.
                                mItemAdapter.add(1, new CommentUserPostItem(getActivity(), AddCommentFragment.this, userComment));


                            } else {
                                if (mPostDialog.isShowing()) {
                                    mPostDialog.dismiss();
                                }
                                // The server's error text becomes the message, with the same retry
                                // action used for network failures.
                                Snackbar.make(mRecyclerMainView, apiPostedCommentResponse.getError(), Snackbar.LENGTH_LONG)
                                        .setActionTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_light))
                                        .setAction(R.string.error_api_button_text, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                postCommentToServes();
                                            }
                                        })
                                        .show();
                            }
                        }
                    }));
        } else {
            Snackbar.make(mRecyclerMainView, R.string.common_no_internet, Snackbar.LENGTH_LONG)
                    .setActionTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_light))
                    .setAction(R.string.error_api_button_text, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            postCommentToServes();
                        }
                    })
                    .show();

        }
    }


    /**
     * The dialog cannot be dismissed by tapping outside, so one of its two buttons always runs;
     * both call notifyItemChanged so the swiped row is drawn back in place.
     */
    @Override
    public void itemSwiped(int position, int direction) {
        // Kept so the dialog callback can call submitContentReport on the fragment.
        AddCommentFragment fragment = this;
        new MaterialDialog.Builder(getActivity())
                .title(R.string.report_an_issue_title)
                .content(R.string.report_an_issue_message)
                .negativeText(R.string.report_an_issue_negative)
                .positiveText(R.string.report_an_issue_report)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The swiped item is cast to CommentOtherPostItem; if it has a comment,
                        // that comment's id, as a string, is reported with the fixed second
                        // argument 3.
                        if (((CommentOtherPostItem) mItemAdapter.getItem(position)).mComment != null) {
                            fragment.submitContentReport(String.valueOf(((CommentOtherPostItem) mItemAdapter.getItem(position)).mComment.getId()), 3);
                        }
                        mItemAdapter.notifyItemChanged(position);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mItemAdapter.notifyItemChanged(position);
                    }
                })
                .show();
    }
}
