/*
 * Keeps the typed text masked until the user lifts a finger over the right-hand compound drawable,
 * and each such tap switches between masked and plain text. The constructor supplies a default eye
 * icon only when no right drawable was set from attributes.
 */
package com.valderel.android.wight.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * A password box that hides what is typed; a tap on the eye icon at its right shows or hides it.
 */
public class PasswordEditText extends EditText {
    /**
     * False while the text is masked; flipped on each tap on the icon.
     */
    private boolean visible;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Drawable eye = getCompoundDrawables()[2];
        if (eye == null) {
            eye = context.getResources().getDrawable(android.R.drawable.ic_menu_view);
            // The icon is a square at 1.2 times the text size, so 40 px text gives a 48 px icon.
            // setCompoundDrawables draws with the drawable's bounds, so they have to be set first.
            int size = (int) (getTextSize() * 1.2f);
            eye.setBounds(0, 0, size, size);
            Drawable[] d = getCompoundDrawables();
            setCompoundDrawables(d[0], d[1], eye, d[3]);
        }
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // width minus the total right padding is where the drawable area starts, and width minus
        // the plain right padding is where it ends, so only a release over the icon counts.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            visible = !visible;
            setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            // Puts the cursor after the last character once the text is drawn with the new
            // transformation.
            setSelection(length());
        }
        return super.onTouchEvent(event);
    }
}
