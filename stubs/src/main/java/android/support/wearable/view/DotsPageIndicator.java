// Stand-in for the Wearable Support Library's android.support.wearable.view.DotsPageIndicator: one dot
// per column of the pager's current row, the current column drawn solid; page changes are passed on.
package android.support.wearable.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

public class DotsPageIndicator extends View implements GridViewPager.OnPageChangeListener {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private GridViewPager mPager;
    private GridViewPager.OnPageChangeListener mListener;
    private int mRow;
    private int mCol;

    public DotsPageIndicator(Context context) {
        this(context, null);
    }

    public DotsPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Radius and spacing are fixed at 3 and 12 dp and attrs reaches only View; the library's
        // indicator takes dot radius, spacing and colours from XML attributes.
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 12 * density;
    }

    public void setPager(GridViewPager pager) {
        mPager = pager;
        if (pager != null) {
            pager.setOnPageChangeListener(this);
            Point p = pager.getCurrentItem();
            mRow = p.y;
            mCol = p.x;
        }
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(GridViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    private int dotCount() {
        GridPagerAdapter a = mPager == null ? null : mPager.getAdapter();
        return a == null || a.getRowCount() <= mRow ? 0 : a.getColumnCount(mRow);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) Math.ceil(dotCount() * mSpacing) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(mSpacing) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = dotCount();
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - count * mSpacing) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mCol ? 0xFF404040 : 0x66404040);
            canvas.drawCircle(left + mSpacing * (i + 0.5f), cy, i == mCol ? mRadius * 1.3f : mRadius, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int row, int column, float rowOffset, float columnOffset, int rowOffsetPixels, int columnOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(row, column, rowOffset, columnOffset, rowOffsetPixels, columnOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int row, int column) {
        mRow = row;
        mCol = column;
        requestLayout();
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(row, column);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
