/*
 * Shows one row per string in a colour array, inflating colour_picker_list_item for each row and
 * handing its ColourPickerHolder both the row's string and a layout shared by every row. The array
 * and the layout are kept by reference from the constructor, and a null or empty array yields no
 * rows.
 */
package com.galvezo.mobile.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.viewholders.ColourPickerHolder;

public class ColourPickerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    RelativeLayout mProfileBackground;
    String[] mColourCards;

    public ColourPickerAdapter(String[] colourCards, RelativeLayout profileBackground){
        mColourCards = colourCards;
        mProfileBackground = profileBackground;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColourPickerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.colour_picker_list_item, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ColourPickerHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ColourPickerHolder)holder).bind(mProfileBackground,mColourCards[position]);
    }

    @Override
    public int getItemCount() {
        return mColourCards == null || mColourCards.length == 0 ? 0 : mColourCards.length;
    }
}
