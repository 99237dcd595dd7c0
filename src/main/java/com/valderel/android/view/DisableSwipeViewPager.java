package com.valderel.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ViewPager that never swipes; its steps change only from code.
 */
public class DisableSwipeViewPager extends DisableViewPager {
    public DisableSwipeViewPager(Context context) {
        this(context, null);
    }

    public DisableSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableScroll(false);
    }
}
