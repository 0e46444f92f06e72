/*
 * A TextView that, once laid out past three lines, cuts its text and appends a coloured "more"
 * label, and that opens ReportActivity for the set huddle id when tapped. The constructor builds
 * the label markup and onMeasure does the cutting. setHuddle must be called with an id of 1 or
 * more for clicks to do anything.
 */
package com.galvezo.mobile.ui.views;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.activities.ReportActivity;
import com.galvezo.mobile.utils.Analytics;

public class ClippedTextView extends TextView {

    private String mEllipse;
    private String mOriginalText;
    private int mHuddleId;

    public ClippedTextView(Context context) {
        this(context, null);
    }

    public ClippedTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // For a colour written as #AARRGGBB, this keeps only RRGGBB for the font tag.
        String moreColor = context.getResources().getString(R.color.gold).substring(3);
        mEllipse = "<font color=\"#" + moreColor + "\">" + context.getString(R.string.more) + "</font>";

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHuddleId >= 1) {
                    Analytics.sendUserEvent(Analytics.Event.REPLAY_MORE);
                    context.startActivity(ReportActivity.getIntent(context, mHuddleId));
                }
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Every setText, including the one in onMeasure, records the string form of the text
        // passed in.
        mOriginalText = String.valueOf(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Layout l = getLayout();

        if (l != null && l.getLineCount() > 3) {
            mOriginalText = getText().toString();

            if (!TextUtils.isEmpty(mOriginalText) && mOriginalText.length() > 1 + mEllipse.length()) {
                // This drops one character plus the full length of the ellipse markup, not just
                // its visible text. For example, 200 characters with 40 of markup keep 159. Text
                // no longer than that is left whole.
                mOriginalText = mOriginalText.substring(0, (mOriginalText.length() - 1) - mEllipse.length());
                setText(Html.fromHtml(mOriginalText + mEllipse));
                // Measuring again reruns this method on the shortened text, so cutting repeats
                // until the layout has three lines or fewer or the text gets too short.
                measure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    public void setHuddle(int huddleId) {
        mHuddleId = huddleId;
    }
}
