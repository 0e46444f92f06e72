/*
 * Binds the recycler_main_view view into the fragment's mRecyclerMainView field after the parent
 * binder has bound its own views, and clears that field again on unbind after the parent clears
 * its own fields.
 */
package com.galvezo.mobile.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment$$ViewBinder;

public class FollowListFragment$$ViewBinder<T extends FollowListFragment> extends BaseSwipeFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast expects the unbinder made by createUnbinder below, which returns this class's
    // InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // A missing view makes findRequiredView fail, with the quoted field description in the
    // message.
    view = finder.findRequiredView(source, R.id.recycler_main_view, "field 'mRecyclerMainView'");
    target.mRecyclerMainView = finder.castView(view, R.id.recycler_main_view, "field 'mRecyclerMainView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FollowListFragment> extends BaseSwipeFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mRecyclerMainView = null;
    }
  }
}
