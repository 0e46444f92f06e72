package com.galvezo.mobile.ui.items;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.user.UserResponse;
import com.galvezo.mobile.ui.viewholders.ProfileUserHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class UserProfileItem extends AbstractItem<UserProfileItem, ProfileUserHolder> {

    /**
     * Kept per item. The factory gives each holder the activity its row view was inflated in.
     */
    private FragmentActivity mFragmentActivity;
    private static final ViewHolderFactory<? extends ProfileUserHolder> FACTORY = new ItemFactory();

    private UserResponse mUserResponse;

    /**
     * defines the type defining this item. must be unique. preferably an id
     *
     * @return the type
     */
    @Override
    public int getType() {
        return R.id.item_user_profile;
    }

    /**
     * defines the layout which will be used for this item in the list
     *
     * @return the layout for this item
     */
    @Override
    public int getLayoutRes() {
        return R.layout.item_profile_user;
    }

    @Override
    public ViewHolderFactory<? extends ProfileUserHolder> getFactory() {
        return FACTORY;
    }

    /**
     * binds the data of this item onto the viewHolder
     *
     * @param holder
     */
    @Override
    public void bindView(ProfileUserHolder holder) {
        super.bindView(holder);
        // The response is passed as given, with no null check here.
        holder.bind(mUserResponse);
    }

    public UserProfileItem(FragmentActivity fragmentActivity, UserResponse userResponse) {
        mFragmentActivity = fragmentActivity;
        mUserResponse = userResponse;
    }

    protected static class ItemFactory implements ViewHolderFactory<ProfileUserHolder> {
        @Override
        public ProfileUserHolder create(View v) {
            return new ProfileUserHolder((FragmentActivity) v.getContext(), v);
        }
    }
}
