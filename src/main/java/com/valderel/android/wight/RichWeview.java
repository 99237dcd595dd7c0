package com.valderel.android.wight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A web view for rich HTML ({@link com.valderel.android.web.RichWeview}): images open large, links open in the app.
 */
public class RichWeview extends com.valderel.android.web.RichWeview {
    public RichWeview(Context context) {
        super(context);
    }

    public RichWeview(Context context, Activity activity, TextView loadingView) {
        super(context, activity, loadingView);
    }

    public RichWeview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
