// Stand-in for Android-PickerView 4.x (not served): com.contrarywind.view.WheelView.
// Written from the callers (DialogChoiceUtil): setCyclic, setAdapter, setOnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of text rows; the row in the middle, between the two lines, is the selected
 * one. It starts at index 0. Dragging scrolls it, a fling keeps it turning, and it always comes
 * to rest on a row; then OnItemSelectedListener.onItemSelected gets that row's index. Only a
 * user scroll calls the listener.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;
    private static final int FRAME_MS = 16;
    private static final int SNAP_MS = 200;
    private static final int CENTER_COLOR = 0xff2a2a2a;
    private static final int OUTER_COLOR = 0xffa8a8a8;
    private static final int LINE_COLOR = 0xffd5d5d5;

    private WheelAdapter adapter;
    private boolean cyclic;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final int itemHeight;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final OverScroller scroller;

    /** Pixels scrolled from the centre of row 0; row i is centred at i * itemHeight. */
    private int scrollOffset;
    private float downY;
    private float lastY;
    private boolean dragged;
    private boolean flinging;
    private VelocityTracker velocityTracker;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollOffset = scroller.getCurrY();
                invalidate();
                postDelayed(this, FRAME_MS);
                return;
            }
            scrollOffset = scroller.getCurrY();
            invalidate();
            if (flinging) {
                flinging = false;
                snap();
            } else {
                settle();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        // The attribute set goes only to View and no wheel attributes are read from it, so text
        // size and colours stay fixed, unlike the library's WheelView, which takes them from its
        // layout attributes.
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        itemHeight = Math.max(1, Math.round(textSize * 2));
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Shows the adapter's items with index 0 selected. */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        stopScrolling();
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Index of the row nearest the middle. */
    private int currentIndex() {
        int count = itemCount();
        int index = Math.round(scrollOffset / (float) itemHeight);
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private int clampOffset(int offset) {
        if (cyclic) {
            return offset;
        }
        return Math.max(0, Math.min((itemCount() - 1) * itemHeight, offset));
    }

    private void stopScrolling() {
        removeCallbacks(scrollStep);
        scroller.forceFinished(true);
        flinging = false;
    }

    /** Scrolls to the nearest row, then settles there. */
    private void snap() {
        int target = clampOffset(Math.round(scrollOffset / (float) itemHeight) * itemHeight);
        if (target == scrollOffset) {
            settle();
            return;
        }
        scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, SNAP_MS);
        postDelayed(scrollStep, FRAME_MS);
    }

    private void settle() {
        if (onItemSelectedListener != null && itemCount() > 0) {
            onItemSelectedListener.onItemSelected(currentIndex());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScrolling();
                downY = event.getY();
                lastY = downY;
                dragged = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragged && Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    scrollOffset = clampOffset(scrollOffset + Math.round(lastY - event.getY()));
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityY = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                boolean onRow = scrollOffset % itemHeight == 0;
                // A tap without a drag while resting on a row does nothing here, even on an outer
                // row, unlike the library's WheelView, which scrolls a tapped row to the middle.
                if (!dragged && onRow) {
                    return true;
                }
                if (dragged && Math.abs(velocityY) > minFlingVelocity) {
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (itemCount() - 1) * itemHeight;
                    flinging = true;
                    scroller.fling(0, scrollOffset, 0, Math.round(-velocityY), 0, 0, min, max);
                    postDelayed(scrollStep, FRAME_MS);
                } else {
                    snap();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScrolling();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < itemCount(); i++) {
            widest = Math.max(widest, textPaint.measureText(String.valueOf(adapter.getItem(i))));
        }
        int width = resolveSize(Math.round(widest) + 2 * itemHeight + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(VISIBLE_ITEMS * itemHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float half = itemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, linePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, linePaint);
        int count = itemCount();
        if (count == 0) {
            return;
        }
        int base = Math.floorDiv(scrollOffset, itemHeight);
        int rest = scrollOffset - base * itemHeight;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textCenter = (metrics.ascent + metrics.descent) / 2f;
        int reach = VISIBLE_ITEMS / 2 + 1;
        for (int i = -reach; i <= reach; i++) {
            int index = base + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float rowCenter = centerY + i * itemHeight - rest;
            textPaint.setColor(Math.abs(rowCenter - centerY) < half ? CENTER_COLOR : OUTER_COLOR);
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, rowCenter - textCenter, textPaint);
        }
    }
}
