package com.galvezo.mobile.ui.items;

import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.viewholders.HeaderHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

/**
 * Header for read alerts. It shares item_header and HeaderHolder with UserAlertUnreadItem but has
 * its own type id.
 */
public class UserAlertReadItem extends AbstractItem<UserAlertReadItem, HeaderHolder> {

    private static final ViewHolderFactory<? extends HeaderHolder> FACTORY = new ItemFactory();

    /**
     * defines the type defining this item. must be unique. preferably an id
     *
     * @return the type
     */
    @Override
    public int getType() {
        return R.id.item_user_alert_read;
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
        // This call is the only difference from UserAlertUnreadItem; changing it would make both
        // headers the same.
        holder.bindAlertRead();
    }

    protected static class ItemFactory implements ViewHolderFactory<HeaderHolder> {
        @Override
        public HeaderHolder create(View v) {
            return new HeaderHolder(v);
        }
    }
}
