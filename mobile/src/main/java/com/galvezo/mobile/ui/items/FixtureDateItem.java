package com.galvezo.mobile.ui.items;

import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.viewholders.GameDateHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

/**
 * Date header row in the fixtures list; it holds only the date string and never parses it.
 */
public class FixtureDateItem extends AbstractItem<FixtureDateItem, GameDateHolder> {

    private String mFixtureDate;

    public FixtureDateItem(String fixtureDate) {
        mFixtureDate = fixtureDate;
    }

    @Override
    public int getType() {
        return R.id.cell_game_date;
    }

    //The logic to inflate your custom view
    @Override
    public int getLayoutRes() {
        return R.layout.cell_game_date;
    }

    //The logic to bind your data to the view
    @Override
    public void bindView(GameDateHolder viewHolder) {
        super.bindView(viewHolder);

        //Bind data
        viewHolder.bind(mFixtureDate);
    }

    /**
     * A single stateless factory serves every date row.
     */
    private static final ViewHolderFactory<? extends GameDateHolder> FACTORY = new ItemFactory();

    //return the ViewHolderFactory so FastAdapter can get the ViewHolder for this item
    @Override
    public ViewHolderFactory<? extends GameDateHolder> getFactory() {
        return FACTORY;
    }

    /**
     * Builds the holder from the inflated cell_game_date view; the date is supplied later in
     * bindView.
     */
    protected static class ItemFactory implements ViewHolderFactory<GameDateHolder> {

        public GameDateHolder create(View v) {
            return new GameDateHolder(v);
        }
    }


}
