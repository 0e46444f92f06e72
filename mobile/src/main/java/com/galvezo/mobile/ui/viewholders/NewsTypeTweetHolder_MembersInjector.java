/*
 * Fills the injectable fields of a NewsTypeTweetHolder. injectMembers first runs the injector for
 * NewsTypeBaseHolder so inherited fields are set, then assigns mPicasso from its provider; create
 * builds the injector from both.
 */
package com.galvezo.mobile.ui.viewholders;

import com.galvezo.mobile.ui.viewholders.api.NewsTypeBaseHolder;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsTypeTweetHolder_MembersInjector implements MembersInjector<NewsTypeTweetHolder> {
  private final MembersInjector<NewsTypeBaseHolder> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;

  public NewsTypeTweetHolder_MembersInjector(
      MembersInjector<NewsTypeBaseHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(NewsTypeTweetHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own field. A null instance was already
    // rejected above with NullPointerException.
    supertypeInjector.injectMembers(instance);
    instance.mPicasso = mPicassoProvider.get();
  }

  public static MembersInjector<NewsTypeTweetHolder> create(
      MembersInjector<NewsTypeBaseHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    return new NewsTypeTweetHolder_MembersInjector(supertypeInjector, mPicassoProvider);
  }
}
