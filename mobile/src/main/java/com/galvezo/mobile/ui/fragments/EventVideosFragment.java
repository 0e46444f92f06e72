/*
 * Lists replay videos for one event in a paged feed. loadContent sends a cursor id and the event
 * id held by the hosting EventVideosActivity. An empty cursor means the first page, which replaces
 * the list, and any other cursor appends. The scroll listener set up in initLayoutManager takes
 * the cursor from the last loaded item and shows a progress footer while the next page loads.
 * Requests live in mSubscriptions and are dropped when the view is destroyed.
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
import com.galvezo.mobile.ui.activities.EventVideosActivity;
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

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EventVideosFragment extends BaseSwipeFragment {
    /**
     * Set during the inject call in onCreate; used to read the UserAccount for every page request.
     */
    SharedPreferences mSharedPreferences;

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalvezoApplication.get(getActivity()).inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending page callbacks once the view is gone, so they do not write into a
        // destroyed list.
        mSubscriptions.clear();
    }


    @Override
    protected int setFragmentViewIdentifier() {
        return R.layout.fragment_recycler_where;
    }

    @Override
    protected int setFragmentTitle() {
        return R.string.app_replays_string;
    }

    @Override
    public void initLayoutManager() {
        super.initLayoutManager();

        // The spacing decoration receives the current orientation and the item offset in pixels.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getConfiguration().orientation, getResources().getDimensionPixelSize(R.dimen.app_item_offset)));
        // The second argument is the listener's visible threshold, how close to the end scrolling
        // must get before onLoadMore fires.
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager, 10) {
            @Override
            public void onLoadMore(int currentPage) {
                // Loads more only when the list is non-empty, its last item is a BaseItem, and no
                // load is already running; a list ending in any other item type never pages.
                if ((mItemAdapter != null) && (mFastAdapter.getItemCount() > 0) && (mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1) instanceof BaseItem) && (!mLoadingContent)) {
                    mLoadingContent = true;
                    // The last item's unique id is the cursor for the next page; if it is null,
                    // nothing is requested.
                    if (((BaseItem) mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1)).getUniqueId() != null) {
                        try {
                            mFooterAdapter.add(new ProgressItem());
                        } catch (IllegalStateException e) {
                            Logging.e("Can't add the spinner", e);
                        }
                        loadContent(((BaseItem) mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1)).getUniqueId());
                    }
                }
            }
        };
        mRecyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);
    }

    @Override
    protected void setAdapter() {
        // The footer adapter wraps the item adapter so the progress row sits after all items.
        mRecyclerView.setAdapter(mFooterAdapter.wrap(mItemAdapter));
    }

    @Override
    public void loadContent(final String uniqid) {
        super.loadContent(uniqid);

        Logging.d("Loading VideoEvents with uniqId= " + uniqid);
        UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
        // The host activity must be an EventVideosActivity, or this cast throws
        // ClassCastException.
        Observable<ApiGenericListResponse> call = mGalvezoApi.getGameVideos("galvezo-android", "android", "8.5", userAccount.getUserId(), userAccount.getToken(), 30, uniqid, ((EventVideosActivity) getActivity()).getEventId());
        mSubscriptions.add(call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiGenericListResponse>() {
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
                    public void onNext(ApiGenericListResponse apiGenericListResponse) {
                        List<IItem> items = new LinkedList<>();
                        // Cleared on every response, which removes the progress row added in
                        // onLoadMore.
                        mFooterAdapter.clear();

                        // A status other than ok is reported as a failed load with no exception,
                        // and the list is left unchanged.
                        if (!apiGenericListResponse.getStatus().equals("ok")) {
                            onLoadComplete(true, null);
                        } else {
                            // An empty first page shows a ReportEmptyItem; an empty later page
                            // adds nothing.
                            if (TextUtils.isEmpty(uniqid) && (apiGenericListResponse.getResponse().size() <= 0)) {
                                items.add(new ReportEmptyItem(getActivity()));
                            } else {
                                if (apiGenericListResponse.getResponse().size() > 0) {
                                    items.addAll(addItems(EventVideosFragment.this, apiGenericListResponse.getResponse(), apiGenericListResponse.getAdverts()));
                                }
                            }

                            // A first-page load clears the old items and resets the listener's
                            // page count before adding, so the list is replaced; a cursor load
                            // appends after the existing items.
                            if (TextUtils.isEmpty(uniqid)) {
                                mItemAdapter.clear();
                                mEndlessRecyclerOnScrollListener.resetPageCount();
                            }

                            mItemAdapter.add(items);
                            // mSavedInstanceState comes from the base class; applying it after
                            // each add lets saved adapter state match the rows now present.
                            mFastAdapter.withSavedInstanceState(mSavedInstanceState);
                        }
                    }
                }));
    }
}
