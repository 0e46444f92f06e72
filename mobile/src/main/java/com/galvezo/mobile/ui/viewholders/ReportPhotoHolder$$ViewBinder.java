/*
 * Connects ReportPhotoHolder's expiration bar to its view after the base binder has attached the
 * shared views, and clears it again on unbind. The bar is looked up as optional, so a layout
 * without R.id.expiration_bar leaves the field null instead of failing. The unbinder subclass runs
 * the base cleanup before it nulls the bar.
 */
package com.galvezo.mobile.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.viewholders.api.ReportBaseHolder$$ViewBinder;

public class ReportPhotoHolder$$ViewBinder<T extends ReportPhotoHolder> extends ReportBaseHolder$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findOptionalView(source, R.id.expiration_bar, null);
    target.mExpiredBar = finder.castView(view, R.id.expiration_bar, "field 'mExpiredBar'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReportPhotoHolder> extends ReportBaseHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mExpiredBar = null;
    }
  }
}
