/*
 * Inflates item_empty_report into a NoReplaysHolder as a FastAdapter row, and on each bind hands
 * that holder the FragmentActivity given to the constructor. The factory builds the holder from
 * the view alone, so the activity reaches the holder only through bind.
 */
package com.galvezo.mobile.ui.items;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.viewholders.NoReplaysHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class ReportEmptyItem extends AbstractItem<ReportEmptyItem, NoReplaysHolder> {

    private static final ViewHolderFactory<? extends NoReplaysHolder> FACTORY = new ItemFactory();
    /**
     * Kept for the item's lifetime and passed again on every bindView, so any holder recycled onto
     * this row receives it.
     */
    private FragmentActivity mFragmentActivity;

    public ReportEmptyItem(FragmentActivity fragmentActivity) {
        mFragmentActivity = fragmentActivity;
    }

    @Override
    public ViewHolderFactory<? extends NoReplaysHolder> getFactory() {
        return FACTORY;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_report_empty_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_empty_report;
    }

    @Override
    public void bindView(NoReplaysHolder viewHolder) {
        super.bindView(viewHolder);
        viewHolder.bind(mFragmentActivity);
    }

    protected static class ItemFactory implements ViewHolderFactory<NoReplaysHolder> {
        @Override
        public NoReplaysHolder create(View v) {
            // No context cast is made here, unlike the factories of the list and paragraph rows.
            return new NoReplaysHolder(v);
        }
    }
}
