/*
 * Binds the six header views of a report card onto a ReportHeaderHolder by resource ID and returns
 * an unbinder that nulls them again. Every lookup is required, so a missing ID fails at bind time
 * with the field name in the message. No listeners are attached here, so unbind only clears
 * fields, and calling it a second time throws.
 */
package com.galvezo.mobile.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

public class ReportHeaderHolder$$ViewBinder<T extends ReportHeaderHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder can be overridden so a subclass supplies its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.report_card_top_bar, "field 'mReplayTopBar'");
    target.mReplayTopBar = (LinearLayout) finder.castView(view, R.id.report_card_top_bar, "field 'mReplayTopBar'");
    view = finder.findRequiredView(source, R.id.user_image, "field 'mUserImage'");
    target.mUserImage = (ImageView) finder.castView(view, R.id.user_image, "field 'mUserImage'");
    view = finder.findRequiredView(source, R.id.news_title, "field 'mUserName'");
    target.mUserName = (TextView) finder.castView(view, R.id.news_title, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.row_date, "field 'mDate'");
    target.mDate = (TextView) finder.castView(view, R.id.row_date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.dot_menu, "field 'mDotMenu'");
    target.mDotMenu = (ImageView) finder.castView(view, R.id.dot_menu, "field 'mDotMenu'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReportHeaderHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, which is what makes a repeated unbind fail
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear bindings of its own after these fields.
     */
    protected void unbind(T target) {
      target.mReplayTopBar = null;
      target.mUserImage = null;
      target.mUserName = null;
      target.mDate = null;
      target.mDotMenu = null;
      target.mTitle = null;
    }
  }
}
