/*
 * Binds a standings row holder's views. bind looks up twenty-four views by id in the source, casts
 * each one to its field's type, stores it on the target, and returns an unbinder. That unbinder
 * keeps the target until unbind is called, then nulls the same twenty-four fields. createUnbinder
 * is called before any lookup, so a subclass binder can hand back its own unbinder in place of the
 * default one.
 */
package com.galvezo.mobile.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

/**
 * The bound T extends StandingsRowHolder, so the same binder can fill the fields of a subclass of
 * the holder, since the assignments only use fields declared on StandingsRowHolder.
 */
public class StandingsRowHolder$$ViewBinder<T extends StandingsRowHolder> implements ViewBinder<T> {
  /**
   * source goes unchanged to every finder call, and the Finder decides how an id is looked up in
   * it. If any lookup or cast throws, bind exits before its return, so the unbinder is never
   * returned and fields assigned by earlier lines stay set on the target.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first and only captures the target, so building it does not depend on
    // any view being found.
    InnerUnbinder unbinder = createUnbinder(target);
    // One local is reused for every lookup; each found view is only read by the cast right after
    // it.
    View view;
    // findRequiredView throws if the view is absent. The quoted field name only appears in that
    // error message. mZone is declared as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.zone, "field 'mZone'");
    target.mZone = view;
    // mRank, mBadge and mTxtName follow the same find-then-cast pair; only mZone skips the cast.
    view = finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    // castView casts to the field's declared type and fails with the same field name if the view
    // has another type.
    target.mRank = finder.castView(view, R.id.rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.badge, "field 'mBadge'");
    target.mBadge = finder.castView(view, R.id.badge, "field 'mBadge'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
    // The column ids run in order from one to twenty, matching the field order.
    view = finder.findRequiredView(source, R.id.text_column_one, "field 'mTextColumnOne'");
    target.mTextColumnOne = finder.castView(view, R.id.text_column_one, "field 'mTextColumnOne'");
    view = finder.findRequiredView(source, R.id.text_column_two, "field 'mTextColumnTwo'");
    target.mTextColumnTwo = finder.castView(view, R.id.text_column_two, "field 'mTextColumnTwo'");
    view = finder.findRequiredView(source, R.id.text_column_three, "field 'mTextColumnThree'");
    target.mTextColumnThree = finder.castView(view, R.id.text_column_three, "field 'mTextColumnThree'");
    view = finder.findRequiredView(source, R.id.text_column_four, "field 'mTextColumnFour'");
    target.mTextColumnFour = finder.castView(view, R.id.text_column_four, "field 'mTextColumnFour'");
    view = finder.findRequiredView(source, R.id.text_column_five, "field 'mTextColumnFive'");
    target.mTextColumnFive = finder.castView(view, R.id.text_column_five, "field 'mTextColumnFive'");
    view = finder.findRequiredView(source, R.id.text_column_six, "field 'mTextColumnSix'");
    target.mTextColumnSix = finder.castView(view, R.id.text_column_six, "field 'mTextColumnSix'");
    view = finder.findRequiredView(source, R.id.text_column_seven, "field 'mTextColumnSeven'");
    target.mTextColumnSeven = finder.castView(view, R.id.text_column_seven, "field 'mTextColumnSeven'");
    view = finder.findRequiredView(source, R.id.text_column_eight, "field 'mTextColumnEight'");
    target.mTextColumnEight = finder.castView(view, R.id.text_column_eight, "field 'mTextColumnEight'");
    view = finder.findRequiredView(source, R.id.text_column_nine, "field 'mTextColumnNine'");
    target.mTextColumnNine = finder.castView(view, R.id.text_column_nine, "field 'mTextColumnNine'");
    view = finder.findRequiredView(source, R.id.text_column_ten, "field 'mTextColumnTen'");
    target.mTextColumnTen = finder.castView(view, R.id.text_column_ten, "field 'mTextColumnTen'");
    view = finder.findRequiredView(source, R.id.text_column_eleven, "field 'mTextColumnEleven'");
    target.mTextColumnEleven = finder.castView(view, R.id.text_column_eleven, "field 'mTextColumnEleven'");
    view = finder.findRequiredView(source, R.id.text_column_twelve, "field 'mTextColumnTwelve'");
    target.mTextColumnTwelve = finder.castView(view, R.id.text_column_twelve, "field 'mTextColumnTwelve'");
    view = finder.findRequiredView(source, R.id.text_column_thirteen, "field 'mTextColumnThirteen'");
    target.mTextColumnThirteen = finder.castView(view, R.id.text_column_thirteen, "field 'mTextColumnThirteen'");
    view = finder.findRequiredView(source, R.id.text_column_fourteen, "field 'mTextColumnFourteen'");
    target.mTextColumnFourteen = finder.castView(view, R.id.text_column_fourteen, "field 'mTextColumnFourteen'");
    view = finder.findRequiredView(source, R.id.text_column_fifteen, "field 'mTextColumnFifteen'");
    target.mTextColumnFifteen = finder.castView(view, R.id.text_column_fifteen, "field 'mTextColumnFifteen'");
    view = finder.findRequiredView(source, R.id.text_column_sixteen, "field 'mTextColumnSixteen'");
    target.mTextColumnSixteen = finder.castView(view, R.id.text_column_sixteen, "field 'mTextColumnSixteen'");
    view = finder.findRequiredView(source, R.id.text_column_seventeen, "field 'mTextColumnSeventeen'");
    target.mTextColumnSeventeen = finder.castView(view, R.id.text_column_seventeen, "field 'mTextColumnSeventeen'");
    view = finder.findRequiredView(source, R.id.text_column_eighteen, "field 'mTextColumnEighteen'");
    target.mTextColumnEighteen = finder.castView(view, R.id.text_column_eighteen, "field 'mTextColumnEighteen'");
    view = finder.findRequiredView(source, R.id.text_column_nineteen, "field 'mTextColumnNineteen'");
    target.mTextColumnNineteen = finder.castView(view, R.id.text_column_nineteen, "field 'mTextColumnNineteen'");
    view = finder.findRequiredView(source, R.id.text_column_twenty, "field 'mTextColumnTwenty'");
    target.mTextColumnTwenty = finder.castView(view, R.id.text_column_twenty, "field 'mTextColumnTwenty'");
    // The returned unbinder is the only handle that can clear these fields later.
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return an unbinder that clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    // The default unbinder clears only the fields this class sets in bind.
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, then drops it, so the row's views are not kept alive.
   */
  protected static class InnerUnbinder<T extends StandingsRowHolder> implements Unbinder {
    /**
     * Set to null once unbinding is done; the guard in unbind() checks for that null.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so a subclass cannot skip the once-only guard; it changes behaviour by overriding
     * unbind(T) instead.
     */
    @Override public final void unbind() {
      // Unbinding can happen only once; a second call throws instead of acting silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the reference is dropped. If target were nulled first,
      // unbind(target) would receive null and the first field write would throw a
      // NullPointerException.
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same twenty-four fields that bind assigns, so the two lists must change together.
     * A subclass that overrides this without calling super would leave these fields holding their
     * views.
     */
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
