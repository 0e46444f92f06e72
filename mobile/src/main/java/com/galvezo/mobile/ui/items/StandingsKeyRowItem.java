package com.galvezo.mobile.ui.items;

import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.viewholders.StandingsKeyRowHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

/**
 * One entry in the standings key: a colour, a prefix and a name, passed unchanged to the holder.
 */
public class StandingsKeyRowItem extends AbstractItem<StandingsKeyRowItem, StandingsKeyRowHolder> {

    private static final ViewHolderFactory<? extends StandingsKeyRowHolder> FACTORY = new ItemFactory();

    private String mKeyColour;
    private String mKeyPrefix;
    private String mKeyName;

    /**
     * defines the type defining this item. must be unique. preferably an id
     *
     * @return the type
     */
    @Override
    public int getType() {
        return R.id.item_standings_key_row;
    }

    /**
     * defines the layout which will be used for this item in the list
     *
     * @return the layout for this item
     */
    @Override
    public int getLayoutRes() {
        return R.layout.item_standings_key_row;
    }

    @Override
    public ViewHolderFactory<? extends StandingsKeyRowHolder> getFactory() {
        return FACTORY;
    }

    /**
     * binds the data of this item onto the viewHolder
     *
     * @param holder
     */
    @Override
    public void bindView(StandingsKeyRowHolder holder) {
        super.bindView(holder);
        // The order is colour, prefix, name, the same as the constructor. All three are strings,
        // so swapping two would still compile.
        holder.bind(mKeyColour, mKeyPrefix, mKeyName);
    }

    public StandingsKeyRowItem(String keyColour, String keyPrefix, String keyName) {
        mKeyColour = keyColour;
        mKeyPrefix = keyPrefix;
        mKeyName = keyName;
    }

    protected static class ItemFactory implements ViewHolderFactory<StandingsKeyRowHolder> {
        @Override
        public StandingsKeyRowHolder create(View v) {
            return new StandingsKeyRowHolder(v);
        }
    }
}
