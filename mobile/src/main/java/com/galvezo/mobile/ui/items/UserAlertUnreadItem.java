package com.galvezo.mobile.ui.items;

import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.viewholders.HeaderHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

/**
 * Header for unread alerts. It uses the same layout and holder as UserAlertReadItem, with a
 * separate type id.
 */
public class UserAlertUnreadItem extends AbstractItem<UserAlertUnreadItem, HeaderHolder> {

    private static final ViewHolderFactory<? extends HeaderHolder> FACTORY = new ItemFactory();

    /**
     * defines the type defining this item. must be unique. preferably an id
     *
     * @return the type
     */
    @Override
    public int getType() {
        // Must differ from item_user_alert_read even though the layout is shared, because the
        // adapter keys view types on this id.
        return R.id.item_user_alert_unread;
    }

    /**
     * defines the layout which will be used for this item in the list
     *
     * @return the layout for this item
     */
    @Override
    public int getLayoutRes() {
        return R.layout.item_header;
    }

    @Override
    public ViewHolderFactory<? extends HeaderHolder> getFactory() {
        return FACTORY;
    }

    /**
     * binds the data of this item onto the viewHolder
     *
     * @param holder
     */
    @Override
    public void bindView(HeaderHolder holder) {
        super.bindView(holder);
        // The only difference from UserAlertReadItem.
        holder.bindAlertUnread();
    }

    protected static class ItemFactory implements ViewHolderFactory<HeaderHolder> {
        @Override
        public HeaderHolder create(View v) {
            return new HeaderHolder(v);
        }
    }
}
