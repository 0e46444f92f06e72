/*
 * Dagger members injector for StandingsFragment: injectMembers throws a NullPointerException for a
 * null fragment, lets the BaseSwipeFragment injector fill the inherited fields first, then sets
 * mPicasso from its provider.
 */
package com.galvezo.mobile.ui.fragments;

import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StandingsFragment_MembersInjector implements MembersInjector<StandingsFragment> {
  private final MembersInjector<BaseSwipeFragment> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;

  public StandingsFragment_MembersInjector(
      MembersInjector<BaseSwipeFragment> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(StandingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before mPicasso, so both are set by the time the fragment's
    // inject call in onCreate returns.
    supertypeInjector.injectMembers(instance);
    instance.mPicasso = mPicassoProvider.get();
  }

  /**
   * Static factory; each call builds a new injector around the given supertype injector and
   * Picasso provider.
   */
  public static MembersInjector<StandingsFragment> create(
      MembersInjector<BaseSwipeFragment> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    return new StandingsFragment_MembersInjector(supertypeInjector, mPicassoProvider);
  }
}
