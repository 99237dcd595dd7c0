package com.valderel.android.wight.photoview;

import android.graphics.RectF;

/**
 * Implement this to receive the displayed Drawable's bounds after each zoom or resize.
 */
public interface OnMatrixChangedListener {

    /**
     * Callback for when the Matrix displaying the Drawable has changed. This could be because
     * the View's bounds have changed, or the user has zoomed.
     *
     * @param rect - Rectangle displaying the Drawable's new bounds.
     */
    void onMatrixChanged(final RectF rect);
}
