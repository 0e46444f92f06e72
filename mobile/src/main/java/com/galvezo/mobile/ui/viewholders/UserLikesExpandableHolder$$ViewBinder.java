/*
 * Looks up the item_title and item_arrow views in the given source through the Finder, casts them
 * and stores them in a UserLikesExpandableHolder's mLikeName and mItemArrow. It returns an
 * unbinder that later sets both fields back to null.
 */
package com.galvezo.mobile.ui.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

public class UserLikesExpandableHolder$$ViewBinder<T extends UserLikesExpandableHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field name is the label the finder uses in its error if the view is missing or of
    // the wrong type.
    view = finder.findRequiredView(source, R.id.item_title, "field 'mLikeName'");
    target.mLikeName = finder.castView(view, R.id.item_title, "field 'mLikeName'");
    view = finder.findRequiredView(source, R.id.item_arrow, "field 'mItemArrow'");
    target.mItemArrow = finder.castView(view, R.id.item_arrow, "field 'mItemArrow'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends UserLikesExpandableHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call fails here, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLikeName = null;
      target.mItemArrow = null;
    }
  }
}
