/*
 * Sets NewsFragment's two injected fields by following the Dagger MembersInjector contract. It
 * runs the superclass injector first, then gives each field a value from its Provider. The static
 * create method builds an injector from the three dependencies.
 */
package com.galvezo.mobile.ui.fragments;

import android.content.SharedPreferences;

import com.danikula.videocache.HttpProxyCacheServer;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final MembersInjector<BaseSwipeFragment> supertypeInjector;
  private final Provider<HttpProxyCacheServer> mVideoProxyCacheServerProvider;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public NewsFragment_MembersInjector(
      MembersInjector<BaseSwipeFragment> supertypeInjector,
      Provider<HttpProxyCacheServer> mVideoProxyCacheServerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // All three dependencies must be non-null, but the assert statements check this only when
    // assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mVideoProxyCacheServerProvider != null;
    this.mVideoProxyCacheServerProvider = mVideoProxyCacheServerProvider;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // A null target fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseSwipeFragment fields are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() on the Provider again, so the provider decides whether fragments
    // share one instance.
    instance.mVideoProxyCacheServer = mVideoProxyCacheServerProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static MembersInjector<NewsFragment> create(
      MembersInjector<BaseSwipeFragment> supertypeInjector,
      Provider<HttpProxyCacheServer> mVideoProxyCacheServerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new NewsFragment_MembersInjector(
        supertypeInjector, mVideoProxyCacheServerProvider, mSharedPreferencesProvider);
  }
}
