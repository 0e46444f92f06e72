/*
 * Each injectMembers call asks both providers for a value, so the activity gets whatever instance
 * each provider returns at that moment. The injector keeps only the three collaborators it was
 * given, and create builds the same object as the constructor.
 */
package com.galvezo.mobile.ui.activities;

import android.app.Activity;
import android.content.SharedPreferences;

import com.galvezo.mobile.data.GalvezoUserApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FeatureNewActivity's injected fields. The Activity supertype injector runs first, then
 * mGalvezoUserApi and mSharedPreferences.
 */
public final class FeatureNewActivity_MembersInjector
    implements MembersInjector<FeatureNewActivity> {
  private final MembersInjector<Activity> supertypeInjector;
  private final Provider<GalvezoUserApi> mGalvezoUserApiProvider;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public FeatureNewActivity_MembersInjector(
      MembersInjector<Activity> supertypeInjector,
      Provider<GalvezoUserApi> mGalvezoUserApiProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // These checks run only when assertions are enabled at runtime.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mGalvezoUserApiProvider != null;
    this.mGalvezoUserApiProvider = mGalvezoUserApiProvider;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(FeatureNewActivity instance) {
    // A null activity is rejected with a NullPointerException before the supertype injector or
    // either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mGalvezoUserApi = mGalvezoUserApiProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static MembersInjector<FeatureNewActivity> create(
      MembersInjector<Activity> supertypeInjector,
      Provider<GalvezoUserApi> mGalvezoUserApiProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {  
    return new FeatureNewActivity_MembersInjector(supertypeInjector, mGalvezoUserApiProvider, mSharedPreferencesProvider);
  }
}
