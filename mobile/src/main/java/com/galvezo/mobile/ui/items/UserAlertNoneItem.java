package com.galvezo.mobile.ui.items;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.viewholders.AlertsNoneHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

/**
 * Row for the no-alerts layout. It holds no data of its own.
 */
public class UserAlertNoneItem extends AbstractItem<UserAlertNoneItem, AlertsNoneHolder> {

    /**
     * Kept per item. Holders made by the factory get the activity their row view was inflated in.
     */
    private FragmentActivity mFragmentActivity;
    private static final ViewHolderFactory<? extends AlertsNoneHolder> FACTORY = new ItemFactory();


    /**
     * defines the type defining this item. must be unique. preferably an id
     *
     * @return the type
     */
    @Override
    public int getType() {
        return R.id.item_user_alert_none;
    }

    /**
     * defines the layout which will be used for this item in the list
     *
     * @return the layout for this item
     */
    @Override
    public int getLayoutRes() {
        return R.layout.item_alerts_none;
    }

    @Override
    public ViewHolderFactory<? extends AlertsNoneHolder> getFactory() {
        return FACTORY;
    }

    /**
     * binds the data of this item onto the viewHolder
     *
     * @param holder
     */
    @Override
    public void bindView(AlertsNoneHolder holder) {
        super.bindView(holder);
        // Called with no arguments. All content comes from the holder and the activity it was
        // created with.
        holder.bind();
    }

    public UserAlertNoneItem(FragmentActivity fragmentActivity) {
        mFragmentActivity = fragmentActivity;
    }

    protected static class ItemFactory implements ViewHolderFactory<AlertsNoneHolder> {
        @Override
        public AlertsNoneHolder create(View v) {
            return new AlertsNoneHolder((FragmentActivity) v.getContext(), v);
        }
    }
}
