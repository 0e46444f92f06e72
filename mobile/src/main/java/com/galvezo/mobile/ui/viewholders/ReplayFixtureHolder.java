/*
 * Displays one replay fixture card in a RecyclerView list: league, date, both teams with badges,
 * and either the start time or the score with an optional progress bar. The constructor binds the
 * views through ButterKnife and fills mPicasso through the application's injector. bind copies a
 * Fixture into a CardFixtureData and writes its values into those views. A tap on the fixture row
 * goes to the ContentAdapterInterface stored by the latest bind. Because holders are reused, bind
 * sets the switcher child and the progress bar visibility on every call.
 */
package com.galvezo.mobile.ui.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.galvezo.mobile.data.models.galvezo.fixtures.Eventgroup;
import com.galvezo.mobile.data.models.galvezo.replay.EventID;
import com.galvezo.mobile.data.models.galvezo.replay.Fixture;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.ui.fragments.GamesFragment;
import com.galvezo.mobile.utils.DateUtils;
import com.galvezo.mobile.utils.ImageHelper;
import com.galvezo.mobile.utils.Logging;
import com.squareup.picasso.Picasso;

/**
 * Viewholder used to display replay fixture content
 */

public class ReplayFixtureHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_replay_event_matchup_league)
    TextView mLeagueName;
    @BindView(R.id.tv_replay_event_matchup_date)
    TextView mGameDate;
    @BindView(R.id.rl_replay_event_matchup_layout)
    RelativeLayout mFixtureLayout;
    @BindView(R.id.game_time_view_switcher)
    ViewAnimator mGameSwitcher;
    @BindView(R.id.vs_seperator)
    View mGameLayout;
    @BindView(R.id.tv_replay_event_matchup_home_team)
    TextView mHomeTeam;
    @BindView(R.id.tv_replay_event_matchup_away_team)
    TextView mAwayTeam;
    @BindView(R.id.tv_replay_event_matchup_home_team_score)
    TextView mHomeTeamScore;
    @BindView(R.id.tv_replay_event_matchup_away_team_score)
    TextView mAwayTeamScore;
    @BindView(R.id.iv_replay_event_matchup_home_team_badge)
    ImageView mHomeTeamBadge;
    @BindView(R.id.iv_replay_event_matchup_away_team_badge)
    ImageView mAwayTeamBadge;
    @BindView(R.id.tv_replay_fixture_time)
    TextView mGameTime;
    @BindView(R.id.pb_replay_fixture_progress)
    ProgressBar mGameProgress;
    @BindView(R.id.iv_replay_fixture_league)
    ImageView mLeagueIcon;
    /**
     * Filled by the injection in the constructor rather than by ButterKnife; every image load in
     * bind depends on it.
     */
    Picasso mPicasso;
    /**
     * Replaced on every bind and read on click; it is null until the first bind, and a tap then
     * does nothing.
     */
    ContentAdapterInterface mCallback;
    Context mContext;

    public ReplayFixtureHolder(Context context, View itemView) {
        super(itemView);
        // Views are bound and mPicasso injected before any bind call, which needs both.
        ButterKnife.bind(this, itemView);
        GalvezoApplication.get(context).inject(this);
        mContext = context;
    }

    /**
     * Precondition: the fixture must hold at least two attractions, index 0 for the home team and
     * 1 for the away team, because get(1) is called without a size check.
     */
    public void bind(ContentAdapterInterface callback, Fixture fixture) {
        Logging.i("BindViewing replay upcoming fixture");
        mCallback = callback;
        // The chosen event group provides the name and image that become the league label and
        // icon.
        Eventgroup eventgroup = GamesFragment.getValidEventGroup(fixture.getEventgroups());
        // Missing values become zero: a fixture with no scores object gives 0 and 0, and one with
        // no percentage or end time gives 0 for those fields.
        CardFixtureData fixtureData = new CardFixtureData(fixture.getId(),
                fixture.getAttractions().get(0).getName(),
                fixture.getAttractions().get(1).getName(),
                (fixture.getScores() == null) ? 0 : fixture.getScores().getHome().intValue(),
                (fixture.getScores() == null) ? 0 : fixture.getScores().getAway().intValue(),
                fixture.getStatus(),
                (fixture.getPercentagePlayed() == null) ? 0 : fixture.getPercentagePlayed().intValue(),
                fixture.getTimeStart(),
                (fixture.getTimeEnd() == null) ? 0 : fixture.getTimeEnd().intValue(),
                fixture.getAttractions().get(0).getImage(),
                fixture.getAttractions().get(1).getImage(),
                eventgroup.getName(),
                eventgroup.getImage(),
                fixture.getUniqid());

        // The league label is written only when the name is non-empty; otherwise the view keeps
        // whatever text it already had.
        if (!TextUtils.isEmpty(fixtureData.getTournamentName()))
            mLeagueName.setText(String.valueOf(fixtureData.getTournamentName()));

        // The league icon loads at low priority and the badges at normal priority, with the
        // default sports logo passed for both badges.
        ImageHelper.loadImage(mPicasso, fixtureData.getTournamentImage(), mLeagueIcon, Picasso.Priority.LOW);

        mGameDate.setText(DateUtils.timeSinceEpochFixtures(mContext, fixtureData.getTimeStart(), false));
        ImageHelper.loadImage(mPicasso, fixtureData.getHomeImage(), mHomeTeamBadge,
                              Picasso.Priority.NORMAL, R.drawable.ic_def_sports_logo, false);
        ImageHelper.loadImage(mPicasso, fixtureData.getAwayImage(), mAwayTeamBadge,
                              Picasso.Priority.NORMAL, R.drawable.ic_def_sports_logo, false);
        // String.valueOf turns a null team name into the text "null" instead of throwing.
        mHomeTeam.setText(String.valueOf(fixtureData.getHomeTeamName()));
        mAwayTeam.setText(String.valueOf(fixtureData.getAwayTeamName()));

        // A fixture with the fixture status shows its start time. Every other status shows the
        // score. The progress bar stays hidden unless the game is playing.
        mGameProgress.setVisibility(View.GONE);
        // getStatus() is dereferenced directly, so the status must not be null.
        if (fixtureData.getStatus().equals(EventID.TYPE_FIXTURE)) {
            // Choosing the child by indexOfChild ties the switch to the time view itself, not to
            // its position in the animator.
            mGameSwitcher.setDisplayedChild(mGameSwitcher.indexOfChild(mGameTime));
            mGameTime.setText(String.valueOf(DateUtils.timeSinceEpochAsTime(mContext,
                                                                                   fixtureData.getTimeStart())));
        } else {
            mGameSwitcher.setDisplayedChild(mGameSwitcher.indexOfChild(mGameLayout));
            // The scores come from the CardFixtureData, so a fixture without scores shows 0
            // against 0.
            mHomeTeamScore.setText(String.valueOf(fixtureData.getHomeTeamScore()));
            mAwayTeamScore.setText(String.valueOf(fixtureData.getAwayTeamScore()));

            // Only a playing fixture shows the progress bar, and only for a percentage from 0 to
            // 100. For example, 45 fills 45 of the default maximum of 100. Values out of range
            // leave the bar hidden.
            if (fixtureData.getStatus().equals(EventID.TYPE_PLAYING)) {
                if (fixtureData.getPercentagePlayed() >= 0 && fixtureData.getPercentagePlayed() <= 100) {
                    mGameProgress.setProgress(fixtureData.getPercentagePlayed());
                    mGameProgress.setVisibility(View.VISIBLE);
                }
            }
        }

        // The card layout is made visible at the end of every bind, after all its contents have
        // been set.
        mFixtureLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A tap on the fixture row asks the adapter callback to change to the fixtures view; it is
     * ignored while no callback is set.
     */
    @OnClick(R.id.liner_fixture)
    void onFixtureClicked() {
        if (mCallback != null)
            mCallback.changeToFixtures();
    }
}
