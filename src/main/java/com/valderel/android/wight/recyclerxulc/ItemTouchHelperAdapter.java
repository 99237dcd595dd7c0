/*
 * Callbacks for a drag-enabled adapter: reorder during a drag, dismissal, and the start and end of
 * a selection.
 */
package com.valderel.android.wight.recyclerxulc;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperAdapter {
    /**
     * item被拖动的过程中不断调用
     */
    void onItemMove(RecyclerView.ViewHolder holderr, int source, int target);

    void onItemDismiss(RecyclerView.ViewHolder holder);

    void onItemSelect(RecyclerView.ViewHolder holder);

    void onItemClear(RecyclerView.ViewHolder holder);
}
