/*
 * Binds the single colour_block view of a ColourPickerHolder into mColourBlock. The returned
 * unbinder nulls that field once and then refuses a second unbind.
 */
package com.galvezo.mobile.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

public class ColourPickerHolder$$ViewBinder<T extends ColourPickerHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup fails with this field name in its message when the layout lacks colour_block.
    view = finder.findRequiredView(source, R.id.colour_block, "field 'mColourBlock'");
    target.mColourBlock = finder.castView(view, R.id.colour_block, "field 'mColourBlock'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ColourPickerHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so repeated calls are rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mColourBlock = null;
    }
  }
}
