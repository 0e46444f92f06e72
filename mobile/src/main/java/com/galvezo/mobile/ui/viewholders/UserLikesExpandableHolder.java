/*
 * Holds one expandable likes row: the constructor binds mLikeName and mItemArrow from itemView
 * with ButterKnife and keeps itemView in the protected mView.
 */
package com.galvezo.mobile.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;

public class UserLikesExpandableHolder extends RecyclerView.ViewHolder {

    protected View mView;

    @BindView(R.id.item_title)
    public TextView mLikeName;

    @BindView(R.id.item_arrow)
    public ImageButton mItemArrow;

    public UserLikesExpandableHolder(View view){
        super(view);
        ButterKnife.bind(this, itemView);
        mView = itemView;
    }
}
