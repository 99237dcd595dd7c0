/*
 * Builds one equal-width TextView per title, colours the current one and draws a bar under it. A
 * tap on another tab moves the selection and then calls onTabSelect, while a tap on the current
 * tab only calls onTabReselect.
 */
package com.valderel.android.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of tab titles with a line under the current one; a tap selects a tab and tells the listener.
 */
public class CustomTabLayout extends LinearLayout {
    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }

    private static final int SELECTED = 0xff2f7cf6, NORMAL = 0xff666666;
    private final Paint indicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentTab;
    private OnTabSelectListener listener;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicator.setColor(SELECTED);
    }

    public void setTabData(List<String> titles) {
        removeAllViews();
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
            tab.setOnClickListener(v -> {
                if (position == currentTab) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Keeps the current index within the new list: with current 3 and two titles it becomes
        // min(3, 1) = 1, and with no titles it becomes 0.
        setCurrentTab(Math.min(currentTab, Math.max(titles.size() - 1, 0)));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Recolours every tab and redraws the bar but does not call the listener, so a switch made in
     * code is not reported.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == currentTab ? SELECTED : NORMAL);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setCurrentTab accepts any index, so the bar is drawn only when the index names an
        // existing tab.
        if (currentTab < getChildCount()) {
            TextView tab = (TextView) getChildAt(currentTab);
            float h = 2 * getResources().getDisplayMetrics().density;
            // Trims a quarter of the tab's width from each side, so the bar spans the middle half:
            // a 200px tab gets a 100px bar from 50 to 150 within it.
            float inset = tab.getWidth() / 4f;
            canvas.drawRect(tab.getLeft() + inset, getHeight() - h, tab.getRight() - inset, getHeight(), indicator);
        }
    }
}
