/*
 * Fills a StandingsRowHolder's mPicasso field from a Picasso provider, after first running the
 * injector given for the RecyclerView.ViewHolder supertype. create is a static factory for the
 * same constructor.
 */
package com.galvezo.mobile.ui.viewholders;

import android.support.v7.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StandingsRowHolder_MembersInjector implements MembersInjector<StandingsRowHolder> {
  private final MembersInjector<RecyclerView.ViewHolder> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;

  public StandingsRowHolder_MembersInjector(
      MembersInjector<RecyclerView.ViewHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(StandingsRowHolder instance) {
    // A null instance is rejected with NullPointerException before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get is called on every injection, so whether holders share one Picasso depends on
    // the provider.
    instance.mPicasso = mPicassoProvider.get();
  }

  public static MembersInjector<StandingsRowHolder> create(
      MembersInjector<RecyclerView.ViewHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    return new StandingsRowHolder_MembersInjector(supertypeInjector, mPicassoProvider);
  }
}
