/*
 * Reserves space after each item in getItemOffsets and paints a rectangle size px thick into it in
 * onDraw. The rectangle sits below the item's bottom margin for vertical lists, or right of its
 * right margin for horizontal ones. Both methods ask hasLine first, so an item without a line gets
 * neither space nor paint. The two factory methods set the orientation, and setPadding and
 * setmShowLastLine tune the line afterwards.
 */
package com.brivetia.juu.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Coloured line after each item. createVertical is for vertical lists (a horizontal line under
 * each item), createHorizontal for horizontal lists (a vertical line right of each item). The
 * padding insets the line: along the line it shortens it, across the line it adds space on either
 * side of it. With setmShowLastLine(false) the last item gets no line.
 */
public class RecycleItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int orientation;
    private int size;
    private Paint paint;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private boolean mShowLastLine = true;

    private RecycleItemDecoration(Context context, int orientation, int color, int size) {
        this.orientation = orientation;
        this.size = size;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 纵向列表的分割线（画在每项下方）
     */
    public static RecycleItemDecoration createVertical(Context context, int color, int size) {
        return new RecycleItemDecoration(context, VERTICAL, color, size);
    }

    /**
     * 横向列表的分割线（画在每项右侧）
     */
    public static RecycleItemDecoration createHorizontal(Context context, int color, int size) {
        return new RecycleItemDecoration(context, HORIZONTAL, color, size);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    /**
     * 是否显示最后一项的分割线
     */
    public void setmShowLastLine(boolean mShowLastLine) {
        this.mShowLastLine = mShowLastLine;
    }

    private boolean hasLine(View view, RecyclerView parent) {
        if (mShowLastLine) {
            return true;
        }
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // With setmShowLastLine(false) and 5 items, positions 0 to 3 get a line and 4 does not. A
        // view with no adapter position, such as one being removed, gets none either.
        return position != RecyclerView.NO_POSITION && position < count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasLine(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == VERTICAL) {
            // Only the padding across the line adds space. For example, size 2 with paddingTop and
            // paddingBottom of 8 leaves 18 px below each item, while paddingLeft and paddingRight
            // only shorten the line.
            outRect.set(0, 0, 0, paddingTop + size + paddingBottom);
        } else {
            // For horizontal lists the space goes right of the item and is paddingLeft + size +
            // paddingRight wide.
            outRect.set(0, 0, paddingLeft + size + paddingRight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                int left = child.getLeft() + paddingLeft;
                int right = child.getRight() - paddingRight;
                // The line starts paddingTop below the item's bottom margin, inside the space
                // getItemOffsets reserved. It runs from the item's left edge plus paddingLeft to
                // its right edge minus paddingRight.
                int top = child.getBottom() + params.bottomMargin + paddingTop;
                c.drawRect(left, top, right, top + size, paint);
            } else {
                int top = child.getTop() + paddingTop;
                int bottom = child.getBottom() - paddingBottom;
                // The same layout turned sideways: the line starts paddingLeft right of the right
                // margin, and paddingTop and paddingBottom trim its ends.
                int left = child.getRight() + params.rightMargin + paddingLeft;
                c.drawRect(left, top, left + size, bottom, paint);
            }
        }
    }
}
