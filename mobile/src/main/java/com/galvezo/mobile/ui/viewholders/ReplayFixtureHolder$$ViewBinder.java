/*
 * Wires the views of a replay fixture card into a ReplayFixtureHolder and later undoes that
 * wiring. bind looks up each required view in the source by resource ID, casts it to the field's
 * type and stores it on the target. It then attaches a click listener to the fixture row that
 * calls the holder's onFixtureClicked. It returns an InnerUnbinder that keeps the target and the
 * clicked view, so that unbind can null every field and detach the listener. unbind works once; a
 * second call throws.
 */
package com.galvezo.mobile.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

public class ReplayFixtureHolder$$ViewBinder<T extends ReplayFixtureHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so the clicked view can be stored on it during
    // binding; createUnbinder is the hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup here is required: findRequiredView fails with an exception instead of leaving
    // the field null, and the quoted string names the field in that error.
    view = finder.findRequiredView(source, R.id.iv_replay_fixture_league, "field 'mLeagueIcon'");
    target.mLeagueIcon = (ImageView) finder.castView(view, R.id.iv_replay_fixture_league, "field 'mLeagueIcon'");
    view = finder.findRequiredView(source, R.id.tv_replay_event_matchup_league, "field 'mLeagueName'");
    target.mLeagueName = (TextView) finder.castView(view, R.id.tv_replay_event_matchup_league, "field 'mLeagueName'");
    view = finder.findRequiredView(source, R.id.tv_replay_event_matchup_date, "field 'mGameDate'");
    target.mGameDate = (TextView) finder.castView(view, R.id.tv_replay_event_matchup_date, "field 'mGameDate'");
    view = finder.findRequiredView(source, R.id.viewanimator, "field 'mGameSwitcher'");
    target.mGameSwitcher = (ViewAnimator) finder.castView(view, R.id.viewanimator, "field 'mGameSwitcher'");
    // mGameLayout is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.replay_card_game_layout, "field 'mGameLayout'");
    target.mGameLayout = view;
    view = finder.findRequiredView(source, R.id.replay_card_fixture_layout, "field 'mFixtureLayout'");
    target.mFixtureLayout = (RelativeLayout) finder.castView(view, R.id.replay_card_fixture_layout, "field 'mFixtureLayout'");
    view = finder.findRequiredView(source, R.id.replay_card_game_home_team_name, "field 'mHomeTeam'");
    target.mHomeTeam = (TextView) finder.castView(view, R.id.replay_card_game_home_team_name, "field 'mHomeTeam'");
    view = finder.findRequiredView(source, R.id.replay_card_game_away_team_name, "field 'mAwayTeam'");
    target.mAwayTeam = (TextView) finder.castView(view, R.id.replay_card_game_away_team_name, "field 'mAwayTeam'");
    view = finder.findRequiredView(source, R.id.replay_card_game_home_team_score, "field 'mHomeTeamScore'");
    target.mHomeTeamScore = (TextView) finder.castView(view, R.id.replay_card_game_home_team_score, "field 'mHomeTeamScore'");
    view = finder.findRequiredView(source, R.id.replay_card_game_away_team_score, "field 'mAwayTeamScore'");
    target.mAwayTeamScore = (TextView) finder.castView(view, R.id.replay_card_game_away_team_score, "field 'mAwayTeamScore'");
    view = finder.findRequiredView(source, R.id.replay_card_game_home_team_image, "field 'mHomeTeamBadge'");
    target.mHomeTeamBadge = (ImageView) finder.castView(view, R.id.replay_card_game_home_team_image, "field 'mHomeTeamBadge'");
    view = finder.findRequiredView(source, R.id.replay_card_game_away_team_image, "field 'mAwayTeamBadge'");
    target.mAwayTeamBadge = (ImageView) finder.castView(view, R.id.replay_card_game_away_team_image, "field 'mAwayTeamBadge'");
    view = finder.findRequiredView(source, R.id.replay_card_fixture_time, "field 'mGameTime'");
    target.mGameTime = (TextView) finder.castView(view, R.id.replay_card_fixture_time, "field 'mGameTime'");
    view = finder.findRequiredView(source, R.id.replay_card_game_progress, "field 'mGameProgress'");
    target.mGameProgress = (ProgressBar) finder.castView(view, R.id.replay_card_game_progress, "field 'mGameProgress'");
    // This lookup serves a click method rather than a field, and the view is kept on the unbinder
    // because unbind must remove its listener later.
    view = finder.findRequiredView(source, R.id.liner_fixture, "method 'onFixtureClicked'");
    unbinder.fixtureView = view;
    // DebouncingOnClickListener ignores clicks that come too close together, so a quick double tap
    // calls onFixtureClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFixtureClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until the first unbind; a null target is how a repeated call is
   * detected.
   */
  protected static class InnerUnbinder<T extends ReplayFixtureHolder> implements Unbinder {
    private T target;
    /**
     * Package-visible so bind can set it after the unbinder has been constructed.
     */
    View fixtureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the fields are reset makes any later unbind call throw instead of
      // running again.
      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear further bindings; it nulls each field that bind
     * set and removes the row's click listener, so the holder keeps no views and no longer reacts
     * to taps.
     */
    protected void unbind(T target) {
      target.mLeagueIcon = null;
      target.mLeagueName = null;
      target.mGameDate = null;
      target.mGameSwitcher = null;
      target.mGameLayout = null;
      target.mFixtureLayout = null;
      target.mHomeTeam = null;
      target.mAwayTeam = null;
      target.mHomeTeamScore = null;
      target.mAwayTeamScore = null;
      target.mHomeTeamBadge = null;
      target.mAwayTeamBadge = null;
      target.mGameTime = null;
      target.mGameProgress = null;
      fixtureView.setOnClickListener(null);
    }
  }
}
