/*
 * Fills the view fields of a FollowHolder from its item layout and returns an Unbinder that can
 * clear them again. bind() looks up each of eight ids in source through the Finder, casts each
 * view to its field's type and stores it on the target. The returned InnerUnbinder holds the
 * target until one unbind() call nulls all eight fields.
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

public class FollowHolder$$ViewBinder<T extends FollowHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so a subclass can override createUnbinder to
    // return an InnerUnbinder that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted field name is used
    // in that error message.
    view = finder.findRequiredView(source, R.id.comment_layout, "field 'mCommentLayout'");
    target.mCommentLayout = finder.castView(view, R.id.comment_layout, "field 'mCommentLayout'");
    view = finder.findRequiredView(source, R.id.user_image_container, "field 'mUserImageContainer'");
    target.mUserImageContainer = finder.castView(view, R.id.user_image_container, "field 'mUserImageContainer'");
    view = finder.findRequiredView(source, R.id.user_image, "field 'mUserImage'");
    target.mUserImage = finder.castView(view, R.id.user_image, "field 'mUserImage'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.post_text, "field 'mPostText'");
    target.mPostText = finder.castView(view, R.id.post_text, "field 'mPostText'");
    view = finder.findRequiredView(source, R.id.image_indicator_container, "field 'mFollowIndicatorContainer'");
    target.mFollowIndicatorContainer = finder.castView(view, R.id.image_indicator_container, "field 'mFollowIndicatorContainer'");
    view = finder.findRequiredView(source, R.id.image_indicator_image, "field 'mFollowIndicatorImage'");
    target.mFollowIndicatorImage = finder.castView(view, R.id.image_indicator_image, "field 'mFollowIndicatorImage'");
    // The separator is stored as a plain View, so unlike the other fields it needs no cast.
    view = finder.findRequiredView(source, R.id.separator, "field 'mSeparator'");
    target.mSeparator = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FollowHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The null target is the only record that bindings were cleared, so a second unbind() throws
      // instead of repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This protected hook does the actual clearing, and unbind() calls it once before dropping the
     * target.
     */
    protected void unbind(T target) {
      target.mCommentLayout = null;
      target.mUserImageContainer = null;
      target.mUserImage = null;
      target.mUserName = null;
      target.mPostText = null;
      target.mFollowIndicatorContainer = null;
      target.mFollowIndicatorImage = null;
      target.mSeparator = null;
    }
  }
}
