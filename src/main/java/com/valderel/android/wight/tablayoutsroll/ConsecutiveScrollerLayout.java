/*
 * A NestedScrollView allows a single direct child, so this creates a vertical LinearLayout, adds
 * it as that child, and sends every child added afterwards into it. Each addView overload passes
 * index -1 (append) or the caller's index to the four-argument overload, which does the redirect,
 * so children from XML and from code stack in one column. onScrollChanged passes the vertical
 * offset to the listener.
 */
package com.valderel.android.wight.tablayoutsroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

/**
 * Scrolls its children as one vertical column (they may be many, unlike a ScrollView's one), and
 * tells its listener the vertical scroll position.
 */
public class ConsecutiveScrollerLayout extends NestedScrollView {
    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY);
    }

    private final LinearLayout column;
    private OnScrollChangeListener verticalListener;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // super.addView skips the redirect, making the column the only direct child.
        super.addView(column, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child) {
        addView(child, -1, child.getLayoutParams());
    }

    @Override
    public void addView(View child, int index) {
        addView(child, index, child.getLayoutParams());
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Calls made before the column exists, and the column itself, go to NestedScrollView
        // unchanged.
        if (column == null || child == column) {
            super.addView(child, index, params);
        } else if (params == null) {
            // Without params, the column applies its own default layout params.
            column.addView(child, index);
        } else {
            column.addView(child, index, params);
        }
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        verticalListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the vertical offsets t and oldt are passed on; horizontal movement is dropped.
        if (verticalListener != null) verticalListener.onScrollChange(this, t, oldt);
    }
}
