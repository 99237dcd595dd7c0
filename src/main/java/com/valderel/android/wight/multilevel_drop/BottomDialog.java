/*
 * Pins its window to the bottom of the screen at full width and 60% of the screen height, and
 * shows the view from a Selector; init has to run before show().
 */
package com.valderel.android.wight.multilevel_drop;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog at the bottom of the screen showing a {@link Selector}.
 */
public class BottomDialog extends Dialog {
    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void init(Context context, Selector selector) {
        setContentView(selector.getView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // For example, a screen 2000 px tall gives a window 1200 px high.
            lp.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f);
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }
}
