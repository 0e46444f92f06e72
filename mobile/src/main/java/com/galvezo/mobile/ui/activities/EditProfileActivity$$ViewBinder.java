/*
 * Binds each view field of EditProfileActivity by resource id and wires click handlers for the
 * avatar container and the save button. bind looks up every required view through the Finder,
 * casts it into the matching target field, and saves the two clickable views in an InnerUnbinder.
 * The caller gets that unbinder back and calls unbind once, which removes both listeners and nulls
 * the fields. The unbinder holds the target from bind until that single unbind.
 */
package com.galvezo.mobile.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

/**
 * The bound on T gives the generated code access to the activity's fields and to pickAvatar and
 * saveUserChanges.
 */
public class EditProfileActivity$$ViewBinder<T extends EditProfileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; the last assignment at each step is the view being
    // bound.
    View view;
    // The description string names the field, so a missing or wrongly typed view is reported
    // against that field.
    view = finder.findRequiredView(source, R.id.edit_profile_main_layout, "field 'mEditProfileMainLayout'");
    target.mEditProfileMainLayout = finder.castView(view, R.id.edit_profile_main_layout, "field 'mEditProfileMainLayout'");
    view = finder.findRequiredView(source, R.id.profile_background, "field 'mProfileBackground'");
    target.mProfileBackground = finder.castView(view, R.id.profile_background, "field 'mProfileBackground'");
    // One view serves both a field and a click method. It is kept in the unbinder so its listener
    // can be removed on unbind.
    view = finder.findRequiredView(source, R.id.user_avatar_container, "field 'mUserAvatarContainer' and method 'pickAvatar'");
    target.mUserAvatarContainer = finder.castView(view, R.id.user_avatar_container, "field 'mUserAvatarContainer'");
    // The raw view is stored apart from the target field. This lets unbind clear its listener
    // through the unbinder's own reference.
    unbinder.avatarContainerView = view;
    // ButterKnife's debouncing listener stops a quick double tap from running pickAvatar twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The anonymous listener captures target, so the view keeps a reference to the activity
        // until unbind clears the listener.
        target.pickAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_avatar, "field 'mProfileAvatar'");
    target.mProfileAvatar = finder.castView(view, R.id.profile_avatar, "field 'mProfileAvatar'");
    view = finder.findRequiredView(source, R.id.edit_icon, "field 'mEditIcon'");
    target.mEditIcon = finder.castView(view, R.id.edit_icon, "field 'mEditIcon'");
    view = finder.findRequiredView(source, R.id.input_layer_profile_name, "field 'mInputLayerProfileName'");
    target.mInputLayerProfileName = finder.castView(view, R.id.input_layer_profile_name, "field 'mInputLayerProfileName'");
    view = finder.findRequiredView(source, R.id.input_layer_profile_bio, "field 'mInputLayerProfileBio'");
    target.mInputLayerProfileBio = finder.castView(view, R.id.input_layer_profile_bio, "field 'mInputLayerProfileBio'");
    view = finder.findRequiredView(source, R.id.user_bio_info, "field 'mNewUserInfo'");
    target.mNewUserInfo = finder.castView(view, R.id.user_bio_info, "field 'mNewUserInfo'");
    view = finder.findRequiredView(source, R.id.input_layer_profile_email, "field 'mInputLayerProfileEmail'");
    target.mInputLayerProfileEmail = finder.castView(view, R.id.input_layer_profile_email, "field 'mInputLayerProfileEmail'");
    view = finder.findRequiredView(source, R.id.input_layer_profile_password, "field 'mInputLayerProfilePassword'");
    target.mInputLayerProfilePassword = finder.castView(view, R.id.input_layer_profile_password, "field 'mInputLayerProfilePassword'");
    view = finder.findRequiredView(source, R.id.input_layer_profile_password_confirmation, "field 'mInputLayerProfilePasswordConfirmation'");
    target.mInputLayerProfilePasswordConfirmation = finder.castView(view, R.id.input_layer_profile_password_confirmation, "field 'mInputLayerProfilePasswordConfirmation'");
    view = finder.findRequiredView(source, R.id.profile_name, "field 'mProfileName'");
    target.mProfileName = finder.castView(view, R.id.profile_name, "field 'mProfileName'");
    view = finder.findRequiredView(source, R.id.profile_bio, "field 'mProfileBio'");
    target.mProfileBio = finder.castView(view, R.id.profile_bio, "field 'mProfileBio'");
    view = finder.findRequiredView(source, R.id.colour_picker, "field 'mColourPicker'");
    target.mColourPicker = finder.castView(view, R.id.colour_picker, "field 'mColourPicker'");
    view = finder.findRequiredView(source, R.id.profile_email, "field 'mProfileEmail'");
    target.mProfileEmail = finder.castView(view, R.id.profile_email, "field 'mProfileEmail'");
    view = finder.findRequiredView(source, R.id.profile_password, "field 'mProfilePassword'");
    target.mProfilePassword = finder.castView(view, R.id.profile_password, "field 'mProfilePassword'");
    view = finder.findRequiredView(source, R.id.profile_password_confirmation, "field 'mProfilePasswordConfirmation'");
    target.mProfilePasswordConfirmation = finder.castView(view, R.id.profile_password_confirmation, "field 'mProfilePasswordConfirmation'");
    // Same pattern as the avatar container: field plus saveUserChanges, with the view kept for
    // unbinding.
    view = finder.findRequiredView(source, R.id.fab_save, "field 'mFabSave' and method 'saveUserChanges'");
    target.mFabSave = finder.castView(view, R.id.fab_save, "field 'mFabSave'");
    unbinder.fabSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.saveUserChanges();
      }
    });
    // The caller owns this unbinder; unbind may be called only once.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder, for example one that
   * overrides unbind(T) to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the two clickable views so their listeners can be cleared and the
   * target's view fields nulled.
   */
  protected static class InnerUnbinder<T extends EditProfileActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null is the only marker that bindings
     * were cleared.
     */
    private T target;

    /**
     * Both view fields are assigned inside bind before the unbinder is returned, so unbind
     * dereferences them without a null check.
     */
    View avatarContainerView;
    View fabSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Passing target as an argument lets an override of unbind(T) act on the same instance.
      // target is nulled only after that call returns, so an exception inside it leaves target
      // set.
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared before the fields are nulled, so no click can reach the target after
     * this. Afterwards every bound field on the target is null.
     */
    protected void unbind(T target) {
      // Fields are cleared in the order bind assigned them, and each listener is removed just
      // before its view's field.
      target.mEditProfileMainLayout = null;
      target.mProfileBackground = null;
      avatarContainerView.setOnClickListener(null);
      target.mUserAvatarContainer = null;
      target.mProfileAvatar = null;
      target.mEditIcon = null;
      target.mInputLayerProfileName = null;
      target.mInputLayerProfileBio = null;
      target.mNewUserInfo = null;
      target.mInputLayerProfileEmail = null;
      target.mInputLayerProfilePassword = null;
      target.mInputLayerProfilePasswordConfirmation = null;
      target.mProfileName = null;
      target.mProfileBio = null;
      target.mColourPicker = null;
      target.mProfileEmail = null;
      target.mProfilePassword = null;
      target.mProfilePasswordConfirmation = null;
      fabSaveView.setOnClickListener(null);
      // After this line no field bound in bind still points at a view from the source.
      target.mFabSave = null;
    }
  }
}
