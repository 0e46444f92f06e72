/*
 * Builds the GalvezoAlerts API for Dagger. Each get() first pulls an OkHttpClient from the
 * injected Provider, then hands it to ApiModule.provideGalvezoAlertsApi(). The factory caches
 * nothing, so whether callers share one API object depends on the providers around it.
 */
package com.galvezo.mobile.data.api;

import com.galvezo.mobile.data.GalvezoAlerts;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideGalvezoAlertsApiFactory implements Factory<GalvezoAlerts> {
  private final ApiModule module;
  private final Provider<OkHttpClient> clientProvider;

  /**
   * These asserts run only when Java assertions are enabled. Otherwise a null module or provider
   * shows up later, at the first get().
   */
  public ApiModule_ProvideGalvezoAlertsApiFactory(ApiModule module, Provider<OkHttpClient> clientProvider) {  
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public GalvezoAlerts get() {  
    // clientProvider.get() runs on every call, so this factory is only as shared as the provider
    // it was given.
    GalvezoAlerts provided = module.provideGalvezoAlertsApi(clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GalvezoAlerts> create(ApiModule module, Provider<OkHttpClient> clientProvider) {  
    return new ApiModule_ProvideGalvezoAlertsApiFactory(module, clientProvider);
  }
}
