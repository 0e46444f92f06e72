/*
 * Looks up the six row views of a NewsTypeInstagramHolder after the base holder's views are bound,
 * and sets them to null again on unbind. bind calls super.bind first and reuses the unbinder it
 * returns. Each view is then found by id in source, cast to its field's type, and stored on the
 * target. The nested InnerUnbinder clears the base fields first and this class's fields after
 * them.
 */
package com.galvezo.mobile.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.viewholders.api.NewsTypeBaseHolder$$ViewBinder;

public class NewsTypeInstagramHolder$$ViewBinder<T extends NewsTypeInstagramHolder> extends NewsTypeBaseHolder$$ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    // This cast succeeds only if super.bind returns the unbinder made by the createUnbinder
    // override below. Changing one without the other makes it throw ClassCastException.
    NewsTypeInstagramHolder$$ViewBinder.InnerUnbinder<T> unbinder = (NewsTypeInstagramHolder$$ViewBinder.InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'");
    // castView converts the view to the field's declared type, here LinearLayout. The description
    // string names the field in the error raised when the id is missing or the type does not
    // match.
    target.mItemLayout = finder.castView(view, R.id.item_layout, "field 'mItemLayout'");
    view = finder.findRequiredView(source, R.id.card_type_image, "field 'mCardTypeImage'");
    target.mCardTypeImage = finder.castView(view, R.id.card_type_image, "field 'mCardTypeImage'");
    view = finder.findRequiredView(source, R.id.user_image, "field 'mUserImage'");
    target.mUserImage = finder.castView(view, R.id.user_image, "field 'mUserImage'");
    view = finder.findRequiredView(source, R.id.news_article_image, "field 'mNewsArticleImage'");
    target.mNewsArticleImage = finder.castView(view, R.id.news_article_image, "field 'mNewsArticleImage'");
    view = finder.findRequiredView(source, R.id.news_text, "field 'mNewsText'");
    target.mNewsText = finder.castView(view, R.id.news_text, "field 'mNewsText'");
    view = finder.findRequiredView(source, R.id.row_date, "field 'mRowDate'");
    target.mRowDate = finder.castView(view, R.id.row_date, "field 'mRowDate'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewsTypeInstagramHolder> extends NewsTypeBaseHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Setting these fields to null after the base fields are cleared leaves the holder with no
      // view references once unbinding ends.
      super.unbind(target);

      target.mItemLayout = null;
      target.mCardTypeImage = null;
      target.mUserImage = null;
      target.mNewsArticleImage = null;
      target.mNewsText = null;
      target.mRowDate = null;
    }
  }
}
