/*
 * Wires a ProfileUserHolder to its layout. bind looks up each required view by id, casts it into
 * the holder's field, and attaches debounced click listeners that call createProfile, editProfile,
 * viewFollowers and viewFollowing. The views that carry listeners are stored in an InnerUnbinder,
 * which bind returns so a later unbind can clear the fields and detach those listeners. Each
 * description string passed to the finder names the field or method the view serves.
 */
package com.galvezo.mobile.ui.viewholders;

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

public class ProfileUserHolder$$ViewBinder<T extends ProfileUserHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each view carrying a listener can be recorded on it as
    // it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.profile_user_avatar_container, "field 'mUserAvatarContainer'");
    target.mUserAvatarContainer = finder.castView(view, R.id.profile_user_avatar_container, "field 'mUserAvatarContainer'");
    view = finder.findRequiredView(source, R.id.profile_user_avatar, "field 'mUserAvatar'");
    target.mUserAvatar = finder.castView(view, R.id.profile_user_avatar, "field 'mUserAvatar'");
    view = finder.findRequiredView(source, R.id.news_title, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.news_title, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.profile_user_bio, "field 'mUserBio'");
    target.mUserBio = finder.castView(view, R.id.profile_user_bio, "field 'mUserBio'");
    view = finder.findRequiredView(source, R.id.profile_followers_actionable, "field 'mNumberOfFollowers'");
    target.mNumberOfFollowers = finder.castView(view, R.id.profile_followers_actionable, "field 'mNumberOfFollowers'");
    view = finder.findRequiredView(source, R.id.profile_following_actionable, "field 'mNumberOfFollowing'");
    target.mNumberOfFollowing = finder.castView(view, R.id.profile_following_actionable, "field 'mNumberOfFollowing'");
    // One view serves as both the mProfileCreate field and the createProfile click target, so its
    // description names both.
    view = finder.findRequiredView(source, R.id.profile_edit_enabled, "field 'mProfileCreate' and method 'createProfile'");
    target.mProfileCreate = finder.castView(view, R.id.profile_edit_enabled, "field 'mProfileCreate'");
    // Kept so unbind can remove this listener; the holder's field is nulled separately.
    unbinder.profileCreateView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a rapid double tap
    // calls createProfile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_edit_disabled, "field 'mProfileEdit' and method 'editProfile'");
    target.mProfileEdit = finder.castView(view, R.id.profile_edit_disabled, "field 'mProfileEdit'");
    unbinder.profileEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfile();
      }
    });
    // The followers and following containers have click methods but no fields, so only the
    // unbinder keeps a reference to them.
    view = finder.findRequiredView(source, R.id.profile_followers, "method 'viewFollowers'");
    unbinder.followersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewFollowers();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_following, "method 'viewFollowing'");
    unbinder.followingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewFollowing();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a binder for a subclass of ProfileUserHolder can supply its own unbinder
   * type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProfileUserHolder> implements Unbinder {
    private T target;

    View profileCreateView;

    View profileEditView;

    View followersView;

    View followingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once: a second call finds target already null and throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and clears all four click listeners. The recorded views are non-null
     * here because findRequiredView in bind fails rather than return a missing view.
     */
    protected void unbind(T target) {
      target.mUserAvatarContainer = null;
      target.mUserAvatar = null;
      target.mUserName = null;
      target.mUserBio = null;
      target.mNumberOfFollowers = null;
      target.mNumberOfFollowing = null;
      profileCreateView.setOnClickListener(null);
      target.mProfileCreate = null;
      profileEditView.setOnClickListener(null);
      target.mProfileEdit = null;
      followersView.setOnClickListener(null);
      followingView.setOnClickListener(null);
    }
  }
}
