/*
 * Copies six views from the games layout into GamesActivity's fields, finding each one by id and
 * casting it to that field's type. unbind clears them again. bind must run before the activity
 * reads any of these fields.
 */
package com.galvezo.mobile.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.galvezo.mobile.R;

public class GamesActivity$$ViewBinder<T extends GamesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
    // The same view variable is reused for each lookup. The quoted field name only labels the
    // error raised when a required id is missing from source.
    View view;
    view = finder.findRequiredView(source, R.id.rlGamesMain, "field 'mGamesMainLayout'");
    // castView returns the view as the field's declared type, so mGamesMainLayout receives a
    // RelativeLayout.
    target.mGamesMainLayout = finder.castView(view, R.id.rlGamesMain, "field 'mGamesMainLayout'");
    view = finder.findRequiredView(source, R.id.imgGalvezoName, "field 'mGalvezoImage'");
    target.mGalvezoImage = finder.castView(view, R.id.imgGalvezoName, "field 'mGalvezoImage'");
    view = finder.findRequiredView(source, R.id.progbarLoading, "field 'mLoadingCircle'");
    target.mLoadingCircle = finder.castView(view, R.id.progbarLoading, "field 'mLoadingCircle'");
    view = finder.findRequiredView(source, R.id.txtErrorMessages, "field 'mErrorMessageText'");
    target.mErrorMessageText = finder.castView(view, R.id.txtErrorMessages, "field 'mErrorMessageText'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mGridViewPager'");
    target.mGridViewPager = finder.castView(view, R.id.pager, "field 'mGridViewPager'");
    view = finder.findRequiredView(source, R.id.page_indicator, "field 'mDotsPageIndicator'");
    target.mDotsPageIndicator = finder.castView(view, R.id.page_indicator, "field 'mDotsPageIndicator'");
  }

  /**
   * Once every field is null, target must not use these views until bind runs again.
   */
  @Override
  public void unbind(final T target) {
    target.mGamesMainLayout = null;
    target.mGalvezoImage = null;
    target.mLoadingCircle = null;
    target.mErrorMessageText = null;
    target.mGridViewPager = null;
    target.mDotsPageIndicator = null;
  }
}
