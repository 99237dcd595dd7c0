/*
 * Draws a white rounded rectangle with a shadow layer behind the children, and pads the frame by
 * the shadow radius so the content sits inside the shadow. The radius setter updates the padding
 * and redraws, while the colour setter only redraws.
 */
package com.valderel.android.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a soft shadow of the given colour and radius around its content.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int shadowColor = 0x33000000;
    private float shadowRadius;
    private final float cornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        shadowRadius = 5 * dp;
        cornerRadius = 5 * dp;
        setWillNotDraw(false);
        // A software layer is used so that the paint's shadow layer shows under the drawn
        // rectangle.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setColor(0xffffffff);
        applyPadding();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        applyPadding();
        invalidate();
    }

    private void applyPadding() {
        int pad = (int) shadowRadius;
        setPadding(pad, pad, pad, pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shadowRadius > 0) {
            paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            // Insets the rectangle by the radius to leave room for the blur: at 5dp and density 2,
            // a 200×100px view gets a rectangle from (10,10) to (190,90).
            rect.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
        super.onDraw(canvas);
    }
}
