package com.galvezo.mobile.ui.items;

import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.standings.Header;
import com.galvezo.mobile.data.models.galvezo.standings.Ranking;
import com.galvezo.mobile.ui.viewholders.StandingsRowHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

import java.util.List;

/**
 * One ranking line in the standings table. It takes the header list and visible column count in
 * the same form as StandingsHeaderItem, so one set of values can drive the header and every row.
 */
public class StandingsRowItem extends AbstractItem<StandingsRowItem, StandingsRowHolder> {

    private static final ViewHolderFactory<? extends StandingsRowHolder> FACTORY = new ItemFactory();

    private List<Header> mHeaderList;
    private Ranking mRanking;
    private int mVisibleColumnCount;

    /**
     * defines the type defining this item. must be unique. preferably an id
     *
     * @return the type
     */
    @Override
    public int getType() {
        return R.id.item_standings_row;
    }

    /**
     * defines the layout which will be used for this item in the list
     *
     * @return the layout for this item
     */
    @Override
    public int getLayoutRes() {
        return R.layout.item_standings_row;
    }

    @Override
    public ViewHolderFactory<? extends StandingsRowHolder> getFactory() {
        return FACTORY;
    }

    /**
     * binds the data of this item onto the viewHolder
     *
     * @param holder
     */
    @Override
    public void bindView(StandingsRowHolder holder) {
        super.bindView(holder);
        holder.bind(mHeaderList, mRanking,mVisibleColumnCount);
    }

    public StandingsRowItem(List<Header> headerList, Ranking ranking, int visibleColumnCount) {
        // Kept by reference and possibly shared by many rows and the header item. A change to it
        // reaches each row on its next bind.
        mHeaderList = headerList;
        mRanking = ranking;
        mVisibleColumnCount = visibleColumnCount;
    }

    protected static class ItemFactory implements ViewHolderFactory<StandingsRowHolder> {
        @Override
        public StandingsRowHolder create(View v) {
            return new StandingsRowHolder(v);
        }
    }
}
