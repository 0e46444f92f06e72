/*
 * Yields an OkHttpClient by calling DataModule.okHttpClient() on each get() and refusing a null
 * result. The API and Picasso factories here take their OkHttpClient as a Provider of this same
 * type.
 */
package com.galvezo.mobile.data.api;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class DataModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  public DataModule_OkHttpClientFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {  
    // No caching here: every call to get() reaches the module method.
    OkHttpClient provided = module.okHttpClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(DataModule module) {  
    return new DataModule_OkHttpClientFactory(module);
  }
}
