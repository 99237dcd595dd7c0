/*
 * Hooks a fling listener and a scroll listener onto one RecyclerView. Both end in settle, which
 * asks the PagerGridLayoutManager for the distance to a page and smooth-scrolls by it. A fling
 * settles in its direction; a drag that ends without a fling settles on the nearest page.
 */
package com.valderel.android.wight.pagelayoutmanager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a list laid out by {@link PagerGridLayoutManager} settle on whole pages after a drag or fling.
 */
public class PagerGridSnapHelper {
    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Attaching the same view again does nothing; attaching a different one first removes both
        // listeners from the previous view.
        if (recyclerView == null || this.recyclerView == recyclerView) return;
        if (this.recyclerView != null) {
            this.recyclerView.setOnFlingListener(null);
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                return settle(velocityX);
            }
        });
        scrollListener = new RecyclerView.OnScrollListener() {
            private boolean dragged;

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) dragged = true;
                // Only a drag sets the flag, so a smooth scroll started from code, which never
                // enters the dragging state, is not snapped when it ends.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && dragged) {
                    dragged = false;
                    settle(0);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    private boolean settle(int velocityX) {
        if (!(recyclerView.getLayoutManager() instanceof PagerGridLayoutManager)) return false;
        int dx = ((PagerGridLayoutManager) recyclerView.getLayoutManager()).distanceToPage(velocityX);
        if (dx != 0) recyclerView.smoothScrollBy(dx, 0);
        // Returning true takes the fling, so RecyclerView starts no fling of its own. With another
        // layout manager, false leaves normal flinging in place.
        return true;
    }
}
