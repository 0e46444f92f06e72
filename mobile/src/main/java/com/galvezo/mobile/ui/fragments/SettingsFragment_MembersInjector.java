/*
 * Dagger members injector for SettingsFragment: injectMembers throws a NullPointerException for a
 * null fragment, runs the PreferenceFragment injector first, then sets mSharedPreferences from its
 * provider.
 */
package com.galvezo.mobile.ui.fragments;

import android.content.SharedPreferences;
import android.preference.PreferenceFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final MembersInjector<PreferenceFragment> supertypeInjector;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public SettingsFragment_MembersInjector(
      MembersInjector<PreferenceFragment> supertypeInjector,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // Both arguments are checked only by assert, which runs only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  /**
   * Static factory; each call builds a new injector around the given supertype injector and
   * provider.
   */
  public static MembersInjector<SettingsFragment> create(
      MembersInjector<PreferenceFragment> supertypeInjector,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new SettingsFragment_MembersInjector(supertypeInjector, mSharedPreferencesProvider);
  }
}
