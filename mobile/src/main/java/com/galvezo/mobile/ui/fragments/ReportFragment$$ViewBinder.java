/*
 * Binds ReportFragment's heart button, heart count, comment row and comment count to views found
 * by resource id, after the base binder has bound the inherited views. It returns an unbinder
 * whose unbind clears these four fields once the base fields are cleared.
 */
package com.galvezo.mobile.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment$$ViewBinder;
import com.like.LikeButton;

public class ReportFragment$$ViewBinder<T extends ReportFragment> extends BaseSwipeFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only if the base bind returns an InnerUnbinder; createUnbinder below is
    // overridden to build one.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the view lacks the id, and castView fails when the view is not
    // of the field's type. The quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.heart_button, "field 'mHeartButton'");
    target.mHeartButton = finder.<LikeButton>castView(view, R.id.heart_button, "field 'mHeartButton'");
    view = finder.findRequiredView(source, R.id.heart_count_text, "field 'mHeartCountText'");
    target.mHeartCountText = finder.<TextView>castView(view, R.id.heart_count_text, "field 'mHeartCountText'");
    view = finder.findRequiredView(source, R.id.comment_layout, "field 'mCommentLayout'");
    target.mCommentLayout = finder.<LinearLayout>castView(view, R.id.comment_layout, "field 'mCommentLayout'");
    view = finder.findRequiredView(source, R.id.comments_count_text, "field 'mCommentCountText'");
    target.mCommentCountText = finder.<TextView>castView(view, R.id.comments_count_text, "field 'mCommentCountText'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReportFragment> extends BaseSwipeFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Nulling the fields drops the fragment's references to a view hierarchy that is being torn
      // down.
      target.mHeartButton = null;
      target.mHeartCountText = null;
      target.mCommentLayout = null;
      target.mCommentCountText = null;
    }
  }
}
