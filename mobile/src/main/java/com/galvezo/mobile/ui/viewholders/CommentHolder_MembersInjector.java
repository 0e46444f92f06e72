/*
 * Supplies a CommentHolder with its Picasso instance. The supertype injection runs first, and then
 * the field is set from the provider.
 */
package com.galvezo.mobile.ui.viewholders;

import android.support.v7.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentHolder_MembersInjector implements MembersInjector<CommentHolder> {
  private final MembersInjector<RecyclerView.ViewHolder> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;

  public CommentHolder_MembersInjector(
      MembersInjector<RecyclerView.ViewHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null is stored and fails
    // later when it is used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(CommentHolder instance) {
    if (instance == null) {
      // A null holder is rejected before any injection is attempted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh get is made on every injection, so whether holders share one Picasso depends on the
    // provider.
    instance.mPicasso = mPicassoProvider.get();
  }

  public static MembersInjector<CommentHolder> create(
      MembersInjector<RecyclerView.ViewHolder> supertypeInjector,
      Provider<Picasso> mPicassoProvider) {
    return new CommentHolder_MembersInjector(supertypeInjector, mPicassoProvider);
  }
}
