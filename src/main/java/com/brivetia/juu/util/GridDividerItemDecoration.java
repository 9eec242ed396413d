/*
 * Gives each grid cell offsets so that neighbouring cells sit dividerWidth apart, then fills those
 * offset areas with the colour. getItemOffsets splits the horizontal gap among the columns and
 * adds a top gap to every row after the first. onDraw asks getItemOffsets again for each visible
 * child, so the drawing matches the space reserved. Without a GridLayoutManager the span count is
 * 1, and only horizontal lines appear between items.
 */
package com.brivetia.juu.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of a given width and colour between the cells of a GridLayoutManager (vertical): no
 * line on the outer edges, and every column keeps the same width.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int dividerWidth;
    private Paint paint;

    public GridDividerItemDecoration(int dividerWidth, int color) {
        this.dividerWidth = dividerWidth;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        }
        return 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        // The column is taken as position modulo the span count, which matches the grid only while
        // every item spans one column.
        int column = position % spanCount;
        // 每列分到的左右偏移之和相同，列宽一致
        outRect.left = column * dividerWidth / spanCount;
        outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount;
        // Every row but the first gets the full width above it for the horizontal line. There is
        // no bottom gap, so the last row has nothing below it.
        outRect.top = position >= spanCount ? dividerWidth : 0;
        outRect.bottom = 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            Rect offsets = new Rect();
            // A fresh Rect for each child holds offsets computed by the same rules used at layout.
            getItemOffsets(offsets, child, parent, state);
            // 左侧竖线
            if (offsets.left > 0) {
                // The vertical lines reach up into the top gap, so the corners where lines cross
                // are filled.
                c.drawRect(left - offsets.left, top - offsets.top, left, bottom, paint);
            }
            // 右侧竖线
            if (offsets.right > 0) {
                c.drawRect(right, top - offsets.top, right + offsets.right, bottom, paint);
            }
            // 上方横线
            if (offsets.top > 0) {
                // The horizontal line spans only the cell's own width, and the side lines cover
                // the rest of each crossing.
                c.drawRect(left, top - offsets.top, right, top, paint);
            }
        }
    }
}
