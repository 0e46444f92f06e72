/*
 * Shows one fixture row with both team badges and names, then either the start time or the score.
 * Tapping the date area opens the event's video screen. bind stores the fixture it draws, and
 * gameBarClicked passes that same data on, so a click always reflects the last bind call.
 */
package com.galvezo.mobile.ui.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.fixtures.CardFixtureData;
import com.galvezo.mobile.data.models.galvezo.replay.EventID;
import com.galvezo.mobile.ui.activities.EventVideosActivity;
import com.galvezo.mobile.utils.DateUtils;
import com.galvezo.mobile.utils.ImageHelper;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class FixturesHolder extends RecyclerView.ViewHolder {
    @Inject
    Picasso mPicasso;
    @BindView(R.id.view_game_switcher)
    ViewAnimator viewGameSwitcher;
    @BindView(R.id.game_layout)
    View gameLayout;
    @BindView(R.id.date)
    RelativeLayout fixtureLayout;
    @BindView(R.id.txtHomeTeam)
    TextView txtHomeTeam;
    @BindView(R.id.txtAwayTeam)
    TextView txtAwayTeam;
    @BindView(R.id.txtHomeTeamScore)
    TextView txtHomeTeamScore;
    @BindView(R.id.txtAwayTeamScore)
    TextView txtAwayTeamScore;
    @BindView(R.id.imgHomeTeam)
    ImageView imgHomeTeam;
    @BindView(R.id.imgAwayTeam)
    ImageView imgAwayTeam;
    @BindView(R.id.game_time)
    TextView txtGameTime;
    @BindView(R.id.gameProgress)
    ProgressBar gameProgress;

    /**
     * Used for injection, time formatting and starting the video screen. It is the context given
     * to the constructor, not one read from the item view.
     */
    Context mContext;
    CardFixtureData cardFixtureData;


    public FixturesHolder(Context context, View itemView) {
        super(itemView);
        // Here Picasso is injected before the views are bound, the reverse of CommentHolder's
        // order; neither step reads the other's fields.
        GalvezoApplication.get(context).inject(this);
        ButterKnife.bind(this, itemView);
        mContext = context;
    }


    public void bind(CardFixtureData fixtureData) {

        this.cardFixtureData = fixtureData;
        ImageHelper.loadTeamBadge(mPicasso, fixtureData.getHomeImage(), imgHomeTeam);
        ImageHelper.loadTeamBadge(mPicasso, fixtureData.getAwayImage(), imgAwayTeam);
        txtHomeTeam.setText(String.valueOf(fixtureData.getHomeTeamName()));
        txtAwayTeam.setText(String.valueOf(fixtureData.getAwayTeamName()));
        // A fixture that has not started shows its start time in the switcher; any other status
        // shows the score layout.
        if (fixtureData.getStatus().equals(EventID.TYPE_FIXTURE)) {
            // The child is chosen by looking up the index of the time view, so the switcher does
            // not depend on the order of its children in the layout.
            viewGameSwitcher.setDisplayedChild(viewGameSwitcher.indexOfChild(txtGameTime));

            txtGameTime.setText(String.valueOf(DateUtils.timeSinceEpochAsTime(mContext, fixtureData.getTimeStart())));


        } else {

            viewGameSwitcher.setDisplayedChild(viewGameSwitcher.indexOfChild(gameLayout));
            txtHomeTeamScore.setText(String.valueOf(fixtureData.getHomeTeamScore()));
            txtAwayTeamScore.setText(String.valueOf(fixtureData.getAwayTeamScore()));
            // The progress bar is shown only for a playing game with a percentage from 0 to 100. For
            // example, 45 gives a bar at 45, while 120 or -1 hides the bar.
            if (fixtureData.getStatus().equals(EventID.TYPE_PLAYING) && fixtureData.getPercentagePlayed() >= 0 && fixtureData.getPercentagePlayed() <= 100) {

                gameProgress.setProgress(fixtureData.getPercentagePlayed());
                gameProgress.setVisibility(View.VISIBLE);
            } else {
                // Hiding the bar in every other case also clears a bar that an earlier binding of
                // this recycled view left visible.
                gameProgress.setVisibility(View.GONE);
            }

        }
        fixtureLayout.setVisibility(View.VISIBLE);

    }


    @OnClick(R.id.date)
    void gameBarClicked() {
        // Sends the stored fixture to the video screen, so the data opened matches what the most
        // recent bind displayed.
        mContext.startActivity(EventVideosActivity.getIntent(mContext, cardFixtureData));
    }
}
