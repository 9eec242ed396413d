/*
 * Draws a grey track with a coloured segment between two white thumbs and maps touch positions to
 * values between 0 and 10000. A press picks the nearer thumb and stores it in dragging. Each down,
 * move and up event then passes through moveThumb, which converts x to a value, keeps the small
 * thumb at or below the big one, redraws and calls the listener. valueToX and xToValue are inverse
 * linear maps over a track inset by one thumb radius at each end.
 */
package com.brivetia.juu.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal slider with two thumbs over the range 0..10000 (the rent price filter). Dragging a
 * thumb reports both values through onRangeListener; setStart/setEnd move the thumbs without
 * reporting.
 */
public class DoubleSlideSeekBar extends View {
    private static final float MIN_VALUE = 0;
    private static final float MAX_VALUE = 10000;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float smallValue = MIN_VALUE;
    private float bigValue = MAX_VALUE;
    private float thumbRadius;
    private float lineHeight;
    /**
     * 0 none, 1 the small thumb, 2 the big thumb
     */
    private int dragging;
    private onRangeListener mOnRangeListener;

    public DoubleSlideSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are in dp scaled by screen density; for example, on a density-3 screen the thumb
        // radius is 33 px and the line is 9 px.
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 11 * density;
        lineHeight = 3 * density;
        linePaint.setColor(0xffe6e6e6);
        linePaint.setStrokeWidth(lineHeight);
        rangePaint.setColor(0xff0ea4ff);
        rangePaint.setStrokeWidth(lineHeight);
        thumbPaint.setColor(0xffffffff);
        thumbStrokePaint.setColor(0xffe6e6e6);
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(density);
    }

    public void setOnRangeListener(onRangeListener onRangeListener) {
        this.mOnRangeListener = onRangeListener;
    }

    /**
     * 设置左边滑块的值
     */
    public void setStart(int start) {
        // Pushing the other thumb along keeps smallValue <= bigValue. For example, with bigValue
        // 3000, setStart(5000) moves both thumbs to 5000, and setStart(20000) is clamped to 10000
        // first.
        smallValue = clamp(start);
        if (smallValue > bigValue) {
            bigValue = smallValue;
        }
        invalidate();
    }

    /**
     * 设置右边滑块的值
     */
    public void setEnd(int end) {
        // Mirror of setStart: an end below the start pulls the start down with it.
        bigValue = clamp(end);
        if (bigValue < smallValue) {
            smallValue = bigValue;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is one thumb diameter plus vertical padding plus 2 px, and width takes what the
        // parent offers.
        int height = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom() + 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track ends sit one thumb radius inside the padding, so a thumb at 0 or 10000 is
        // drawn whole.
        float cy = getHeight() / 2f;
        float left = lineLeft();
        float right = lineRight();
        canvas.drawLine(left, cy, right, cy, linePaint);
        float x1 = valueToX(smallValue);
        float x2 = valueToX(bigValue);
        canvas.drawLine(x1, cy, x2, cy, rangePaint);
        // Each thumb is filled and then outlined, in that order, so the outline stays on top of
        // the fill.
        canvas.drawCircle(x1, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(x1, cy, thumbRadius, thumbStrokePaint);
        canvas.drawCircle(x2, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(x2, cy, thumbRadius, thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Equal distance with the press left of the small thumb can only happen when both
                // thumbs share one x. Choosing the small thumb then lets a leftward drag work,
                // since moveThumb never takes the big thumb below the small one.
                float d1 = Math.abs(x - valueToX(smallValue));
                float d2 = Math.abs(x - valueToX(bigValue));
                // 两个滑块重叠时，按下位置在左侧拖左滑块，否则拖右滑块
                if (d1 < d2 || (d1 == d2 && x < valueToX(smallValue))) {
                    dragging = 1;
                } else {
                    dragging = 2;
                }
                if (getParent() != null) {
                    // Stops scrolling parents such as a ScrollView or ViewPager from taking over
                    // the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The chosen thumb jumps to the touch point at once, and the listener is told.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Sets the thumb at the lift-off point before releasing it; after this, parents
                // may intercept touches again.
                if (dragging != 0) {
                    moveThumb(x);
                }
                dragging = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        if (dragging == 1) {
            // min and max keep the thumbs from crossing: a small thumb dragged past the big one
            // stops at the big one's value.
            smallValue = Math.min(value, bigValue);
        } else if (dragging == 2) {
            bigValue = Math.max(value, smallValue);
        } else {
            return;
        }
        invalidate();
        if (mOnRangeListener != null) {
            // Values go out as unrounded floats on every move event, not only on release.
            mOnRangeListener.onRange(smallValue, bigValue);
        }
    }

    private float lineLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float lineRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(float value) {
        // Linear map: with lineLeft 30 and lineRight 330, value 2500 gives 30 + 300 * 0.25 = 105.
        return lineLeft() + (lineRight() - lineLeft()) * (value - MIN_VALUE) / (MAX_VALUE - MIN_VALUE);
    }

    private float xToValue(float x) {
        float width = lineRight() - lineLeft();
        // Before layout, or when padding leaves no track, the width is 0 or less, and returning
        // the minimum avoids dividing by it.
        if (width <= 0) {
            return MIN_VALUE;
        }
        // Inverse of valueToX, so x 105 in the same example gives 2500. Clamping maps touches
        // beyond the ends to 0 or 10000.
        return clamp(MIN_VALUE + (x - lineLeft()) / width * (MAX_VALUE - MIN_VALUE));
    }

    private float clamp(float value) {
        return Math.max(MIN_VALUE, Math.min(MAX_VALUE, value));
    }

    /**
     * 滑动时回调两个滑块的值
     */
    public interface onRangeListener {
        void onRange(float low, float big);
    }
}
