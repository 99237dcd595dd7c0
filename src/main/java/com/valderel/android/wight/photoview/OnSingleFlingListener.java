package com.valderel.android.wight.photoview;

import android.view.MotionEvent;

/**
 * Interface definition for callback to be invoked when the Photo is flung
 */
public interface OnSingleFlingListener {

    /**
     * A callback to receive a the onFling event.
     * If you return true the current touch event will be canceled, and a low velocity fling
     * will be performed. It's advised to return the value of
     * {@link android.view.GestureDetector.OnGestureListener#onFling(MotionEvent, MotionEvent, float, float)}
     * so there is not left over touch events.
     *
     * @param e1        MotionEvent the user first touch.
     * @param e2        MotionEvent the user last touch.
     * @param velocityX float the velocity of the fling in the X plane
     * @param velocityY float the velocity of the fling in the Y plane
     * @return boolean whether or not the event was consumed
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
