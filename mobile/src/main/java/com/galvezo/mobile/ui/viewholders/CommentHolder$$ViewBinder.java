/*
 * Looks up the six views a comment row needs by resource id, casts each to its field's type and
 * stores it in a CommentHolder, then returns an unbinder that clears those same fields. bind fills
 * the fields in a fixed order and returns whatever createUnbinder makes, so a subclass can supply
 * its own unbinder.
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

public class CommentHolder$$ViewBinder<T extends CommentHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing, and the quoted text names the field in that
    // error. Every later pair repeats this look-up-then-cast step.
    view = finder.findRequiredView(source, R.id.comment_layout, "field 'mCommentLayout'");
    target.mCommentLayout = finder.castView(view, R.id.comment_layout, "field 'mCommentLayout'");
    view = finder.findRequiredView(source, R.id.userImageContainer, "field 'mUserImageContainer'");
    target.mUserImageContainer = finder.castView(view, R.id.userImageContainer, "field 'mUserImageContainer'");
    view = finder.findRequiredView(source, R.id.img_user, "field 'mUserImage'");
    target.mUserImage = finder.castView(view, R.id.img_user, "field 'mUserImage'");
    view = finder.findRequiredView(source, R.id.txt_username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.txt_username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.txt_posted_date, "field 'mPostedDate'");
    target.mPostedDate = finder.castView(view, R.id.txt_posted_date, "field 'mPostedDate'");
    view = finder.findRequiredView(source, R.id.txt_post, "field 'mPostText'");
    target.mPostText = finder.castView(view, R.id.txt_post, "field 'mPostText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CommentHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind set, so the holder keeps no view references once it is
     * unbound.
     */
    protected void unbind(T target) {
      target.mCommentLayout = null;
      target.mUserImageContainer = null;
      target.mUserImage = null;
      target.mUserName = null;
      target.mPostedDate = null;
      target.mPostText = null;
    }
  }
}
