package com.galvezo.mobile.ui.items;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.viewholders.AddTeamsHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

/**
 * List row that offers adding teams; it only carries the activity that the holder receives on each
 * bind.
 */
public class AddTeamsItem extends AbstractItem<AddTeamsItem, AddTeamsHolder> {

    private FragmentActivity mFragmentActivity;

    public AddTeamsItem(FragmentActivity fragmentActivity) {
        mFragmentActivity = fragmentActivity;
    }

    @Override
    public int getType() {
        return R.id.add_teams_item;
    }

    //The logic to inflate your custom view
    @Override
    public int getLayoutRes() {
        return R.layout.add_teams_holder;
    }

    //The logic to bind your data to the view
    @Override
    public void bindView(AddTeamsHolder viewHolder) {
        super.bindView(viewHolder);

        //Bind data
        viewHolder.bind(mFragmentActivity);
    }

    /**
     * The factory keeps no state, so one shared instance serves every item of this type.
     */
    private static final ViewHolderFactory<? extends AddTeamsHolder> FACTORY = new ItemFactory();

    //return the ViewHolderFactory so FastAdapter can get the ViewHolder for this item
    @Override
    public ViewHolderFactory<? extends AddTeamsHolder> getFactory() {
        return FACTORY;
    }

    /**
     * Builds the holder from the inflated add_teams_holder view only; the activity arrives later
     * through bind.
     */
    protected static class ItemFactory implements ViewHolderFactory<AddTeamsHolder> {

        public AddTeamsHolder create(View v) {
            return new AddTeamsHolder(v);
        }
    }


}
