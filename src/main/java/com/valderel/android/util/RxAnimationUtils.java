/*
 * Both public methods pivot at the view's bottom centre and run one 300 ms set that animates scale
 * and vertical offset together. zoomIn shrinks toward the bottom edge while lifting by dist;
 * zoomOut goes back to full size and zero offset.
 */
package com.valderel.android.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Shrinks and lifts the login form while the keyboard is up, and restores it.
 */
public class RxAnimationUtils {

    public static void zoomIn(View view, float scale, float dist) {
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2f);
        animate(view, 1f, scale, 0f, -dist);
    }

    public static void zoomOut(View view, float scale) {
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2f);
        // Starting from the current translationY avoids a jump when zoomIn is still running, while
        // the scale restarts from the given value.
        animate(view, scale, 1f, view.getTranslationY(), 0f);
    }

    private static void animate(View view, float fromScale, float toScale, float fromY, float toY) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", fromScale, toScale),
                ObjectAnimator.ofFloat(view, "scaleY", fromScale, toScale),
                ObjectAnimator.ofFloat(view, "translationY", fromY, toY));
        set.setDuration(300);
        set.start();
    }
}
