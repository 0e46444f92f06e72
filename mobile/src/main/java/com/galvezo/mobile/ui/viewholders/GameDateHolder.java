/*
 * A row holder that shows one date string: the constructor binds the TextView and bind() sets its
 * text.
 */
package com.galvezo.mobile.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;

public class GameDateHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fixture_date)
    TextView fixtureDate;

    public GameDateHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public void bind(String date) {
        // String.valueOf turns a null date into the text "null" instead of clearing the view.
        fixtureDate.setText(String.valueOf(date));
    }
}
