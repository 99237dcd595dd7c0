package com.valderel.android.web;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A web view that tells its OnScrollChangeListener when the page is scrolled to its end.
 */
public class ScrollWebView extends com.valderel.android.wight.ScrollWebView {
    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
