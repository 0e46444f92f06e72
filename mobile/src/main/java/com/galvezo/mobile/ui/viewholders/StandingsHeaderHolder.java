/*
 * Shows the header row of a standings table: an optional group name and up to twenty column
 * titles. The constructor binds the TextViews with ButterKnife and then has the application object
 * inject Picasso. bind writes the group name and fills the columns from the right with header
 * names, taken in reverse list order. It then hands the headers, the views and colsSize to
 * ViewHolderUtils.standingsColumnHider.
 */
package com.galvezo.mobile.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.standings.Header;
import com.galvezo.mobile.ui.viewholders.api.ViewHolderUtils;
import com.galvezo.mobile.utils.Logging;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class StandingsHeaderHolder extends RecyclerView.ViewHolder {

    @Inject
    Picasso mPicasso;

    @BindView(R.id.text_group_name) TextView mGroupName;
    @BindView(R.id.text_column_one) TextView mTextColumnOne;
    @BindView(R.id.text_column_two) TextView mTextColumnTwo;
    @BindView(R.id.text_column_three) TextView mTextColumnThree;
    @BindView(R.id.text_column_four) TextView mTextColumnFour;
    @BindView(R.id.text_column_five) TextView mTextColumnFive;
    @BindView(R.id.text_column_six) TextView mTextColumnSix;
    @BindView(R.id.text_column_seven) TextView mTextColumnSeven;
    @BindView(R.id.text_column_eight) TextView mTextColumnEight;
    @BindView(R.id.text_column_nine) TextView mTextColumnNine;
    @BindView(R.id.text_column_ten) TextView mTextColumnTen;
    @BindView(R.id.text_column_eleven) TextView mTextColumnEleven;
    @BindView(R.id.text_column_twelve) TextView mTextColumnTwelve;
    @BindView(R.id.text_column_thirteen) TextView mTextColumnThirteen;
    @BindView(R.id.text_column_fourteen) TextView mTextColumnFourteen;
    @BindView(R.id.text_column_fifteen) TextView mTextColumnFifteen;
    @BindView(R.id.text_column_sixteen) TextView mTextColumnSixteen;
    @BindView(R.id.text_column_seventeen) TextView mTextColumnSeventeen;
    @BindView(R.id.text_column_eighteen) TextView mTextColumnEighteen;
    @BindView(R.id.text_column_nineteen) TextView mTextColumnNineteen;
    @BindView(R.id.text_column_twenty) TextView mTextColumnTwenty;

    public StandingsHeaderHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        GalvezoApplication.get(itemView.getContext()).inject(this);
    }


    public void bind(String groupName, List<Header> headers, int colsSize) {
        // A null or empty group name hides the label with GONE so it takes no space. Otherwise the
        // text is set and the label made VISIBLE again, which matters because a recycled holder
        // may have been hidden before.
        if (TextUtils.isEmpty(groupName)) {
            mGroupName.setVisibility(View.GONE);
        } else {
            mGroupName.setText(String.valueOf(groupName));
            mGroupName.setVisibility(View.VISIBLE);
        }

        // Columns are filled from the right, so the array runs from the last column to the first
        TextView[] textViewArray = {
                mTextColumnTwenty,
                mTextColumnNineteen,
                mTextColumnEighteen,
                mTextColumnSeventeen,
                mTextColumnSixteen,
                mTextColumnFifteen,
                mTextColumnFourteen,
                mTextColumnThirteen,
                mTextColumnTwelve,
                mTextColumnEleven,
                mTextColumnTen,
                mTextColumnNine,
                mTextColumnEight,
                mTextColumnSeven,
                mTextColumnSix,
                mTextColumnFive,
                mTextColumnFour,
                mTextColumnThree,
                mTextColumnTwo,
                mTextColumnOne};

        // Index into textViewArray, whose slot 0 is the rightmost column; it advances only after a
        // successful setText.
        int textArrayPos = 0;

        // The list is walked from its end so the last header lands in column twenty. With headers
        // A, B, C, column twenty gets C, nineteen gets B and eighteen gets A, while columns one to
        // seventeen keep whatever text they already had.
        for (int i = headers.size() - 1; i >= 0; i--) {
            try {
                // String.valueOf turns a null name into the text "null".
                textViewArray[textArrayPos].setText(String.valueOf(headers.get(i).getName()));
                textArrayPos++;
            } catch (IndexOutOfBoundsException e) {
                Logging.e("Should never happen", e);
            }
        }

        // The helper receives the views in the same right-to-left order used above.
        ViewHolderUtils.standingsColumnHider(headers, textViewArray, colsSize);
    }
}
