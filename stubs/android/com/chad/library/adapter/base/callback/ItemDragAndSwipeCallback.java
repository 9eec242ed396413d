// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback.
// Written from the callers (drag only; the app never enables swiping).
package com.chad.library.adapter.base.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;

/**
 * ItemTouchHelper callback for a BaseItemDraggableAdapter: after enableDragItem a long press
 * drags a data row in any direction; headers and footers neither move nor take a drop.
 */
public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {

    private final BaseItemDraggableAdapter mAdapter;
    private RecyclerView.ViewHolder dragging;

    public ItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mAdapter.isItemDraggable();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swiping is always off in this stub, unlike the library's callback, which asks the
        // adapter whether item swiping is enabled.
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (mAdapter.getDataPosition(viewHolder) < 0) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current,
                               @NonNull RecyclerView.ViewHolder target) {
        return mAdapter.getDataPosition(target) >= 0;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        mAdapter.onItemDragMoving(source, target);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            dragging = viewHolder;
            mAdapter.onItemDragStart(viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder == dragging) {
            dragging = null;
            mAdapter.onItemDragEnd(viewHolder);
        }
    }

    /**
     * This stub does nothing with a swipe, while the library's callback passes the swiped row on
     * to the adapter.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
