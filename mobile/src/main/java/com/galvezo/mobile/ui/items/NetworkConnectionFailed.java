/*
 * Shows a row with no data of its own: FastAdapter inflates item_network_connection_failed, and on
 * each bind the holder's no-argument bind sets up the content itself.
 */
package com.galvezo.mobile.ui.items;

import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.viewholders.NetworkConnectionHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class NetworkConnectionFailed extends AbstractItem<NetworkConnectionFailed, NetworkConnectionHolder> {

    /**
     * Shared by every instance; FastAdapter calls create with the inflated layout view to get a
     * NetworkConnectionHolder.
     */
    private static final ViewHolderFactory<? extends NetworkConnectionHolder> FACTORY = new ItemFactory();

    @Override
    public ViewHolderFactory<? extends NetworkConnectionHolder> getFactory() {
        return FACTORY;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_network_connection_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_network_connection_failed;
    }

    @Override
    public void bindView(NetworkConnectionHolder viewHolder) {
        // The base item's handling of the row runs first, and only then does the holder fill the
        // view.
        super.bindView(viewHolder);
        viewHolder.bind();
    }

    protected static class ItemFactory implements ViewHolderFactory<NetworkConnectionHolder> {
        @Override
        public NetworkConnectionHolder create(View v) {
            return new NetworkConnectionHolder(v);
        }
    }

}
