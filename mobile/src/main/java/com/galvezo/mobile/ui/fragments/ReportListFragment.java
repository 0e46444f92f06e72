/*
 * Shows a paged feed of reports. loadContent fetches entries after a cursor, empty for the first
 * page, from one of two endpoints chosen by the filter position. onNext either replaces or extends
 * the list. Near the end of the list, onLoadMore uses the last item's unique id as the next cursor
 * and shows a progress footer. Picking a spinner entry restarts from the first page. All requests
 * share one composite subscription that is cleared when the view is destroyed.
 */
package com.galvezo.mobile.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.galvezo.mobile.R;
import com.galvezo.mobile.adapters.FeedFilterAdapter;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.api.ApiGenericListResponse;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.ui.activities.MainActivity;
import com.galvezo.mobile.ui.dectorators.SpacesItemDecoration;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;
import com.galvezo.mobile.ui.items.AddTeamsItem;
import com.galvezo.mobile.ui.items.api.BaseItem;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter_extensions.items.ProgressItem;
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ReportListFragment extends BaseSwipeFragment {

    @Inject
    HttpProxyCacheServer mVideoCacheServer;

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalvezoApplication.get(getActivity()).inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops callbacks aimed at the old view but keeps the composite reusable for a
        // recreated one.
        mSubscriptions.clear();
    }


    @Override
    protected int setFragmentViewIdentifier() {
        return R.layout.fragment_report_list;
    }

    @Override
    protected int setFragmentTitle() {
        return R.string.title_feed;
    }


    @Override
    public void initSpinner() {
        if (mFilterSpinner != null) {
            mFilterSpinner.setAdapter(new FeedFilterAdapter(getContext(), Arrays.asList(getContext().getResources().getStringArray(R.array.spinner_filter_feed))));
            mFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Logging.i("Item selected");
                    mFilterSpinner.setSelection(position);
                    // Only a MainActivity host triggers the reload. It drops the saved scroll
                    // state and loads with an empty cursor, which makes onNext clear the list.
                    if (getActivity() instanceof MainActivity) {
                        Logging.d("User is interacting, so reload. Are we sure about this?");
                        mRecyclerViewState = null;
                        loadContent("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            mFilterSpinner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initLayoutManager() {
        super.initLayoutManager();
        // The spacing decoration takes the orientation current at setup and the startup item
        // padding dimension.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getConfiguration().orientation, getResources().getDimensionPixelSize(R.dimen.startup_item_padding)));
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager, 10) {
            @Override
            public void onLoadMore(int currentPage) {
                Logging.d("Entered - OnLoadMore. Already loading content= " + mLoadingContent);
                // A page is fetched only when the list has items, its last item is a BaseItem and
                // no load is in flight. The flag is raised before the request so further scroll
                // events do not start a second one.
                if (mItemAdapter != null && mItemAdapter.getAdapterItemCount() > 0 &&
                        mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1) instanceof BaseItem
                        && !mLoadingContent) {
                    mLoadingContent = true;
                    // If the last item's unique id is null, no request is made and no footer is
                    // added.
                    if (((BaseItem) mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1)).getUniqueId() != null) {
                        // A failure to add the progress footer is logged and ignored; the next
                        // page is still requested.
                        try {
                            mFooterAdapter.add(new ProgressItem().withEnabled(false));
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
        mRecyclerView.setAdapter(mFooterAdapter.wrap(mItemAdapter));
    }

    @Override
    public void loadContent(final String uniqid) {
        super.loadContent(uniqid);
        final Observable<ApiGenericListResponse> replayLists;
        Logging.d("Loading Replays with uniqId= " + uniqid);
        final UserAccount userAccount =  AccountHelper.getUserAccount(mSharedPreferences);
        // Example: filter position 0 calls reportList, and any other position calls myReplayList.
        // Both get the argument 30 and the same cursor.
        if (getPreviousFilterPos() == 0) {
            replayLists = mGalvezoApi.reportList("galvezo-android", "android",
                    "8.5", userAccount.getUserId(), userAccount.getToken(), 30, uniqid);
        } else {
            replayLists = mGalvezoApi.myReplayList("galvezo-android", "android",
                    "8.5", userAccount.getUserId(), userAccount.getToken(), 30, uniqid);
        }
        mSubscriptions.add(replayLists
                .subscribeOn(Schedulers.newThread())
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
                        // The progress footer added by onLoadMore is removed on every response,
                        // whether its status is ok or not.
                        mFooterAdapter.clear();
                        if (!apiGenericListResponse.getStatus().equals("ok")) {
                            onLoadComplete(true, null);
                        } else {
                            // Only on the first page, with an empty cursor, does an empty response
                            // show an AddTeamsItem instead of report items.
                            if (TextUtils.isEmpty(uniqid) && apiGenericListResponse.getResponse().isEmpty()) {
                                items.add(new AddTeamsItem(getActivity()));
                            } else {
                                items.addAll(addItems(ReportListFragment.this, apiGenericListResponse.getResponse(), apiGenericListResponse.getAdverts()));
                            }

                            // A first-page load clears the list and resets the scroll listener's
                            // page count; with a non-empty cursor, the new items are appended
                            // after the existing ones.
                            if (TextUtils.isEmpty(uniqid)) {
                                mItemAdapter.clear();
                                mEndlessRecyclerOnScrollListener.resetPageCount();
                            }

                            mItemAdapter.add(items);
                            // Applied after the items are added, so the saved state is matched
                            // against the loaded list.
                            mFastAdapter.withSavedInstanceState(mSavedInstanceState);
                        }
                    }
                }));

    }
}
