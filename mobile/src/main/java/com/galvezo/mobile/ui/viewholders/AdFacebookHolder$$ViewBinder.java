/*
 * Wires the views of an AdFacebookHolder row: bind looks up ten required views by id in the
 * source, casts each one to its field's type, and stores it on the target. It then returns an
 * InnerUnbinder. The unbinder's unbind nulls the same ten fields and then forgets the target, so
 * unbind can run only once for each bind.
 */
package com.galvezo.mobile.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

public class AdFacebookHolder$$ViewBinder<T extends AdFacebookHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted field name
    // goes into that error message so the broken binding can be located.
    view = finder.findRequiredView(source, R.id.ad_unit, "field 'mAdUnit'");
    target.mAdUnit = finder.castView(view, R.id.ad_unit, "field 'mAdUnit'");
    view = finder.findRequiredView(source, R.id.separator, "field 'mSeparator'");
    // mSeparator is declared as a plain View, so the found view is stored without a castView step.
    target.mSeparator = view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.ad_icon, "field 'mAdIcon'");
    target.mAdIcon = finder.castView(view, R.id.ad_icon, "field 'mAdIcon'");
    view = finder.findRequiredView(source, R.id.ad_name, "field 'mAdName'");
    target.mAdName = finder.castView(view, R.id.ad_name, "field 'mAdName'");
    view = finder.findRequiredView(source, R.id.sponsored_text, "field 'mSponsoredText'");
    target.mSponsoredText = finder.castView(view, R.id.sponsored_text, "field 'mSponsoredText'");
    view = finder.findRequiredView(source, R.id.cell_type, "field 'mCellType'");
    target.mCellType = finder.castView(view, R.id.cell_type, "field 'mCellType'");
    view = finder.findRequiredView(source, R.id.dot_menu, "field 'mDotMenu'");
    target.mDotMenu = finder.castView(view, R.id.dot_menu, "field 'mDotMenu'");
    view = finder.findRequiredView(source, R.id.native_ad_media, "field 'mNativeAdMedia'");
    target.mNativeAdMedia = finder.castView(view, R.id.native_ad_media, "field 'mNativeAdMedia'");
    view = finder.findRequiredView(source, R.id.ad_text, "field 'mAdText'");
    target.mAdText = finder.castView(view, R.id.ad_text, "field 'mAdText'");
    return unbinder;
  }

  /**
   * A subclass can override this to supply its own unbinder, for example one that clears extra
   * fields in its unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdFacebookHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * These must match the fields assigned in bind; a field added there but not cleared here keeps
     * its view after unbind.
     */
    protected void unbind(T target) {
      target.mAdUnit = null;
      target.mSeparator = null;
      target.mTitle = null;
      target.mAdIcon = null;
      target.mAdName = null;
      target.mSponsoredText = null;
      target.mCellType = null;
      target.mDotMenu = null;
      target.mNativeAdMedia = null;
      target.mAdText = null;
    }
  }
}
