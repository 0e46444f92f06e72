/*
 * Supplies Picasso for Dagger by getting an OkHttpClient from clientProvider and passing it to
 * DataModule.picasso(). A null result throws. The factory keeps no Picasso instance, so sharing
 * one depends on the scoping applied around it.
 */
package com.galvezo.mobile.data.api;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_PicassoFactory implements Factory<Picasso> {
  private final DataModule module;
  private final Provider<OkHttpClient> clientProvider;

  public DataModule_PicassoFactory(DataModule module, Provider<OkHttpClient> clientProvider) {  
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Picasso get() {  
    // The client is requested from the provider before the module method runs, on every call.
    Picasso provided = module.picasso(clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Picasso> create(DataModule module, Provider<OkHttpClient> clientProvider) {  
    return new DataModule_PicassoFactory(module, clientProvider);
  }
}
