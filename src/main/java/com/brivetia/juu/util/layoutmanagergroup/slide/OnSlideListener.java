package com.brivetia.juu.util.layoutmanagergroup.slide;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Card stack swipe events.
 */
public interface OnSlideListener<T> {
    /**
     * While the top card is dragged. ratio runs from -1 (left) to 1 (right); direction is
     * ItemTouchHelper.LEFT, RIGHT or 0 when centred.
     */
    void onSliding(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    /**
     * The top card was swiped away; t is its data, which moves to the bottom of the stack.
     */
    void onSlided(RecyclerView.ViewHolder viewHolder, T t, int direction);

    /**
     * The data list is empty.
     */
    void onClear();
}
