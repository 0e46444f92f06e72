/*
 * Fills the four injected fields of WearMessageListenerService. The constructor keeps one provider
 * per field plus the injector for WearableListenerService and asserts that each is non-null, which
 * only takes effect when assertions are enabled. injectMembers rejects a null instance, runs the
 * superclass injector first, and then assigns the Google API client, shared preferences, Galvezo
 * API and Picasso from their providers. It asks each provider once per call. create is a static
 * factory around the constructor.
 */
package com.galvezo.mobile.services;

import android.content.SharedPreferences;

import com.galvezo.mobile.data.GalvezoApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.WearableListenerService;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WearMessageListenerService_MembersInjector implements MembersInjector<WearMessageListenerService> {
  private final MembersInjector<WearableListenerService> supertypeInjector;
  private final Provider<GoogleApiClient> mGoogleApiClientProvider;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;
  private final Provider<GalvezoApi> mGalvezoApiProvider;
  private final Provider<Picasso> mPicassoProvider;

  public WearMessageListenerService_MembersInjector(
      MembersInjector<WearableListenerService> supertypeInjector, 
      Provider<GoogleApiClient> mGoogleApiClientProvider, 
      Provider<SharedPreferences> mSharedPreferencesProvider, 
      Provider<GalvezoApi> mGalvezoApiProvider, 
      Provider<Picasso> mPicassoProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mGoogleApiClientProvider != null;
    this.mGoogleApiClientProvider = mGoogleApiClientProvider;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    assert mGalvezoApiProvider != null;
    this.mGalvezoApiProvider = mGalvezoApiProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(WearMessageListenerService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members come first, so the subclass fields are set on a fully injected base.
    supertypeInjector.injectMembers(instance);
    instance.mGoogleApiClient = mGoogleApiClientProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
    instance.mGalvezoApi = mGalvezoApiProvider.get();
    // Values are not cached here, so whether repeated calls share an instance depends on how each
    // provider is bound.
    instance.mPicasso = mPicassoProvider.get();
  }

  public static MembersInjector<WearMessageListenerService> create(MembersInjector<WearableListenerService> supertypeInjector, Provider<GoogleApiClient> mGoogleApiClientProvider, Provider<SharedPreferences> mSharedPreferencesProvider, Provider<GalvezoApi> mGalvezoApiProvider, Provider<Picasso> mPicassoProvider) {  
      return new WearMessageListenerService_MembersInjector(supertypeInjector, mGoogleApiClientProvider, mSharedPreferencesProvider, mGalvezoApiProvider, mPicassoProvider);
  }
}
