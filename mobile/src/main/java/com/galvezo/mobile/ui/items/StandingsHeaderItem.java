package com.galvezo.mobile.ui.items;

import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.standings.Header;
import com.galvezo.mobile.ui.viewholders.StandingsHeaderHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

import java.util.List;

/**
 * List row for the standings table header. The holder gets the header name, the column headers and
 * how many of those columns to show.
 */
public class StandingsHeaderItem extends AbstractItem<StandingsHeaderItem, StandingsHeaderHolder> {

    /**
     * One stateless factory is shared by every instance, so all header rows of this type are
     * created the same way.
     */
    private static final ViewHolderFactory<? extends StandingsHeaderHolder> FACTORY = new ItemFactory();

    private String mHeaderName;
    private List<Header> mHeaderList;
    private int mVisibleColumnCount;

    /**
     * defines the type defining this item. must be unique. preferably an id
     *
     * @return the type
     */
    @Override
    public int getType() {
        return R.id.item_standings_header;
    }

    /**
     * defines the layout which will be used for this item in the list
     *
     * @return the layout for this item
     */
    @Override
    public int getLayoutRes() {
        return R.layout.item_standings_header;
    }

    @Override
    public ViewHolderFactory<? extends StandingsHeaderHolder> getFactory() {
        return FACTORY;
    }

    /**
     * binds the data of this item onto the viewHolder
     *
     * @param holder
     */
    @Override
    public void bindView(StandingsHeaderHolder holder) {
        super.bindView(holder);
        holder.bind(mHeaderName, mHeaderList, mVisibleColumnCount);
    }

    public StandingsHeaderItem(String headerName, List<Header> headerList, int visibleColumnCount) {
        mHeaderName = headerName;
        // The list is kept by reference, so later changes the caller makes to it show up on the
        // next bind.
        mHeaderList = headerList;
        mVisibleColumnCount = visibleColumnCount;
    }

    protected static class ItemFactory implements ViewHolderFactory<StandingsHeaderHolder> {
        @Override
        public StandingsHeaderHolder create(View v) {
            return new StandingsHeaderHolder(v);
        }
    }
}
