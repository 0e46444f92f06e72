/*
 * Binds WebActivity's mWebView to the view with id web_activity_web_view and returns an unbinder
 * that clears the field again. bind finds the view in source through the finder, casts it and
 * stores it on the target.
 */
package com.galvezo.mobile.ui.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source; the field description is passed
    // in for that error message.
    view = finder.findRequiredView(source, R.id.web_activity_web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_activity_web_view, "field 'mWebView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simplifies the creation of an unbinder by storing the target values for later
   * view unbinding.
   */
  protected static class InnerUnbinder<T extends WebActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T finderTarget) {
      target = finderTarget;
    }

    @Override public final void unbind() {
      // A second unbind call throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mWebView = null;
    }
  }
}
