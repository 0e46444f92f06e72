/*
 * Fills the fields shared by BaseActivity subclasses: the two API clients and the shared
 * preferences. injectMembers first passes the activity to the AppCompatActivity injector and then
 * asks each provider for a value. The UserProfileActivity and WebActivity injectors hand their
 * instance to a BaseActivity injector before they set their own fields, so the base fields are in
 * place first.
 */
package com.galvezo.mobile.ui.activities.api;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import com.galvezo.mobile.data.GalvezoApi;
import com.galvezo.mobile.data.GalvezoUserApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<GalvezoApi> mGalvezoApiProvider;
  private final Provider<GalvezoUserApi> mGalvezoUserApiProvider;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<GalvezoApi> mGalvezoApiProvider,
      Provider<GalvezoUserApi> mGalvezoUserApiProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mGalvezoApiProvider != null;
    this.mGalvezoApiProvider = mGalvezoApiProvider;
    assert mGalvezoUserApiProvider != null;
    this.mGalvezoUserApiProvider = mGalvezoUserApiProvider;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null instance is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each get call may return a new or a shared object, depending on how the provider is scoped.
    instance.mGalvezoApi = mGalvezoApiProvider.get();
    instance.mGalvezoUserApi = mGalvezoUserApiProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<GalvezoApi> mGalvezoApiProvider,
      Provider<GalvezoUserApi> mGalvezoUserApiProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new BaseActivity_MembersInjector(
        supertypeInjector,
        mGalvezoApiProvider,
        mGalvezoUserApiProvider,
        mSharedPreferencesProvider);
  }
}
