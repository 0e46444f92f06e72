/*
 * Fills a ReportPhotoHolder's injected fields: first the base holder's members through
 * supertypeInjector, then mPicasso, taken from its provider on each call. A null instance throws
 * NullPointerException before anything is injected. The null checks on the constructor arguments
 * are asserts, so they run only when assertions are enabled. create builds the same object as the
 * constructor.
 */
package com.galvezo.mobile.ui.viewholders;

import com.galvezo.mobile.ui.viewholders.api.ReportBaseHolder;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportPhotoHolder_MembersInjector implements MembersInjector<ReportPhotoHolder> {
  private final MembersInjector<ReportBaseHolder> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;

  public ReportPhotoHolder_MembersInjector(
      MembersInjector<ReportBaseHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(ReportPhotoHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPicasso = mPicassoProvider.get();
  }

  public static MembersInjector<ReportPhotoHolder> create(
      MembersInjector<ReportBaseHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    return new ReportPhotoHolder_MembersInjector(supertypeInjector, mPicassoProvider);
  }
}
