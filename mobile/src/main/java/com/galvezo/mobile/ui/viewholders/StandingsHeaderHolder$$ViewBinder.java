/*
 * Looks up the twenty-one views a StandingsHeaderHolder needs in a source, stores them in its
 * fields, and returns an Unbinder that later clears them. bind handles each id in turn:
 * findRequiredView finds it, castView converts it to the field's type, and the result is assigned
 * to the field, with the quoted field name carried for error messages. createUnbinder is the hook
 * a subclass can override to supply its own InnerUnbinder. InnerUnbinder holds the target until
 * unbind nulls every field and drops the reference.
 */
package com.galvezo.mobile.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;

public class StandingsHeaderHolder$$ViewBinder<T extends com.galvezo.mobile.ui.viewholders.StandingsHeaderHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target, so the object returned at
    // the end refers to the holder filled here.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView is the required variant: if text_group_name is absent from the source, the
    // lookup fails instead of leaving mGroupName null, and the field name in the message shows
    // which one was missing.
    view = finder.findRequiredView(source, R.id.text_group_name, "field 'mGroupName'");
    // castView converts the found View to the field's TextView type; the id and field name are
    // passed again so a type mismatch can be reported against the right field.
    target.mGroupName = finder.castView(view, R.id.text_group_name, "field 'mGroupName'");
    // The twenty column lookups repeat the same find-then-cast pattern from column one to column
    // twenty, and every id must exist in the layout.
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
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an InnerUnbinder subclass that clears extra
   * fields; the raw construction relies on an unchecked conversion to InnerUnbinder<T>.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the only reference back to the holder, so its views can be cleared exactly once.
   */
  protected static class InnerUnbinder<T extends com.galvezo.mobile.ui.viewholders.StandingsHeaderHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call throws IllegalStateException
      // instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing the fields is what lets the check above catch a
      // repeated call.
      target = null;
    }

    /**
     * Sets all twenty-one bound fields back to null so the holder no longer references the views;
     * an override that skips this leaves them set.
     */
    protected void unbind(T target) {
      target.mGroupName = null;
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
