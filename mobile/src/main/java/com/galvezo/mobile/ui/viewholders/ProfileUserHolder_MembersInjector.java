/*
 * Fills the injectable fields of a ProfileUserHolder. injectMembers runs the injector for
 * RecyclerView.ViewHolder first, then sets mPicasso and mSharedPreferences from their providers;
 * create builds the injector from all three. The asserts in the constructor check for null
 * providers only when Java assertions are enabled.
 */
package com.galvezo.mobile.ui.viewholders;

import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileUserHolder_MembersInjector implements MembersInjector<ProfileUserHolder> {
  private final MembersInjector<RecyclerView.ViewHolder> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public ProfileUserHolder_MembersInjector(
      MembersInjector<RecyclerView.ViewHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(ProfileUserHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are set first, then this class's fields. Each provider's get() is called on
    // every injection, so the provider decides whether holders share one Picasso or one
    // SharedPreferences instance.
    supertypeInjector.injectMembers(instance);
    instance.mPicasso = mPicassoProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static MembersInjector<ProfileUserHolder> create(
      MembersInjector<RecyclerView.ViewHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new ProfileUserHolder_MembersInjector(supertypeInjector, mPicassoProvider, mSharedPreferencesProvider);
  }
}
