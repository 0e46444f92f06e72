/*
 * Fills the injectable field of a ParsePushReceiver. injectMembers first runs the injector for the
 * ParsePushBroadcastReceiver superclass and then sets mSharedPreferences from its provider, so
 * superclass members are in place before the subclass's own field. The constructor asserts that
 * both collaborators are non-null, which only takes effect when assertions are enabled. create is
 * a static factory around the same constructor.
 */
package com.galvezo.mobile.receiver;

import android.content.SharedPreferences;

import com.parse.ParsePushBroadcastReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParsePushReceiver_MembersInjector implements MembersInjector<ParsePushReceiver> {
  private final MembersInjector<ParsePushBroadcastReceiver> supertypeInjector;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public ParsePushReceiver_MembersInjector(
      MembersInjector<ParsePushBroadcastReceiver> supertypeInjector,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(ParsePushReceiver instance) {
    // A null instance fails at once, before the superclass injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static MembersInjector<ParsePushReceiver> create(MembersInjector<ParsePushBroadcastReceiver> supertypeInjector, Provider<SharedPreferences> mSharedPreferencesProvider) {  
      return new ParsePushReceiver_MembersInjector(supertypeInjector, mSharedPreferencesProvider);
  }
}
