/*
 * Binds the single fixture_date TextView of a GameDateHolder and returns an Unbinder that nulls it
 * again. The lookup throws if the id is missing or the view is not a TextView. A second unbind()
 * throws because the first one already dropped the target.
 */
package com.galvezo.mobile.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

public class GameDateHolder$$ViewBinder<T extends GameDateHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fixture_date, "field 'fixtureDate'");
    target.fixtureDate = finder.castView(view, R.id.fixture_date, "field 'fixtureDate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GameDateHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target field doubles as the flag that shows whether bindings are still in place.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.fixtureDate = null;
    }
  }
}
