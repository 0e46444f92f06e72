/*
 * A colour swatch row: bind paints mColourBlock with the given colour string, and a click paints
 * the supplied profile background the same colour.
 */
package com.galvezo.mobile.ui.viewholders;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;

public class ColourPickerHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.colour_block) LinearLayout mColourBlock;

    public ColourPickerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final RelativeLayout profileBackground, final String colourResource) {
        // Color.parseColor takes forms such as "#RRGGBB", "#AARRGGBB" or a colour name, and throws
        // IllegalArgumentException on anything else.
        mColourBlock.setBackgroundColor(Color.parseColor(colourResource));
        mColourBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string is parsed again at click time, and each click sets the background to
                // this swatch's colour.
                profileBackground.setBackgroundColor(Color.parseColor(colourResource));
            }
        });
    }
}
