/*
 * Fills an AddCommentFragment's injected fields. injectMembers first passes the instance to the
 * parent class's injector, then sets mPicasso and mSharedPreferences from their providers, taking
 * a fresh value from each provider per call. create is a static factory equivalent to the
 * constructor.
 */
package com.galvezo.mobile.ui.fragments;

import android.content.SharedPreferences;

import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCommentFragment_MembersInjector implements MembersInjector<AddCommentFragment> {
  private final MembersInjector<BaseSwipeFragment> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public AddCommentFragment_MembersInjector(MembersInjector<BaseSwipeFragment> supertypeInjector,
      Provider<Picasso> mPicassoProvider, Provider<SharedPreferences> mSharedPreferencesProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(AddCommentFragment instance) {
    // A null target is rejected at once with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's fields are filled first so the base class's dependencies are in place before
    // this class's.
    supertypeInjector.injectMembers(instance);
    instance.mPicasso = mPicassoProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static MembersInjector<AddCommentFragment> create(
      MembersInjector<BaseSwipeFragment> supertypeInjector,
      Provider<Picasso> mPicassoProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new AddCommentFragment_MembersInjector(
        supertypeInjector, mPicassoProvider, mSharedPreferencesProvider);
  }
}
