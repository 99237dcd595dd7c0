/*
 * A LinearLayoutManager that only forwards its three constructors to the superclass and overrides
 * nothing, so it lays out exactly as its parent does.
 */
package com.valderel.android.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class FixedHeightLinearLayoutManager extends LinearLayoutManager {
    public FixedHeightLinearLayoutManager(Context context) {
        super(context);
    }

    public FixedHeightLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FixedHeightLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
