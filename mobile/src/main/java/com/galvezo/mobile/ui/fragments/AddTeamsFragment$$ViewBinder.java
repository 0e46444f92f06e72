/*
 * Binds the fragment's RelativeLayout field to the recycler_main_view view, on top of the base
 * swipe fragment's bindings, and clears that field again on unbind.
 */
package com.galvezo.mobile.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment$$ViewBinder;

public class AddTeamsFragment$$ViewBinder<T extends com.galvezo.mobile.ui.fragments.AddTeamsFragment> extends BaseSwipeFragment$$ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The base bind runs first and builds its unbinder through the createUnbinder override below,
    // which is why the cast to this InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // A required lookup: if the layout has no view with this id, binding fails instead of leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.recycler_main_view, "field 'mRecyclerMainView'");
    target.mRecyclerMainView = finder.castView(view, R.id.recycler_main_view, "field 'mRecyclerMainView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.galvezo.mobile.ui.fragments.AddTeamsFragment> extends BaseSwipeFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      // Cleared after the base unbind so the fragment keeps no reference to the destroyed view.
      target.mRecyclerMainView = null;
    }
  }
}
