package com.galvezo.mobile.adapters;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.wearable.view.FragmentGridPagerAdapter;

import com.galvezo.mobile.ui.FixturesFragment;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one card per event, all in a single horizontal row of the wearable grid pager, so a column
 * index is a position in mCardFragments.
 */
public class FixtureAdapter extends FragmentGridPagerAdapter {

    private List<FixturesFragment> mCardFragments = new ArrayList<>();

    /**
     * Create a new instance of this adapter
     *
     * @param googleApiClient The google api client instance
     * @param fm The Fragment Manager
     * @param ctx The context to operate in
     * @param eventInfo The eventinfo to display
     */
    public FixtureAdapter(GoogleApiClient googleApiClient, FragmentManager fm, Context ctx, List<DataMap> eventInfo) {
        super(fm);

        // One fragment is built up front for each DataMap, in list order; an empty list gives a
        // row with zero columns.
        for (DataMap event : eventInfo) {

            mCardFragments.add(cardFragment(googleApiClient, event));
        }
    }

    @Override
    public int getRowCount() {
        return 1;
    }

    @Override
    public int getColumnCount(int row) {
        return mCardFragments.size();
    }

    @Override
    public Fragment getFragment(int row, int col) {
        // The row argument is ignored because getRowCount always returns 1.
        return mCardFragments.get(col);
    }

    private FixturesFragment cardFragment(GoogleApiClient googleApiClient, DataMap event) {
        FixturesFragment fragment = new FixturesFragment();
        fragment.setDataMap(googleApiClient, event);
        return fragment;
    }
}
