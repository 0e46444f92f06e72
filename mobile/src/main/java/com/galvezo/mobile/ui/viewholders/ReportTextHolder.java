package com.galvezo.mobile.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.report.Paragraph;

/**
 * One text paragraph of a report (item_report_paragraph); the message is HTML.
 */
public class ReportTextHolder extends RecyclerView.ViewHolder {

    TextView mParagraphText;

    public ReportTextHolder(View itemView) {
        super(itemView);
        mParagraphText = (TextView) itemView.findViewById(R.id.report_paragraph_text);
    }

    public void bind(Paragraph paragraph) {
        mParagraphText.setText(Html.fromHtml(paragraph.getMessage()));
    }
}
