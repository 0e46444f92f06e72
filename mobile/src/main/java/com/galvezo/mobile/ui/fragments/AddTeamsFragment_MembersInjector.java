/*
 * Injects AddTeamsFragment: the base swipe fragment's members come first through the supertype
 * injector, then mSharedPreferences from its provider.
 */
package com.galvezo.mobile.ui.fragments;

import android.content.SharedPreferences;

import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTeamsFragment_MembersInjector
    implements MembersInjector<AddTeamsFragment> {
  private final MembersInjector<BaseSwipeFragment> supertypeInjector;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public AddTeamsFragment_MembersInjector(
      MembersInjector<BaseSwipeFragment> supertypeInjector,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later when used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(AddTeamsFragment instance) {
    // A null fragment is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection, so whether fragments share one instance
    // depends on its binding.
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static MembersInjector<AddTeamsFragment> create(
      MembersInjector<BaseSwipeFragment> supertypeInjector,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new AddTeamsFragment_MembersInjector(supertypeInjector, mSharedPreferencesProvider);
  }
}
