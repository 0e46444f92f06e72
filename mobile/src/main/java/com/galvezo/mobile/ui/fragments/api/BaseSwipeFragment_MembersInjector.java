/*
 * Injects a BaseSwipeFragment by running the BaseFragment injector first and then setting
 * mGoogleApiClient from its provider. create is a static factory over the same constructor, and
 * both dependencies are checked for null only by assertions, which Java runs only when assertions
 * are enabled.
 */
package com.galvezo.mobile.ui.fragments.api;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSwipeFragment_MembersInjector implements MembersInjector<BaseSwipeFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<GoogleApiClient> mGoogleApiClientProvider;

  public BaseSwipeFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<GoogleApiClient> mGoogleApiClientProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mGoogleApiClientProvider != null;
    this.mGoogleApiClientProvider = mGoogleApiClientProvider;
  }

  @Override
  public void injectMembers(BaseSwipeFragment instance) {
    if (instance == null) {
      // A null instance fails before any dependency is requested.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mGoogleApiClient = mGoogleApiClientProvider.get();
  }

  public static MembersInjector<BaseSwipeFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<GoogleApiClient> mGoogleApiClientProvider) {
    return new BaseSwipeFragment_MembersInjector(supertypeInjector, mGoogleApiClientProvider);
  }
}
