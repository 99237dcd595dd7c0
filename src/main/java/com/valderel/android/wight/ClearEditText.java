package com.valderel.android.wight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An edit box with a clear icon ({@link com.valderel.android.wight.edit.ClearEditText}) that a caller can switch off.
 */
public class ClearEditText extends com.valderel.android.wight.edit.ClearEditText {
    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClearFunc(boolean clear) {
        setClearEnabled(clear);
    }
}
