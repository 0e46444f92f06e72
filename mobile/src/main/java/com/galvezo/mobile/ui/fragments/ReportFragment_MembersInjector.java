/*
 * Fills a ReportFragment's fields. injectMembers rejects null, runs the stored BaseSwipeFragment
 * injector for inherited fields, then sets the image loader and shared preferences from their
 * providers. create() builds the same injector from the same three arguments.
 */
package com.galvezo.mobile.ui.fragments;

import android.content.SharedPreferences;

import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportFragment_MembersInjector implements MembersInjector<ReportFragment> {
  private final MembersInjector<BaseSwipeFragment> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public ReportFragment_MembersInjector(
      MembersInjector<BaseSwipeFragment> supertypeInjector,
      Provider<Picasso> mPicassoProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept and fails later,
    // at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(ReportFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection runs first, so the fragment's own two fields are written after it.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the providers again; whether fragments share one instance depends on how
    // the providers are scoped.
    instance.mPicasso = mPicassoProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static MembersInjector<ReportFragment> create(
      MembersInjector<BaseSwipeFragment> supertypeInjector,
      Provider<Picasso> mPicassoProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new ReportFragment_MembersInjector(supertypeInjector, mPicassoProvider, mSharedPreferencesProvider);
  }
}
