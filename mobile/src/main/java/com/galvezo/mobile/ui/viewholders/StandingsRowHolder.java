/*
 * Fills one standings row from a Ranking: a zone colour strip, the rank number, a team badge
 * loaded through the injected Picasso, the name, and up to twenty stat cells. The constructor
 * binds the views and runs injection, which bind needs because it uses mPicasso and mContext. Stat
 * values are placed from the right-hand cell leftward. The header list and visibleColumn then go
 * to ViewHolderUtils.standingsColumnHider together with the cells, in that reversed order.
 */
package com.galvezo.mobile.ui.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.standings.Header;
import com.galvezo.mobile.data.models.galvezo.standings.Ranking;
import com.galvezo.mobile.ui.viewholders.api.ViewHolderUtils;
import com.galvezo.mobile.utils.ImageHelper;
import com.galvezo.mobile.utils.Logging;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class StandingsRowHolder extends RecyclerView.ViewHolder {

    //Members Vars
    @Inject
    Picasso mPicasso;
    /**
     * Taken from itemView in the constructor and used for colours and resources in bind.
     */
    Context mContext;

    //Views
    @BindView(R.id.zone)
    View mZone;

    @BindView(R.id.rank)
    TextView mRank;

    @BindView(R.id.badge)
    ImageView mBadge;

    @BindView(R.id.txt_name)
    TextView mTxtName;

    @BindView(R.id.text_column_one)
    TextView mTextColumnOne;

    @BindView(R.id.text_column_two)
    TextView mTextColumnTwo;

    @BindView(R.id.text_column_three)
    TextView mTextColumnThree;

    @BindView(R.id.text_column_four)
    TextView mTextColumnFour;

    @BindView(R.id.text_column_five)
    TextView mTextColumnFive;

    @BindView(R.id.text_column_six)
    TextView mTextColumnSix;

    @BindView(R.id.text_column_seven)
    TextView mTextColumnSeven;

    @BindView(R.id.text_column_eight)
    TextView mTextColumnEight;

    @BindView(R.id.text_column_nine)
    TextView mTextColumnNine;

    @BindView(R.id.text_column_ten)
    TextView mTextColumnTen;

    @BindView(R.id.text_column_eleven)
    TextView mTextColumnEleven;

    @BindView(R.id.text_column_twelve)
    TextView mTextColumnTwelve;

    @BindView(R.id.text_column_thirteen)
    TextView mTextColumnThirteen;

    @BindView(R.id.text_column_fourteen)
    TextView mTextColumnFourteen;

    @BindView(R.id.text_column_fifteen)
    TextView mTextColumnFifteen;

    @BindView(R.id.text_column_sixteen)
    TextView mTextColumnSixteen;

    @BindView(R.id.text_column_seventeen)
    TextView mTextColumnSeventeen;

    @BindView(R.id.text_column_eighteen)
    TextView mTextColumnEighteen;

    @BindView(R.id.text_column_nineteen)
    TextView mTextColumnNineteen;

    @BindView(R.id.text_column_twenty)
    TextView mTextColumnTwenty;

    public StandingsRowHolder(View view){
        super(view);
        ButterKnife.bind(this,view);
        // Supplies mPicasso, which bind needs to load badges.
        GalvezoApplication.get(itemView.getContext()).inject(this);
        mContext = itemView.getContext();
    }

    /**
     * When ranking is null the method returns without touching any view, so the views keep what
     * they showed before.
     */
    public void bind (List<Header> headerList, Ranking ranking, int visibleColumn) {

        if (ranking != null) {
            // A null or empty colour falls back to td_gray. Any other string must be one
            // Color.parseColor accepts, such as #RRGGBB, or it throws IllegalArgumentException.
            if (TextUtils.isEmpty(ranking.getColour()))
                mZone.setBackgroundColor(ContextCompat.getColor(mContext,R.color.td_gray));
            else
                mZone.setBackgroundColor(Color.parseColor(ranking.getColour()));

            mRank.setText(String.valueOf(ranking.getRank()));

            if(!TextUtils.isEmpty(ranking.getImage()))
                ImageHelper.loadTeamBadge(mPicasso, ranking.getImage(), mBadge);
            else
                mBadge.setImageResource(R.drawable.default_crest);

            if(TextUtils.isEmpty(ranking.getName()))
                mTxtName.setVisibility(View.GONE);
            else {
                // The name is parsed as HTML, so markup and entities in it are rendered rather
                // than shown as typed.
                mTxtName.setText(Html.fromHtml(ranking.getName()));
                mTxtName.setVisibility(View.VISIBLE);
            }

            if(ranking.getColumns()!= null) {
                Logging.d("Standings - We have " + ranking.getColumns().size() + " to display");
                DisplayMetrics display = mContext.getResources().getDisplayMetrics();
                int width = display.widthPixels;
                Logging.d("Standings - Screen width= " + width);

                // Index 0 holds column twenty and index 19 holds column one, so walking the values
                // from last to first fills the cells from the right.
                TextView[] textViewArray = {mTextColumnTwenty, mTextColumnNineteen, mTextColumnEighteen, mTextColumnSeventeen, mTextColumnSixteen, mTextColumnFifteen, mTextColumnFourteen, mTextColumnThirteen, mTextColumnTwelve, mTextColumnEleven, mTextColumnTen, mTextColumnNine, mTextColumnEight, mTextColumnSeven, mTextColumnSix, mTextColumnFive, mTextColumnFour, mTextColumnThree, mTextColumnTwo, mTextColumnOne};
                int textArrayPos =0;

                // With three values [a, b, c], c goes to column twenty, b to nineteen and a to
                // eighteen. Columns one to seventeen are not written here.
                for (int i = ranking.getColumns().size() - 1; i >= 0; i--) {

                    try{
                        textViewArray[textArrayPos].setText(ranking.getColumns().get(i));
                        textArrayPos++;
                    }
                    catch (IndexOutOfBoundsException exception){
                        // Past twenty values the array access throws and the error is logged,
                        // while textArrayPos stays at 20. Every remaining, earlier value is
                        // therefore dropped: with 22 values, indexes 1 and 0 are not shown.
                        Logging.e("Should never happen",exception);
                    }
                }
                ViewHolderUtils.standingsColumnHider(headerList,textViewArray,visibleColumn);
            }
        }
    }
}
