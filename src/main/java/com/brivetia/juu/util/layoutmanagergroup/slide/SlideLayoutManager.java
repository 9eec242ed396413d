package com.brivetia.juu.util.layoutmanagergroup.slide;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the first items out as a stack of cards: item 0 on top at full size, each following card
 * smaller and peeking out below the one above it. Touching the top card starts a swipe through
 * the given ItemTouchHelper.
 */
public class SlideLayoutManager extends RecyclerView.LayoutManager {
    /**
     * 同时显示的卡片数
     */
    static final int DEFAULT_SHOW_ITEM = 3;
    /**
     * 每层卡片缩小的比例
     */
    static final float DEFAULT_SCALE = 0.1f;
    /**
     * 每层卡片露出的高度 (dp)
     */
    static final int DEFAULT_TRANSLATE_Y_DP = 8;

    private RecyclerView mRecyclerView;
    private ItemTouchHelper mItemTouchHelper;

    public SlideLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        this.mRecyclerView = recyclerView;
        this.mItemTouchHelper = itemTouchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    static float translateYGap(View view) {
        return DEFAULT_TRANSLATE_Y_DP * view.getResources().getDisplayMetrics().density;
    }

    /**
     * Scale and offset of a card at the given depth (0 = top); progress (0..1) moves it one level
     * up, as when the card above is being swiped away.
     */
    static void placeCard(View view, int level, float progress) {
        float depth = Math.max(0, level - progress);
        float scale = 1 - depth * DEFAULT_SCALE;
        view.setScaleX(scale);
        view.setScaleY(scale);
        // 下层卡片的底边比上一层低 translateYGap
        view.setTranslationY(depth * translateYGap(view) + view.getMeasuredHeight() * depth * DEFAULT_SCALE / 2);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount == 0) {
            return;
        }
        int shown = Math.min(itemCount, DEFAULT_SHOW_ITEM);
        // 从最底层开始添加，保证第一张在最上面
        for (int position = shown - 1; position >= 0; position--) {
            final View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int left = widthSpace / 2;
            int top = getPaddingTop();
            layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view),
                    top + getDecoratedMeasuredHeight(view));
            view.setRotation(0);
            view.setAlpha(1);
            placeCard(view, position, 0);
            if (position == 0) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        RecyclerView.ViewHolder childViewHolder = mRecyclerView.getChildViewHolder(v);
                        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            mItemTouchHelper.startSwipe(childViewHolder);
                        }
                        return false;
                    }
                });
            } else {
                view.setOnTouchListener(null);
            }
        }
    }
}
