/*
 * Shows a paged news feed in a recycler view, running each request on a new thread with RxJava and
 * handling results on the main thread. loadContent is the entry point: when the filter spinner is
 * hidden or at position 1, it first fetches the user's likes and either shows an add-teams prompt
 * or goes on to loadNewsJson; otherwise it calls loadNewsJson straight away. loadNewsJson asks for
 * 30 items after a cursor. An empty cursor replaces the list, and a non-empty cursor, which the
 * endless-scroll listener takes from the last item's unique id, appends to it. Every request
 * subscription shares one CompositeSubscription, which is cleared when the view is destroyed.
 */
package com.galvezo.mobile.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.galvezo.mobile.BuildConfig;
import com.galvezo.mobile.R;
import com.galvezo.mobile.adapters.FeedFilterAdapter;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.api.ApiGenericListResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiUserLikesResponse;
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
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NewsFragment extends BaseSwipeFragment {
    @Inject HttpProxyCacheServer mVideoProxyCacheServer;
    @Inject SharedPreferences mSharedPreferences;
    /**
     * Holds every request subscription so they can be cancelled together; clear() leaves it usable
     * for the next view, which a recreated view needs because this field is final.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields, so it must run before loadContent or loadNewsJson reads
        // mSharedPreferences.
        GalvezoApplication.get(getActivity()).inject(this);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests still running, so their callbacks cannot add items to the adapters of a
        // view that is gone.
        mSubscriptions.clear();
    }

    @Override protected int setFragmentViewIdentifier() {
        return R.layout.feed_recycler_view;
    }

    @Override protected int setFragmentTitle() {
        return R.string.navigation_item_news;
    }

    @Override protected void setAdapter() {
        // The footer adapter wraps the item adapter, so the progress item added while paging shows
        // after the feed items.
        mRecyclerView.setAdapter(mFooterAdapter.wrap(mItemAdapter));
    }

    @Override public void initSpinner() {
        // Only partner builds get the filter spinner; other builds keep the superclass behaviour.
        if (BuildConfig.PARTNER_APP) {
            if (mFilterSpinner != null) {
                mFilterSpinner.setAdapter(new FeedFilterAdapter(getContext(),
                    Arrays.asList(getContext().getResources().getStringArray(R.array.feed_filter))));
                mFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        Logging.i("Item selected");
                        mFilterSpinner.setSelection(position);
                        if (getActivity() instanceof MainActivity) {
                            // Dropping the saved scroll state and loading with an empty cursor
                            // restarts the feed from its first page, because loadNewsJson clears
                            // the list for an empty cursor.
                            mRecyclerViewState = null;
                            loadContent("");
                        }
                    }

                    @Override public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                mFilterSpinner.setVisibility(View.VISIBLE);

            }
        } else {
            super.initSpinner();
        }
    }

    @Override public void initLayoutManager() {
        super.initLayoutManager();
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getConfiguration().orientation,
            getResources().getDimensionPixelSize(R.dimen.recyclerview_card_space)));
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager, 10) {
            @Override public void onLoadMore(int currentPage) {
                // Paging only goes ahead when the last item is a BaseItem and no load is running,
                // so an add-teams prompt at the end stops further loads.
                if (mItemAdapter != null
                    && mItemAdapter.getAdapterItemCount() > 0
                    && mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1) instanceof BaseItem
                    && !mLoadingContent) {
                    // the last item's unique id is the paging cursor for the next page
                    if (((BaseItem) mItemAdapter.getAdapterItem(
                        mItemAdapter.getAdapterItemCount() - 1)).getUniqueId() != null) {
                        // Set before the request so that further scroll callbacks do not start a
                        // second request for the same page.
                        mLoadingContent = true;
                        try {
                            mFooterAdapter.add(new ProgressItem());
                        } catch (IllegalStateException e) {
                            // A failure to add the spinner is only logged; the next page is still
                            // requested.
                            Logging.e("Can't add the spinner", e);
                        }
                        loadNewsJson(((BaseItem) mItemAdapter.getAdapterItem(
                            mItemAdapter.getAdapterItemCount() - 1)).getUniqueId());
                    }
                }
            }
        };
        mRecyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);
    }

    @Override public void loadContent(String uniqId) {
        super.loadContent(uniqId);
        Logging.d("Loading News. Visibility= "
            + getSafeFilterVisibility()
            + " Previous Filter Pos= "
            + getPreviousFilterPos());
        final UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
        // For example, a partner build with the filter at position 0 skips the likes check and
        // goes straight to loadNewsJson, which then uses the all-news list.
        if (getSafeFilterVisibility() == View.GONE || getPreviousFilterPos() == 1) {
            Observable<ApiUserLikesResponse> generalLists =
                mGalvezoUserApi.userLikes(1, "galvezo-android", "android",
                    "8.5", userAccount.getUserId(), userAccount.getToken());
            mSubscriptions.add(generalLists.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiUserLikesResponse>() {

                    @Override public void onCompleted() {
                        // Success and failure both end in onLoadComplete; the boolean marks an
                        // error, and the throwable is passed when there is one.
                        onLoadComplete(false, null);
                    }

                    @Override public void onError(Throwable e) {
                        onLoadComplete(true, e);
                        Logging.e("Retrieval error= ", e);
                    }

                    @Override public void onNext(final ApiUserLikesResponse apiUserLikesResponse) {
                        Logging.d("ApiUserLikesResponse= " + apiUserLikesResponse.toString());
                        // A response whose status is not "ok" counts as a failure without a
                        // throwable.
                        if (!apiUserLikesResponse.getStatus().equals("ok")) {
                            onLoadComplete(true, null);
                        } else {
                            // A user with no likes object, or no liked attractions and no liked
                            // event groups, gets an add-teams prompt instead of a feed request.
                            if (apiUserLikesResponse.getResponse().getLikes() == null
                                || apiUserLikesResponse.getResponse().getLikes().getAttractions().isEmpty()
                                && apiUserLikesResponse.getResponse().getLikes().getEventgroups().isEmpty()) {
                                Logging.d("This user has no likes");
                                // The prompt is appended instead of a news request, and
                                // onCompleted still reports the load as finished.
                                mItemAdapter.add(new AddTeamsItem(getActivity()));
                            } else {
                                loadNewsJson("");
                            }
                        }
                    }
                }));
        } else {
            loadNewsJson("");
        }
    }

    void loadNewsJson(final String uniqid) {
        Logging.d("Loading News with uniqId= " + uniqid);
        final UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
        Observable<ApiGenericListResponse> newsFeed;
        // Only partner builds with the filter at position 0 get the all-news list; every other
        // case requests recommended news, 30 items after the cursor.
        if (getPreviousFilterPos() == 0 && BuildConfig.PARTNER_APP) {
            newsFeed =
                mGalvezoApi.allNewsList("galvezo-android", "android", "8.5",
                    userAccount.getUserId(), userAccount.getToken(), 30, uniqid);
        } else {
            newsFeed = mGalvezoApi.recommendedNewsList("galvezo-android", "android",
                "8.5", userAccount.getUserId(), userAccount.getToken(),
                30, uniqid);
        }

        mSubscriptions.add(newsFeed.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<ApiGenericListResponse>() {

                @Override public void onCompleted() {
                    onLoadComplete(false, null);
                }

                @Override public void onError(Throwable e) {
                    onLoadComplete(true, e);
                    Logging.e("Retrieval error= ", e);
                }

                @Override public void onNext(final ApiGenericListResponse apiNewsResponse) {
                    Logging.d("Api NewsResponse= " + apiNewsResponse.toString());
                    // Removes the progress item that the scroll listener added, whether the
                    // response succeeds or fails.
                    mFooterAdapter.clear();
                    if (!apiNewsResponse.getStatus().equals("ok")) {
                        onLoadComplete(true, null);
                    } else {
                        List<IItem> items = addItems(NewsFragment.this,
                            apiNewsResponse.getResponse(),
                            apiNewsResponse.getAdverts());
                        // An empty cursor means a first page, so the old items go and the page
                        // count resets; for example, a scroll load with the last item's id appends
                        // its 30 items after the existing ones.
                        if (TextUtils.isEmpty(uniqid)) {
                            mItemAdapter.clear();
                            mEndlessRecyclerOnScrollListener.resetPageCount();
                        }
                        mItemAdapter.add(items);
                        // Applied after the items are in the adapter, so the saved state has items
                        // to refer to.
                        mFastAdapter.withSavedInstanceState(mSavedInstanceState);
                    }
                }
            }));
    }
}
