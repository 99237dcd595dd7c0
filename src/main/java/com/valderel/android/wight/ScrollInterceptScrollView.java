/*
 * Records where each touch goes down. During a move it stops intercepting once the horizontal
 * distance passes the touch slop and exceeds the vertical distance; otherwise ScrollView decides
 * as usual.
 */
package com.valderel.android.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * A ScrollView that takes only vertical drags, leaving sideways ones to its children.
 */
public class ScrollInterceptScrollView extends ScrollView {
    private final int touchSlop;
    private float downX, downY;

    public ScrollInterceptScrollView(Context context) {
        this(context, null);
    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX), dy = Math.abs(ev.getY() - downY);
                // With slop 8, dx 20 and dy 5 leave the gesture to the child, while dx 6 or dy 25
                // go on to ScrollView's own test.
                if (dx > touchSlop && dx > dy) return false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
