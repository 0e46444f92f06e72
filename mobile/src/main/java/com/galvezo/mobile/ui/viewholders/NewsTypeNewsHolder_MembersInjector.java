/*
 * Fills the injected fields of a NewsTypeNewsHolder. injectMembers runs the base-class injector
 * first and then assigns mPicasso from its provider. A null instance is rejected with
 * NullPointerException before either step.
 */
package com.galvezo.mobile.ui.viewholders;

import com.galvezo.mobile.ui.viewholders.api.NewsTypeBaseHolder;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsTypeNewsHolder_MembersInjector
    implements MembersInjector<NewsTypeNewsHolder> {
  private final MembersInjector<NewsTypeBaseHolder> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;

  public NewsTypeNewsHolder_MembersInjector(
      MembersInjector<NewsTypeBaseHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null dependency fails
    // only when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(NewsTypeNewsHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is injected first so that base-class fields are set before this class's own
    // field.
    supertypeInjector.injectMembers(instance);
    instance.mPicasso = mPicassoProvider.get();
  }

  public static MembersInjector<NewsTypeNewsHolder> create(
      MembersInjector<NewsTypeBaseHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    return new NewsTypeNewsHolder_MembersInjector(supertypeInjector, mPicassoProvider);
  }
}
