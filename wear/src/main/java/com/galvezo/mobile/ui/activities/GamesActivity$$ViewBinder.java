package com.galvezo.mobile.ui.activities;

import android.support.wearable.view.DotsPageIndicator;
import android.support.wearable.view.GridViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvezo.mobile.R;

public class GamesActivity$$ViewBinder<T extends GamesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
    final View view;
    // The field name in the string appears in the failure message when the view is missing or has
    // the wrong type.
    view = (View) finder.findRequiredView(source, R.id.rlGamesMain, "field 'mGamesMainLayout'");
    target.mGamesMainLayout = (RelativeLayout) finder.castView(view, R.id.rlGamesMain, "field 'mGamesMainLayout'");
    final View view1;
    view1 = (View) finder.findRequiredView(source, R.id.imgGalvezoName, "field 'mGalvezoImage'");
    target.mGalvezoImage = (ImageView) finder.castView(view1, R.id.imgGalvezoName, "field 'mGalvezoImage'");
    final View view2;
    view2 = (View) finder.findRequiredView(source, R.id.progbarLoading, "field 'mLoadingCircle'");
    target.mLoadingCircle = (ProgressBar) finder.castView(view2, R.id.progbarLoading, "field 'mLoadingCircle'");
    final View view3;
    view3 = (View) finder.findRequiredView(source, R.id.txtErrorMessages, "field 'mErrorMessageText'");
    target.mErrorMessageText = (TextView) finder.castView(view3, R.id.txtErrorMessages, "field 'mErrorMessageText'");
    final View view4;
    view4 = (View) finder.findRequiredView(source, R.id.pager, "field 'mGridViewPager'");
    target.mGridViewPager = (GridViewPager) finder.castView(view4, R.id.pager, "field 'mGridViewPager'");
    final View view5;
    view5 = (View) finder.findRequiredView(source, R.id.page_indicator, "field 'mDotsPageIndicator'");
    target.mDotsPageIndicator = (DotsPageIndicator) finder.castView(view5, R.id.page_indicator, "field 'mDotsPageIndicator'");
  }

  /**
   * Clears every bound field. The null checks on these fields in GamesActivity.onResume and
   * displayFixtures rely on this.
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
