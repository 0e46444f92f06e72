/*
 * Expandable likes row that shows a name and carries a list of sub items, and it provides its own
 * click listener. Callers chain the with-methods to set the name, the sub items and the
 * LinearLayoutManager. When an item with sub items is clicked, the listener reads its expanded
 * flag. If the flag is true, it rotates the likes_icon view to 180 degrees and scrolls the row to
 * the top; otherwise it rotates the icon back to 0. Clicks on items without sub items return
 * false.
 */
package com.galvezo.mobile.ui.items;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.viewholders.UserLikesExpandableHolder;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IExpandable;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

import java.util.List;

public class LikesExpandableItem extends AbstractItem<LikesExpandableItem, UserLikesExpandableHolder> implements IExpandable<LikesExpandableItem, IItem> {

    private boolean mExpanded = false;
    private String mName;
    /**
     * Used only by the click listener, to scroll. It must be set through withLayoutManager before
     * an expanded item is clicked, or that click throws NullPointerException.
     */
    private LinearLayoutManager mLayoutManager;

    private List<IItem> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public LikesExpandableItem withIsExpanded(boolean expanded) {
        mExpanded = expanded;
        return this;
    }

    public LikesExpandableItem withSubItems(List<IItem> subItems) {
        this.mSubItems = subItems;
        return this;
    }

    @Override
    public List<IItem> getSubItems() {
        return mSubItems;
    }

    @Override
    public int getType() {
        return R.id.cell_expandable;
    }

    //The logic to inflate your custom view
    @Override
    public int getLayoutRes() {
        return R.layout.cell_expandable_likes;
    }

    @Override
    public ViewHolderFactory<? extends UserLikesExpandableHolder> getFactory() {
        return FACTORY;
    }

    private static final ViewHolderFactory<? extends UserLikesExpandableHolder> FACTORY = new ItemFactory();

    @Override
    public void bindView(UserLikesExpandableHolder holder) {
        super.bindView(holder);

        // Writes straight to the holder's public mLikeName view. Nothing but bindView sets the
        // text, and the text comes from withName.
        holder.mLikeName.setText(mName);
    }

    public LikesExpandableItem withName(String name) {
        this.mName = name;
        return this;
    }

    public LikesExpandableItem withLayoutManager(LinearLayoutManager linearLayoutManager) {
        mLayoutManager = linearLayoutManager;
        return this;
    }

    protected static class ItemFactory implements ViewHolderFactory<UserLikesExpandableHolder> {

        public UserLikesExpandableHolder create(View v) {
            return new UserLikesExpandableHolder(v);
        }
    }

    @Override
    public FastAdapter.OnClickListener<LikesExpandableItem> getOnItemClickListener() {
        return onClickListener;
    }

    FastAdapter.OnClickListener<LikesExpandableItem> onClickListener = new FastAdapter.OnClickListener<LikesExpandableItem>() {
        @Override
        public boolean onClick(View v, IAdapter adapter, LikesExpandableItem item, int position) {
            // Returns true to report the click as handled whenever sub items exist. With no sub
            // items it returns false and does no animation.
            if (item.getSubItems() != null) {
                if (item.isExpanded()) {
                    ViewCompat.animate(v.findViewById(R.id.likes_icon)).rotation(180).start();
                    // An offset of 0 puts the clicked row at the top: for example, the row at
                    // position 5 is scrolled until its top edge lines up with the top of the list.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                } else {
                    ViewCompat.animate(v.findViewById(R.id.likes_icon)).rotation(0).start();
                }
                return true;
            } else {
                return false;
            }
        }
    };
}
