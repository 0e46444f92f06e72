/*
 * Fills one row of the standings key: a coloured identifier box with a short label, and a
 * description. bind gives each empty argument a fallback: a mid grey background, a blank label, or
 * the default_content string. Otherwise it uses the value given.
 */
package com.galvezo.mobile.ui.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;

public class StandingsKeyRowHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_identifier) TextView mKeyIdentifier;
    @BindView(R.id.text_key_description) TextView mKeyName;
    private Context mContext;

    public StandingsKeyRowHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }


    public void bind(String keyColour, String shortKey, String keyName) {

        if (TextUtils.isEmpty(keyColour)) {
            mKeyIdentifier.setBackgroundColor(ContextCompat.getColor(mContext,R.color.mid_grey));
        } else {
            // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on text it cannot parse.
            mKeyIdentifier.setBackgroundColor(Color.parseColor(keyColour));
        }

        if (TextUtils.isEmpty(shortKey)) {
            mKeyIdentifier.setText("");
        } else {
            // shortKey is parsed as HTML, so markup in it is rendered rather than shown literally.
            mKeyIdentifier.setText(Html.fromHtml(shortKey));
        }

        if (TextUtils.isEmpty(keyName)) {
            mKeyName.setText(mContext.getString(R.string.default_content));
        } else {
            mKeyName.setText(keyName);
        }
    }
}
