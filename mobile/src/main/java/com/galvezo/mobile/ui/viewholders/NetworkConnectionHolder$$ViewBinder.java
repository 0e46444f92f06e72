/*
 * Connects the retry button in a NetworkConnectionHolder's view to its retryLoading method and
 * returns an InnerUnbinder that can detach that connection later. bind looks up the button in
 * source through the Finder, stores it on the unbinder, and installs a click listener that calls
 * back into the target. createUnbinder is the overridable hook that decides which unbinder bind
 * works with.
 */
package com.galvezo.mobile.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

public class NetworkConnectionHolder$$ViewBinder<T extends NetworkConnectionHolder> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, final T target, Object source) {
    NetworkConnectionHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing, so the listener
    // below is always set on a real view.
    view = finder.findRequiredView(source, R.id.retry_button, "method 'retryLoading'");
    unbinder.retryButtonView = view;
    // The debouncing listener filters out rapid repeat clicks before doClick runs, so retryLoading
    // is not called once per tap in a quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryLoading();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NetworkConnectionHolder> implements Unbinder {
    private T target;

    View retryButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After the first call, target is null, so a second unbind throws here instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clearing the listener drops the anonymous class that holds target, so the button no longer
      // keeps the holder reachable.
      retryButtonView.setOnClickListener(null);
    }
  }
}
