package com.valderel.android.wight.photoview;

import android.widget.ImageView;

/**
 * Counterpart to OnPhotoTapListener for taps that miss the Drawable.
 */
public interface OnOutsidePhotoTapListener {

    /**
     * The outside of the photo has been tapped
     *
     * @param imageView - ImageView that was tapped
     */
    void onOutsidePhotoTap(ImageView imageView);
}
