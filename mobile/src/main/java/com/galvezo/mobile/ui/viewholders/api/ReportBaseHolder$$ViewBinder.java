/*
 * Looks up each of the holder's views in the given source by resource id, casts it to the field's
 * declared type and stores it on the target holder. bind fills the fields in a fixed order and
 * returns an InnerUnbinder from createUnbinder, which later sets the same fields back to null. The
 * unbinder is single-use: its public unbind clears the fields once and then forgets the target.
 * Subclasses can hook in through the protected createUnbinder and unbind(T) methods to clear extra
 * fields.
 */
package com.galvezo.mobile.ui.viewholders.api;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

/**
 * Binds and clears the holder's view fields. Field names in the messages must match
 * ReportBaseHolder's fields for any error to point at the right one.
 */
public class ReportBaseHolder$$ViewBinder<T extends ReportBaseHolder> implements ViewBinder<T> {
  /**
   * The source object goes to the finder unchanged, and the finder decides how views are found in
   * it. If a required lookup throws, the fields assigned before it stay set and no unbinder is
   * returned, so the caller has nothing to clear them with.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so an overriding createUnbinder sees the target
    // before any of these fields are filled in.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, and each result is consumed by the assignment right
    // after it before the next lookup overwrites it.
    View view;
    // Optional lookups may leave the field null, matching the @Nullable fields that the holder
    // checks before use.
    view = finder.findOptionalView(source, R.id.report_card_top_bar, null);
    // For optional views the find call gets a null description, so only castView can name the
    // field when the found view has the wrong type.
    target.mReplayTopBar = finder.castView(view, R.id.report_card_top_bar, "field 'mReplayTopBar'");
    view = finder.findOptionalView(source, R.id.user_image, null);
    target.mUserImage = finder.castView(view, R.id.user_image, "field 'mUserImage'");
    view = finder.findOptionalView(source, R.id.news_title, null);
    target.mUserName = finder.castView(view, R.id.news_title, "field 'mUserName'");
    view = finder.findOptionalView(source, R.id.row_date, null);
    target.mDate = finder.castView(view, R.id.row_date, "field 'mDate'");
    view = finder.findOptionalView(source, R.id.title, null);
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // Required lookups throw if the view is missing, so every layout used with this holder must
    // contain these views.
    view = finder.findRequiredView(source, R.id.report_card_video_image, "field 'mVideoImage'");
    // Required views pass the same field description to both calls, so a missing view and a
    // wrongly typed view report the same field name.
    target.mVideoImage = finder.castView(view, R.id.report_card_video_image, "field 'mVideoImage'");
    view = finder.findRequiredView(source, R.id.report_card_video_image_audience_logo, "field 'mBroadcasterLogo'");
    target.mBroadcasterLogo = finder.castView(view, R.id.report_card_video_image_audience_logo, "field 'mBroadcasterLogo'");
    view = finder.findOptionalView(source, R.id.report_clipped_main_text, null);
    target.mClippedMainText = finder.castView(view, R.id.report_clipped_main_text, "field 'mClippedMainText'");
    view = finder.findOptionalView(source, R.id.report_expandable_main_text, null);
    target.mExpandableMainText = finder.castView(view, R.id.report_expandable_main_text, "field 'mExpandableMainText'");
    view = finder.findOptionalView(source, R.id.report_card_game_separator, null);
    // Fields declared as plain View are assigned without a cast.
    target.mGameSeparator = view;
    view = finder.findRequiredView(source, R.id.report_card_game_bar, "field 'mGameBar'");
    target.mGameBar = view;
    view = finder.findRequiredView(source, R.id.viewanimator, "field 'viewGameSwitcher'");
    // The result must be a ViewAnimator, because the holder switches between its children by
    // looking up a child view's index.
    target.viewGameSwitcher = finder.castView(view, R.id.viewanimator, "field 'viewGameSwitcher'");
    view = finder.findRequiredView(source, R.id.replay_card_game_layout, "field 'gameLayout'");
    target.gameLayout = view;
    view = finder.findRequiredView(source, R.id.replay_card_fixture_layout, "field 'fixtureLayout'");
    target.fixtureLayout = finder.castView(view, R.id.replay_card_fixture_layout, "field 'fixtureLayout'");
    view = finder.findRequiredView(source, R.id.replay_card_game_home_team_name, "field 'txtHomeTeam'");
    target.txtHomeTeam = finder.castView(view, R.id.replay_card_game_home_team_name, "field 'txtHomeTeam'");
    view = finder.findRequiredView(source, R.id.replay_card_game_away_team_name, "field 'txtAwayTeam'");
    target.txtAwayTeam = finder.castView(view, R.id.replay_card_game_away_team_name, "field 'txtAwayTeam'");
    view = finder.findRequiredView(source, R.id.replay_card_game_home_team_score, "field 'txtHomeTeamScore'");
    target.txtHomeTeamScore = finder.castView(view, R.id.replay_card_game_home_team_score, "field 'txtHomeTeamScore'");
    view = finder.findRequiredView(source, R.id.replay_card_game_away_team_score, "field 'txtAwayTeamScore'");
    target.txtAwayTeamScore = finder.castView(view, R.id.replay_card_game_away_team_score, "field 'txtAwayTeamScore'");
    view = finder.findRequiredView(source, R.id.replay_card_game_home_team_image, "field 'imgHomeTeam'");
    target.imgHomeTeam = finder.castView(view, R.id.replay_card_game_home_team_image, "field 'imgHomeTeam'");
    view = finder.findRequiredView(source, R.id.replay_card_game_away_team_image, "field 'imgAwayTeam'");
    target.imgAwayTeam = finder.castView(view, R.id.replay_card_game_away_team_image, "field 'imgAwayTeam'");
    view = finder.findRequiredView(source, R.id.replay_card_fixture_time, "field 'txtGameTime'");
    target.txtGameTime = finder.castView(view, R.id.replay_card_fixture_time, "field 'txtGameTime'");
    view = finder.findRequiredView(source, R.id.replay_card_game_progress, "field 'gameProgress'");
    target.gameProgress = finder.castView(view, R.id.replay_card_game_progress, "field 'gameProgress'");
    view = finder.findOptionalView(source, R.id.report_card_user_interaction_heart, null);
    target.mHeartButton = finder.castView(view, R.id.report_card_user_interaction_heart, "field 'mHeartButton'");
    view = finder.findOptionalView(source, R.id.report_card_user_interaction_heart_count, null);
    target.mHeartCount = finder.castView(view, R.id.report_card_user_interaction_heart_count, "field 'mHeartCount'");
    view = finder.findOptionalView(source, R.id.report_card_user_interaction_comment_layout, null);
    target.mCommentLayout = finder.castView(view, R.id.report_card_user_interaction_comment_layout, "field 'mCommentLayout'");
    view = finder.findOptionalView(source, R.id.report_card_user_interaction_comment_count, null);
    target.mCommentCount = finder.castView(view, R.id.report_card_user_interaction_comment_count, "field 'mCommentCount'");
    view = finder.findOptionalView(source, R.id.dot_menu, null);
    target.mDotMenu = finder.castView(view, R.id.dot_menu, "field 'mDotMenu'");
    view = finder.findOptionalView(source, R.id.report_card_video_image_caption, null);
    target.mCaption = finder.castView(view, R.id.report_card_video_image_caption, "field 'mCaption'");
    // The caller keeps this unbinder and calls unbind once when the holder's views are no longer
    // needed.
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass whose unbind(T) clears
   * extra fields and then calls the super method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds a strong reference to the target from bind until unbind runs, so the holder stays
   * reachable for as long as an unbound unbinder is kept.
   */
  public static class InnerUnbinder<T extends ReportBaseHolder> implements Unbinder {
    private T target;

