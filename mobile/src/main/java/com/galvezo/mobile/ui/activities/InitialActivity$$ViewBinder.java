/*
 * Connects an InitialActivity to its layout. bind looks up six views by id, casts each one to the
 * type of its matching field and stores it. It then routes clicks on four buttons to the
 * activity's addTeams, continueToVideos, startLoggingInUser and login methods. The returned
 * InnerUnbinder holds the target and the four clicked views, so a later unbind undoes what bind
 * set. Binding needs the activity's content view to be set already, because every lookup searches
 * existing views.
 */
package com.galvezo.mobile.ui.activities;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

public class InitialActivity$$ViewBinder<T extends InitialActivity> implements ViewBinder<T> {
  /**
   * Every lookup is a required one, so a layout that lacks any of these ids makes binding fail
   * with the field or method named in the description string, instead of leaving a null field
   * behind.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.initial_video, "field 'mInitialVideo'");
    target.mInitialVideo = finder.castView(view, R.id.initial_video, "field 'mInitialVideo'");
    view = finder.findRequiredView(source, R.id.view_switcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.view_switcher, "field 'mViewSwitcher'");
    view = finder.findRequiredView(source, R.id.input_layer_profile_email, "field 'mInputLayerProfileEmail'");
    target.mInputLayerProfileEmail = finder.castView(view, R.id.input_layer_profile_email, "field 'mInputLayerProfileEmail'");
    view = finder.findRequiredView(source, R.id.input_layer_profile_password, "field 'mInputLayerProfilePassword'");
    target.mInputLayerProfilePassword = finder.castView(view, R.id.input_layer_profile_password, "field 'mInputLayerProfilePassword'");
    view = finder.findRequiredView(source, R.id.profile_email, "field 'mProfileEmail'");
    target.mProfileEmail = finder.castView(view, R.id.profile_email, "field 'mProfileEmail'");
    view = finder.findRequiredView(source, R.id.profile_password, "field 'mProfilePassword'");
    target.mProfilePassword = finder.castView(view, R.id.profile_password, "field 'mProfilePassword'");
    view = finder.findRequiredView(source, R.id.add_teams, "method 'addTeams'");
    // Kept on the unbinder because unbind must clear this listener, and the activity has no field
    // for this button.
    unbinder.addTeamsView = view;
    // The listener is debounced, so a rapid second tap does not call the activity method again
    // before the first tap has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTeams();
      }
    });
    view = finder.findRequiredView(source, R.id.continue_to_videos, "method 'continueToVideos'");
    unbinder.continueToVideosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueToVideos();
      }
    });
    view = finder.findRequiredView(source, R.id.start_logging_user, "method 'startLoggingInUser'");
    unbinder.startLoggingInUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLoggingInUser();
      }
    });
    view = finder.findRequiredView(source, R.id.login, "method 'login'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass of InitialActivity can return its own unbinder,
   * which can clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InitialActivity> implements Unbinder {
    private T target;

    View addTeamsView;

    View continueToVideosView;

    View startLoggingInUserView;

    View loginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because target is set to null once the first call has cleared
     * everything.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the six view fields and detaches the four click listeners, so the views no longer hold
     * callbacks into the activity.
     */
    protected void unbind(T target) {
      target.mInitialVideo = null;
      target.mViewSwitcher = null;
      target.mInputLayerProfileEmail = null;
      target.mInputLayerProfilePassword = null;
      target.mProfileEmail = null;
      target.mProfilePassword = null;

      addTeamsView.setOnClickListener(null);
      continueToVideosView.setOnClickListener(null);
      startLoggingInUserView.setOnClickListener(null);
      loginView.setOnClickListener(null);
    }
  }
}
