package com.valderel.android.ui.order_core.vip_combo.privilege_details;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The centred page is drawn at full size, and neighbouring pages shrink down to MIN_SCALE.
 */
public class BigMidleTwoSmallSideTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.90f;
    private static final float MAX_SCALE = 1.0f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);

        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            // The scale is linear in the offset. Example: position 0.5 gives 0.90 + 0.5 × 0.10 =
            // 0.95.
            view.setScaleX(scaleFactor);
            if (position > 0) {
                // Side pages move about 2 px toward the centre. At position 0 and beyond ±1, the
                // translation keeps its last value.
                view.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor * 2);
            }
            view.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }


}
