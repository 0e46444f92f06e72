/*
 * Produces GalvezoApi objects for Dagger. Each get() takes an OkHttpClient from clientProvider and
 * passes it into ApiModule.provideGalvezoApi(), returning the result unchanged. Instances can be
 * built through create() or the constructor.
 */
package com.galvezo.mobile.data.api;

import com.galvezo.mobile.data.GalvezoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideGalvezoApiFactory implements Factory<GalvezoApi> {
  private final ApiModule module;
  private final Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvideGalvezoApiFactory(ApiModule module, Provider<OkHttpClient> clientProvider) {  
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public GalvezoApi get() {  
    // The client is fetched from the provider first, so an error from the client binding surfaces
    // before the module method runs.
    GalvezoApi provided = module.provideGalvezoApi(clientProvider.get());
    // A null from the module becomes a NullPointerException rather than reaching an injected
    // field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GalvezoApi> create(ApiModule module, Provider<OkHttpClient> clientProvider) {  
    return new ApiModule_ProvideGalvezoApiFactory(module, clientProvider);
  }
}
