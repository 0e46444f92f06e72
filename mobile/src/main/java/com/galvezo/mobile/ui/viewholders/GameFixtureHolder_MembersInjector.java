/*
 * Sets the Picasso field of a GameFixtureHolder from a provider, after first running the injector
 * for the ViewHolder supertype. The constructor asserts that both arguments are non-null, but
 * those checks only run when assertions are enabled.
 */
package com.galvezo.mobile.ui.viewholders;

import android.support.v7.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameFixtureHolder_MembersInjector implements MembersInjector<GameFixtureHolder> {
  private final MembersInjector<RecyclerView.ViewHolder> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;

  public GameFixtureHolder_MembersInjector(
      MembersInjector<RecyclerView.ViewHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(GameFixtureHolder instance) {
    // A null instance throws NullPointerException with a message before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPicasso = mPicassoProvider.get();
  }

  /**
   * A static factory that returns the new injector typed as its MembersInjector interface.
   */
  public static MembersInjector<GameFixtureHolder> create(
      MembersInjector<RecyclerView.ViewHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    return new GameFixtureHolder_MembersInjector(supertypeInjector, mPicassoProvider);
  }
}
