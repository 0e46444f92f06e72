/*
 * Fills a ReportBaseHolder's injected fields from three providers, after first running the
 * injector for its RecyclerView.ViewHolder supertype. The constructor stores the four dependencies
 * and create is a static factory for it. injectMembers must be given an instance that already
 * exists.
 */
package com.galvezo.mobile.ui.viewholders.api;

import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;

import com.galvezo.mobile.data.GalvezoSocialUpdate;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportBaseHolder_MembersInjector implements MembersInjector<ReportBaseHolder> {
    private final MembersInjector<RecyclerView.ViewHolder> supertypeInjector;
    private final Provider<GalvezoSocialUpdate> mGalvezoSocialUpdateProvider;
    private final Provider<SharedPreferences> mSharedPreferencesProvider;
    private final Provider<Picasso> mPicassoProvider;

    public ReportBaseHolder_MembersInjector(
            MembersInjector<RecyclerView.ViewHolder> supertypeInjector,
            Provider<GalvezoSocialUpdate> mGalvezoSocialUpdateProvider,
            Provider<SharedPreferences> mSharedPreferencesProvider,
            Provider<Picasso> mPicassoProvider) {
        // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
        // null provider surfaces later, inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mGalvezoSocialUpdateProvider != null;
        this.mGalvezoSocialUpdateProvider = mGalvezoSocialUpdateProvider;
        assert mSharedPreferencesProvider != null;
        this.mSharedPreferencesProvider = mSharedPreferencesProvider;
        assert mPicassoProvider != null;
        this.mPicassoProvider = mPicassoProvider;
    }

    @Override
    public void injectMembers(ReportBaseHolder instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The supertype goes first so its fields are set before this class's own; each field then
        // takes whatever its provider's get returns at this call.
        supertypeInjector.injectMembers(instance);
        instance.mGalvezoSocialUpdate = mGalvezoSocialUpdateProvider.get();
        instance.mSharedPreferences = mSharedPreferencesProvider.get();
        instance.mPicasso = mPicassoProvider.get();
    }

    /**
     * Same as the constructor, but lets callers obtain the injector typed as MembersInjector.
     */
    public static MembersInjector<ReportBaseHolder> create(
            MembersInjector<RecyclerView.ViewHolder> supertypeInjector,
            Provider<GalvezoSocialUpdate> mGalvezoSocialUpdateProvider,
            Provider<SharedPreferences> mSharedPreferencesProvider,
            Provider<Picasso> mPicassoProvider) {
        return new ReportBaseHolder_MembersInjector(
                supertypeInjector,
                mGalvezoSocialUpdateProvider,
                mSharedPreferencesProvider,
                mPicassoProvider);
    }
}
