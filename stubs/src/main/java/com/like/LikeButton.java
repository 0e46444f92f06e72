// Stand-in for the Like Button library's com.like.LikeButton: draws a heart, filled when liked and
// outlined when not; a click toggles it and tells the OnLikeListener.
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LikeButton extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mHeart = new Path();
    private OnLikeListener mListener;
    private boolean mLiked;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The library's own attributes in attrs are never read, so icon, colour and size settings
        // from a layout have no effect here, and toggling shows no like animation as the library's
        // button does.
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClickable(true);
        int min = (int) (32 * getResources().getDisplayMetrics().density);
        setMinimumWidth(min);
        setMinimumHeight(min);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        mListener = listener;
    }

    public void setLiked(Boolean liked) {
        mLiked = Boolean.TRUE.equals(liked);
        invalidate();
    }

    public boolean isLiked() {
        return mLiked;
    }

    @Override
    public boolean performClick() {
        if (isEnabled()) {
            setLiked(!mLiked);
            if (mListener != null) {
                if (mLiked) {
                    mListener.liked(this);
                } else {
                    mListener.unLiked(this);
                }
            }
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float s = Math.min(getWidth(), getHeight()) * 0.8f;
        float x = (getWidth() - s) / 2f;
        float y = (getHeight() - s) / 2f;
        mHeart.reset();
        mHeart.moveTo(x + s / 2, y + s * 0.95f);
        mHeart.cubicTo(x - s * 0.3f, y + s * 0.45f, x + s * 0.15f, y - s * 0.15f, x + s / 2, y + s * 0.25f);
        mHeart.cubicTo(x + s * 0.85f, y - s * 0.15f, x + s * 1.3f, y + s * 0.45f, x + s / 2, y + s * 0.95f);
        mHeart.close();
        mPaint.setStyle(mLiked ? Paint.Style.FILL : Paint.Style.STROKE);
        mPaint.setColor(mLiked ? 0xFFE0245E : 0xFF9E9E9E);
        canvas.drawPath(mHeart, mPaint);
    }
}
