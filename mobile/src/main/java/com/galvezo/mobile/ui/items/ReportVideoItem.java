/*
 * Shows one video paragraph of a report, together with a Huddle, as a FastAdapter row. It inflates
 * item_report_paragraph_video and builds a ReportVideoHolder through the shared factory. On bind
 * it calls the holder's paragraph overload of setupHolder with the paragraph, the huddle and a
 * fixed true. The same holder class also serves the report and replay list rows, which use a
 * different overload.
 */
package com.galvezo.mobile.ui.items;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.Huddle;
import com.galvezo.mobile.data.models.galvezo.report.Paragraph;
import com.galvezo.mobile.ui.viewholders.ReportVideoHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class ReportVideoItem extends AbstractItem {
    /**
     * Shared across instances, it sees only the inflated view and never this item's fields.
     */
    private static final ViewHolderFactory<? extends ReportVideoHolder> FACTORY = new ItemFactory();
    /**
     * Kept per item. The shared factory builds each holder with the activity its row view was
     * inflated in.
     */
    private FragmentActivity mFragmentActivity;

    private Paragraph mParagraph;
    private Huddle mHuddle;

    @Override
    public int getType() {
        return R.id.fastadapter_report_video_item;
    }

    @Override
    public int getLayoutRes() {
        // This layout must hold the views ReportVideoHolder expects.
        return R.layout.item_report_paragraph_video;
    }

    @Override
    public ViewHolderFactory<? extends ReportVideoHolder> getFactory() {
        return FACTORY;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder) {
        super.bindView(holder);

        // A holder of another type is skipped, and the third argument is always true for this
        // item.
        if (holder instanceof ReportVideoHolder) {
            ((ReportVideoHolder) holder).setupHolder(mParagraph, mHuddle, true);
        }
    }

    public ReportVideoItem(FragmentActivity fragmentActivity, Huddle huddle, Paragraph paragraph) {
        mFragmentActivity = fragmentActivity;
        mHuddle = huddle;
        mParagraph = paragraph;
    }

    protected static class ItemFactory implements ViewHolderFactory<ReportVideoHolder> {
        @Override
        public ReportVideoHolder create(View v) {
            // The row view's context must be a FragmentActivity, or this cast throws
            // ClassCastException.
            return new ReportVideoHolder((FragmentActivity) v.getContext(), v);
        }
    }
}
