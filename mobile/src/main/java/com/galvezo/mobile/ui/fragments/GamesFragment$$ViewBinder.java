/*
 * Binds the two today indicator views of a GamesFragment after the base binder has done its own
 * binding. Each view is looked up by id, stored in the fragment field and given a debounced click
 * that calls the matching fragment method. The unbinder keeps the found views so that unbinding,
 * after the base part, can detach both click listeners and null the fragment fields.
 */
package com.galvezo.mobile.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment$$ViewBinder;

public class GamesFragment$$ViewBinder<T extends GamesFragment> extends BaseSwipeFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast needs super.bind to return an instance of this InnerUnbinder; createUnbinder
        // below is overridden to build that type.
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is missing from the view tree, and the description
        // string names the field and method for that error message.
        view = finder.findRequiredView(source, R.id.today_top, "field 'mTodayTop' and method 'todayTopClicked'");
        target.mTodayTop = finder.castView(view, R.id.today_top, "field 'mTodayTop'");
        // Kept on the unbinder so unbind can reach the same view to clear its listener.
        unbinder.todayTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.todayTopClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.today_bottom, "field 'mTodayBottom' and method 'todayBottomClicked'");
        target.mTodayBottom = finder.castView(view, R.id.today_bottom, "field 'mTodayBottom'");
        unbinder.todayBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.todayBottomClicked();
            }
        });

        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GamesFragment> extends BaseSwipeFragment$$ViewBinder.InnerUnbinder<T> {

        View todayTopView;
        View todayBottomView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        /**
         * The base unbind runs first; removing the listeners stops the views from calling back
         * into a fragment whose fields are being nulled.
         */
        @Override
        protected void unbind(T target) {
            super.unbind(target);

            todayTopView.setOnClickListener(null);
            target.mTodayTop = null;
            todayBottomView.setOnClickListener(null);
            target.mTodayBottom = null;
        }
    }

}
