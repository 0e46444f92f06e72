package com.galvezo.mobile.ui.items;

import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.viewholders.StandingsKeyHeaderHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

/**
 * Heading row above the standings key. It carries no data, so every instance binds identically.
 */
public class StandingsKeyHeaderItem extends AbstractItem<StandingsKeyHeaderItem, StandingsKeyHeaderHolder> {

    private static final ViewHolderFactory<? extends StandingsKeyHeaderHolder> FACTORY = new ItemFactory();

    /**
     * defines the type defining this item. must be unique. preferably an id
     *
     * @return the type
     */
    @Override
    public int getType() {
        // Its own view type, so the adapter never gives this item a holder built for another
        // standings layout.
        return R.id.item_standings_key_header;
    }

    /**
     * defines the layout which will be used for this item in the list
     *
     * @return the layout for this item
     */
    @Override
    public int getLayoutRes() {
        return R.layout.item_standings_key_header;
    }

    @Override
    public ViewHolderFactory<? extends StandingsKeyHeaderHolder> getFactory() {
        return FACTORY;
    }

    /**
     * binds the data of this item onto the viewHolder
     *
     * @param holder
     */
    @Override
    public void bindView(StandingsKeyHeaderHolder holder) {
        // Only the base binding runs; the holder needs nothing from this item.
        super.bindView(holder);
    }

    protected static class ItemFactory implements ViewHolderFactory<StandingsKeyHeaderHolder> {
        @Override
        public StandingsKeyHeaderHolder create(View v) {
            return new StandingsKeyHeaderHolder(v);
        }
    }
}
