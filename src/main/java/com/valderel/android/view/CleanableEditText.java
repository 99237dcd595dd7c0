package com.valderel.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.valderel.android.wight.edit.ClearEditText;

/**
 * An edit box with a clear icon while it holds text ({@link ClearEditText}).
 */
public class CleanableEditText extends ClearEditText {
    public CleanableEditText(Context context) {
        super(context);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
