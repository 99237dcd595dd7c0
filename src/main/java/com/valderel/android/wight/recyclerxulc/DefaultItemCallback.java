/*
 * Turns drag gestures on a RecyclerView into calls on an ItemTouchHelperAdapter. The helper asks
 * getMovementFlags which directions are allowed, calls onSelectedChanged when a long press picks
 * an item up, calls onMove each time the dragged item crosses a neighbour, and calls clearView
 * once the drop animation ends.
 */
package com.valderel.android.wight.recyclerxulc;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets items be dragged (after a long press) in any direction and hands every move, pick-up and
 * drop to the {@link ItemTouchHelperAdapter}; items are not swiped away.
 */
public class DefaultItemCallback extends ItemTouchHelper.Callback {
    private final ItemTouchHelperAdapter adapter;

    public DefaultItemCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions are drag directions, so items can also move sideways in a grid;
        // swipe directions are 0.
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        adapter.onItemMove(source, source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells the helper the item now sits at the target's position, whatever
        // onItemMove did with the data.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The holder is null when the state goes back to idle, so onItemSelect runs only at
        // pick-up; the drop is reported by clearView.
        if (viewHolder != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) adapter.onItemSelect(viewHolder);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        adapter.onItemClear(viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
