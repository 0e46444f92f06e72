/*
 * Wires the six views of an alert row into an AlertsHolder: bind finds each required view by id in
 * the source, casts it, and assigns it to the matching target field. The returned InnerUnbinder
 * nulls those fields, and it can do this only once, because it drops its target reference after
 * the first unbind.
 */
package com.galvezo.mobile.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

public class AlertsHolder$$ViewBinder<T extends AlertsHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name appears in the error thrown when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.alert_main_layout, "field 'mAlertMainLayout'");
    target.mAlertMainLayout = finder.castView(view, R.id.alert_main_layout, "field 'mAlertMainLayout'");
    view = finder.findRequiredView(source, R.id.user_image_container, "field 'mUserImageContainer'");
    target.mUserImageContainer = finder.castView(view, R.id.user_image_container, "field 'mUserImageContainer'");
    view = finder.findRequiredView(source, R.id.user_image, "field 'mUserImage'");
    target.mUserImage = finder.castView(view, R.id.user_image, "field 'mUserImage'");
    view = finder.findRequiredView(source, R.id.post_text, "field 'mPostText'");
    target.mPostText = finder.castView(view, R.id.post_text, "field 'mPostText'");
    view = finder.findRequiredView(source, R.id.alert_type_icon, "field 'mAlertTypeIcon'");
    target.mAlertTypeIcon = finder.castView(view, R.id.alert_type_icon, "field 'mAlertTypeIcon'");
    view = finder.findRequiredView(source, R.id.date_posted, "field 'mDatePosted'");
    target.mDatePosted = finder.castView(view, R.id.date_posted, "field 'mDatePosted'");
    return unbinder;
  }

  /**
   * This hook lets a subclass return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AlertsHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call throws here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each field assigned in bind is reset here, so the holder no longer refers to the row's
     * views.
     */
    protected void unbind(T target) {
      target.mAlertMainLayout = null;
      target.mUserImageContainer = null;
      target.mUserImage = null;
      target.mPostText = null;
      target.mAlertTypeIcon = null;
      target.mDatePosted = null;
    }
  }
}
