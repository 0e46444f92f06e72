package com.galvezo.mobile.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class StandingsRowHolder$$ViewBinder<T extends StandingsRowHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the view is absent. The quoted field name only appears in that
    // error message. mZone is declared as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, 2131689789, "field 'mZone'");
    target.mZone = view;
    view = finder.findRequiredView(source, 2131689790, "field 'mRank'");
    // castView casts to the field's declared type and fails with the same field name if the view
    // has another type.
    target.mRank = finder.castView(view, 2131689790, "field 'mRank'");
    view = finder.findRequiredView(source, 2131689791, "field 'mBadge'");
    target.mBadge = finder.castView(view, 2131689791, "field 'mBadge'");
    view = finder.findRequiredView(source, 2131689792, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, 2131689792, "field 'mTxtName'");
    // The column ids run in order from one to twenty, matching the field order.
    view = finder.findRequiredView(source, 2131689767, "field 'mTextColumnOne'");
    target.mTextColumnOne = finder.castView(view, 2131689767, "field 'mTextColumnOne'");
    view = finder.findRequiredView(source, 2131689768, "field 'mTextColumnTwo'");
    target.mTextColumnTwo = finder.castView(view, 2131689768, "field 'mTextColumnTwo'");
    view = finder.findRequiredView(source, 2131689769, "field 'mTextColumnThree'");
    target.mTextColumnThree = finder.castView(view, 2131689769, "field 'mTextColumnThree'");
    view = finder.findRequiredView(source, 2131689770, "field 'mTextColumnFour'");
    target.mTextColumnFour = finder.castView(view, 2131689770, "field 'mTextColumnFour'");
    view = finder.findRequiredView(source, 2131689771, "field 'mTextColumnFive'");
    target.mTextColumnFive = finder.castView(view, 2131689771, "field 'mTextColumnFive'");
    view = finder.findRequiredView(source, 2131689772, "field 'mTextColumnSix'");
    target.mTextColumnSix = finder.castView(view, 2131689772, "field 'mTextColumnSix'");
    view = finder.findRequiredView(source, 2131689773, "field 'mTextColumnSeven'");
    target.mTextColumnSeven = finder.castView(view, 2131689773, "field 'mTextColumnSeven'");
    view = finder.findRequiredView(source, 2131689774, "field 'mTextColumnEight'");
    target.mTextColumnEight = finder.castView(view, 2131689774, "field 'mTextColumnEight'");
    view = finder.findRequiredView(source, 2131689775, "field 'mTextColumnNine'");
    target.mTextColumnNine = finder.castView(view, 2131689775, "field 'mTextColumnNine'");
    view = finder.findRequiredView(source, 2131689776, "field 'mTextColumnTen'");
    target.mTextColumnTen = finder.castView(view, 2131689776, "field 'mTextColumnTen'");
    view = finder.findRequiredView(source, 2131689777, "field 'mTextColumnEleven'");
    target.mTextColumnEleven = finder.castView(view, 2131689777, "field 'mTextColumnEleven'");
    view = finder.findRequiredView(source, 2131689778, "field 'mTextColumnTwelve'");
    target.mTextColumnTwelve = finder.castView(view, 2131689778, "field 'mTextColumnTwelve'");
    view = finder.findRequiredView(source, 2131689779, "field 'mTextColumnThirteen'");
    target.mTextColumnThirteen = finder.castView(view, 2131689779, "field 'mTextColumnThirteen'");
    view = finder.findRequiredView(source, 2131689780, "field 'mTextColumnFourteen'");
    target.mTextColumnFourteen = finder.castView(view, 2131689780, "field 'mTextColumnFourteen'");
    view = finder.findRequiredView(source, 2131689781, "field 'mTextColumnFifteen'");
    target.mTextColumnFifteen = finder.castView(view, 2131689781, "field 'mTextColumnFifteen'");
    view = finder.findRequiredView(source, 2131689782, "field 'mTextColumnSixteen'");
    target.mTextColumnSixteen = finder.castView(view, 2131689782, "field 'mTextColumnSixteen'");
    view = finder.findRequiredView(source, 2131689783, "field 'mTextColumnSeventeen'");
    target.mTextColumnSeventeen = finder.castView(view, 2131689783, "field 'mTextColumnSeventeen'");
    view = finder.findRequiredView(source, 2131689784, "field 'mTextColumnEighteen'");
    target.mTextColumnEighteen = finder.castView(view, 2131689784, "field 'mTextColumnEighteen'");
    view = finder.findRequiredView(source, 2131689785, "field 'mTextColumnNineteen'");
    target.mTextColumnNineteen = finder.castView(view, 2131689785, "field 'mTextColumnNineteen'");
    view = finder.findRequiredView(source, 2131689786, "field 'mTextColumnTwenty'");
    target.mTextColumnTwenty = finder.castView(view, 2131689786, "field 'mTextColumnTwenty'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return an unbinder that clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, then drops it, so the row's views are not kept alive.
   */
  protected static class InnerUnbinder<T extends StandingsRowHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding can happen only once; a second call throws instead of acting silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mZone = null;
      target.mRank = null;
      target.mBadge = null;
      target.mTxtName = null;
      target.mTextColumnOne = null;
      target.mTextColumnTwo = null;
      target.mTextColumnThree = null;
      target.mTextColumnFour = null;
      target.mTextColumnFive = null;
      target.mTextColumnSix = null;
      target.mTextColumnSeven = null;
      target.mTextColumnEight = null;
      target.mTextColumnNine = null;
      target.mTextColumnTen = null;
      target.mTextColumnEleven = null;
      target.mTextColumnTwelve = null;
      target.mTextColumnThirteen = null;
      target.mTextColumnFourteen = null;
      target.mTextColumnFifteen = null;
      target.mTextColumnSixteen = null;
      target.mTextColumnSeventeen = null;
      target.mTextColumnEighteen = null;
      target.mTextColumnNineteen = null;
      target.mTextColumnTwenty = null;
    }
  }
}
