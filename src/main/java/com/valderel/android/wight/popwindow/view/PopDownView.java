/*
 * Subclass of PopAlertView that adds nothing and exposes only the constructor layout inflation
 * uses.
 */
package com.valderel.android.wight.popwindow.view;

import android.content.Context;
import android.util.AttributeSet;

public class PopDownView extends PopAlertView {
    public PopDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
