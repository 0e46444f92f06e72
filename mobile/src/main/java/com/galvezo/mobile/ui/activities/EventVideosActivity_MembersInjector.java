/*
 * Fills an EventVideosActivity's injected state. The BaseActivity injector runs first, then
 * mPicasso is set from a fresh get() on its provider. create builds the same object as the
 * constructor, and both keep the two collaborators for every later injectMembers call.
 */
package com.galvezo.mobile.ui.activities;

import com.galvezo.mobile.ui.activities.api.BaseActivity;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventVideosActivity_MembersInjector
    implements MembersInjector<EventVideosActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;

  public EventVideosActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(EventVideosActivity instance) {
    // A null instance is rejected before the supertype injector or the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPicasso = mPicassoProvider.get();
  }

  public static MembersInjector<EventVideosActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {  
    return new EventVideosActivity_MembersInjector(supertypeInjector, mPicassoProvider);
  }
}
