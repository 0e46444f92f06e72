/*
 * Sets the injected fields of UserProfileVideosFragment. injectMembers first runs the
 * BaseSwipeFragment injector so inherited fields are set, then assigns mSharedPreferences from its
 * provider. Instances come from create() or the constructor, whose assertions check that both
 * dependencies are non-null.
 */
package com.galvezo.mobile.ui.fragments;

import android.content.SharedPreferences;

import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileVideosFragment_MembersInjector
        implements MembersInjector<UserProfileVideosFragment> {
  private final MembersInjector<BaseSwipeFragment> supertypeInjector;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserProfileVideosFragment_MembersInjector(
      MembersInjector<BaseSwipeFragment> supertypeInjector,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(UserProfileVideosFragment instance) {
    // A null target fails at once with a clear message instead of failing later in one of the
    // injectors.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so this class's field is assigned last.
    supertypeInjector.injectMembers(instance);
    instance.mSharedPreferences = sharedPreferencesProvider.get();
  }

  public static MembersInjector<UserProfileVideosFragment> create(
      MembersInjector<BaseSwipeFragment> supertypeInjector,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserProfileVideosFragment_MembersInjector(
        supertypeInjector, sharedPreferencesProvider);
  }
}
