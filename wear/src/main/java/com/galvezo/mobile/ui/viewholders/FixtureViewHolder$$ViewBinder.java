/*
 * Copies two views out of a source into a FixtureViewHolder and clears them later. bind finds each
 * required id through the Finder and casts it to its field's type, and unbind sets both fields to
 * null.
 */
package com.galvezo.mobile.ui.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import com.galvezo.mobile.R;

public class FixtureViewHolder$$ViewBinder<T extends FixtureViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the label used if the id is missing from the source.
    view = finder.findRequiredView(source, R.id.rlGameInfo, "field 'mGameInfo'");
    target.mGameInfo = finder.castView(view, R.id.rlGameInfo, "field 'mGameInfo'");
    view = finder.findRequiredView(source, R.id.txtLeagueName, "field 'mLeagueName'");
    target.mLeagueName = finder.castView(view, R.id.txtLeagueName, "field 'mLeagueName'");
  }

  @Override public void unbind(T target) {
    target.mGameInfo = null;
    target.mLeagueName = null;
  }
}
