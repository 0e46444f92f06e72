/*
 * Connects a UserProfileActivity to its layout. bind finds eleven required views by id and casts
 * each into its field. For the two count layouts and the follow and following buttons, it also
 * installs click listeners that call the matching activity methods. Those four views are kept on
 * the returned unbinder, so unbind can detach their listeners before nulling the fields. Unbinding
 * works once; the stored target records whether it has run.
 */
package com.galvezo.mobile.ui.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

public class UserProfileActivity$$ViewBinder<T extends UserProfileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded on it as they are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each description names the field, and the method where there is one, so a missing id yields
    // an error that points at it.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'mAppBar'");
    target.mAppBar = finder.castView(view, R.id.app_bar, "field 'mAppBar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.profile_photo, "field 'mProfilePhoto'");
    target.mProfilePhoto = finder.castView(view, R.id.profile_photo, "field 'mProfilePhoto'");
    view = finder.findRequiredView(source, R.id.profile_name, "field 'mProfileName'");
    target.mProfileName = finder.castView(view, R.id.profile_name, "field 'mProfileName'");
    view = finder.findRequiredView(source, R.id.profile_info, "field 'mProfileInfo'");
    target.mProfileInfo = finder.castView(view, R.id.profile_info, "field 'mProfileInfo'");
    view = finder.findRequiredView(source, R.id.number_of_followers, "field 'mNumberOfFollowers'");
    target.mNumberOfFollowers = finder.castView(view, R.id.number_of_followers, "field 'mNumberOfFollowers'");
    view = finder.findRequiredView(source, R.id.number_of_following, "field 'mNumberOfFollowing'");
    target.mNumberOfFollowing = finder.castView(view, R.id.number_of_following, "field 'mNumberOfFollowing'");
    view = finder.findRequiredView(source, R.id.followers_layout, "field 'mFollowersLayout' and method 'followersLayoutClicked'");
    target.mFollowersLayout = finder.castView(view, R.id.followers_layout, "field 'mFollowersLayout'");
    // The raw view is kept on the unbinder so its listener can be removed even after the target's
    // field is nulled.
    unbinder.viewFollowersLayout = view;
    // The debouncing listener filters rapid repeat taps, so one burst of clicks does not open the
    // follower list several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.followersLayoutClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.following_layout, "field 'mFollowingLayout' and method 'followingLayoutClicked'");
    target.mFollowingLayout = finder.castView(view, R.id.following_layout, "field 'mFollowingLayout'");
    unbinder.viewFollowingLayout = view;
    // Same pattern for the following-count layout, which leads to followingLayoutClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.followingLayoutClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.follow, "field 'mFollow' and method 'followUser'");
    target.mFollow = finder.castView(view, R.id.follow, "field 'mFollow'");
    unbinder.viewFollow = view;
    // The follow button sends a follow request through followUser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.followUser();
      }
    });
    view = finder.findRequiredView(source, R.id.following, "field 'mFollowing' and method 'unFollowUser'");
    target.mFollowing = finder.castView(view, R.id.following, "field 'mFollowing'");
    unbinder.viewFollowing = view;
    // The button shown while already following sends the unfollow request through unFollowUser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.unFollowUser();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UserProfileActivity> implements Unbinder {
    /**
     * These four views are held only so unbind can remove the click listeners installed in bind.
     */
    View viewFollowersLayout;

    View viewFollowingLayout;

    View viewFollow;

    View viewFollowing;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed alongside its field. The listeners capture the target, so removing
     * them stops the views from keeping the activity reachable.
     */
    protected void unbind(T target) {
      target.mAppBar = null;
      target.mCollapsingToolbarLayout = null;
      target.mProfilePhoto = null;
      target.mProfileName = null;
      target.mProfileInfo = null;
      target.mNumberOfFollowers = null;
      target.mNumberOfFollowing = null;
      viewFollowersLayout.setOnClickListener(null);
      target.mFollowersLayout = null;
      viewFollowingLayout.setOnClickListener(null);
      target.mFollowingLayout = null;
      viewFollow.setOnClickListener(null);
      target.mFollow = null;
      viewFollowing.setOnClickListener(null);
      target.mFollowing = null;
    }
  }
}
