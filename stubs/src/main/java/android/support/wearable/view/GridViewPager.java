// Stand-in for the Wearable Support Library's android.support.wearable.view.GridViewPager: shows the
// adapter's page for the current row and column; a horizontal swipe changes the column, a vertical
// one the row.
package android.support.wearable.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Only the current page is ever instantiated and a page change swaps it at once, whereas the
 * library's pager keeps neighbouring pages and scrolls to them.
 */
public class GridViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SETTLING = 2;

    public interface OnPageChangeListener {
        void onPageScrolled(int row, int column, float rowOffset, float columnOffset, int rowOffsetPixels, int columnOffsetPixels);

        void onPageSelected(int row, int column);

        void onPageScrollStateChanged(int state);
    }

    private GridPagerAdapter mAdapter;
    private OnPageChangeListener mListener;
    private Object mItem;
    private int mRow;
    private int mCol;
    private float mDownX;
    private float mDownY;
    private final int mSlop;

    public GridViewPager(Context context) {
        this(context, null);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(GridPagerAdapter adapter) {
        boolean moved = mRow != 0 || mCol != 0;
        removePage();
        mAdapter = adapter;
        mRow = 0;
        mCol = 0;
        showPage();
        if (moved && mListener != null) {
            mListener.onPageSelected(0, 0);
        }
    }

    public GridPagerAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    /** x is the column, y the row. */
    public Point getCurrentItem() {
        return new Point(mCol, mRow);
    }

    public void setCurrentItem(int row, int col) {
        if (mAdapter == null || mAdapter.getRowCount() == 0) {
            return;
        }
        row = Math.max(0, Math.min(row, mAdapter.getRowCount() - 1));
        col = Math.max(0, Math.min(col, mAdapter.getColumnCount(row) - 1));
        if (row == mRow && col == mCol) {
            return;
        }
        if (mListener != null) {
            mListener.onPageScrollStateChanged(SCROLL_STATE_SETTLING);
        }
        removePage();
        mRow = row;
        mCol = col;
        showPage();
        if (mListener != null) {
            // Called once with zero offsets, where the library reports changing offsets throughout
            // a scroll.
            mListener.onPageScrolled(row, col, 0f, 0f, 0, 0);
            mListener.onPageSelected(row, col);
            mListener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        }
    }

    private void removePage() {
        if (mAdapter != null && mItem != null) {
            mAdapter.startUpdate(this);
            mAdapter.destroyItem(this, mRow, mCol, mItem);
            mAdapter.finishUpdate(this);
        }
        mItem = null;
    }

    private void showPage() {
        if (mAdapter != null && mAdapter.getRowCount() > mRow && mAdapter.getColumnCount(mRow) > mCol) {
            mAdapter.startUpdate(this);
            mItem = mAdapter.instantiateItem(this, mRow, mCol);
            mAdapter.finishUpdate(this);
        }
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.max(Math.abs(ev.getX() - mDownX), Math.abs(ev.getY() - mDownY)) > mSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            float dy = ev.getY() - mDownY;
            // A swipe is judged only at ACTION_UP from total travel past the touch slop; the
            // library's pager drags with the finger and weighs fling velocity.
            if (Math.abs(dx) > mSlop && Math.abs(dx) >= Math.abs(dy)) {
                setCurrentItem(mRow, mCol + (dx < 0 ? 1 : -1));
            } else if (Math.abs(dy) > mSlop) {
                setCurrentItem(mRow + (dy < 0 ? 1 : -1), mCol);
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
        int cw = MeasureSpec.makeMeasureSpec(Math.max(0, w - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int ch = MeasureSpec.makeMeasureSpec(Math.max(0, h - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cw, ch);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }
}
