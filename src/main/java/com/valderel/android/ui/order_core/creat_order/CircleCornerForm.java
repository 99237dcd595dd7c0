// Written from its callers (PayAct, PaySuccess): a Picasso transformation that rounds the QR code image's corners.
package com.valderel.android.ui.order_core.creat_order;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso calls transform on each loaded bitmap and uses key to tell cached results apart.
 */
public class CircleCornerForm implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // Draws into a new ARGB bitmap of the same size, so the cut-away corners can be
        // transparent.
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The corner radius is one tenth of the shorter side: a 300x200 image gives a 20 px
        // radius.
        float radius = Math.min(source.getWidth(), source.getHeight()) / 10f;
        new Canvas(out).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // Picasso requires the source to be recycled when a different bitmap is returned.
        source.recycle();
        return out;
    }

    @Override
    public String key() {
        // The key is constant because the radius depends only on the image size, so there are no
        // parameters to encode in it.
        return "CircleCornerForm";
    }
}
