/*
 * Fills the injected Picasso field of an AlertsHolder. It first applies the supertype's member
 * injector and then assigns mPicasso from its provider. create is the factory that wires these two
 * dependencies.
 */
package com.galvezo.mobile.ui.viewholders;

import android.support.v7.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertsHolder_MembersInjector implements MembersInjector<AlertsHolder> {
  private final MembersInjector<RecyclerView.ViewHolder> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;

  public AlertsHolder_MembersInjector(
      MembersInjector<RecyclerView.ViewHolder> supertypeInjector, Provider<Picasso> mPicassoProvider) {
    // These asserts take effect only when assertions are enabled; otherwise null dependencies pass
    // through and fail on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(AlertsHolder instance) {
    // A null holder is rejected explicitly, and this happens before any dependency is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on each injection, so every holder gets whatever instance the
    // provider hands out at that time.
    instance.mPicasso = mPicassoProvider.get();
  }

  public static MembersInjector<AlertsHolder> create(
      MembersInjector<RecyclerView.ViewHolder> supertypeInjector, Provider<Picasso> mPicassoProvider) {
    return new AlertsHolder_MembersInjector(supertypeInjector, mPicassoProvider);
  }
}
