/*
 * Shows the videos of one profile as a paged, pull-to-refresh list that grows as the user scrolls.
 * onCreate injects the preferences that hold the signed-in account. initLayoutManager adds item
 * spacing and an endless-scroll listener. When the list nears its end, that listener takes the
 * last item's unique id and passes it to loadContent as the cursor for the next page. loadContent
 * asks the API for up to 30 entries, gets the reply on the main thread and appends it to the item
 * adapter. A footer adapter shows a progress spinner while a page loads, and every request is held
 * in one CompositeSubscription that is cleared when the view is destroyed.
 */
package com.galvezo.mobile.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.api.ApiGenericListResponse;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.ui.activities.UserProfileActivity;
import com.galvezo.mobile.ui.dectorators.SpacesItemDecoration;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;
import com.galvezo.mobile.ui.items.ReportEmptyItem;
import com.galvezo.mobile.ui.items.api.BaseItem;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter_extensions.items.ProgressItem;
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UserProfileVideosFragment extends BaseSwipeFragment {

    /**
     * Read on every load to get the account id and token sent with the request.
     */
    @Inject SharedPreferences mSharedPreferences;

    /**
     * Holds every in-flight request so they can be cancelled together; clear() leaves it usable,
     * so a recreated view can still add new loads.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any load, because loadContent reads mSharedPreferences.
        GalvezoApplication.get(getActivity()).inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests so late callbacks don't touch the adapters after the views are
        // gone.
        mSubscriptions.clear();
    }

    @Override
    protected int setFragmentViewIdentifier() {
        return R.layout.fragment_base_recycler_refresh;
    }

    @Override
    protected int setFragmentTitle() {
        return R.string.profile_videos;
    }

    @Override
    protected void setAdapter() {
        // The footer adapter wraps the item adapter, so its progress spinner always sits after the
        // video items.
        mRecyclerView.setAdapter(mFooterAdapter.wrap(mItemAdapter));
    }

    @Override
    public void initLayoutManager() {
        super.initLayoutManager();
        final int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.scm_divider_width);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getConfiguration().orientation, spacingInPixels));
        // The 10 is passed to the listener as its threshold; onLoadMore runs when scrolling
        // reaches it.
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager, 10) {
            @Override
            public void onLoadMore(int currentPage) {

                // Paging needs an existing last item, so an empty list never starts a load from
                // here; the first page is not requested by this listener.
                if (mItemAdapter != null && mItemAdapter.getItemCount() > 0) {
                    IItem lastEvent = mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1);
                    if (lastEvent instanceof BaseItem) {

                        // Scroll events keep firing while a request runs; this flag keeps a second
                        // page for the same cursor from being requested.
                        if (mLoadingContent) { // a page is already loading, stop
                            return;
                        } else { // nothing is loading yet, mark the load as started
                            mLoadingContent = true;
                        }

                        // Use the last item's unique id to load the next page
                        if (((BaseItem) mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1)).getUniqueId() != null) {
                            try {
                                // The spinner is added before the request, and onNext clears the
                                // footer again when the reply arrives.
                                mFooterAdapter.add(new ProgressItem());
                            } catch (IllegalStateException e) {
                                // If the footer rejects the item, the failure is only logged and
                                // the page still loads.
                                Logging.e("Can't add the spinner", e);
                            }

                            loadContent(((BaseItem) mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1)).getUniqueId());
                        }
                    }
                }
            }
        };
        mRecyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);
    }

    @Override
    public void loadContent(final String uniqid) {
        super.loadContent(uniqid);
        Logging.d("Loading VideoEvents with uniqId= " + uniqid);
        // Credentials are read fresh on each call, so a changed account is used from the next page
        // on.
        final UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
        final int listSize = 30;
        // Sends the client identifiers, the account id and token, the page size, the cursor (empty
        // for the first page) and the profile's id; the cast means the host activity must be a
        // UserProfileActivity.
        Observable<ApiGenericListResponse> replayList = mGalvezoApi.getUserProfileVideos(
                "galvezo-android",
                "android",
                "8.5",
                userAccount.getUserId(),
                userAccount.getToken(),
                listSize, uniqid, ((UserProfileActivity) getActivity()).getProfileUserId());

        // The request runs on a new thread, and results come back on the main thread because
        // onNext changes the adapters.
        mSubscriptions.add(replayList.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiGenericListResponse>() {
                    @Override
                    public void onCompleted() {
                        UserProfileVideosFragment.this.onLoadComplete(false, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logging.e("Replay fragment error= " + e.getMessage());
                        // Error path: the throwable goes to onLoadComplete so the base class can
                        // report the failure.
                        UserProfileVideosFragment.this.onLoadComplete(true, e);
                    }

                    @Override
                    public void onNext(ApiGenericListResponse apiGenericListResponse) {

                        List<IItem> items = new LinkedList<>();
                        // Clears the spinner before the status is checked, so it goes away even
                        // when the reply is rejected.
                        mFooterAdapter.clear();

                        // A status other than "ok" counts as a failure with no throwable, and no
                        // items are added.
                        if (! apiGenericListResponse.getStatus().equals("ok")) {
                            UserProfileVideosFragment.this.onLoadComplete(true,null);
                        } else {
                            //check if the case is uniqid is empty as there aren't more elements and size 0 to display a msg
                            //Also check for size > 0 to add the rest of video events
                            if (TextUtils.isEmpty(uniqid) && apiGenericListResponse.getResponse().size() <= 0) {
                                items.add(new ReportEmptyItem(getActivity()));
                            } else if ((apiGenericListResponse.getResponse().size() > 0)) {
                                // Passes both the videos and the adverts from the reply to
                                // addItems, which builds the list rows.
                                items.addAll(addItems(UserProfileVideosFragment.this, apiGenericListResponse.getResponse(), apiGenericListResponse.getAdverts()));
                            }

                            mItemAdapter.add(items);
                            // Reapplies the saved adapter state now that the items it refers to
                            // exist.
                            mFastAdapter.withSavedInstanceState(mSavedInstanceState);

                        }
                    }
                }));
    }

}
