/*
 * Hands out an HttpProxyCacheServer by calling DataModule.videoProxyForCaching() on every get(). A
 * null result is rejected with a NullPointerException.
 */
package com.galvezo.mobile.data.api;

import com.danikula.videocache.HttpProxyCacheServer;

import dagger.internal.Factory;

public final class DataModule_VideoProxyForCachingFactory implements Factory<HttpProxyCacheServer> {
  private final DataModule module;

  public DataModule_VideoProxyForCachingFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpProxyCacheServer get() {  
    // This factory does no caching, so without scoping elsewhere repeated injections could each
    // get a separate proxy server.
    HttpProxyCacheServer provided = module.videoProxyForCaching();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HttpProxyCacheServer> create(DataModule module) {  
    return new DataModule_VideoProxyForCachingFactory(module);
  }
}
