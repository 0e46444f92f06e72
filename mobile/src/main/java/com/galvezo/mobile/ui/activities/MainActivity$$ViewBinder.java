/*
 * Fills the five view fields of a MainActivity from a view source and returns an unbinder that
 * sets them back to null. bind looks up each id with findRequiredView and casts the view to the
 * field's type. The field name is passed as the text used when a view is missing or has the wrong
 * type. createUnbinder is the hook a subclass can override to supply its own InnerUnbinder, and
 * bind has to run before unbind.
 */
package com.galvezo.mobile.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

public class MainActivity$$ViewBinder<T extends com.galvezo.mobile.ui.activities.MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.smart_tabs, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.smart_tabs, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.fab, "field 'mFab'");
    target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
    view = finder.findRequiredView(source, R.id.fab_notification, "field 'mFabNotification'");
    target.mFabNotification = finder.castView(view, R.id.fab_notification, "field 'mFabNotification'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galvezo.mobile.ui.activities.MainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: after the first call target is null, so a second call throws instead
      // of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind sets, so any field added to bind needs a matching null
     * here.
     */
    protected void unbind(T target) {
      target.mMainLayout = null;
      target.mSmartTabLayout = null;
      target.mViewPager = null;
      target.mFab = null;
      target.mFabNotification = null;
    }
  }
}
