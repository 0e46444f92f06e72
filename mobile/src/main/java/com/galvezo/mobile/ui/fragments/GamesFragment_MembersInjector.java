/*
 * Fills a GamesFragment's injected fields. The base-class injector runs first for the inherited
 * members, then each injectMembers call takes the Picasso and SharedPreferences fields from their
 * providers. The constructor asserts that each argument is non-null, a check that runs only when
 * Java assertions are enabled, and create is a static factory over the same constructor.
 */
package com.galvezo.mobile.ui.fragments;

import android.content.SharedPreferences;

import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamesFragment_MembersInjector implements MembersInjector<GamesFragment> {
    private final MembersInjector<BaseSwipeFragment> supertypeInjector;
    private final Provider<Picasso> mPicassoProvider;
    private final Provider<SharedPreferences> mSharedPreferencesProvider;

    public GamesFragment_MembersInjector(
            MembersInjector<BaseSwipeFragment> supertypeInjector,
            Provider<Picasso> mPicassoProvider,
            Provider<SharedPreferences> mSharedPreferencesProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPicassoProvider != null;
        this.mPicassoProvider = mPicassoProvider;
        assert mSharedPreferencesProvider != null;
        this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    }

    @Override
    public void injectMembers(GamesFragment instance) {
        // A null fragment fails fast, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mPicasso = mPicassoProvider.get();
        instance.mSharedPreferences = mSharedPreferencesProvider.get();
    }

    public static MembersInjector<GamesFragment> create(
            MembersInjector<BaseSwipeFragment> supertypeInjector,
            Provider<Picasso> mPicassoProvider,
            Provider<SharedPreferences> mSharedPreferencesProvider) {
        return new GamesFragment_MembersInjector(
                supertypeInjector, mPicassoProvider, mSharedPreferencesProvider);
    }
}
