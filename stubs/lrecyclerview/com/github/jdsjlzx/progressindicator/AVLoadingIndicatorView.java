// Stand-in for LRecyclerView (com.github.jdsjlzx): a loading spinner, here a plain progress circle that shows and hides
package com.github.jdsjlzx.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Picks the spinner's style; this stand-in has one. */
    public void setIndicatorId(int indicatorId) {
    }

    public void setIndicatorColor(int color) {
        if (getIndeterminateDrawable() != null) {
            getIndeterminateDrawable().setTint(color);
        }
    }

    public void smoothToShow() {
        setVisibility(VISIBLE);
    }

    public void smoothToHide() {
        setVisibility(GONE);
    }
}
