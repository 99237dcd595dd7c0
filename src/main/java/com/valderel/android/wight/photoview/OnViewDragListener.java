/*
 * Public callback that receives the horizontal and vertical drag deltas of a view.
 */
package com.valderel.android.wight.photoview;

public interface OnViewDragListener {

    void onDrag(float dx, float dy);
}
