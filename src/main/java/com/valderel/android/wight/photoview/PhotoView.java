/*
 * Draws its image through a matrix made of two parts: baseMatrix fits the whole image centred in
 * the view, and suppMatrix adds the user's zoom and pan on top. Touches go to a
 * ScaleGestureDetector for pinches and, when no pinch is running, to a GestureDetector for drags,
 * double taps, taps and long presses. Every change to suppMatrix passes through apply, which pulls
 * the image back over the view and sets the combined matrix. A new image or a size change resets
 * the zoom through fitImage.
 */
package com.valderel.android.wight.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image fitted to the view that can be zoomed with two fingers or a double tap (1x to 3x) and
 * moved while zoomed.
 */
public class PhotoView extends ImageView implements OnGestureListener {
    private static final float MAX_SCALE = 3f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch result of base followed by supp, which is handed to setImageMatrix.
     */
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                PhotoView.this.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                onDrag(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles the zoom: any zoom goes back to 1, otherwise it zooms to 2
                // around the tap.
                float target = getScale() > 1.01f ? 1f : 2f;
                onScale(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    private float getScale() {
        float[] v = new float[9];
        suppMatrix.getValues(v);
        // suppMatrix only ever gets uniform scales, so its X scale is the zoom factor, which is 1
        // when not zoomed.
        return v[Matrix.MSCALE_X];
    }

    @Override
    public void onDrag(float dx, float dy) {
        // The 1.01 margin absorbs float error left after zooming back to 1, so an unzoomed image
        // is not dragged.
        if (getScale() > 1.01f) {
            suppMatrix.postTranslate(dx, dy);
            apply();
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Clamped to between 1 and 3: at 2.5, a pinch factor of 1.5 would give 3.75, so it posts 3
        // / 2.5 = 1.2 around the fingers.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * scaleFactor));
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        apply();
    }

    /** Keeps the image over the view: centred when smaller, no gap at an edge when larger. */
    private void apply() {
        Drawable d = getDrawable();
        if (d != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = fix(rect.left, rect.right, getWidth()), dy = fix(rect.top, rect.bottom, getHeight());
            suppMatrix.postTranslate(dx, dy);
        }
        // The matrix is composed again after the correction so the drawn matrix includes it.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    private static float fix(float start, float end, int size) {
        float length = end - start;
        // An image smaller than the view is centred: 800 px wide in 1000 px, starting at 50, gives
        // 200 / 2 - 50 = 50, so it then starts at 100.
        if (length <= size) return (size - length) / 2 - start;
        // When the image is larger, a gap at either edge is closed by moving that edge to the
        // view's border.
        if (start > 0) return -start;
        if (end < size) return size - end;
        return 0;
    }

    private void fitImage() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        suppMatrix.reset();
        // Until both the view and the image have a size, baseMatrix stays the identity.
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor can set a drawable before this class's fields are assigned, so
        // fitting waits until the detectors exist.
        if (scaleDetector != null) fitImage();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Ignores any other scale type, so the MATRIX type set in the constructor stays in effect.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Skipping the gesture detector during a pinch keeps the pinch from also being read as a
        // drag.
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        // While zoomed, the parent is asked not to intercept, so drags pan the image instead of
        // scrolling the parent.
        if (getScale() > 1.01f && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
