/*
 * Loads league standings for one event group from the API and shows them in a RecyclerView as a
 * header and rows for each group, followed by a key section. loadContent fetches on a new thread,
 * delivers on the main thread and passes the groups and the key list to setupFilterSpinner; when
 * the groups share one type, it also passes them straight to createStandingsTable. With two or
 * more distinct group types the spinner is shown, and its selection decides which type
 * createStandingsTable builds. createStandingsTable stores the groups and the key in mGroups and
 * mKeyTable, which onResume reuses to rebuild without a new request; while mGroups is null,
 * onResume loads again. Image loads share one Picasso tag, which is paused while the list scrolls
 * and cancelled in onStop.
 */
package com.galvezo.mobile.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import com.galvezo.mobile.R;
import com.galvezo.mobile.adapters.FeedFilterAdapter;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.api.ApiStandingResponse;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.data.models.galvezo.standings.Group;
import com.galvezo.mobile.data.models.galvezo.standings.Key;
import com.galvezo.mobile.data.models.galvezo.standings.Ranking;
import com.galvezo.mobile.ui.activities.StandingsActivity;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;
import com.galvezo.mobile.ui.items.StandingsHeaderItem;
import com.galvezo.mobile.ui.items.StandingsKeyHeaderItem;
import com.galvezo.mobile.ui.items.StandingsKeyRowItem;
import com.galvezo.mobile.ui.items.StandingsRowItem;
import com.galvezo.mobile.utils.ImageHelper;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.mikepenz.fastadapter.IItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class StandingsFragment extends BaseSwipeFragment
{
    /**
     * Set by StandingsFragment_MembersInjector during the inject call in onCreate.
     */
    Picasso                     mPicasso;

    private String              mEventGroupId;
    /**
     * Null until createStandingsTable first runs; onResume uses this to choose between rebuilding
     * the table and loading again.
     */
    private List<Group>         mGroups;
    private List<Key>           mKeyTable;

    /**
     * Holds the standings request so onDestroyView can clear it; clearing unsubscribes, so no
     * result reaches a destroyed view.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        GalvezoApplication.get(getActivity()).inject(this);

        // Read once from the arguments; loadContent makes no request when it is empty or null.
        mEventGroupId = getArguments().getString("bundle_event_group_id");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (mGroups != null)
        {
            setupFilterSpinner(mGroups, mKeyTable);
            if (mFilterSpinner != null)
            {
                // Only the single-type case is rebuilt here; when the spinner is visible, its
                // listener builds the table.
                if (mFilterSpinner.getVisibility() == View.GONE)
                createStandingsTable(mGroups,mKeyTable, mGroups.get(getPreviousFilterPos()).getType());
            }
        }
        else {
            // No data is kept yet, so it is fetched; the empty id is passed on to the base class
            // loadContent.
            loadContent("");
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Drops any image requests still pending under the shared tag once the fragment is no
        // longer visible.
        mPicasso.cancelTag("image_tag");
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        mSubscriptions.clear();
    }

    @Override
    protected int setFragmentViewIdentifier()
    {
        return R.layout.fragment_feed;
    }

    @Override
    protected int setFragmentTitle()
    {
        return R.string.fragment_standings;
    }

    @Override
    public void initLayoutManager()
    {
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mFastAdapter.setHasStableIds(true);

        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                // Images load only while the list is at rest; any other scroll state pauses the
                // shared tag until scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    mPicasso.resumeTag("image_tag");
                }
                else
                {
                    mPicasso.pauseTag("image_tag");
                }
            }
        });
    }

    @Override
    protected void setAdapter()
    {
        mRecyclerView.setAdapter(mItemAdapter);
    }

    @Override
    public void loadContent(String uniqId)
    {
        super.loadContent(uniqId);

        // Without an event group id there is nothing to request, so only an error is logged, and
        // neither a request nor onLoadComplete follows.
        if (TextUtils.isEmpty(mEventGroupId))
        {
            Logging.e("Event Id should not be empty!");
        }
        else {

            UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);

            // The user id and token come from the stored account; the leading arguments are fixed
            // strings.
            Observable<ApiStandingResponse> apiStandingResponseObservable = mGalvezoApi.getStandings("YOUR_APP_ID",
                    "android",
                    "8.5",
                    userAccount.getUserId(),
                    userAccount.getToken(),
                    mEventGroupId);

            // The network call is subscribed on a new thread and observed on the main thread,
            // because the callbacks touch views.
            mSubscriptions.add(apiStandingResponseObservable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ApiStandingResponse>()
                    {
                        @Override
                        public void onCompleted()
                        {
                            onLoadComplete(false, null);
                        }

                        @Override
                        public void onError(Throwable throwable)
                        {
                            Logging.e("Standings fragment error= " + throwable.getMessage());
                            onLoadComplete(true, throwable);
                        }

                        @Override
                        public void onNext(ApiStandingResponse apiStandingResponse)
                        {
                            Logging.d("ApiStandingResponse= " + apiStandingResponse.toString());

                            // A status other than ok is reported through onLoadComplete as an
                            // error with no throwable.
                            if (!apiStandingResponse.getStatus().equals("ok"))
                            {
                                onLoadComplete(true, null);
                            }
                            else {
                                    if (apiStandingResponse.getResponse() != null)
                                    {
                                        setupFilterSpinner(apiStandingResponse.getResponse().getGroups(), apiStandingResponse.getResponse().getKey());
                                        // The league image goes into the toolbar only when the
                                        // host is StandingsActivity and the response has a
                                        // non-empty image address.
                                        if (getActivity() instanceof StandingsActivity && !TextUtils.isEmpty(apiStandingResponse.getResponse().getImage()))
                                        {
                                            ImageHelper.loadImage(mPicasso, apiStandingResponse.getResponse().getImage(), ((StandingsActivity) getActivity()).getToolbarLeagueIcon());
                                            ((StandingsActivity)getActivity()).getToolbarLeagueIcon().setVisibility(View.VISIBLE);
                                        }

                                        // Same rule as onResume. With a single type the spinner
                                        // stays GONE, so the table is built at once from the first
                                        // group's type. With two or more types, the spinner
                                        // listener builds it. With no groups, no table is built.
                                        if (mFilterSpinner != null)
                                        {
                                            if (mFilterSpinner.getVisibility() == View.GONE && apiStandingResponse.getResponse().getGroups() != null
                                                    && !apiStandingResponse.getResponse().getGroups().isEmpty())
                                                createStandingsTable(apiStandingResponse.getResponse().getGroups(),
                                                        apiStandingResponse.getResponse().getKey(),
                                                        apiStandingResponse.getResponse().getGroups().get(0).getType());
                                        }
                                    }
                            }
                        }
                    }));
        }
    }

    private void setupFilterSpinner(final List<Group> standingGroups, final List<Key> keyTable)
    {
        // A null group list leaves the spinner untouched.
        if (standingGroups != null)
        {
            final List<String> groupNames = getGroupListNames(standingGroups);

            // With fewer than two distinct types the spinner is left as it was, so callers that
            // find it GONE build the table themselves.
            if (groupNames.size() >= 2 && mFilterSpinner != null)
            {
                mFilterSpinner.setAdapter(new FeedFilterAdapter(getContext(), groupNames));
                mFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id)
                    {
                        Logging.i("Item selected");
                        // Each selection clears mRecyclerViewState and rebuilds the table for the
                        // chosen type; position indexes groupNames, the same list that was given
                        // to the adapter.
                        mFilterSpinner.setSelection(position);
                        mRecyclerViewState = null;
                        createStandingsTable(standingGroups, keyTable, groupNames.get(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {}
                });

                mFilterSpinner.setVisibility(View.VISIBLE);
            }
        }
    }

    private void createStandingsTable(List<Group> standingGroups, List<Key> rowKeyTable, String filterType)
    {
        List<IItem> items = new LinkedList<>();

        mGroups = standingGroups;
        mKeyTable = rowKeyTable;
        mItemAdapter.clear();

        // Columns start at a cap of eight and shrink to what the screen width allows.
        int columnCount = 8;
        DisplayMetrics display = getResources().getDisplayMetrics();
        // Number of 30dp columns that fit beside the fixed 195dp part of a row, at most eight
        float remainColumnCalc = (((display.widthPixels/display.density)-195.0F)/30.0F);
        // Example: a 360dp-wide screen gives (360-195)/30 = 5.5, which is cast down to 5 columns;
        // a 480dp screen gives 9.5, so the cap of 8 stays.
        if (remainColumnCalc < columnCount)
        {
            columnCount = (int)remainColumnCalc;
        }

        Logging.d("Standings - Column count= " + columnCount);

        // Groups keep their list order; each group whose type equals filterType adds one header
        // item, then one row for each ranking, all with the same column count.
        for (Group group : standingGroups)
        {
                if (group.getType().equals(filterType))
                {
                    items.add(new StandingsHeaderItem(group.getName(),group.getStandings().getHeader(), columnCount));
                    for (Ranking ranking: group.getStandings().getRankings())
                    {
                        items.add(new StandingsRowItem(group.getStandings().getHeader(), ranking, columnCount));
                    }
                }
        }

        // The key section is appended after all groups, and only when the key list is non-null and
        // not empty.
        if (rowKeyTable != null && rowKeyTable.size() > 0 )
        {
            items.add(new StandingsKeyHeaderItem());
            for (Key keyRow: rowKeyTable)
            {
                items.add(new StandingsKeyRowItem(keyRow.getColour(), keyRow.getPrefix(), keyRow.getKey()));
            }
        }

        mItemAdapter.add(items);
        // After the new items are added, the adapter state held in mSavedInstanceState is applied
        // to them.
        mFastAdapter.withSavedInstanceState(mSavedInstanceState);
    }

    /**
     * Returns the distinct group types in first-seen order; for example, types A, B, A give A, B,
     * and an empty group list gives an empty list.
     */
    private List<String> getGroupListNames(List<Group> groups)
    {
        List<String> groupStrings = new ArrayList<>();

        for (Group group : groups)
        {
            if (!groupStrings.contains(group.getType()))
            {
                groupStrings.add(group.getType());
            }
        }

        return groupStrings;
    }
}
