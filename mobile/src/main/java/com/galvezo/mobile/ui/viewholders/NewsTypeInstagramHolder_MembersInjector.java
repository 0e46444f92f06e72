/*
 * Fills the injected fields of a NewsTypeInstagramHolder. injectMembers first delegates to the
 * base-class injector, then sets mPicasso from the provider. The constructor and create both build
 * the injector from these two dependencies.
 */
package com.galvezo.mobile.ui.viewholders;

import com.galvezo.mobile.ui.viewholders.api.NewsTypeBaseHolder;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsTypeInstagramHolder_MembersInjector
    implements MembersInjector<NewsTypeInstagramHolder> {
  private final MembersInjector<NewsTypeBaseHolder> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;

  public NewsTypeInstagramHolder_MembersInjector(
      MembersInjector<NewsTypeBaseHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null argument is stored
    // and fails on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(NewsTypeInstagramHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own field, so the holder is filled from
    // the top of its hierarchy down.
    supertypeInjector.injectMembers(instance);
    instance.mPicasso = mPicassoProvider.get();
  }

  public static MembersInjector<NewsTypeInstagramHolder> create(
      MembersInjector<NewsTypeBaseHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    return new NewsTypeInstagramHolder_MembersInjector(supertypeInjector, mPicassoProvider);
  }
}
