/*
 * Gives a FixturesHolder its Picasso instance. The supertype injector runs first, and then the
 * field's value is read from the provider.
 */
package com.galvezo.mobile.ui.viewholders;

import android.support.v7.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FixturesHolder_MembersInjector implements MembersInjector<FixturesHolder> {
  private final MembersInjector<RecyclerView.ViewHolder> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;

  public FixturesHolder_MembersInjector(
      MembersInjector<RecyclerView.ViewHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    // Enforced only when assertions are enabled; otherwise nulls are stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(FixturesHolder instance) {
    if (instance == null) {
      // Rejecting null up front keeps it from reaching the supertype injector.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A new get call happens on each injection; whether rows share one instance is up to the
    // provider.
    instance.mPicasso = mPicassoProvider.get();
  }

  public static MembersInjector<FixturesHolder> create(
      MembersInjector<RecyclerView.ViewHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    return new FixturesHolder_MembersInjector(supertypeInjector, mPicassoProvider);
  }
}
