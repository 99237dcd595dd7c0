/*
 * Package-private callbacks reporting drag deltas, fling velocities, and a scale factor around a
 * focus point.
 */
package com.valderel.android.wight.photoview;

interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
            float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
