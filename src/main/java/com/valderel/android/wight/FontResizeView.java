/*
 * Uses a SeekBar with positions 0 to 3. Only moves made by the user reach the listener, so
 * setSliderGrade can show a stored grade without reporting a change.
 */
package com.valderel.android.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A slider over the four text sizes (grades 1 to 4); it reports the chosen size as 0 to 3.
 */
public class FontResizeView extends SeekBar {
    public interface OnFontChangeListener {
        void onFontChange(int fontResize);
    }

    private OnFontChangeListener listener;

    public FontResizeView(Context context) {
        this(context, null);
    }

    public FontResizeView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.seekBarStyle);
        setMax(3);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) listener.onFontChange(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setSliderGrade(int grade) {
        // Turns a grade into a position and clamps it: grade 1 gives 0 and grade 4 gives 3, while
        // grades such as 0 or 7 end at 0 or 3.
        setProgress(Math.max(0, Math.min(3, grade - 1)));
    }

    public void setOnFontChangeListener(OnFontChangeListener listener) {
        this.listener = listener;
    }
}
