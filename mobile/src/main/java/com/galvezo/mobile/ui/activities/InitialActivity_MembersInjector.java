/*
 * Fills InitialActivity's two injected fields. injectMembers first runs the injector for the
 * AppCompatActivity members, then takes a SharedPreferences and a user API object from their
 * providers and assigns them. create is a static factory that passes the same three collaborators
 * to the constructor.
 */
package com.galvezo.mobile.ui.activities;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import com.galvezo.mobile.data.GalvezoUserApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitialActivity_MembersInjector implements MembersInjector<InitialActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;
  private final Provider<GalvezoUserApi> mGalvezoUserApiProvider;

  public InitialActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<GalvezoUserApi> mGalvezoUserApiProvider) {
    // These asserts reject null collaborators only when assertions are enabled. With assertions
    // off, a null provider fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    assert mGalvezoUserApiProvider != null;
    this.mGalvezoUserApiProvider = mGalvezoUserApiProvider;
  }

  @Override
  public void injectMembers(InitialActivity instance) {
    // A null instance fails before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The providers are asked again on every call, so whether two activities share one object
    // depends on how each provider is scoped.
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
    instance.mGalvezoUserApi = mGalvezoUserApiProvider.get();
  }

  public static MembersInjector<InitialActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<GalvezoUserApi> mGalvezoUserApiProvider) {
    return new InitialActivity_MembersInjector(
        supertypeInjector, mSharedPreferencesProvider, mGalvezoUserApiProvider);
  }
}
