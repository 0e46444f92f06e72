/*
 * Fills the injected fields of a ReplayFixtureHolder. injectMembers first runs the injector for
 * RecyclerView.ViewHolder and then sets mPicasso, asking the provider on every injection.
 */
package com.galvezo.mobile.ui.viewholders;

import android.support.v7.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplayFixtureHolder_MembersInjector
    implements MembersInjector<ReplayFixtureHolder> {
  private final MembersInjector<RecyclerView.ViewHolder> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;

  public ReplayFixtureHolder_MembersInjector(
      MembersInjector<RecyclerView.ViewHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored
    // unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(ReplayFixtureHolder instance) {
    // A null instance is rejected before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPicasso = mPicassoProvider.get();
  }

  public static MembersInjector<ReplayFixtureHolder> create(
      MembersInjector<RecyclerView.ViewHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    return new ReplayFixtureHolder_MembersInjector(supertypeInjector, mPicassoProvider);
  }
}
