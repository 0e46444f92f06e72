/*
 * Wraps a follows User as a FastAdapter row in the user cell and binds it to a FollowHolder with
 * the flag false. Each constructor sets the activity and adapter interface, which are static
 * fields. ItemFactory reads them when the list creates a holder, so every new holder gets the
 * values from the last FollowItem built.
 */
package com.galvezo.mobile.ui.items;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.follows.User;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.ui.items.api.BaseItem;
import com.galvezo.mobile.ui.viewholders.FollowHolder;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class FollowItem extends BaseItem {

    private static FragmentActivity mFragmentActivity;
    private static ContentAdapterInterface mContentAdapterInterface;
    private User mUser;

    public FollowItem(FragmentActivity fragmentActivity, ContentAdapterInterface contentAdapterInterface, User user) {
        mFragmentActivity = fragmentActivity;
        mContentAdapterInterface = contentAdapterInterface;
        mUser = user;
    }

    @Override
    public int getType() {
        return R.id.cell_user;
    }

    //The logic to inflate your custom view
    @Override
    public int getLayoutRes() {
        return R.layout.cell_user;
    }

    private static final ViewHolderFactory<? extends FollowHolder> FACTORY = new ItemFactory();

    //return the ViewHolderFactory so FastAdapter can get the ViewHolder for this item
    @Override
    public ViewHolderFactory<? extends FollowHolder> getFactory() {
        return FACTORY;
    }

    @Override
    public String getUniqueId() {
        // Throws NullPointerException if the item was built with a null user.
        return mUser.getUniqid();
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder) {
        // Only FollowHolder instances are filled. For any other holder, nothing happens after the
        // super call.
        super.bindView(viewHolder);

        //Bind data
        if (viewHolder instanceof FollowHolder)
            ((FollowHolder) viewHolder).bind(mUser, false);
    }

    /**
     * As a static nested class it can see only the static fields, not the item's user. The user
     * reaches the holder later, through bindView.
     */
    protected static class ItemFactory implements ViewHolderFactory<FollowHolder> {

        public FollowHolder create(View v) {
            return new FollowHolder(mFragmentActivity, mContentAdapterInterface, v);
        }
    }


}
