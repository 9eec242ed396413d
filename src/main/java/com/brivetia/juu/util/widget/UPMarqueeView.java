/*
 * Sets the flip interval and the slide animations once in the constructor. setViews replaces the
 * children and gives each one a click listener that captures its list index. Flipping runs only
 * when there is more than one child. getNowViewId reads the displayed child's index, which matches
 * the list index because children are added in list order.
 */
package com.brivetia.juu.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical marquee: shows the given views one after another, each rolling up out of sight as the
 * next rolls in, every 3 seconds. A click on a view reports its index in the list given to
 * setViews.
 */
public class UPMarqueeView extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;
    private OnItemClickListener onItemClickListener;

    public UPMarqueeView(Context context) {
        this(context, null);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The in-animation moves from one full height below (Y delta 1, relative to the view
        // itself) into place. The out-animation moves from place to one height above (-1), so the
        // pair scrolls upward.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 设置要滚动显示的 View，替换之前的
     */
    public void setViews(final List<View> views) {
        // Stopping and clearing first means a null or empty list leaves the marquee blank and
        // still.
        stopFlipping();
        removeAllViews();
        if (views == null || views.size() == 0) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            final View view = views.get(i);
            // This replaces any click listener the caller had set on the view.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, view);
                    }
                }
            });
            addView(view);
        }
        // A single view has nothing to flip to, so it stays still.
        if (views.size() > 1) {
            startFlipping();
        }
    }

    /**
     * 当前显示的 View 在列表中的位置，没有 View 时为 -1
     */
    public int getNowViewId() {
        if (getChildCount() == 0) {
            return -1;
        }
        return getDisplayedChild();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
