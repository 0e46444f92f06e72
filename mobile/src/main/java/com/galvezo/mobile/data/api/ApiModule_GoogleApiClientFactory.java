/*
 * Supplies a GoogleApiClient to Dagger by passing each get() call straight to
 * ApiModule.googleApiClient(). The factory keeps no instance, so any sharing of one client comes
 * from how it is wrapped or scoped elsewhere.
 */
package com.galvezo.mobile.data.api;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;

public final class ApiModule_GoogleApiClientFactory implements Factory<GoogleApiClient> {
  private final ApiModule module;

  public ApiModule_GoogleApiClientFactory(ApiModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public GoogleApiClient get() {  
    GoogleApiClient provided = module.googleApiClient();
    // A null from the module fails here at once, so code that injects this binding can assume it
    // is non-null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GoogleApiClient> create(ApiModule module) {  
    return new ApiModule_GoogleApiClientFactory(module);
  }
}
