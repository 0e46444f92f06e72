/*
 * Fills SplashActivity's injected fields: the AppCompatActivity injector runs first, then
 * mSharedPreferences and mGalvezoApi are taken from their providers. The constructor and create
 * take the same three collaborators in the same order. The asserts reject nulls only when
 * assertions are enabled.
 */
package com.galvezo.mobile.ui.activities;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import com.galvezo.mobile.data.GalvezoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;
  private final Provider<GalvezoApi> mGalvezoApiProvider;

  public SplashActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<GalvezoApi> mGalvezoApiProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    assert mGalvezoApiProvider != null;
    this.mGalvezoApiProvider = mGalvezoApiProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity throws at once, before the supertype injector or any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members first, then mSharedPreferences and mGalvezoApi. Each get() runs on every
    // injection.
    supertypeInjector.injectMembers(instance);
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
    instance.mGalvezoApi = mGalvezoApiProvider.get();
  }

  /**
   * create passes its arguments straight to the constructor, so the preference provider must come
   * before the API provider.
   */
  public static MembersInjector<SplashActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<GalvezoApi> mGalvezoApiProvider) {
    return new SplashActivity_MembersInjector(supertypeInjector, mSharedPreferencesProvider, mGalvezoApiProvider);
  }
}
