/*
 * Places every adapter item in a grid of rows times columns per page, each page one padded view
 * width wide, and keeps a single horizontal offset as the scroll position. A layout pass places
 * all children from that offset. Scrolling shifts the children and clamps the offset. notifyPages
 * turns the offset into a page index for the listener. PagerGridSnapHelper reads distanceToPage to
 * settle on a whole page.
 */
package com.valderel.android.wight.pagelayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns, row by row within a page, pages side by side; it
 * scrolls sideways and tells its PageListener the page count and the page in view.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int rows;
    private final int columns;
    private final int orientation;
    private int offset;
    /**
     * -1 means nothing has been reported yet, so the next notifyPages always calls the listener.
     */
    private int pageCount = -1;
    private int pageIndex = -1;
    private PageListener pageListener;
    private RecyclerView recyclerView;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = Math.max(rows, 1);
        this.columns = Math.max(columns, 1);
        this.orientation = orientation;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
        // Resetting both makes the new listener receive the page count and the current page on the
        // next layout or idle scroll.
        pageCount = -1;
        pageIndex = -1;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    private int perPage() {
        return rows * columns;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int maxOffset() {
        // For example, 3 pages of 400 px give a largest offset of 800, the left edge of the last
        // page.
        return Math.max(0, (pages() - 1) * pageWidth());
    }

    private int pages() {
        // Rounds up: 7 items with 2 rows and 3 columns give (7 + 5) / 6 = 2 pages, and 0 items
        // give 0.
        return (getItemCount() + perPage() - 1) / perPage();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass detaches and lays out all items again, whether or not they are on screen.
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0 || pageWidth() <= 0) {
            notifyPages();
            return;
        }
        // Keeps the offset in range after items are removed or the width shrinks.
        offset = Math.min(offset, maxOffset());
        int cellWidth = pageWidth() / columns;
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            lp.width = cellWidth - lp.leftMargin - lp.rightMargin;
            measureChildWithMargins(child, 0, 0);
            // Every row takes its height from the tallest item in the whole list.
            rowHeight = Math.max(rowHeight, getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // For example, item 7 with 6 per page falls on page 1 in slot 1, which is column 1 and
            // row 0: one page width plus one cell right of item 0.
            int page = i / perPage(), inPage = i % perPage();
            int left = getPaddingLeft() + page * pageWidth() + (inPage % columns) * cellWidth - offset;
            int top = getPaddingTop() + (inPage / columns) * rowHeight;
            layoutDecoratedWithMargins(child, left, top, left + cellWidth, top + getDecoratedMeasuredHeight(child));
        }
        notifyPages();
    }

    private void notifyPages() {
        int pages = pages();
        if (pageListener == null) return;
        if (pages != pageCount) {
            pageCount = pages;
            pageListener.onPageSizeChanged(pages);
        }
        // Picks the nearest page: an offset of 500 with 400 px pages gives round(1.25) = 1.
        int index = pageWidth() > 0 ? Math.round(offset / (float) pageWidth()) : 0;
        if (pages > 0 && index != pageIndex) {
            pageIndex = index;
            pageListener.onPageSelect(index);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Keeps the offset between 0 and maxOffset. The consumed amount it returns tells
        // RecyclerView how much of the scroll was used, so the list stops at either end.
        int target = Math.max(0, Math.min(offset + dx, maxOffset()));
        int consumed = target - offset;
        offset = target;
        offsetChildrenHorizontal(-consumed);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Page changes caused by scrolling are reported only once the scroll comes to rest.
        if (state == RecyclerView.SCROLL_STATE_IDLE) notifyPages();
    }

    @Override
    public void scrollToPosition(int position) {
        // The jump shows in the layout pass that requestLayout triggers.
        offset = Math.min(pageOf(position) * pageWidth(), maxOffset());
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        recyclerView.smoothScrollBy(Math.min(pageOf(position) * pageWidth(), maxOffset()) - offset, 0);
    }

    private int pageOf(int position) {
        return Math.max(position, 0) / perPage();
    }

    /** Distance to the page to settle on: the nearest, or the next one in the fling's direction. */
    int distanceToPage(int velocityX) {
        if (pageWidth() <= 0) return 0;
        // A positive velocity rounds up and a negative one rounds down: an offset of 500 with 400
        // px pages gives page 2 (distance 300) or page 1 (distance -100). Zero velocity takes the
        // nearest page.
        int page = velocityX > 0 ? (int) Math.ceil(offset / (float) pageWidth())
                : velocityX < 0 ? (int) Math.floor(offset / (float) pageWidth())
                : Math.round(offset / (float) pageWidth());
        return Math.min(page * pageWidth(), maxOffset()) - offset;
    }
}
