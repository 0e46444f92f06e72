/*
 * Provides GalvezoUserApi for Dagger. get() pulls an OkHttpClient from clientProvider and passes
 * it into ApiModule.provideGalvezoUserApi(). A null result is turned into a NullPointerException,
 * and no object is kept between calls.
 */
package com.galvezo.mobile.data.api;

import com.galvezo.mobile.data.GalvezoUserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideGalvezoUserApiFactory implements Factory<GalvezoUserApi> {
  private final ApiModule module;
  private final Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvideGalvezoUserApiFactory(ApiModule module, Provider<OkHttpClient> clientProvider) {  
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public GalvezoUserApi get() {  
    // Each call requests a client and builds the API again, unless the surrounding provider caches
    // it.
    GalvezoUserApi provided = module.provideGalvezoUserApi(clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * create() only wraps the constructor; both keep the same module and provider references.
   */
  public static Factory<GalvezoUserApi> create(ApiModule module, Provider<OkHttpClient> clientProvider) {  
    return new ApiModule_ProvideGalvezoUserApiFactory(module, clientProvider);
  }
}
