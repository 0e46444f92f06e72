package com.galvezo.mobile.ui.activities;

import android.content.SharedPreferences;

import com.galvezo.mobile.ui.activities.api.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTeamsActivity_MembersInjector implements MembersInjector<AddTeamsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public AddTeamsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(AddTeamsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static MembersInjector<AddTeamsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new AddTeamsActivity_MembersInjector(supertypeInjector, mSharedPreferencesProvider);
  }
}
