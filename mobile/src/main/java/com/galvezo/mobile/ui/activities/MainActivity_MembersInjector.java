/*
 * Fills MainActivity's injected fields: the BaseActivity injector runs first, then
 * mGalvezoAlertApi and mSharedPreferences are taken from their providers. create and the
 * constructor take the same three collaborators, and the asserts reject nulls only when assertions
 * are enabled.
 */
package com.galvezo.mobile.ui.activities;

import android.content.SharedPreferences;

import com.galvezo.mobile.data.GalvezoAlerts;
import com.galvezo.mobile.ui.activities.api.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<GalvezoAlerts> mGalvezoAlertApiProvider;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public MainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GalvezoAlerts> mGalvezoAlertApiProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mGalvezoAlertApiProvider != null;
    this.mGalvezoAlertApiProvider = mGalvezoAlertApiProvider;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity fails at once, before any injector or provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are set first, then this class's own. get() runs on every injection, so
    // each provider decides whether instances are shared.
    supertypeInjector.injectMembers(instance);
    instance.mGalvezoAlertApi = mGalvezoAlertApiProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GalvezoAlerts> mGalvezoAlertApiProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new MainActivity_MembersInjector(supertypeInjector, mGalvezoAlertApiProvider, mSharedPreferencesProvider);
  }
}
