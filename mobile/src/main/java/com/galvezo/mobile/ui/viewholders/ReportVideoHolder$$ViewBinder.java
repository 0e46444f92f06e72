/*
 * Attaches ReportVideoHolder's video view, progress bar, tap-for-sound area and volume icon after
 * the base binder's views, and nulls all four on unbind after the base cleanup. Every lookup is
 * required, so a layout missing any of these ids fails at bind time, with the field name in the
 * message, instead of leaving a null field. The tap-for-sound area is kept as a plain View, so it
 * is assigned without a cast.
 */
package com.galvezo.mobile.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.viewholders.api.ReportBaseHolder$$ViewBinder;

public class ReportVideoHolder$$ViewBinder<T extends ReportVideoHolder> extends ReportBaseHolder$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.video, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.video, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.tap_for_sound, "field 'videoHolder'");
    target.videoHolder = view;
    view = finder.findRequiredView(source, R.id.video_volume_icon, "field 'videoVolume'");
    target.videoVolume = finder.castView(view, R.id.video_volume_icon, "field 'videoVolume'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReportVideoHolder> extends ReportBaseHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mVideoView = null;
      target.mProgressBar = null;
      target.videoHolder = null;
      target.videoVolume = null;
    }
  }
}
