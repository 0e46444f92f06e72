/*
 * Fills a ReportVideoHolder's injectable fields from Dagger providers. The constructor, or the
 * static create factory, captures an injector for the ReportBaseHolder supertype plus one provider
 * per field. injectMembers first runs the supertype injector and then assigns the video cache
 * server, Picasso, SharedPreferences and GalvezoApi fields from fresh provider calls.
 */
package com.galvezo.mobile.ui.viewholders;

import android.content.SharedPreferences;

import com.danikula.videocache.HttpProxyCacheServer;
import com.galvezo.mobile.data.GalvezoApi;
import com.galvezo.mobile.ui.viewholders.api.ReportBaseHolder;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportVideoHolder_MembersInjector implements MembersInjector<ReportVideoHolder> {
  private final MembersInjector<ReportBaseHolder> supertypeInjector;

  private final Provider<HttpProxyCacheServer> videoCacheServerProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<GalvezoApi> mGalvezoApiProvider;

  public ReportVideoHolder_MembersInjector(
      MembersInjector<ReportBaseHolder> supertypeInjector,
      Provider<HttpProxyCacheServer> videoCacheServerProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<GalvezoApi> mGalvezoApiProvider) {
    // These null checks are Java assertions, so they run only when assertions are enabled;
    // otherwise a null provider is stored and fails later, at get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert videoCacheServerProvider != null;
    this.videoCacheServerProvider = videoCacheServerProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    assert mGalvezoApiProvider != null;
    this.mGalvezoApiProvider = mGalvezoApiProvider;
  }

  @Override
  public void injectMembers(ReportVideoHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before this class's own four, so whatever ReportBaseHolder
    // receives is already in place when the subclass fields are set.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether holders share one instance depends on how
    // each provider is scoped.
    instance.videoCacheServer = videoCacheServerProvider.get();
    instance.mPicasso = mPicassoProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
    instance.mGalvezoApi = mGalvezoApiProvider.get();
  }

  public static MembersInjector<ReportVideoHolder> create(
      MembersInjector<ReportBaseHolder> supertypeInjector,
      Provider<HttpProxyCacheServer> videoCacheServerProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<GalvezoApi> mGalvezoApiProvider) {  
      return new ReportVideoHolder_MembersInjector(
          supertypeInjector, videoCacheServerProvider, mPicassoProvider, mSharedPreferencesProvider, mGalvezoApiProvider);
  }
}
