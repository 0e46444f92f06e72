/*
 * Binds a UserLikesHolder's row layout, title text and check box from the likes_row, item_title
 * and check_box views of a source. It returns an unbinder that clears those three fields.
 */
package com.galvezo.mobile.ui.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

public class UserLikesHolder$$ViewBinder<T extends UserLikesHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each view is required; the string names the field in the finder's error when the id is
    // absent.
    view = finder.findRequiredView(source, R.id.likes_row, "field 'mLikesRow'");
    target.mLikesRow = finder.castView(view, R.id.likes_row, "field 'mLikesRow'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'mItemTitle'");
    target.mItemTitle = finder.castView(view, R.id.item_title, "field 'mItemTitle'");
    view = finder.findRequiredView(source, R.id.check_box, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.check_box, "field 'mCheckBox'");
    return unbinder;
  }

  /**
   * This is protected so a subclass can supply its own InnerUnbinder, whose unbind(T) may clear
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends UserLikesHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This calls unbind(target) once and then drops the target, so any repeated call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLikesRow = null;
      target.mItemTitle = null;
      target.mCheckBox = null;
    }
  }
}
