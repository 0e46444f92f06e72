/*
 * Expandable header row that shows a name and holds a list of child items for FastAdapter to
 * expand and collapse. The with-methods change this instance and return it, so calls chain at
 * setup, for example new HeaderItem().withName(name).withSubItems(list). Expansion state is kept
 * only in the mExpanded flag, which starts as false.
 */
package com.galvezo.mobile.ui.items;

import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.viewholders.HeaderHolder;
import com.mikepenz.fastadapter.IExpandable;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

import java.util.List;

public class HeaderItem extends AbstractItem<HeaderItem, HeaderHolder> implements IExpandable<HeaderItem, IItem> {

    private boolean mExpanded = false;
    public String mHeader;
    private List<IItem> mSubItems;

    /**
     * Stores the text that bindView later passes to bindTeamPickHeader. It stays null if this is
     * never called.
     */
    public HeaderItem withName(String name) {
        this.mHeader = name;
        return this;
    }

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public HeaderItem withIsExpanded(boolean expanded) {
        mExpanded = expanded;
        return this;
    }

    @Override
    public HeaderItem withSubItems(List<IItem> subItems) {
        // Keeps the given list reference instead of copying it, so later changes to that list show
        // through getSubItems.
        mSubItems = subItems;
        return this;
    }

    @Override
    public List<IItem> getSubItems() {
        // Null until withSubItems sets it.
        return mSubItems;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_generic_item_id;
    }

    //The logic to inflate your custom view
    @Override
    public int getLayoutRes() {
        return R.layout.header_holder;
    }

    //The logic to bind your data to the view
    @Override
    public void bindView(HeaderHolder viewHolder) {
        // Binds only the header text. Neither the expanded flag nor the sub items affect what this
        // row shows.
        super.bindView(viewHolder);

        //Bind data
        viewHolder.bindTeamPickHeader(mHeader);
    }

    private static final ViewHolderFactory<? extends HeaderHolder> FACTORY = new ItemFactory();

    //return the ViewHolderFactory so FastAdapter can get the ViewHolder for this item
    @Override
    public ViewHolderFactory<? extends HeaderHolder> getFactory() {
        return FACTORY;
    }

    protected static class ItemFactory implements ViewHolderFactory<HeaderHolder> {

        public HeaderHolder create(View v) {
            return new HeaderHolder(v);
        }
    }


}
