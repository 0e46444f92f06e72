/*
 * Fills a ReportListFragment. injectMembers rejects null, lets the stored BaseSwipeFragment
 * injector fill the inherited fields, then sets the video cache server from its provider. create()
 * just wraps the constructor.
 */
package com.galvezo.mobile.ui.fragments;

import com.danikula.videocache.HttpProxyCacheServer;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportListFragment_MembersInjector implements MembersInjector<ReportListFragment> {
  private final MembersInjector<BaseSwipeFragment> supertypeInjector;
  private final Provider<HttpProxyCacheServer> mVideoCacheServerProvider;

  public ReportListFragment_MembersInjector(
      MembersInjector<BaseSwipeFragment> supertypeInjector,
      Provider<HttpProxyCacheServer> mVideoCacheServerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mVideoCacheServerProvider != null;
    this.mVideoCacheServerProvider = mVideoCacheServerProvider;
  }

  @Override
  public void injectMembers(ReportListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first, so the single field set here is written last.
    supertypeInjector.injectMembers(instance);
    instance.mVideoCacheServer = mVideoCacheServerProvider.get();
  }

  public static MembersInjector<ReportListFragment> create(
      MembersInjector<BaseSwipeFragment> supertypeInjector,
      Provider<HttpProxyCacheServer> mVideoCacheServerProvider) {
    return new ReportListFragment_MembersInjector(supertypeInjector, mVideoCacheServerProvider);
  }
}
