/*
 * Fills the injected fields of a StandingsActivity. On each injectMembers call, BaseActivity's
 * members are injected first through the supertype injector, and then mPicasso is taken from its
 * provider. create is a static factory equivalent to the constructor. The asserts reject null
 * arguments only when assertions are enabled.
 */
package com.galvezo.mobile.ui.activities;

import com.galvezo.mobile.ui.activities.api.BaseActivity;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StandingsActivity_MembersInjector implements MembersInjector<StandingsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;

  public StandingsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<Picasso> mPicassoProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(StandingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled before the subclass's own field.
    supertypeInjector.injectMembers(instance);
    // A fresh get() is made per injection; whether it returns a shared instance depends on the
    // provider.
    instance.mPicasso = mPicassoProvider.get();
  }

  public static MembersInjector<StandingsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<Picasso> mPicassoProvider) {
    return new StandingsActivity_MembersInjector(supertypeInjector, mPicassoProvider);
  }
}
