package com.valderel.android.wight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A frame with a soft shadow around its content ({@link ShadowLayout}).
 */
public class ShadowLayout02 extends ShadowLayout {
    public ShadowLayout02(Context context) {
        super(context);
    }

    public ShadowLayout02(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
