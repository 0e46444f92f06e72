/*
 * Fills the injectable field of a WebActivity: injectMembers rejects a null activity, lets the
 * BaseActivity injector fill the inherited fields, and then sets mSharedPreferences from its
 * provider. create is a static shortcut for the constructor.
 */
package com.galvezo.mobile.ui.activities;

import android.content.SharedPreferences;

import com.galvezo.mobile.ui.activities.api.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public WebActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // The asserts check only when assertions are enabled; otherwise a null provider shows up as an
    // exception on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(WebActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled first, then the activity's own.
    supertypeInjector.injectMembers(instance);
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static MembersInjector<WebActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new WebActivity_MembersInjector(supertypeInjector, mSharedPreferencesProvider);
  }
}
