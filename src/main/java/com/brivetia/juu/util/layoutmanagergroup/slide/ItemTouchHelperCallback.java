/*
 * isItemViewSwipeEnabled is off, so a swipe begins only through startSwipe, and getMovementFlags
 * allows it only at adapter position 0 under a SlideLayoutManager. During the swipe, onChildDraw
 * tilts the card and passes its progress to the cards below and to onSliding. onSwiped then
 * rotates dataList in place and reports onSlided, and clearView resets the tilt. dataList must be
 * the same list the adapter displays.
 */
package com.brivetia.juu.util.layoutmanagergroup.slide;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Swipe handling for SlideLayoutManager's card stack: the top card can be swiped left or right.
 * A swiped card's data moves from the front of the list to its end (the stack goes round), then
 * the adapter is refreshed.
 */
public class ItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {
    /**
     * 卡片最大旋转角度
     */
    private static final float MAX_ROTATION = 15f;

    private final RecyclerView.Adapter adapter;
    private final List<T> dataList;
    private OnSlideListener<T> mListener;

    public ItemTouchHelperCallback(@NonNull RecyclerView.Adapter adapter, @NonNull List<T> dataList) {
        this.adapter = adapter;
        this.dataList = dataList;
    }

    public void setOnSlideListener(OnSlideListener<T> mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The drag flags stay 0, so cards cannot be reordered.
        int swipeFlags = 0;
        // 只有最上面一张可以滑动
        if (recyclerView.getLayoutManager() instanceof SlideLayoutManager && viewHolder.getAdapterPosition() == 0) {
            swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        viewHolder.itemView.setOnTouchListener(null);
        int layoutPosition = viewHolder.getLayoutPosition();
        // getLayoutPosition can be NO_POSITION (-1) when the view is no longer laid out; such a
        // swipe changes nothing.
        if (layoutPosition < 0 || layoutPosition >= dataList.size()) {
            return;
        }
        T remove = dataList.remove(layoutPosition);
        // With [A, B, C] and A swiped, the list becomes [B, C, A]; its size never changes.
        dataList.add(remove);
        adapter.notifyDataSetChanged();
        if (mListener != null) {
            // Only LEFT and RIGHT are allowed, so any other value is reported as RIGHT.
            mListener.onSlided(viewHolder, remove, direction == ItemTouchHelper.LEFT ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT);
        }
        if (dataList.size() == 0 && mListener != null) {
            mListener.onClear();
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // 由 SlideLayoutManager 在按下时调用 startSwipe
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        // With ItemTouchHelper's default threshold of 0.5 and a list 1080 px wide, the threshold
        // is 540: a dX of 270 gives ratio 0.5 and a 7.5 degree tilt, and a dX of -810 is clamped
        // to -1, giving -15 degrees.
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        // A list of width 0 gives a threshold of 0; the check keeps ratio at 0 instead of an
        // infinite value.
        float ratio = threshold == 0 ? 0 : dX / threshold;
        ratio = Math.max(-1, Math.min(1, ratio));
        itemView.setRotation(ratio * MAX_ROTATION);
        // 下面的卡片随滑动逐渐上移放大
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            if (child == itemView) {
                continue;
            }
            // level is each card's distance from the top card. Math.abs gives left and right
            // swipes of equal distance the same progress for the cards below.
            int level = recyclerView.getChildLayoutPosition(child);
            if (level > 0) {
                SlideLayoutManager.placeCard(child, level, Math.abs(ratio));
            }
        }
        if (mListener != null) {
            int direction = 0;
            if (ratio < 0) {
                direction = ItemTouchHelper.LEFT;
            } else if (ratio > 0) {
                direction = ItemTouchHelper.RIGHT;
            }
            mListener.onSliding(viewHolder, ratio, direction);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Rotation is set by this class, so it is cleared here once the card settles back or has
        // been swiped away.
        viewHolder.itemView.setRotation(0f);
    }
}
