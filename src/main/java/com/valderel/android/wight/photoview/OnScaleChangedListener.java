package com.valderel.android.wight.photoview;

/**
 * Receives each scale step together with the focus point the zoom is centred on.
 */
public interface OnScaleChangedListener {

    /**
     * Callback for when the scale changes
     *
     * @param scaleFactor the factor scaled, < 1 is zoom out, > 1 is zoom in
     * @param focusX      focal point X position
     * @param focusY      focal point Y position
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
