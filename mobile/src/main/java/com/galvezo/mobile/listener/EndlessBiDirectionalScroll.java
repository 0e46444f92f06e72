package com.galvezo.mobile.listener;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class EndlessBiDirectionalScroll extends RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int mVisibleThreshold = 30;
    // The current offset index of data you have loaded
    private int mCurrentPage = 1;
    // The total number of items in the dataset after the last load
    private int mPreviousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean mLoading = false;

    private RecyclerView.LayoutManager mLayoutManager;

    private int mTotalItemCount;
    private int mVisibleItemCount;
    private int mFirstVisibleItem;

    public EndlessBiDirectionalScroll(RecyclerView.LayoutManager layoutManager, int visibleTreshold) {
        mLayoutManager = layoutManager;
        mVisibleThreshold = visibleTreshold;
    }

    private int findFirstVisibleItemPosition(RecyclerView recyclerView) {
        View child = findOneVisibleChild(0, mLayoutManager.getChildCount(), false, true);
        return child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
    }

    private View findOneVisibleChild(int fromIndex, int toIndex, boolean completelyVisible,
                                     boolean acceptPartiallyVisible) {
        OrientationHelper helper;
        if (mLayoutManager.canScrollVertically()) {
            helper = OrientationHelper.createVerticalHelper(mLayoutManager);
        } else {
            helper = OrientationHelper.createHorizontalHelper(mLayoutManager);
        }

        final int start = helper.getStartAfterPadding();
        final int end = helper.getEndAfterPadding();
        final int next = toIndex > fromIndex ? 1 : -1;
        View partiallyVisible = null;
        for (int i = fromIndex; i != toIndex; i += next) {
            final View child = mLayoutManager.getChildAt(i);
            final int childStart = helper.getDecoratedStart(child);
            final int childEnd = helper.getDecoratedEnd(child);
            if (childStart < end && childEnd > start) {
                if (completelyVisible) {
                    if (childStart >= start && childEnd <= end) {
                        return child;
                    } else if (acceptPartiallyVisible && partiallyVisible == null) {
                        partiallyVisible = child;
                    }
                } else {
                    return child;
                }
            }
        }
        return partiallyVisible;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        mVisibleItemCount = recyclerView.getChildCount();
        mTotalItemCount = mLayoutManager.getItemCount();
        mFirstVisibleItem = findFirstVisibleItemPosition(recyclerView);

        if (mLoading) {
            if (mTotalItemCount > mPreviousTotal) {
                mLoading = false;
                mPreviousTotal = mTotalItemCount;
            }
        }

        if (!mLoading && (mFirstVisibleItem - mVisibleThreshold) < 0 && mTotalItemCount > 0) {
            onLoadMoreTop();
            mLoading = true;
        }

        if (!mLoading && (mTotalItemCount - mVisibleItemCount)
                <= (mFirstVisibleItem + mVisibleThreshold)) {
            // End has been reached
            mCurrentPage++;
            onLoadMoreBottom(mCurrentPage);
            mLoading = true;
        }
    }

    /**
     * Method called when more items are required at the bottom
     */
    public abstract void onLoadMoreBottom(int currentPage);

    /**
     * Method called when more items are required at the top
     */
    public abstract void onLoadMoreTop();

    /**
     * Reset all loading to false. Does not impact page number
     */
    public void resetLoading() {
        mLoading = false;
    }
}
