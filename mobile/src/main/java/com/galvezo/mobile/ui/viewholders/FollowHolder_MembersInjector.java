/*
 * Sets the three injected fields of a FollowHolder from providers. injectMembers() first runs the
 * injector for the ViewHolder supertype, then asks each provider for a value and writes it
 * straight into the holder's package-private fields. That direct field access is why this class
 * must sit in the same package as FollowHolder.
 */
package com.galvezo.mobile.ui.viewholders;

import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;

import com.galvezo.mobile.data.GalvezoUserApi;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowHolder_MembersInjector implements MembersInjector<FollowHolder> {
  private final MembersInjector<RecyclerView.ViewHolder> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;
  private final Provider<GalvezoUserApi> mGalvezoUserApiProvider;

  public FollowHolder_MembersInjector(
      MembersInjector<RecyclerView.ViewHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<GalvezoUserApi> mGalvezoUserApiProvider) {
    // These null checks only run when Java assertions are enabled. Otherwise a null provider is
    // accepted here and fails later, when injectMembers() calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    assert mGalvezoUserApiProvider != null;
    this.mGalvezoUserApiProvider = mGalvezoUserApiProvider;
  }

  @Override
  public void injectMembers(FollowHolder instance) {
    // A null instance fails at once with a descriptive message, before the supertype injector or
    // any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPicasso = mPicassoProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
    instance.mGalvezoUserApi = mGalvezoUserApiProvider.get();
  }

  /**
   * A static factory that does the same as the constructor but returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<FollowHolder> create(
      MembersInjector<RecyclerView.ViewHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<GalvezoUserApi> mGalvezoUserApiProvider) {
    return new FollowHolder_MembersInjector(
        supertypeInjector, mPicassoProvider, mSharedPreferencesProvider, mGalvezoUserApiProvider);
  }
}
