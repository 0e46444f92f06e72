/*
 * Connects a FeatureNewActivity to its layout. bind looks up the image view and the two buttons,
 * stores the image in mNewFeature, and routes button clicks to enableFeature and disableFeature.
 * It keeps the button views in an InnerUnbinder and returns it to the caller. That unbinder later
 * clears the image field and both click listeners, and it can be used once.
 */
package com.galvezo.mobile.ui.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

public class FeatureNewActivity$$ViewBinder<T extends com.galvezo.mobile.ui.activities.FeatureNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails bind when the view is absent, and the description string names the
    // field or method in that failure.
    view = finder.findRequiredView(source, R.id.new_feature, "field 'mNewFeature'");
    target.mNewFeature = finder.<ImageView>castView(view, R.id.new_feature, "field 'mNewFeature'");
    view = finder.findRequiredView(source, R.id.enable_feature, "method 'enableFeature'");
    unbinder.enableFeatureView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls enableFeature once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enableFeature();
      }
    });
    view = finder.findRequiredView(source, R.id.disable_feature, "method 'disableFeature'");
    unbinder.disableFeatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disableFeature();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galvezo.mobile.ui.activities.FeatureNewActivity> implements Unbinder {
    private T target;

    View enableFeatureView;

    View disableFeatureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mNewFeature = null;

      enableFeatureView.setOnClickListener(null);

      disableFeatureView.setOnClickListener(null);
    }
  }
}
