/*
 * Shows one text Paragraph of a report as a FastAdapter row. It inflates item_report_paragraph,
 * wraps the view in a ReportTextHolder, and on bind passes that holder the paragraph from the
 * constructor.
 */
package com.galvezo.mobile.ui.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.report.Paragraph;
import com.galvezo.mobile.ui.viewholders.ReportTextHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class ReportTextItem extends AbstractItem {

    private static final ViewHolderFactory<? extends ReportTextHolder> FACTORY = new ItemFactory();

    private Paragraph mParagraph;

    @Override
    public int getType() {
        return R.id.fastadapter_report_paragraph_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_report_paragraph;
    }

    @Override
    public ViewHolderFactory<? extends ReportTextHolder> getFactory() {
        return FACTORY;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder) {
        super.bindView(holder);

        // The raw AbstractItem base hands bindView a plain RecyclerView.ViewHolder, so the type is
        // checked before the cast and any other holder is skipped.
        if (holder instanceof ReportTextHolder) {
            ((ReportTextHolder) holder).bind(mParagraph);
        }
    }

    public ReportTextItem(Paragraph paragraph) {
        mParagraph = paragraph;
    }

    protected static class ItemFactory implements ViewHolderFactory<ReportTextHolder> {
        @Override
        public ReportTextHolder create(View v) {
            // Only the view is needed, so no activity cast is made.
            return new ReportTextHolder(v);
        }
    }
}
