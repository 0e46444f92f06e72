/*
 * Looks up the four views of a NewsTypeBaseHolder row by resource id, casts them, and assigns them
 * to the holder's public fields. It then returns an unbinder that later nulls those same fields;
 * bind and the unbinder share only the target reference.
 */
package com.galvezo.mobile.ui.viewholders.api;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

public class NewsTypeBaseHolder$$ViewBinder<T extends NewsTypeBaseHolder> implements ViewBinder<T> {
  /**
   * Each required lookup fails, naming the quoted field, when the id is missing from source. The
   * separator needs no cast because its field is a plain View.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    NewsTypeBaseHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dot_menu, "field 'mDotMenu'");
    target.mDotMenu = (ImageView) finder.castView(view, R.id.dot_menu, "field 'mDotMenu'");
    view = finder.findRequiredView(source, R.id.news_title, "field 'mNewsTitle'");
    target.mNewsTitle = (TextView) finder.castView(view, R.id.news_title, "field 'mNewsTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.separator, "field 'mSeparator'");
    target.mSeparator = view;
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that also clears extra fields.
   */
  protected NewsTypeBaseHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new NewsTypeBaseHolder$$ViewBinder.InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends NewsTypeBaseHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mDotMenu = null;
      target.mNewsTitle = null;
      target.mTitle = null;
      target.mSeparator = null;
    }
  }
}
