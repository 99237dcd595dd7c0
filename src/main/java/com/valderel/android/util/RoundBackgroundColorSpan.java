/*
 * Draws a span of text as a label on a rounded, filled rectangle, optionally at its own font size.
 * The text layout calls getSize for the width it reserves and draw to paint it, and both go
 * through getCustomTextPaint so measuring and drawing use the same text size. Each method first
 * offers its call to the Robust PatchProxy and returns the patched result instead when it reports
 * isSupported. The margin is both the vertical inset of the rectangle and the horizontal space
 * around the text.
 */
package com.valderel.android.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    /**
     * When set, PatchProxy can take over any method below, which then skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bgColor;
    /**
     * A value of -1 keeps the text size inherited from the layout's paint.
     */
    private int fontSize = -1;
    /**
     * Never changed in the shown code, so fontSize is always treated as sp and scaled by density.
     */
    private boolean isSp = true;
    private int margin;
    private int padding;
    private int radius;
    private int textColor;

    public RoundBackgroundColorSpan(int fontSize, int margin, int radius, int textColor, int bgColor) {
        this.fontSize = fontSize;
        this.margin = margin;
        this.radius = radius;
        this.textColor = textColor;
        this.bgColor = bgColor;
    }

    /**
     * The reserved width is the truncated text width plus a margin on each side, for example 40.7
     * becomes 40, plus 2 × 4, giving 48.
     */
    public int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paint, charSequence, new Integer(start), new Integer(end), fontMetricsInt}, this, changeQuickRedirect, false, 5218, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        TextPaint customTextPaint = getCustomTextPaint(paint);
        float measureText = (float) ((int) customTextPaint.measureText(charSequence, start, end));
        return (int) (measureText + ((float) (this.margin * 2)));
    }

    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, charSequence, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 5219, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        Paint paint2 = paint;
        TextPaint customTextPaint = getCustomTextPaint(paint);
        int measureText = (int) customTextPaint.measureText(charSequence, start, end);
        RectF rectF = new RectF();
        // The rectangle is inset by the margin from the line's top and bottom.
        rectF.top = (float) (this.margin + top);
        rectF.bottom = (float) (bottom - this.margin);
        rectF.left = (float) ((int) (((float) this.margin) + x));
        // The rectangle is margin + text + margin from x, which matches the width from getSize.
        rectF.right = rectF.left + ((float) measureText) + ((float) this.margin);
        // The background colour is set on the paint passed in, while the text uses its own copy.
        paint2.setColor(this.bgColor);
        canvas.drawRoundRect(rectF, (float) this.radius, (float) this.radius, paint2);
        customTextPaint.setColor(this.textColor);
        Paint.FontMetrics fontMetrics = customTextPaint.getFontMetrics();
        // The text starts at x + margin + (margin / 2) truncated, and its baseline puts the
        // glyphs' middle on the line's middle. For example, top 0, bottom 40, y 30, ascent -20,
        // descent 5 gives (60 - 15) / 2 - 20 = 2.5, truncated to 2, so the baseline is 28.
        canvas.drawText(charSequence, start, end, x + ((float) ((int) (((rectF.right - rectF.left) - ((float) measureText)) / 2.0f))) + ((float) this.margin), ((float) y) - ((float) ((int) ((((((float) y) + fontMetrics.ascent) + ((float) y)) + fontMetrics.descent) / 2.0f - ((top + bottom) / 2)))), customTextPaint);
    }

    private TextPaint getCustomTextPaint(Paint paint) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paint}, this, changeQuickRedirect, false, 5220, new Class[]{Paint.class}, TextPaint.class);
        if (proxy.isSupported) {
            return (TextPaint) proxy.result;
        }
        // The text paint is a copy, so resizing and recolouring it leaves the caller's paint
        // alone.
        TextPaint textPaint = new TextPaint(paint);
        if (this.fontSize != -1) {
            // The size is converted from sp to pixels, for example 12 × density 3 = 36 px.
            textPaint.setTextSize(this.isSp ? this.fontSize * textPaint.density : this.fontSize);
        }
        return textPaint;
    }
}
