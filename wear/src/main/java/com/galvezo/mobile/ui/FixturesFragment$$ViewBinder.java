/*
 * Connects FixturesFragment's annotated view fields to the views of its inflated layout. bind
 * looks up each view by its resource ID in the source and casts it to the field's type, and unbind
 * clears every field again.
 */
package com.galvezo.mobile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvezo.mobile.R;

public class FixturesFragment$$ViewBinder<T extends FixturesFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when an ID is absent from the
   * layout, so all seven views must exist in holder_fixtures. The fields are package-private so
   * that this class can assign them directly.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtLeagueName, "field 'mLeagueName'");
    target.mLeagueName = finder.castView(view, R.id.txtLeagueName, "field 'mLeagueName'");
    view = finder.findRequiredView(source, R.id.txtHomeTeamName, "field 'mHomeTeamName'");
    target.mHomeTeamName = finder.castView(view, R.id.txtHomeTeamName, "field 'mHomeTeamName'");
    view = finder.findRequiredView(source, R.id.txtAwayTeamName, "field 'mAwayTeamName'");
    target.mAwayTeamName = finder.castView(view, R.id.txtAwayTeamName, "field 'mAwayTeamName'");
    view = finder.findRequiredView(source, R.id.txtScore, "field 'mScore'");
    target.mScore = finder.castView(view, R.id.txtScore, "field 'mScore'");
    view = finder.findRequiredView(source, R.id.pgbrGameProgress, "field 'mGameProgressBar'");
    target.mGameProgressBar = finder.castView(view, R.id.pgbrGameProgress, "field 'mGameProgressBar'");
    view = finder.findRequiredView(source, R.id.imgHomeTeam, "field 'mHomeTeamImage'");
    target.mHomeTeamImage = finder.castView(view, R.id.imgHomeTeam, "field 'mHomeTeamImage'");
    view = finder.findRequiredView(source, R.id.imgAwayTeam, "field 'mAwayTeamImage'");
    target.mAwayTeamImage = finder.castView(view, R.id.imgAwayTeam, "field 'mAwayTeamImage'");
  }

  /**
   * Nulling the fields drops the fragment's references to the views.
   */
  @Override public void unbind(T target) {
    target.mLeagueName = null;
    target.mHomeTeamName = null;
    target.mAwayTeamName = null;
    target.mScore = null;
    target.mGameProgressBar = null;
    target.mHomeTeamImage = null;
    target.mAwayTeamImage = null;
  }
}
