/*
 * Shows the header of a report as a FastAdapter row. It inflates item_report_paragraph_header, and
 * the shared factory wraps that view in a ReportHeaderHolder. bindView then hands the holder the
 * callback and the ReportResponse given to the constructor. Because the class extends the raw
 * AbstractItem, bindView receives a plain RecyclerView.ViewHolder and must check its type before
 * casting.
 */
package com.galvezo.mobile.ui.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.report.ReportResponse;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.ui.viewholders.ReportHeaderHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class ReportHeaderItem extends AbstractItem {

    private static final ViewHolderFactory<? extends ReportHeaderHolder> FACTORY = new ItemFactory();

    private ContentAdapterInterface mContentAdapterInterface;
    private ReportResponse mReportResponse;

    @Override
    public int getType() {
        return R.id.fastadapter_report_header_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_report_paragraph_header;
    }

    @Override
    public ViewHolderFactory<? extends ReportHeaderHolder> getFactory() {
        return FACTORY;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder) {
        super.bindView(holder);

        // A holder of any other type is left untouched; unlike the list items, this check does not
        // test the response for null before passing it on.
        if (holder instanceof ReportHeaderHolder) {
            ((ReportHeaderHolder) holder).bind(mContentAdapterInterface, mReportResponse);
        }
    }


    public ReportHeaderItem(ContentAdapterInterface contentAdapterInterface, ReportResponse reportResponse) {
        mContentAdapterInterface = contentAdapterInterface;
        mReportResponse = reportResponse;
    }

    protected static class ItemFactory implements ViewHolderFactory<ReportHeaderHolder> {
        @Override
        public ReportHeaderHolder create(View v) {
            // The holder is built from the view only, so no activity cast is needed here.
            return new ReportHeaderHolder(v);
        }
    }
}
