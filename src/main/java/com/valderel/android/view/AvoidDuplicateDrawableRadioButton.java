/*
 * A CheckBox that can show one drawable on its right side.
 */
package com.valderel.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class AvoidDuplicateDrawableRadioButton extends CheckBox {

    private Drawable rightDrawable;

    public AvoidDuplicateDrawableRadioButton(Context context) {
        super(context);
    }

    public AvoidDuplicateDrawableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvoidDuplicateDrawableRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRightDrawable(int drawableId) {
        // Only the first call takes effect. Later calls, even with a different id, leave the
        // drawable as it is, so it is never stacked or replaced. Intrinsic bounds mean no manual
        // setBounds is needed.
        if (rightDrawable == null) {
            rightDrawable = getResources().getDrawable(drawableId);
            super.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        }
    }
}
