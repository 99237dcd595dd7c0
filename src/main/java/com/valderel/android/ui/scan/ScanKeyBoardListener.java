/*
 * getInstance builds a new object on every call. init has to run after the activity's content view
 * is set: it takes the first child of android.R.id.content, keeps that child's layout params and
 * calls resize on every global layout pass, adjusting params.height in place.
 */
package com.valderel.android.ui.scan;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps an activity's content above the soft keyboard: the content is cut to the height the
 * keyboard leaves visible, and given back its height when the keyboard closes.
 */
public class ScanKeyBoardListener {
    private final Activity activity;
    private View content;
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams params;

    private ScanKeyBoardListener(Activity activity) {
        this.activity = activity;
    }

    public static ScanKeyBoardListener getInstance(Activity activity) {
        return new ScanKeyBoardListener(activity);
    }

    public void init() {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        // Without a content child there is nothing to resize, and no listener is added.
        if (frame == null || frame.getChildCount() == 0) return;
        content = frame.getChildAt(0);
        params = content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom - r.top;
        // usableHeightPrevious starts at 0, so the first pass always proceeds, and later passes
        // with an unchanged visible height do nothing.
        if (usableHeight == usableHeightPrevious) return;
        int fullHeight = content.getRootView().getHeight();
        int hidden = fullHeight - usableHeight;
        // A gap over a quarter of the root height counts as the keyboard. With a root of 2000 and
        // a visible height of 1200, hidden is 800, which is more than 500, so the height becomes
        // 1200; a 100-pixel gap keeps MATCH_PARENT.
        params.height = hidden > fullHeight / 4 ? fullHeight - hidden : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
        usableHeightPrevious = usableHeight;
    }
}
