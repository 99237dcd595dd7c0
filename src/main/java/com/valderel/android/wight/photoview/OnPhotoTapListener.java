package com.valderel.android.wight.photoview;

import android.widget.ImageView;

/**
 * Tap coordinates are relative to the Drawable's width and height, not to the View's pixels, so
 * they describe a spot on the image itself.
 */
public interface OnPhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo. You will only receive a callback if
     * the user taps on the actual photo, tapping on 'whitespace' will be ignored.
     *
     * @param imageView - The ImageView the user tapped.
     * @param x         - where the user tapped from the of the Drawable, as percentage of the
     *                  Drawable width.
     * @param y         - where the user tapped from the top of the Drawable, as percentage of the
     *                  Drawable height.
     */
    void onPhotoTap(ImageView imageView, float x, float y);
}
