/*
 * Wires the standings screen's toolbar icon and league-name views into a StandingsActivity and
 * returns an unbinder that clears them again. bind looks up each id in the source, casts the view
 * and stores it in the target's field. The unbinder holds the target until unbind runs once; a
 * second call throws.
 */
package com.galvezo.mobile.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

public class StandingsActivity$$ViewBinder<T extends StandingsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so the error raised for a missing id points at the
    // field that could not be bound.
    view = finder.findRequiredView(source, R.id.toolbar_league_icon, "field 'mToolbarLeagueIcon'");
    target.mToolbarLeagueIcon = finder.castView(view, R.id.toolbar_league_icon, "field 'mToolbarLeagueIcon'");
    view = finder.findRequiredView(source, R.id.toolbar_league_name, "field 'mToolbarLeagueName'");
    target.mToolbarLeagueName = finder.castView(view, R.id.toolbar_league_name, "field 'mToolbarLeagueName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StandingsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks that unbind has already run, so a repeated call fails loudly instead
      // of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolbarLeagueIcon = null;
      target.mToolbarLeagueName = null;
    }
  }
}
