/*
 * Connects the comment screen's views to an AddCommentFragment: bind looks up three required views
 * by id, stores them in the fragment's fields and routes clicks on the post button to postComment
 * through a debouncing listener. It first lets the parent binder bind its own views.
 * createUnbinder makes the parent produce this file's InnerUnbinder. That unbinder keeps the
 * button view so unbind can detach the listener and then null each field it set.
 */
package com.galvezo.mobile.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment$$ViewBinder;

public class AddCommentFragment$$ViewBinder<T extends AddCommentFragment> extends BaseSwipeFragment$$ViewBinder<T>{
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on the parent's bind returning the unbinder built by the createUnbinder
    // override below.
    AddCommentFragment$$ViewBinder.InnerUnbinder unbinder = (AddCommentFragment$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_wraper, "field 'mRecyclerMainView'");
    target.mRecyclerMainView = finder.castView(view, R.id.recycler_view_wraper, "field 'mRecyclerMainView'");
    view = finder.findRequiredView(source, R.id.add_comment_users_comment, "field 'mUsersComment'");
    target.mUsersComment = finder.castView(view, R.id.add_comment_users_comment, "field 'mUsersComment'");
    view = finder.findRequiredView(source, R.id.add_comment_post_comment, "field 'mPostComment' and method 'postComment'");
    target.mPostComment = finder.castView(view, R.id.add_comment_post_comment, "field 'mPostComment'");
    // Kept on the unbinder so unbind can remove the click listener from this exact view.
    unbinder.postCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.postComment();
      }
    });
    return unbinder;
  }

  @Override
  protected AddCommentFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AddCommentFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddCommentFragment> extends BaseSwipeFragment$$ViewBinder.InnerUnbinder<T> {
    View postCommentView;

    protected InnerUnbinder(final T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mRecyclerMainView = null;
      target.mUsersComment = null;
      postCommentView.setOnClickListener(null);
      target.mPostComment = null;
    }
  }
}
