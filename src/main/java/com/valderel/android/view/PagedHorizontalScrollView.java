/*
 * Turns a horizontal scroll view into a pager whose page width is the view's own measured width.
 * When a touch ends or is cancelled, the offset is rounded to the nearest page and smoothly
 * scrolled there, and the listener is told the active page. While scrolling is disabled every
 * touch is consumed, so the content cannot be dragged. nextPage and previousPage move one page in
 * code, kept within pages 0 to 2.
 */
package com.valderel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class PagedHorizontalScrollView extends HorizontalScrollView {

    private int activePage = 0;
    private boolean scrollEnaable = true;

    private PageChangeListener pageListenr;

    public PagedHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchEvent();
    }

    public PagedHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchEvent();
    }

    public PagedHorizontalScrollView(Context context) {
        super(context);
        initTouchEvent();
    }

    private void initTouchEvent() {
        setScrollBarStyle(HorizontalScrollView.SCROLLBARS_INSIDE_OVERLAY);
        setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (scrollEnaable) {
                    // Down and move events return false so the default scrolling follows the
                    // finger; only the release is taken over.
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        int scrollX = getScrollX();
                        int pageWidth = v.getMeasuredWidth();
                        // Adds half a width before integer division to round to the nearest page;
                        // e.g. width 1080 and scrollX 600 give (600+540)/1080 = 1, while scrollX
                        // 500 gives 0.
                        int page = (scrollX + (pageWidth / 2)) / pageWidth;

                        scrollToPage(page);
                        // Consuming the release keeps the default release handling, such as a
                        // fling, from moving away from the snapped page.
                        return true;
                    } else {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    public void setScrollEnable(boolean flag) {
        this.scrollEnaable = flag;
    }

    /**
     * The target is page times the current width, e.g. page 2 at width 1080 is 2160; the page is
     * recorded and reported before the animation finishes.
     */
    private void scrollToPage(int page) {
        int pageWidth = getMeasuredWidth();
        int scroller = pageWidth * page;
        smoothScrollTo(scroller, 0);
        activePage = page;
        if (pageListenr != null) {
            pageListenr.onPageSelected(activePage);
        }
    }

    public void nextPage() {
        // The upper bound is page index 2; on that page the call scrolls to and reports the same
        // page again.
        if (activePage < 2) {
            activePage++;
        }
        scrollToPage(activePage);
    }

    public void previousPage() {
        if (activePage > 0) {
            activePage--;
        }
        scrollToPage(activePage);
    }

    public int currentPage() {
        return activePage;
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
        this.pageListenr = listener;
    }

    public interface PageChangeListener {
        void onPageSelected(int position);
    }

}
