/*
 * Shows one user's followers or followed accounts, chosen by the bundle arguments, as an endlessly
 * scrolling list fetched page by page from the user API. loadContent sends a request whose cursor
 * is a unique id, and the results are appended to mItemAdapter as FollowItems. mFooterAdapter
 * shows a progress spinner while a page loads. The scroll listener built in initLayoutManager
 * calls loadContent with the last item's unique id once the user nears the end, and
 * mLoadingContent keeps two loads from overlapping. Image loads tagged "image_tag" pause during
 * scrolling, resume when idle and are cancelled on stop.
 */
package com.galvezo.mobile.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.api.ApiFollowResponse;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.data.models.galvezo.follows.User;
import com.galvezo.mobile.ui.activities.FollowListActivity;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;
import com.galvezo.mobile.ui.items.FollowItem;
import com.galvezo.mobile.ui.items.api.BaseItem;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter_extensions.items.ProgressItem;
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FollowListFragment extends BaseSwipeFragment {

    @Inject
    Picasso mPicasso;

    @Inject
    SharedPreferences mSharedPreferences;


    String mUserId;
    int mFollowType;
    /**
     * Holds every request subscription made by loadContent. clear() unsubscribes the held ones but
     * still accepts new ones, so the fragment can load again after its view is recreated.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @BindView(R.id.recycler_main_view)
    RelativeLayout mRecyclerMainView;

    public FollowListFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Injection has to happen before anything reads mPicasso or mSharedPreferences, which are
        // first used in loadContent and onStop.
        GalvezoApplication.get(getActivity()).inject(FollowListFragment.this);
        // The fragment needs an argument bundle, or getArguments() returns null and this line
        // fails. A missing user id key gives null, and a missing follow type key gives 0.
        mUserId = getArguments().getString(FollowListActivity.BUNDLE_USER_ID);
        mFollowType = getArguments().getInt(FollowListActivity.BUNDLE_FOLLOW_TYPE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Uses the same tag the scroll listener pauses and resumes, so image loads still pending
        // are dropped when the fragment stops.
        mPicasso.cancelTag("image_tag");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSubscriptions.clear();
    }

    @Override
    protected int setFragmentViewIdentifier() {
        return R.layout.fragment_recycles_backdrop;
    }

    @Override
    protected int setFragmentTitle() {
        return R.string.movies;
    }

    @Override
    protected void setAdapter() {
        // The footer adapter wraps the item adapter, so the progress item it holds shows after all
        // list items.
        mRecyclerView.setAdapter(mFooterAdapter.wrap(mItemAdapter));
    }

    @Override
    public void loadContent(String uniqid) {
        super.loadContent(uniqid);
        Logging.d("Loading follows with uniqId= " + uniqid);
        Observable<ApiFollowResponse> followList;
        // The account is read from preferences on every call, so a stored account must exist or
        // the getUserId call fails.
        UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
        // Any follow type other than FOLLOW_TYPE_FOLLOWING, including the default 0, loads
        // followers.
        if (mFollowType == FollowListActivity.FOLLOW_TYPE_FOLLOWING) {
            followList = mGalvezoUserApi.getFollowing("galvezo-android", "android", "8.5",
                    userAccount.getUserId(), userAccount.getToken(), 30, uniqid, mUserId);
        } else {
            followList = mGalvezoUserApi.getFollowers("galvezo-android", "android", "8.5",
                    userAccount.getUserId(), userAccount.getToken(), 30, uniqid, mUserId);
        }
        // The network call runs on a new thread, and results arrive on the main thread because the
        // callbacks change the adapters.
        mSubscriptions.add(followList.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiFollowResponse>() {
                    @Override
                    public void onCompleted() {
                        onLoadComplete(false, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logging.e("Replay fragment error= " + e.getMessage());
                        onLoadComplete(true, e);
                    }

                    @Override
                    public void onNext(ApiFollowResponse apiFollowResponse) {
                        List<IItem> items = new LinkedList<>();
                        // Each response removes the progress spinner first, whether the status is
                        // ok or not.
                        mFooterAdapter.clear();
                        // A non-"ok" status reports a failure with a null error and adds no items.
                        if (!apiFollowResponse.getStatus().equals("ok")) {
                            onLoadComplete(true, null);
                        } else {
                            // A null response body adds an empty list, so nothing changes on
                            // screen.
                            if (apiFollowResponse.getResponse() != null)
                                for (User user : apiFollowResponse.getResponse().getUsers()) {
                                    items.add(new FollowItem(getActivity(), FollowListFragment.this, user));
                                }
                            mItemAdapter.add(items);
                        }
                    }
                }));
    }

    @Override
    public void initLayoutManager() {
        super.initLayoutManager();
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager, 10) {
            @Override
            public void onLoadMore(final int currentPage) {
                Logging.d("Entered - OnLoadMore. Already loading content= " + mLoadingContent);
                if (mItemAdapter != null) {
                    // Loading continues only if the list is not empty, its last item is a BaseItem
                    // and no load is running. For example, an empty adapter returns at once, so
                    // this listener never loads the first page.
                    if (mItemAdapter.getAdapterItemCount() > 0 && (mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1) instanceof BaseItem && !mLoadingContent)) {
                        mLoadingContent = true;
                    } else {
                        return;
                    }
                    // The last item's unique id is the cursor sent to loadContent. When it is
                    // null, no request is made and the flag is cleared again.
                    if (((BaseItem) mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1)).getUniqueId() != null) {
                        try {
                            // If adding the spinner throws IllegalStateException, the error is
                            // logged and the load still goes ahead without the spinner.
                            mFooterAdapter.add(new ProgressItem());
                        } catch (IllegalStateException e) {
                            Logging.e("Can't add the spinner", e);
                        }
                        loadContent(((BaseItem) mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1)).getUniqueId());
                    } else {
                        mLoadingContent = false;
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Images load only while the list is idle, which keeps decoding work away from
                // active scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mPicasso.resumeTag("image_tag");
                } else {
                    mPicasso.pauseTag("image_tag");
                }
            }
        };
        mRecyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);
    }

}
