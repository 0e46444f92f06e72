/*
 * Injects the Picasso field of a StandingsHeaderHolder. The RecyclerView.ViewHolder supertype
 * injector runs first, and then mPicasso is set from its provider; create is a static factory for
 * the same constructor.
 */
package com.galvezo.mobile.ui.viewholders;

import android.support.v7.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StandingsHeaderHolder_MembersInjector
    implements MembersInjector<StandingsHeaderHolder> {
  private final MembersInjector<RecyclerView.ViewHolder> supertypeInjector;

  private final Provider<Picasso> mPicassoProvider;

  public StandingsHeaderHolder_MembersInjector(
      MembersInjector<RecyclerView.ViewHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    // These assertions check the arguments only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(StandingsHeaderHolder instance) {
    // A null holder is rejected with NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPicasso = mPicassoProvider.get();
  }

  public static MembersInjector<StandingsHeaderHolder> create(
      MembersInjector<RecyclerView.ViewHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    return new StandingsHeaderHolder_MembersInjector(supertypeInjector, mPicassoProvider);
  }
}
