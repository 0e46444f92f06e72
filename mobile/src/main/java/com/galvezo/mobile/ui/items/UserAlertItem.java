package com.galvezo.mobile.ui.items;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.alerts.AlertsResponse;
import com.galvezo.mobile.ui.items.api.BaseItem;
import com.galvezo.mobile.ui.viewholders.AlertsHolder;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class UserAlertItem extends BaseItem {

    /**
     * Shared across all instances and overwritten by each constructor. The factory gives every new
     * holder the activity of the most recently built item.
     */
    private static FragmentActivity mFragmentActivity;
    private static final ViewHolderFactory<? extends AlertsHolder> FACTORY = new ItemFactory();

    private AlertsResponse mAlertsResponse;

    /**
     * defines the type defining this item. must be unique. preferably an id
     *
     * @return the type
     */
    @Override
    public int getType() {
        return R.id.item_user_alert;
    }

    /**
     * defines the layout which will be used for this item in the list
     *
     * @return the layout for this item
     */
    @Override
    public int getLayoutRes() {
        return R.layout.item_alert;
    }

    @Override
    public ViewHolderFactory<? extends AlertsHolder> getFactory() {
        return FACTORY;
    }

    /**
     * binds the data of this item onto the viewHolder
     *
     * @param holder
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder) {
        super.bindView(holder);
        // BaseItem passes a plain ViewHolder, so the cast is guarded. Unlike TweetNewsItem, a null
        // response is still handed to the holder.
        if (holder instanceof AlertsHolder) {
            ((AlertsHolder) holder).bind(mAlertsResponse);
        }
    }

    public UserAlertItem(FragmentActivity fragmentActivity, AlertsResponse alertsResponse) {
        mFragmentActivity = fragmentActivity;
        mAlertsResponse = alertsResponse;
    }

    @Override
    public String getUniqueId() {
        // The response must be non-null or this throws.
        return mAlertsResponse.getUniqid();
    }

    protected static class ItemFactory implements ViewHolderFactory<AlertsHolder> {
        @Override
        public AlertsHolder create(View v) {
            return new AlertsHolder(mFragmentActivity, v);
        }
    }
}
