// Stand-in for InfiniteViewPager (com.zanlabs.widget): a ViewPager that turns to the next page (after the last, the first) while auto-scroll runs, and can refuse swipes
package com.zanlabs.widget.infiniteviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InfiniteViewPager extends ViewPager {
    private long autoScrollTime = 3000;
    private boolean autoScroll;
    private boolean scrollable = true;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (autoScroll && count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count);
            }
            if (autoScroll) {
                postDelayed(this, autoScrollTime);
            }
        }
    };

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoScrollTime(long autoScrollTime) {
        this.autoScrollTime = autoScrollTime;
    }

    public void startAutoScroll() {
        removeCallbacks(turnPage);
        autoScroll = true;
        postDelayed(turnPage, autoScrollTime);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(turnPage);
    }

    /** With false, swipes do not turn the page. */
    public void toggleScroll(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
