/*
 * Paints a white rounded card, inset 16 dp from each side, behind the layout's children. It cuts a
 * half-circle notch into the card's left and right edges, centred 180 dp from the top. The notches
 * are erased inside an offscreen layer, so only the card's own pixels are removed. getSectorClip
 * builds a pie-slice clip path from a centre, a radius and two angles.
 */
package com.valderel.android.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valderel.android.util.DensityUtil;

public class CircleBeadLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CircleBeadLayout(Context context) {
        this(context, null);

    }

    public CircleBeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleBeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * As a ViewGroup, this layout reaches onDraw only when drawing is enabled, for example by a
     * background. Children are drawn afterwards, so they appear on top of the card.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5403, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);

        // The notch radius, converted from 8 dp.
        int r = DensityUtil.dip2px(getContext(), 8);

        Paint paint = new Paint();
        // CLEAR erases pixels in this offscreen layer only. Drawn straight onto the canvas, it
        // would wipe whatever lies beneath to transparent black.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        //背景绘制
        paint.setColor(Color.WHITE);
        // For example, if 16 dp converts to 32 px on a 360 px wide view, the card spans x from 32
        // to 328 over the full height.
        RectF rectF1 = new RectF(DensityUtil.dp2px(getContext(), 16), 0, getWidth() - DensityUtil.dp2px(getContext(), 16), getHeight());
        // The corner radius of 12 is in raw pixels and is not converted from dp.
        canvas.drawRoundRect(rectF1, 12, 12, paint);

        // Punch transparent half-circle notches into both side edges
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Each circle is centred on a card edge. The outer half falls on pixels that are already
        // empty, and the inner half cuts the notch. With the numbers above, the right notch spans
        // x from 312 to 328.
        canvas.drawCircle(getWidth() - DensityUtil.dp2px(getContext(), 16), DensityUtil.dip2px(getContext(), 180), r, paint);
        canvas.drawCircle(DensityUtil.dp2px(getContext(), 16), DensityUtil.dip2px(getContext(), 180), r, paint);

        // The paint mode is reset before the layer is composited back onto the view's canvas by
        // restoreToCount.
        paint.setXfermode(null);
        canvas.restoreToCount(count);

    }

    /**
     * angle is the absolute end angle in degrees, not a sweep. Angles increase clockwise because y
     * grows downward. clipPath intersects this shape with the canvas's current clip.
     */
    private void getSectorClip(Canvas canvas, float center_X, float center_Y, float r, float start, float angle) {
        if (PatchProxy.proxy(new Object[]{canvas, new Float(center_X), new Float(center_Y), new Float(r), new Float(start), new Float(angle)}, this, changeQuickRedirect, false, 5404, new Class[]{Canvas.class, Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Path path = new Path();
        path.moveTo(center_X, center_Y);
        // Endpoints of the two radii, converted from degrees to radians.
        path.lineTo((float) (center_X + r * Math.cos((start) * Math.PI / 180)),
                (float) (center_Y + r * Math.sin((start) * Math.PI / 180)));
        path.lineTo((float) (center_X + r * Math.cos((angle) * Math.PI / 180)),
                (float) (center_Y + r * Math.sin((angle) * Math.PI / 180)));
        path.close();
        RectF rectF = new RectF(center_X - r, center_Y - r, center_X + r, center_Y + r);
        // The arc sweeps angle minus start. For example, with start 0, angle 90, r 10 and the
        // centre at (0,0), the triangle (0,0), (10,0), (0,10) plus the quarter arc outline a
        // quarter disc.
        path.addArc(rectF, start, angle - start);
        canvas.clipPath(path);
    }
}
