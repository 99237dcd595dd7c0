// Stand-in for HappyBubble (com.xujiaji.happybubble): a chat-bubble frame, here a rounded box filled with the bubble colour
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final GradientDrawable bubble = new GradientDrawable();

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A fixed rounded box with no arrow, unlike the library's bubble, which draws its pointer.
        bubble.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        bubble.setColor(0xFFFFFFFF);
        setBackground(bubble);
    }

    public void setBubbleColor(int color) {
        bubble.setColor(color);
        invalidate();
    }
}
