/*
 * Sets the right compound drawable to the clear icon while the box holds text and clearing is
 * enabled. Releasing a touch over that icon empties the box. A text watcher checks again after
 * each edit, so the icon follows typing, pasting and setText.
 */
package com.valderel.android.wight.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An edit box with a clear icon at its right while it holds text; a tap on the icon empties it.
 */
public class ClearEditText extends EditText {
    private Drawable clearDrawable;
    private boolean clearEnabled = true;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Uses the right drawable from the layout if one is set. Otherwise it uses a system icon
        // sized to 1.2 times the text size, because setCompoundDrawables relies on the drawable's
        // bounds.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    /** With false the box shows no clear icon. */
    protected void setClearEnabled(boolean enabled) {
        clearEnabled = enabled;
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (clearDrawable == null) return;
        boolean show = clearEnabled && length() > 0;
        Drawable[] d = getCompoundDrawables();
        // Keeps the other three drawables and swaps only the right one.
        setCompoundDrawables(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon column lies between the total right padding and the plain right padding: with
        // width 400, padding 10 and total padding 60, a release at x between 340 and 390 clears
        // the box.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
