/*
 * Passes each scroll offset change on to the Callbacks set through setCallbacks, after ScrollView
 * has handled it; the arguments are the new and old offsets in pixels.
 */
package com.valderel.android.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its Callbacks every scroll change.
 */
public class CustomScrollView extends ScrollView {
    public interface Callbacks {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    /**
     * May stay null, and then scrolling is not reported.
     */
    private Callbacks callbacks;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) callbacks.onScrollChanged(l, t, oldl, oldt);
    }
}
