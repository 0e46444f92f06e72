/*
 * Shows game fixtures grouped under date headers, loaded from the API in pages that can be added
 * above or below the current list as the user scrolls either way. loadJson picks one of three
 * endpoints from the filter spinner position and a paging direction, and its subscriber turns each
 * response into items through sortFixtureData, which also records in mTodayPositionInScroll the
 * index of the header to jump to. A first load, with an empty id, replaces the list and scrolls to
 * that header; a page with an id is inserted at the top or appended. The scroll listener built in
 * initLayoutManager asks for those pages, taking the id from the second or the last item, and sets
 * mLoadingContent so that no second page request starts while one is pending.
 */
package com.galvezo.mobile.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvezo.mobile.R;
import com.galvezo.mobile.adapters.FeedFilterAdapter;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.api.ApiGameFixture;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.data.models.galvezo.fixtures.CardFixtureData;
import com.galvezo.mobile.data.models.galvezo.fixtures.CardFixtures;
import com.galvezo.mobile.data.models.galvezo.fixtures.Eventgroup;
import com.galvezo.mobile.data.models.galvezo.fixtures.ResponseFixture;
import com.galvezo.mobile.listener.EndlessBiDirectionalScroll;
import com.galvezo.mobile.ui.activities.MainActivity;
import com.galvezo.mobile.ui.dectorators.SpacesItemDecoration;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;
import com.galvezo.mobile.ui.items.AddTeamsItem;
import com.galvezo.mobile.ui.items.FixtureDateItem;
import com.galvezo.mobile.ui.items.FixtureGameItem;
import com.galvezo.mobile.ui.items.api.BaseItem;
import com.galvezo.mobile.utils.DateUtils;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter_extensions.items.ProgressItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GamesFragment extends BaseSwipeFragment {

    @BindView(R.id.today_top)
    TextView mTodayTop;
    @BindView(R.id.today_bottom)
    TextView mTodayBottom;

    @Inject
    Picasso mPicasso;
    @Inject
    SharedPreferences mSharedPreferences;

    /**
     * Index in the list of the date header to jump to. 0 doubles as "none chosen yet", so a match
     * at index 0 does not stop later keys from setting it.
     */
    private int mTodayPositionInScroll;
    /**
     * Built in initLayoutManager; both loadJson callbacks call resetLoading on it, so
     * initLayoutManager has to have run before any load finishes.
     */
    private EndlessBiDirectionalScroll mEndlessBiDirectionalScroll;
    /**
     * Items built from the latest response only; replaced on each onNext and then handed to the
     * adapter as one block.
     */
    List<IItem> mItems;
    List<Object> fixturesCards;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here so mPicasso and mSharedPreferences are set before onActivityCreated,
        // loads or scroll callbacks read them.
        GalvezoApplication.get(getActivity()).inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The floating button belongs to MainActivity, so another host gets no listener. A press
        // runs a first load, which also scrolls back to the chosen date header.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).mFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // scroll to today if the fab is pressed
                    loadJson("", false, getPreviousFilterPos());
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // In order to cancel any pending downloads saved with Picasso
        mPicasso.cancelTag("image_tag");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear unsubscribes every pending fixture request so its callbacks do not touch adapters
        // of a destroyed view, and unlike unsubscribe it leaves the composite usable for loads
        // after the view is recreated.
        mSubscriptions.clear();
    }

    @Override
    protected int setFragmentViewIdentifier() {
        return R.layout.fragment_games;
    }

    @Override
    protected int setFragmentTitle() {
        return R.string.fragment_games_title;
    }

    @Override
    public void loadContent(String uniqId) {
        super.loadContent(uniqId);
        // An empty id means a first, full load that replaces the list.
        loadJson("", false, getPreviousFilterPos());
    }

    @Override
    protected void setAdapter() {
        // The footer adapter wraps the item adapter, so the progress item added while paging shows
        // after the fixtures and can be cleared apart from them.
        mRecyclerView.setAdapter(mFooterAdapter.wrap(mItemAdapter));
    }

    /**
     * Overridden with an empty body, so this screen adds no swipe-to-refresh behaviour of its own.
     */
    @Override
    protected void enableSwipeToRefresh() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (actionBarListener != null) {
            // While visible, the action bar button shows the today icon and reloads this list from
            // the start; when the page is hidden, the button is hidden.
            if (isVisibleToUser) {
                actionBarListener.onFragmentInteraction(0, R.drawable.ic_today_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadContent("");
                    }
                });
            } else {
                actionBarListener.hideFab();
            }
        }
    }

    @Override
    public void initSpinner() {
        // Without a spinner no filter is set up, and loads use whatever getPreviousFilterPos
        // returns.
        if (mFilterSpinner != null) {
            mFilterSpinner.setAdapter(new FeedFilterAdapter(getContext(),
                    Arrays.asList(getContext().getResources().getStringArray(R.array.spinner_filter_games))));
            mFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    Logging.i("Item selected");
                    // Save the selected spinner content
                    mFilterSpinner.setSelection(position);
                    // The saved recycler state is dropped before the reload so that it does not
                    // carry over to the list of another filter.
                    if (getActivity() instanceof MainActivity) {
                        // Reset the recyclerState
                        mRecyclerViewState = null;
                        loadContent("");
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            mFilterSpinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty uniqueId means a first load. Otherwise it is the id of the card at the edge being
     * paged from: loadingTop puts it in the last query argument for a page above, or in the one
     * before it for a page below, and leaves the other empty.
     */
    void loadJson(final String uniqueId, final boolean loadingTop, final int filterPos) {
        Logging.d("Loading Games with uniqueId= " + uniqueId + " loadingTop= " + loadingTop + " with filterPos= " + filterPos);
        UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
        Observable<ApiGameFixture> gameFixtures = null;
        Calendar cal = new GregorianCalendar();
        TimeZone tz = cal.getTimeZone();
        // getRawOffset is in milliseconds and leaves out daylight saving; dividing by 1000 gives
        // seconds, e.g. 3600000 becomes 3600 for UTC+1.
        Logging.d("Time offset= " + tz.getRawOffset() / 1000);
        // filterPos 0 uses getAllGameFixtures, 1 uses getMyLeagueFixtures and any other value uses
        // getMyGameFixtures; the branches differ only in the endpoint and in where uniqueId goes.
        if (filterPos == 0) {
            if (loadingTop) {
                gameFixtures = mGalvezoApi.getAllGameFixtures("galvezo-android",
                        "android", "8.5",
                        userAccount.getUserId(), userAccount.getToken(), (tz.getRawOffset() / 1000), "", uniqueId);
            } else {
                gameFixtures = mGalvezoApi.getAllGameFixtures("galvezo-android",
                        "android", "8.5",
                        userAccount.getUserId(), userAccount.getToken(), (tz.getRawOffset() / 1000), uniqueId, "");
            }
        } else if (filterPos == 1) {
            if (loadingTop) {
                gameFixtures = mGalvezoApi.getMyLeagueFixtures("galvezo-android",
                        "android", "8.5",
                        userAccount.getUserId(), userAccount.getToken(), (tz.getRawOffset() / 1000), "", uniqueId);
            } else {
                gameFixtures = mGalvezoApi.getMyLeagueFixtures("galvezo-android",
                        "android", "8.5",
                        userAccount.getUserId(), userAccount.getToken(), (tz.getRawOffset() / 1000), uniqueId, "");
            }
        } else {
            if (loadingTop) {
                gameFixtures = mGalvezoApi.getMyGameFixtures("galvezo-android",
                        "android", "8.5",
                        userAccount.getUserId(), userAccount.getToken(), (tz.getRawOffset() / 1000), "", uniqueId);
            } else {
                gameFixtures = mGalvezoApi.getMyGameFixtures("galvezo-android",
                        "android", "8.5",
                        userAccount.getUserId(), userAccount.getToken(), (tz.getRawOffset() / 1000), uniqueId, "");
            }

        }

        // The request runs on a new thread and results come back on the main thread, because
        // onNext changes adapters and views.
        mSubscriptions.add(gameFixtures
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiGameFixture>() {
                    @Override
                    public void onCompleted() {
                        // Completion and error both reset the scroll listener's loading state and
                        // report to onLoadComplete, so paging can start again after either.
                        mEndlessBiDirectionalScroll.resetLoading();
                        onLoadComplete(false, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logging.e("Game fragment error= " + e.getMessage());
                        mEndlessBiDirectionalScroll.resetLoading();
                        onLoadComplete(true, e);
                    }

                    @Override
                    public void onNext(ApiGameFixture apiGameFixture) {
                        // The header index from before this response is kept, because
                        // sortFixtureData overwrites the field while a page has to build on the
                        // old value.
                        int todayPosition = mTodayPositionInScroll;
                        // Reset the lists and the footer before adding the new items
                        fixturesCards = new ArrayList<>();
                        mItems = new LinkedList<>();
                        // Clearing the footer removes the progress item added when the page was
                        // requested.
                        mFooterAdapter.clear();

                        // Any status other than "ok" is reported as an error with no throwable and
                        // leaves the current list unchanged.
                        if (apiGameFixture.getStatus().equals("ok")) {
                            // Only a first load with no fixtures shows the add-teams prompt. An
                            // empty paged response goes through sortFixtureData and adds nothing.
                            if (!TextUtils.isEmpty(uniqueId) || !apiGameFixture.getResponseFixture().isEmpty()) {

                                // Dates keep first-seen order in sortFixtureData, so reversing a
                                // top page reverses its header order: server order A, B, C becomes
                                // headers C, B, A.
                                if (loadingTop) {
                                    Collections.reverse(apiGameFixture.getResponseFixture());
                                }
                                sortFixtureData(apiGameFixture.getResponseFixture());
                            } else {
                                mItems.add(new AddTeamsItem(getActivity()));
                            }
                            // A first load replaces all items and scrolls to
                            // mTodayPositionInScroll; with no fixtures sortFixtureData does not
                            // run and the index keeps its last value.
                            if (TextUtils.isEmpty(uniqueId)) {
                                mItemAdapter.clear();
                                mItemAdapter.add(mItems);
                                scrollToPosition(mTodayPositionInScroll);
                            } else {
                                // A page keeps the header chosen by the first load, which a page
                                // put on top moves down.
                                mTodayPositionInScroll = loadingTop ? todayPosition + mItems.size() : todayPosition;
                                // Inserting at 0 shifts every existing item down by mItems.size();
                                // e.g. a header at 4 and a page of 6 items give 10.
                                if (loadingTop) {
                                    mItemAdapter.add(0, mItems);
                                    mFastAdapter.withSavedInstanceState(mSavedInstanceState);
                                } else {
                                    mItemAdapter.add(mItems);
                                    mFastAdapter.withSavedInstanceState(mSavedInstanceState);
                                }
                            }
                        } else {
                            onLoadComplete(true, null);
                        }
                    }
                }));

    }

    /**
     * Groups fixtures on two levels: by the date label DateUtils gives for the start time, in
     * first-seen order, and within a date by event group id. It then flattens them into mItems as
     * one header per date, followed by one card per event group in sorted id order. It expects
     * mItems to be a fresh list, and each fixture to have at least two attractions and one event
     * group.
     */
    void sortFixtureData(List<ResponseFixture> gameDataResponseFixture) {
        LinkedHashMap<String, LinkedHashMap<String, CardFixtures>> fixturesHashMap = new LinkedHashMap<>();

        for (ResponseFixture gameResponseFixture : gameDataResponseFixture) {
            // The keys are display labels, so fixtures whose start times give the same label share
            // one date. The null placeholder fixes the date's place in the map when it is first
            // seen.
            if (!fixturesHashMap.containsKey(DateUtils.timeSinceEpochFixtures(GalvezoApplication.getApplicationCtx(),
                    gameResponseFixture.getTimeStart(), false))) {
                fixturesHashMap.put(DateUtils.timeSinceEpochFixtures(GalvezoApplication.getApplicationCtx(),
                        gameResponseFixture.getTimeStart(), false), null);
            }
            // Take the first event group with an image, else just the first one
            Eventgroup validEventGroup = getValidEventGroup(gameResponseFixture.getEventgroups());
            LinkedHashMap<String, CardFixtures> fixtureContent = fixturesHashMap
                    .get(DateUtils.timeSinceEpochFixtures(GalvezoApplication.getApplicationCtx(),
                            gameResponseFixture.getTimeStart(), false));
            // For the first fixture of a date, the null placeholder is replaced by a new map.
            if (fixtureContent == null) {
                fixtureContent = new LinkedHashMap<>();
            }
            CardFixtures cardFixtures = fixtureContent.get(validEventGroup.getId());
            // Fixtures with the same date and event group collect on one card.
            if (cardFixtures == null) {
                cardFixtures = new CardFixtures(validEventGroup, new ArrayList<CardFixtureData>());
            }

            // Home and away come from attractions 0 and 1; missing scores, progress and end time
            // become 0.
            cardFixtures.addFixtures(new CardFixtureData(gameResponseFixture.getId(),
                    gameResponseFixture.getAttractions().get(0).getName(), gameResponseFixture.getAttractions().get(1).getName(),
                    gameResponseFixture.getScores() == null ? 0 : gameResponseFixture.getScores().getHome(),
                    gameResponseFixture.getScores() == null ? 0 : gameResponseFixture.getScores().getAway(),
                    gameResponseFixture.getStatus(),
                    gameResponseFixture.getPercentagePlayed() == null ? 0 : gameResponseFixture.getPercentagePlayed(),
                    gameResponseFixture.getTimeStart(),
                    gameResponseFixture.getTimeEnd() == null ? 0 : gameResponseFixture.getTimeEnd(),
                    gameResponseFixture.getAttractions().get(0).getImage(),
                    gameResponseFixture.getAttractions().get(1).getImage(),
                    validEventGroup.getName(),
                    validEventGroup.getImage(),
                    gameResponseFixture.getUniqid()));

            // Putting an existing key again keeps its place in a LinkedHashMap, so order stays the
            // order of first sight.
            fixtureContent.put(validEventGroup.getId(), cardFixtures);
            fixturesHashMap.put(DateUtils.timeSinceEpochFixtures(GalvezoApplication.getApplicationCtx(),
                    gameResponseFixture.getTimeStart(), false), fixtureContent);
        }

        Set<String> keys = fixturesHashMap.keySet();
        // Initialize mTodayPositionInScroll
        mTodayPositionInScroll = 0;
        // Today always takes the index; tomorrow or a later date takes it only while it is still
        // 0. Example: keys yesterday, tomorrow and today with one card each put headers at 0, 2
        // and 4; tomorrow sets 2, then today changes it to 4.
        for (String key : keys) {

            mItems.add(new FixtureDateItem(key));
            // Set today's position in scroll
            if (key.equals(getString(R.string.method_date_posted_today))) {
                mTodayPositionInScroll = mItems.size() - 1;
            } else if (mTodayPositionInScroll == 0 && key.equals(getString(R.string.method_date_posted_tomorrow))) {
                mTodayPositionInScroll = mItems.size() - 1;
            } else if (key.equals(getString(R.string.method_date_posted_yesterday))) {
                Logging.i("Skip yesterday as it's obviously in the past");
            } else if (mTodayPositionInScroll == 0 && DateUtils.isAfterToday(key)) {
                //Date after today
                mTodayPositionInScroll = mItems.size() - 1;
            }

            LinkedHashMap<String, CardFixtures> fixtureContent = fixturesHashMap.get(key);

            // A TreeSet orders the groups of a date by id as text, so cards follow id order rather
            // than arrival order, e.g. "10" before "9".
            Set<String> subkeys = new TreeSet<>(fixtureContent.keySet());
            for (String subkey : subkeys) {
                mItems.add(new FixtureGameItem(getActivity(), fixtureContent.get(subkey)));
            }

        }
    }

    /**
     * Returns the first group with a non-empty image, else the first group; an empty list fails at
     * get(0).
     */
    public static Eventgroup getValidEventGroup(List<Eventgroup> eventGroupList) {
        Eventgroup validEventGroup = null;
        for (Eventgroup eventGroup : eventGroupList) {
            if (!TextUtils.isEmpty(eventGroup.getImage())) {
                validEventGroup = eventGroup;
                return validEventGroup;
            }
        }
        if (validEventGroup == null) {
            validEventGroup = eventGroupList.get(0);
        }
        return validEventGroup;
    }


    /**
     * Both indicator clicks hide the two indicators and put the chosen date header at the top of
     * the list with no offset.
     */
    @OnClick(R.id.today_top)
    void todayTopClicked() {
        mTodayTop.setVisibility(View.GONE);
        mTodayBottom.setVisibility(View.GONE);
        ((LinearLayoutManager) mLayoutManager).scrollToPositionWithOffset(mTodayPositionInScroll, 0);
    }

    /**
     * Same behaviour as todayTopClicked.
     */
    @OnClick(R.id.today_bottom)
    void todayBottomClicked() {
        mTodayTop.setVisibility(View.GONE);
        mTodayBottom.setVisibility(View.GONE);
        ((LinearLayoutManager) mLayoutManager).scrollToPositionWithOffset(mTodayPositionInScroll, 0);
    }

    /**
     * Gets the first and last completely visible positions on each scroll, which are
     * RecyclerView.NO_POSITION (-1) when no item is fully visible, and logs them.
     */
    void showTodayIndicator(int firstVisiblePosition, int lastVisiblePosition) {
        Logging.d("Scroll - Values. mTodayPositionInScroll=" + mTodayPositionInScroll
                + " firstVisible=" + firstVisiblePosition + " lastVisible=" + lastVisiblePosition);
    }

    /**
     * Sets up a vertical list with spacing and stable ids and attaches the two-way paging
     * listener. RecyclerView.Adapter throws if setHasStableIds is called once observers are
     * registered, so it has to come before the adapter is attached.
     */
    @Override
    public void initLayoutManager() {
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mFastAdapter.setHasStableIds(true);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getConfiguration().orientation,
                getResources().getDimensionPixelSize(R.dimen.games_card_space)));
        mRecyclerView.setLayoutManager(mLayoutManager);

        mEndlessBiDirectionalScroll = new EndlessBiDirectionalScroll((LinearLayoutManager) mLayoutManager, 5) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loads under the shared tag pause during any drag or fling and resume when
                // the list settles; onStop cancels the same tag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Resume Picasso loading once scrolling stops
                    mPicasso.resumeTag("image_tag");
                } else {
                    mPicasso.pauseTag("image_tag");

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                showTodayIndicator(((LinearLayoutManager) mLayoutManager).findFirstCompletelyVisibleItemPosition(),
                        ((LinearLayoutManager) mLayoutManager).findLastCompletelyVisibleItemPosition());
            }

            @Override
            public void onLoadMoreBottom(int page) {
                // Pages down only when the last item is a BaseItem and no load is pending; its
                // unique id marks where the next page starts.
                if (mItemAdapter != null &&
                        mItemAdapter.getAdapterItemCount() > 0 &&
                        mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1
                        ) instanceof BaseItem && !mLoadingContent) {

                    String token = ((BaseItem) mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1)).getUniqueId();
                    // A null id leaves nothing to page from, so no request is made and the flag
                    // stays clear.
                    if (token != null) {
                        // Set before the request so later scroll callbacks are ignored until the
                        // flag is cleared.
                        mLoadingContent = true;
                        try {
                            // Changing an adapter inside a scroll callback can throw
                            // IllegalStateException while RecyclerView computes a layout; the
                            // spinner is then skipped but the load still goes ahead.
                            mFooterAdapter.add(new ProgressItem());
                        } catch (IllegalStateException e) {
                            Logging.e("Can't add the spinner", e);
                        }
                        loadJson(((BaseItem) mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1)).getUniqueId(),
                                false, getPreviousFilterPos());
                    }
                }
            }

            @Override
            public void onLoadMoreTop() {
                // Reads item 1 and needs at least two items: sortFixtureData always puts a date
                // header first, so item 1 is the first card and its id marks where the page above
                // ends.
                if (mItemAdapter != null && mItemAdapter.getAdapterItemCount() > 1 &&
                        mItemAdapter.getAdapterItem(1) instanceof BaseItem && !mLoadingContent) {
                    String token = ((BaseItem) mItemAdapter.getAdapterItem(1)).getUniqueId();
                    if (token != null) {
                        mLoadingContent = true;
                        try {
                            mFooterAdapter.add(new ProgressItem());
                        } catch (IllegalStateException e) {
                            Logging.e("Can't add the spinner", e);
                        }
                        // With loadingTop true the response is reversed and inserted at index 0,
                        // and the date header index moves down by the page size.
                        loadJson(((BaseItem) mItemAdapter.getAdapterItem(1)).getUniqueId(), true, getPreviousFilterPos());
                    }
                }
            }
        };

        mRecyclerView.addOnScrollListener(mEndlessBiDirectionalScroll);
    }
}
