/*
 * A TextView styled in its constructor as white 10sp text on a red rounded background;
 * setBadgeCount drives both its text and its visibility, and the constructor's call with 0 starts
 * it hidden.
 */
package com.valderel.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A red round badge with a count; hidden while the count is 0.
 */
public class BadgeView extends TextView {
    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        // 4dp of side padding converted to pixels; at density 2.0 this is 8px.
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        // A 100dp radius is larger than half of a small badge's height, so the ends round fully
        // into a pill or a circle.
        bg.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        setBackground(bg);
        setBadgeCount(0);
    }

    public void setBadgeCount(int count) {
        // Counts above 99 read "99+"; zero and negative counts are hidden.
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
