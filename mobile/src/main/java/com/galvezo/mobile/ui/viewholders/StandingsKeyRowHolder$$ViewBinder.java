/*
 * Finds the identifier and description TextViews of a StandingsKeyRowHolder and stores them in
 * mKeyIdentifier and mKeyName. It returns an InnerUnbinder that nulls both fields and then forgets
 * the holder. Both ids are required, so a layout missing either one fails at bind time.
 */
package com.galvezo.mobile.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

public class StandingsKeyRowHolder$$ViewBinder<T extends com.galvezo.mobile.ui.viewholders.StandingsKeyRowHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and holds the target it will later clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.text_identifier, "field 'mKeyIdentifier'");
    target.mKeyIdentifier = finder.castView(view, R.id.text_identifier, "field 'mKeyIdentifier'");
    view = finder.findRequiredView(source, R.id.text_key_description, "field 'mKeyName'");
    target.mKeyName = finder.castView(view, R.id.text_key_description, "field 'mKeyName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.galvezo.mobile.ui.viewholders.StandingsKeyRowHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws IllegalStateException, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mKeyIdentifier = null;
      target.mKeyName = null;
    }
  }
}
