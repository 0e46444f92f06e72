/*
 * Returns SharedPreferences by calling DataModule.provideSharedPrefs() on each get(). A null
 * result becomes a NullPointerException, and nothing is held beyond the module reference.
 */
package com.galvezo.mobile.data.api;

import android.content.SharedPreferences;

import dagger.internal.Factory;

public final class DataModule_ProvideSharedPrefsFactory implements Factory<SharedPreferences> {
  private final DataModule module;

  public DataModule_ProvideSharedPrefsFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {  
    // Each get() goes back to the module, so any reuse of one preferences object is decided there.
    SharedPreferences provided = module.provideSharedPrefs();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharedPreferences> create(DataModule module) {  
    return new DataModule_ProvideSharedPrefsFactory(module);
  }
}
