/*
 * Opens and closes the menu by scrolling the whole row sideways: scrollX 0 is closed, and scrollX
 * equal to getMenuWidth is fully open. onInterceptTouchEvent claims a gesture once it moves mostly
 * sideways beyond the touch slop; onTouchEvent then moves scrollX with the finger, kept within
 * that range, and on release settles open or closed. The Scroller runs those settle animations
 * through computeScroll. mDownX, mLastX and mDragging are shared by both touch methods, and the
 * children must use MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package com.brivetia.juu.util.swipemenurecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Row that slides left to show a menu on its right. Its first child is the row content (as wide
 * as the row); its second child is the menu, laid out just right of the content and revealed by
 * swiping left. A GONE menu, or setSwipeEnable(false), keeps the row closed.
 */
public class SwipeItemLayout extends ViewGroup {
    /**
     * Animates scrollX for close() and for the release settle; computeScroll applies each step.
     */
    private final Scroller mScroller;
    /**
     * Smallest horizontal travel, in px, before a move counts as a swipe.
     */
    private final int mTouchSlop;
    private boolean mSwipeEnable = true;
    private float mDownX;
    private float mDownY;
    /**
     * X of the previous move event; the gap to the current X is how far scrollX moves in one step.
     */
    private float mLastX;
    /**
     * True from the moment a swipe is recognised until release; while true, moves scroll the row
     * instead of reaching the content.
     */
    private boolean mDragging;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.mSwipeEnable = swipeEnable;
        // Turning swiping off also snaps the row shut at once, without animation, so no menu stays
        // half open.
        if (!swipeEnable) {
            closeNow();
        }
    }

    /**
     * 收起菜单
     */
    public void close() {
        smoothScrollTo(0);
    }

    private void closeNow() {
        // The running animation is stopped first; otherwise computeScroll would keep moving
        // scrollX after the jump to 0.
        mScroller.forceFinished(true);
        scrollTo(0, 0);
    }

    private View getMenuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /**
     * How far the row can scroll: the menu's measured width plus its side margins, or 0 without a
     * visible menu, which also turns swiping off.
     */
    private int getMenuWidth() {
        View menu = getMenuView();
        if (menu == null || menu.getVisibility() == GONE) {
            return 0;
        }
        MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
        return menu.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The row's height comes only from the content. Its width is the parent's size, unless
            // the spec is UNSPECIFIED, in which case it is the content width plus its margins.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
        height += getPaddingTop() + getPaddingBottom();
        height = resolveSize(height, heightMeasureSpec);
        View menu = getMenuView();
        if (menu != null && menu.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            // The menu gets an exact height: the row's inner height minus its own vertical
            // margins, never below 0. Its width is whatever it asks for.
            int menuHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin);
            // 菜单与内容同高
            measureChildWithMargins(menu, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                    MeasureSpec.makeMeasureSpec(menuHeight, MeasureSpec.EXACTLY), 0);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        // right starts at the left padding, so with GONE content the menu is placed from the left
        // edge.
        int right = getPaddingLeft();
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            content.layout(left, top + lp.topMargin, left + content.getMeasuredWidth(),
                    top + lp.topMargin + content.getMeasuredHeight());
            // The menu starts just past the content's right margin, outside the visible width, and
            // scrolling brings it into view.
            right = left + content.getMeasuredWidth() + lp.rightMargin;
        }
        View menu = getMenuView();
        if (menu != null && menu.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            int left = right + lp.leftMargin;
            menu.layout(left, top + lp.topMargin, left + menu.getMeasuredWidth(),
                    top + lp.topMargin + menu.getMeasuredHeight());
        }
        // If the menu shrank while the row was open, scrollX is pulled back to the new width, e.g.
        // scrollX 200 with a new menu width of 120 becomes 120.
        if (getScrollX() > getMenuWidth()) {
            scrollTo(getMenuWidth(), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off or no visible menu, every event goes to the children untouched.
        if (!mSwipeEnable || getMenuWidth() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // A finger landing during a settle stops it where it is, so the new drag starts
                // from the current scrollX.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Example with a slop of 16: dx 20, dy 10 is claimed; dx 20, dy 30 is not, and a
                // tie also goes to the vertical direction.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    mLastX = ev.getX();
                    if (getParent() != null) {
                        // Keeps the parent from taking the gesture for its own scrolling while the
                        // row is swiped.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 菜单打开时点内容区域：收起菜单，不传给内容
                if (getScrollX() > 0 && ev.getX() + getScrollX() < getWidth()) {
                    close();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable || getMenuWidth() == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            // Reached when no child took the down. Returning true keeps the rest of the gesture
            // coming here, and super handles the row's own pressed state and click.
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance counts here, because the gesture already belongs to
                // this view.
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // 开始滑动后不再当作点击
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    // A finger moving left opens the menu. Example: scrollX 50, mLastX 300, X 280
                    // gives 70, which is then held within 0 to the menu width.
                    int scrollX = getScrollX() + (int) (mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(getMenuWidth(), scrollX)), 0);
                } else {
                    super.onTouchEvent(ev);
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example with a 240 px menu: release at scrollX 130 opens fully to 240; release
                // at 120 closes, because 120 is not greater than 120.
                if (mDragging) {
                    // 超过菜单一半宽度则展开，否则收起
                    if (getScrollX() > getMenuWidth() / 2) {
                        smoothScrollTo(getMenuWidth());
                    } else {
                        smoothScrollTo(0);
                    }
                    mDragging = false;
                    return true;
                }
                // Without a drag the event goes to the View as a tap, which clicks the row if it
                // is clickable.
                return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Animates from the current scrollX to x over 250 ms. invalidate leads to a redraw that calls
     * computeScroll, which applies each step and asks for more frames until the Scroller finishes.
     */
    private void smoothScrollTo(int x) {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A row detached while its menu is open is closed at once, without animation.
        closeNow();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // New children default to full width and wrapped height.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Measure and layout cast every child's params to MarginLayoutParams; rejecting other
        // kinds here makes the framework convert them through generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
