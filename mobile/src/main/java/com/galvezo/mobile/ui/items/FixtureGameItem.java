package com.galvezo.mobile.ui.items;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.fixtures.CardFixtures;
import com.galvezo.mobile.ui.items.api.BaseItem;
import com.galvezo.mobile.ui.viewholders.GameFixtureHolder;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

/**
 * One fixture card row; the whole CardFixtures object is bound, not a single fixture.
 */
public class FixtureGameItem extends BaseItem {

    /**
     * Static: the activity given to every new holder is the one from the latest constructor call.
     */
    private static FragmentActivity mFragmentActivity;
    private CardFixtures mCardFixtures;

    public FixtureGameItem(FragmentActivity fragmentActivity, CardFixtures cardFixtures) {
        mFragmentActivity = fragmentActivity;
        mCardFixtures = cardFixtures;
    }

    @Override
    public int getType() {
        return R.id.cell_game;
    }

    //The logic to inflate your custom view
    @Override
    public int getLayoutRes() {
        return R.layout.cell_game;
    }

    @Override
    public String getUniqueId() {
        // The list must not be empty, or this throws; the id is read from the last fixture, e.g.
        // with 3 fixtures it is index 2.
        return mCardFixtures.getFixtures().get(mCardFixtures.getFixtures().size() - 1).getUniqueId();
    }

    //The logic to bind your data to the view
    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder) {
        super.bindView(viewHolder);

        //Bind data
        if (viewHolder instanceof GameFixtureHolder)
            ((GameFixtureHolder) viewHolder).bind(mCardFixtures);
    }

    private static final ViewHolderFactory<? extends GameFixtureHolder> FACTORY = new ItemFactory();

    //return the ViewHolderFactory so FastAdapter can get the ViewHolder for this item
    @Override
    public ViewHolderFactory<? extends GameFixtureHolder> getFactory() {
        return FACTORY;
    }

    protected static class ItemFactory implements ViewHolderFactory<GameFixtureHolder> {

        public GameFixtureHolder create(View v) {
            return new GameFixtureHolder(mFragmentActivity, v);
        }
    }


}
