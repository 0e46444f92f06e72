package com.galvezo.mobile.ui.activities;

import android.content.SharedPreferences;

import com.galvezo.mobile.ui.activities.api.BaseActivity;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;
  private final Provider<Picasso> mPicassoProvider;

  public EditProfileActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Picasso> mPicassoProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
    instance.mPicasso = mPicassoProvider.get();
  }

  public static MembersInjector<EditProfileActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Picasso> mPicassoProvider) {
    return new EditProfileActivity_MembersInjector(
        supertypeInjector, mSharedPreferencesProvider, mPicassoProvider);
  }
}
