/*
 * Fills the injectable fields of a UserProfileActivity: injectMembers rejects a null activity,
 * passes it to the BaseActivity injector, and then sets mPicasso and mSharedPreferences from their
 * providers. The static create method takes the same arguments as the constructor and simply
 * returns a new injector.
 */
package com.galvezo.mobile.ui.activities;

import android.content.SharedPreferences;

import com.galvezo.mobile.ui.activities.api.BaseActivity;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public UserProfileActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<Picasso> mPicassoProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the activity's own, so the activity's two fields are set
    // last.
    supertypeInjector.injectMembers(instance);
    instance.mPicasso = mPicassoProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static MembersInjector<UserProfileActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<Picasso> mPicassoProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new UserProfileActivity_MembersInjector(
        supertypeInjector, mPicassoProvider, mSharedPreferencesProvider);
  }
}
