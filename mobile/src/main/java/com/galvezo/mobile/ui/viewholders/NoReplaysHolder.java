/*
 * A RecyclerView row holder that binds its item view with ButterKnife and keeps the
 * FragmentActivity passed to bind; it sets no view content of its own.
 */
package com.galvezo.mobile.ui.viewholders;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class NoReplaysHolder extends RecyclerView.ViewHolder {

    FragmentActivity mFragmentActivity;

    public NoReplaysHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(FragmentActivity fragmentActivity) {
        mFragmentActivity = fragmentActivity;
    }
}
