/*
 * Shows an event group together with a map of current likes keyed by string, as a FastAdapter row
 * that can be expanded into child rows. FastAdapter inflates item_user_likes and builds a
 * UserLikesHolder through the shared factory. It then calls bindView, which hands the holder all
 * four constructor values. The expanded state and the child list are kept on the item, not the
 * holder, so they survive the holder being recycled for another row.
 */
package com.galvezo.mobile.ui.items;

import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.EventGroup;
import com.galvezo.mobile.data.models.galvezo.user.CurrentLikes;
import com.galvezo.mobile.interfaces.LikeSelectionInterface;
import com.galvezo.mobile.ui.viewholders.UserLikesHolder;
import com.mikepenz.fastadapter.IExpandable;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

import java.util.HashMap;
import java.util.List;

public class LikesItem extends AbstractItem<LikesItem, UserLikesHolder> implements IExpandable<LikesItem, IItem> {
    /**
     * One factory instance serves every LikesItem, so it holds no per-item state; a holder
     * receives this item's data only when bindView runs.
     */
    private static final ViewHolderFactory<? extends UserLikesHolder> FACTORY = new ItemFactory();
    /**
     * Starts collapsed and changes only through withIsExpanded, which returns this so it can be
     * chained with withSubItems.
     */
    private boolean mExpanded = false;
    /**
     * Null until withSubItems is called; the list reference is stored as given, so later changes
     * to that list show through getSubItems.
     */
    private List<IItem> mSubItems;
    private EventGroup mEventGroup;
    private HashMap<String, CurrentLikes> mUserLikes;
    private LikeSelectionInterface mLikeSelectionInterface;
    private String mTextSpacing;

    public LikesItem(EventGroup eventGroup, HashMap<String, CurrentLikes> userLikes,
                     LikeSelectionInterface likeSelectionInterface, String textSpacing) {

        mEventGroup = eventGroup;
        mUserLikes = userLikes;
        mLikeSelectionInterface = likeSelectionInterface;
        mTextSpacing = textSpacing;
    }

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public LikesItem withIsExpanded(boolean expanded) {
        mExpanded = expanded;
        return this;
    }

    @Override
    public LikesItem withSubItems(List<IItem> subItems) {
        mSubItems = subItems;
        return this;
    }

    @Override
    public List<IItem> getSubItems() {
        return mSubItems;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_single_item_user_likes;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_user_likes;
    }

    @Override
    public ViewHolderFactory<? extends UserLikesHolder> getFactory() {
        return FACTORY;
    }

    @Override
    public void bindView(UserLikesHolder viewHolder) {
        super.bindView(viewHolder);
        viewHolder.bind(mEventGroup, mUserLikes, mLikeSelectionInterface, mTextSpacing);
    }

    protected static class ItemFactory implements ViewHolderFactory<UserLikesHolder> {
        @Override
        public UserLikesHolder create(View v) {
            return new UserLikesHolder(v);
        }
    }
}
