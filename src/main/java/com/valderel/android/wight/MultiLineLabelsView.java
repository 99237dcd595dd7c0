package com.valderel.android.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A {@link LabelsView} that can shrink to its first lines; it tells whether its labels need more
 * lines than that, so a caller can offer "more".
 */
public class MultiLineLabelsView extends LabelsView {
    private static final int SHRINK_LINES = 2;

    public interface OnIsShow {
        void isShow(boolean show);
    }

    private boolean mShrink;
    private OnIsShow onIsShow;
    private Boolean lastShow;

    public MultiLineLabelsView(Context context) {
        this(context, null);
    }

    public MultiLineLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelectType(SelectType.MULTI);
    }

    public void setmShrink(boolean shrink) {
        if (mShrink != shrink) {
            mShrink = shrink;
            requestLayout();
        }
    }

    public void setOnIsShow(OnIsShow onIsShow) {
        this.onIsShow = onIsShow;
        lastShow = null;
    }

    @Override
    protected int maxLines() {
        return mShrink ? SHRINK_LINES : Integer.MAX_VALUE;
    }

    /** Counts the lines at once, against the last width or the screen's, so the caller hears before a layout pass. */
    @Override
    protected void onLabelsChanged() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels - dp(30);
        int maxWidth = width - getPaddingLeft() - getPaddingRight();
        int lines = 0, lineWidth = 0;
        int spec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(spec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (lines == 0 || lineWidth + wordMargin + w > maxWidth) {
                lines++;
                lineWidth = w;
            } else {
                lineWidth += wordMargin + w;
            }
        }
        onLinesMeasured(lines);
    }

    @Override
    protected void onLinesMeasured(int lines) {
        boolean show = lines > SHRINK_LINES;
        if (onIsShow != null && (lastShow == null || lastShow != show)) {
            lastShow = show;
            onIsShow.isShow(show);
        }
    }
}
