/*
 * Creates the GalvezoSocialUpdate API for Dagger. Each get() asks clientProvider for an
 * OkHttpClient and passes it to ApiModule.provideGalvezoSocialUpdateApi(), then rejects a null
 * result. Because nothing is stored, repeated calls return whatever the module builds each time.
 */
package com.galvezo.mobile.data.api;

import com.galvezo.mobile.data.GalvezoSocialUpdate;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideGalvezoSocialUpdateApiFactory implements Factory<GalvezoSocialUpdate> {
  private final ApiModule module;
  private final Provider<OkHttpClient> clientProvider;

  /**
   * Both asserts are active only with Java assertions enabled.
   */
  public ApiModule_ProvideGalvezoSocialUpdateApiFactory(ApiModule module, Provider<OkHttpClient> clientProvider) {  
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public GalvezoSocialUpdate get() {  
    // One OkHttpClient is requested per call, just before the module builds the API around it.
    GalvezoSocialUpdate provided = module.provideGalvezoSocialUpdateApi(clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GalvezoSocialUpdate> create(ApiModule module, Provider<OkHttpClient> clientProvider) {  
    return new ApiModule_ProvideGalvezoSocialUpdateApiFactory(module, clientProvider);
  }
}
