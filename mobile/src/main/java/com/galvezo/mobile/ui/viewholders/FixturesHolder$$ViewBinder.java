/*
 * Looks up the eleven views a fixture row needs by resource id, stores them in a FixturesHolder
 * and wires the date view's click to the holder's gameBarClicked. The returned unbinder keeps its
 * own reference to that clickable view so it can remove the listener on unbind. After that, unbind
 * nulls every field that bind set.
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

public class FixturesHolder$$ViewBinder<T extends FixturesHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id and names the field in its error; castView then casts
    // the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.view_game_switcher, "field 'viewGameSwitcher'");
    target.viewGameSwitcher = finder.castView(view, R.id.view_game_switcher, "field 'viewGameSwitcher'");
    view = finder.findRequiredView(source, R.id.game_layout, "field 'gameLayout'");
    // No cast is needed here because the field is declared as a plain View.
    target.gameLayout = view;
    // The message names both the field and the click method, since this one view serves both.
    view = finder.findRequiredView(source, R.id.date, "field 'fixtureLayout' and method 'gameBarClicked'");
    target.fixtureLayout = finder.castView(view, R.id.date, "field 'fixtureLayout'");
    // Stored on the unbinder so that unbind can reach the view and drop its listener without going
    // through the target.
    unbinder.fixtureLayoutView = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled,
    // so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gameBarClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.txtHomeTeam, "field 'txtHomeTeam'");
    target.txtHomeTeam = finder.castView(view, R.id.txtHomeTeam, "field 'txtHomeTeam'");
    view = finder.findRequiredView(source, R.id.txtAwayTeam, "field 'txtAwayTeam'");
    target.txtAwayTeam = finder.castView(view, R.id.txtAwayTeam, "field 'txtAwayTeam'");
    view = finder.findRequiredView(source, R.id.txtHomeTeamScore, "field 'txtHomeTeamScore'");
    target.txtHomeTeamScore = finder.castView(view, R.id.txtHomeTeamScore, "field 'txtHomeTeamScore'");
    view = finder.findRequiredView(source, R.id.txtAwayTeamScore, "field 'txtAwayTeamScore'");
    target.txtAwayTeamScore = finder.castView(view, R.id.txtAwayTeamScore, "field 'txtAwayTeamScore'");
    view = finder.findRequiredView(source, R.id.imgHomeTeam, "field 'imgHomeTeam'");
    target.imgHomeTeam = finder.castView(view, R.id.imgHomeTeam, "field 'imgHomeTeam'");
    view = finder.findRequiredView(source, R.id.imgAwayTeam, "field 'imgAwayTeam'");
    target.imgAwayTeam = finder.castView(view, R.id.imgAwayTeam, "field 'imgAwayTeam'");
    view = finder.findRequiredView(source, R.id.game_time, "field 'txtGameTime'");
    target.txtGameTime = finder.castView(view, R.id.game_time, "field 'txtGameTime'");
    view = finder.findRequiredView(source, R.id.gameProgress, "field 'gameProgress'");
    target.gameProgress = finder.castView(view, R.id.gameProgress, "field 'gameProgress'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FixturesHolder> implements Unbinder {
    private T target;

    View fixtureLayoutView;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.viewGameSwitcher = null;
      target.gameLayout = null;
      // Removing the listener here stops a later tap from calling gameBarClicked on a holder whose
      // views have been cleared.
      fixtureLayoutView.setOnClickListener(null);
      target.fixtureLayout = null;
      target.txtHomeTeam = null;
      target.txtAwayTeam = null;
      target.txtHomeTeamScore = null;
      target.txtAwayTeamScore = null;
      target.imgHomeTeam = null;
      target.imgAwayTeam = null;
      target.txtGameTime = null;
      target.gameProgress = null;
    }
  }
}
