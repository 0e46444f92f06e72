/*
 * Binds the filter spinner, recycler container, swipe-refresh layout and recycler view of a
 * BaseSwipeFragment to its fields by view ID, and returns an unbinder that nulls those same four
 * fields again. The spinner lookup is optional, while the other three lookups are required.
 */
package com.galvezo.mobile.ui.fragments.api;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.views.GalvezoRecyclerView;

public class BaseSwipeFragment$$ViewBinder<T extends BaseSwipeFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Optional lookup: a layout without spinner_filter leaves mFilterSpinner null, which is
        // why the fragment null-checks the spinner before each use.
        view = finder.findOptionalView(source, R.id.spinner_filter, null);
        target.mFilterSpinner = finder.castView(view, R.id.spinner_filter, "field 'mFilterSpinner'");
        view = finder.findRequiredView(source, R.id.recycler_main_view, "field 'mRecyclerMainView'");
        target.mRecyclerMainView = finder.castView(view, R.id.recycler_main_view, "field 'mRecyclerMainView'");
        view = finder.findRequiredView(source, R.id.news_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.news_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.news_recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.news_recycler_view, "field 'mRecyclerView'");
        return unbinder;
    }

    /**
     * Hook so a subclass of this binder can return its own unbinder and clear extra fields by
     * overriding unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    public static class InnerUnbinder<T extends BaseSwipeFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first call target is null, so each unbinder releases its bindings once and
            // a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mFilterSpinner = null;
            target.mRecyclerMainView = null;
            target.mSwipeRefreshLayout = null;
            target.mRecyclerView = null;
        }
    }
}
