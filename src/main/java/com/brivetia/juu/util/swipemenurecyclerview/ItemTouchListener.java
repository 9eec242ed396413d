package com.brivetia.juu.util.swipemenurecyclerview;

/**
 * Clicks on a swipe-menu row: the row itself, or its left or right menu, by adapter position.
 */
public interface ItemTouchListener {
    void onItemClick(int position);

    void onLeftMenuClick(int position);

    void onRightMenuClick(int position);
}
