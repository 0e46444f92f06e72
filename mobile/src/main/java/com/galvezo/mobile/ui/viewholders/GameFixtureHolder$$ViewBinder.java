/*
 * Fills the five view fields of a GameFixtureHolder from its layout and returns an Unbinder that
 * clears them. bind() looks up each id in source, casts the view to its field's type and assigns
 * it. InnerUnbinder keeps the target so that a single unbind() call can null all five fields.
 */
package com.galvezo.mobile.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.views.GalvezoRecyclerView;

public class GameFixtureHolder$$ViewBinder<T extends GameFixtureHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder runs before the lookups so that a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup throws if its id is missing from source or the view has the wrong type.
    // mFixtureList must be a GalvezoRecyclerView.
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.header, "field 'mHeader'");
    view = finder.findRequiredView(source, R.id.league_icon, "field 'mLeagueIcon'");
    target.mLeagueIcon = finder.castView(view, R.id.league_icon, "field 'mLeagueIcon'");
    view = finder.findRequiredView(source, R.id.league_name, "field 'mLeagueName'");
    target.mLeagueName = finder.castView(view, R.id.league_name, "field 'mLeagueName'");
    view = finder.findRequiredView(source, R.id.arrow, "field 'mStandingArrow'");
    target.mStandingArrow = finder.castView(view, R.id.arrow, "field 'mStandingArrow'");
    view = finder.findRequiredView(source, R.id.fixture_list, "field 'mFixtureList'");
    // The explicit type argument fixes castView's generic return type to the class of the list
    // field.
    target.mFixtureList = finder.<GalvezoRecyclerView>castView(view, R.id.fixture_list, "field 'mFixtureList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GameFixtureHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Calling unbind() twice throws, because the first call drops the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This protected hook does the clearing, and unbind() calls it once before dropping the
     * target.
     */
    protected void unbind(T target) {
      target.mHeader = null;
      target.mLeagueIcon = null;
      target.mLeagueName = null;
      target.mStandingArrow = null;
      target.mFixtureList = null;
    }
  }
}
