package com.valderel.android.wight.popwindow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The panel a {@link com.valderel.android.wight.popwindow.PopWindow} shows: its content view above its item rows.
 */
public class PopAlertView extends LinearLayout {
    public PopAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
