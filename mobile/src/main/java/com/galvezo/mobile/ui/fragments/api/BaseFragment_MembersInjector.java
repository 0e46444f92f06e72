/*
 * Sets the injected fields of BaseFragment: three API clients and SharedPreferences, each taken
 * from its own Provider at the moment of injection. injectMembers rejects a null instance, runs
 * the Fragment-level injector, then assigns the four fields in a fixed order. create() is a static
 * factory that only forwards to the constructor. The constructor's null checks are assert
 * statements, so they only act when assertions are enabled; otherwise a null provider fails later,
 * at its get() call.
 */
package com.galvezo.mobile.ui.fragments.api;

import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.galvezo.mobile.data.GalvezoApi;
import com.galvezo.mobile.data.GalvezoSocialUpdate;
import com.galvezo.mobile.data.GalvezoUserApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Handles the fields declared above BaseFragment; it always runs before this class's own fields
   * are assigned.
   */
  private final MembersInjector<Fragment> supertypeInjector;
  /**
   * Each provider is asked once per injectMembers call, so every injected fragment gets whatever
   * instance the provider returns at that time.
   */
  private final Provider<GalvezoApi> galvezoApiProvider;
  private final Provider<GalvezoUserApi> galvezoUserApiProvider;
  private final Provider<GalvezoSocialUpdate> galvezoSocialUpdateApiProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BaseFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<GalvezoApi> galvezoApiProvider,
      Provider<GalvezoUserApi> galvezoUserApiProvider,
      Provider<GalvezoSocialUpdate> galvezoSocialUpdateApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert galvezoApiProvider != null;
    this.galvezoApiProvider = galvezoApiProvider;
    assert galvezoUserApiProvider != null;
    this.galvezoUserApiProvider = galvezoUserApiProvider;
    assert galvezoSocialUpdateApiProvider != null;
    this.galvezoSocialUpdateApiProvider = galvezoSocialUpdateApiProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A null target is refused before any provider is called, so no dependency is fetched for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields come first, so a subclass injector that runs this one sees all BaseFragment
    // fields set before it assigns its own.
    supertypeInjector.injectMembers(instance);
    instance.mGalvezoApi = galvezoApiProvider.get();
    instance.mGalvezoUserApi = galvezoUserApiProvider.get();
    instance.mGalvezoSocialUpdateApi = galvezoSocialUpdateApiProvider.get();
    instance.mSharedPreferences = sharedPreferencesProvider.get();
  }

  /**
   * Same as the constructor; it takes the same five arguments in the same order.
   */
  public static MembersInjector<BaseFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<GalvezoApi> galvezoApiProvider,
      Provider<GalvezoUserApi> galvezoUserApiProvider,
      Provider<GalvezoSocialUpdate> galvezoSocialUpdateApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BaseFragment_MembersInjector(
        supertypeInjector,
        galvezoApiProvider,
        galvezoUserApiProvider,
        galvezoSocialUpdateApiProvider,
        sharedPreferencesProvider);
  }
}
