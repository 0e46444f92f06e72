/*
 * Binds the add_teams button of an AddTeamsHolder to mAddTeams and sends its clicks to
 * addTeamsClicked through a debouncing listener. The returned unbinder detaches that listener and
 * clears the field.
 */
package com.galvezo.mobile.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

public class AddTeamsHolder$$ViewBinder<T extends AddTeamsHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the click method, because this one view feeds both
    // bindings.
    view = finder.findRequiredView(source, R.id.add_teams, "field 'mAddTeams' and method 'addTeamsClicked'");
    target.mAddTeams = finder.castView(view, R.id.add_teams, "field 'mAddTeams'");
    // The unbinder keeps its own reference so it can still reach the view to detach the listener.
    unbinder.addTeamsView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not start the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTeamsClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddTeamsHolder> implements Unbinder {
    private T target;

    View addTeamsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clearing the listener stops it from holding target after unbind.
      addTeamsView.setOnClickListener(null);
      target.mAddTeams = null;
    }
  }
}
