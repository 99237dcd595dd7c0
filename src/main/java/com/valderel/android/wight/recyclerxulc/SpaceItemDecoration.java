/*
 * Gives each item a bottom offset of 10dp scaled by the screen density, and 0 for the last item.
 */
package com.valderel.android.wight.recyclerxulc;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a 10dp gap below every item but the last.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int last = state.getItemCount() - 1;
        // At density 3 the gap is 30px; a view whose adapter position is -1 counts as before the
        // last and also gets the gap.
        outRect.set(0, 0, 0, position < last ? (int) (10 * view.getResources().getDisplayMetrics().density) : 0);
    }
}
