/*
 * Fills a ProfileFragment's injectable fields. The constructor or create() stores one injector for
 * the BaseSwipeFragment part and three providers. injectMembers first lets the base injector fill
 * the inherited fields, then sets the image loader, user API and alerts fields from provider
 * calls. One injector instance and its final providers can serve every fragment it is given.
 */
package com.galvezo.mobile.ui.fragments;

import com.galvezo.mobile.data.GalvezoAlerts;
import com.galvezo.mobile.data.GalvezoUserApi;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final MembersInjector<BaseSwipeFragment> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<GalvezoUserApi> mGalvezoUserApiProvider;
  private final Provider<GalvezoAlerts> mGalvezoAlertsApiProvider;

  public ProfileFragment_MembersInjector(
      MembersInjector<BaseSwipeFragment> supertypeInjector,
      Provider<Picasso> mPicassoProvider,
      Provider<GalvezoUserApi> mGalvezoUserApiProvider,
      Provider<GalvezoAlerts> mGalvezoAlertsApiProvider) {
    // The asserts run only when assertions are enabled. Otherwise a null provider is stored as is
    // and fails with a NullPointerException on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mGalvezoUserApiProvider != null;
    this.mGalvezoUserApiProvider = mGalvezoUserApiProvider;
    assert mGalvezoAlertsApiProvider != null;
    this.mGalvezoAlertsApiProvider = mGalvezoAlertsApiProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before this class's own, so the three fields below are written
    // last.
    supertypeInjector.injectMembers(instance);
    instance.mPicasso = mPicassoProvider.get();
    instance.mGalvezoUserApi = mGalvezoUserApiProvider.get();
    instance.mGalvezoAlertsApi = mGalvezoAlertsApiProvider.get();
  }

  public static MembersInjector<ProfileFragment> create(
      MembersInjector<BaseSwipeFragment> supertypeInjector,
      Provider<Picasso> mPicassoProvider,
      Provider<GalvezoUserApi> mGalvezoUserApiProvider,
      Provider<GalvezoAlerts> mGalvezoAlertsApiProvider) {
    return new ProfileFragment_MembersInjector(supertypeInjector, mPicassoProvider, mGalvezoUserApiProvider, mGalvezoAlertsApiProvider);
  }
}
