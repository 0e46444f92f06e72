package com.galvezo.mobile.ui.viewholders.api;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds and clears the holder's view fields. Field names in the messages must match
 * ReportBaseHolder's fields for any error to point at the right one.
 */
public class ReportBaseHolder$$ViewBinder<T extends ReportBaseHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Optional lookups may leave the field null, matching the @Nullable fields that the holder
    // checks before use.
    view = finder.findOptionalView(source, 2131689818, null);
    target.mReplayTopBar = finder.castView(view, 2131689818, "field 'mReplayTopBar'");
    view = finder.findOptionalView(source, 2131689700, null);
    target.mUserImage = finder.castView(view, 2131689700, "field 'mUserImage'");
    view = finder.findOptionalView(source, 2131689734, null);
    target.mUserName = finder.castView(view, 2131689734, "field 'mUserName'");
    view = finder.findOptionalView(source, 2131689731, null);
    target.mDate = finder.castView(view, 2131689731, "field 'mDate'");
    view = finder.findOptionalView(source, 2131689823, null);
    target.mTitle = finder.castView(view, 2131689823, "field 'mTitle'");
    // Required lookups throw if the view is missing, so every layout used with this holder must
    // contain these views.
    view = finder.findRequiredView(source, 2131689752, "field 'mVideoImage'");
    target.mVideoImage = finder.castView(view, 2131689752, "field 'mVideoImage'");
    view = finder.findRequiredView(source, 2131689753, "field 'mBroadcasterLogo'");
    target.mBroadcasterLogo = finder.castView(view, 2131689753, "field 'mBroadcasterLogo'");
    view = finder.findOptionalView(source, 2131689748, null);
    target.mClippedMainText = finder.castView(view, 2131689748, "field 'mClippedMainText'");
    view = finder.findOptionalView(source, 2131689755, null);
    target.mExpandableMainText = finder.castView(view, 2131689755, "field 'mExpandableMainText'");
    view = finder.findOptionalView(source, 2131689749, null);
    // Fields declared as plain View are assigned without a cast.
    target.mGameSeparator = view;
    view = finder.findRequiredView(source, 2131689750, "field 'mGameBar'");
    target.mGameBar = view;
    view = finder.findRequiredView(source, 2131689798, "field 'viewGameSwitcher'");
    target.viewGameSwitcher = finder.castView(view, 2131689798, "field 'viewGameSwitcher'");
    view = finder.findRequiredView(source, 2131689800, "field 'gameLayout'");
    target.gameLayout = view;
    view = finder.findRequiredView(source, 2131689797, "field 'fixtureLayout'");
    target.fixtureLayout = finder.castView(view, 2131689797, "field 'fixtureLayout'");
    view = finder.findRequiredView(source, 2131689650, "field 'txtHomeTeam'");
    target.txtHomeTeam = finder.castView(view, 2131689650, "field 'txtHomeTeam'");
    view = finder.findRequiredView(source, 2131689652, "field 'txtAwayTeam'");
    target.txtAwayTeam = finder.castView(view, 2131689652, "field 'txtAwayTeam'");
    view = finder.findRequiredView(source, 2131689801, "field 'txtHomeTeamScore'");
    target.txtHomeTeamScore = finder.castView(view, 2131689801, "field 'txtHomeTeamScore'");
    view = finder.findRequiredView(source, 2131689803, "field 'txtAwayTeamScore'");
    target.txtAwayTeamScore = finder.castView(view, 2131689803, "field 'txtAwayTeamScore'");
    view = finder.findRequiredView(source, 2131689649, "field 'imgHomeTeam'");
    target.imgHomeTeam = finder.castView(view, 2131689649, "field 'imgHomeTeam'");
    view = finder.findRequiredView(source, 2131689651, "field 'imgAwayTeam'");
    target.imgAwayTeam = finder.castView(view, 2131689651, "field 'imgAwayTeam'");
    view = finder.findRequiredView(source, 2131689799, "field 'txtGameTime'");
    target.txtGameTime = finder.castView(view, 2131689799, "field 'txtGameTime'");
    view = finder.findRequiredView(source, 2131689804, "field 'gameProgress'");
    target.gameProgress = finder.castView(view, 2131689804, "field 'gameProgress'");
    view = finder.findOptionalView(source, 2131689826, null);
    target.mHeartButton = finder.castView(view, 2131689826, "field 'mHeartButton'");
    view = finder.findOptionalView(source, 2131689827, null);
    target.mHeartCount = finder.castView(view, 2131689827, "field 'mHeartCount'");
    view = finder.findOptionalView(source, 2131689828, null);
    target.mCommentLayout = finder.castView(view, 2131689828, "field 'mCommentLayout'");
    view = finder.findOptionalView(source, 2131689829, null);
    target.mCommentCount = finder.castView(view, 2131689829, "field 'mCommentCount'");
    view = finder.findOptionalView(source, 2131689821, null);
    target.mDotMenu = finder.castView(view, 2131689821, "field 'mDotMenu'");
    view = finder.findOptionalView(source, 2131689761, null);
    target.mCaption = finder.castView(view, 2131689761, "field 'mCaption'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends ReportBaseHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws rather than passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target means a kept unbinder does not hold on to the holder.
      target = null;
    }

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
      target.mCaption = null;
    }
  }
}