    /**
     * Protected, so code outside the package gets instances through createUnbinder or a subclass.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so that no subclass can bypass the single-use check; extra clearing belongs
     * in unbind(T), which this method calls before it drops the target.
     */
    @Override public final void unbind() {
      // A second unbind throws rather than passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target means a kept unbinder does not hold on to the holder.
      target = null;
    }

    /**
     * Receives the target captured at construction. Only the holder's references are dropped; the
     * views themselves and their listeners are left as they are.
     */
    protected void unbind(T target) {
      // Every field set in bind is cleared here. A field added to one list has to be added to the
      // other.
      target.mReplayTopBar = null;
      target.mUserImage = null;
      target.mUserName = null;
      target.mDate = null;
      target.mTitle = null;
      target.mVideoImage = null;
      target.mBroadcasterLogo = null;
      target.mClippedMainText = null;
      target.mExpandableMainText = null;
      target.mGameSeparator = null;
      target.mGameBar = null;
      target.viewGameSwitcher = null;
      target.gameLayout = null;
      target.fixtureLayout = null;
      target.txtHomeTeam = null;
      target.txtAwayTeam = null;
      target.txtHomeTeamScore = null;
      target.txtAwayTeamScore = null;
      target.imgHomeTeam = null;
      target.imgAwayTeam = null;
      target.txtGameTime = null;
      target.gameProgress = null;
      target.mHeartButton = null;
      target.mHeartCount = null;
      target.mCommentLayout = null;
      target.mCommentCount = null;
      target.mDotMenu = null;
      // After this, any holder code that reads a field without a null check would throw, including
      // code that reads the required views.
      target.mCaption = null;
    }
  }
}
