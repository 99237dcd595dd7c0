/*
 * Draws numbered dots along a horizontal bar. Dot centres depend on the width, the margins and the
 * step count; they are computed into thumbPositions on each size change, after which
 * OnDrawListener.onReady fires. getThumbContainerXPosition returns that same list. onDraw rebuilds
 * the positions when the step count no longer matches them. The colour, size and text setters do
 * not redraw, so they take effect on the next draw.
 */
package com.valderel.android.wight.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar with one dot per step: the bar and dots up to the completed step in the progress colour,
 * the rest in the bar colour, each dot numbered unless hidden.
 */
public class StepsViewIndicator1 extends View {
    public interface OnDrawListener {
        void onReady();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> thumbPositions = new ArrayList<>();
    /**
     * Kept at 1 or more by setStepTotal, so onDraw's indexes 0 and stepTotal-1 exist.
     */
    private int stepTotal = 1;
    private int completedPosition;
    private int progressColor = 0xffffff00;
    private int barColor = 0xff000000;
    private int progressTextColor = 0xffffffff;
    private boolean hideProgressText;
    /**
     * When set, the latest completed dot is drawn 1.2 times larger.
     */
    private boolean isSingin;
    private float margins = 35f;
    private float circleRadius = 20f;
    private float strokeWidth = 5f;
    private OnDrawListener drawListener;

    public StepsViewIndicator1(Context context) {
        this(context, null);
    }

    public StepsViewIndicator1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStepTotal(int stepTotal) {
        this.stepTotal = Math.max(stepTotal, 1);
        invalidate();
    }

    /** The completed step, counted from 1 (0: none). */
    public void setCompletedPosition(int completedPosition) {
        this.completedPosition = completedPosition;
        invalidate();
    }

    public void setIs_singin(boolean isSingin) {
        this.isSingin = isSingin;
        invalidate();
    }

    public void setDrawListener(OnDrawListener drawListener) {
        this.drawListener = drawListener;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    public void setProgressTextColor(int progressTextColor) {
        this.progressTextColor = progressTextColor;
    }

    public void setHideProgressText(boolean hideProgressText) {
        this.hideProgressText = hideProgressText;
    }

    public void setMargins(float margins) {
        this.margins = margins;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setProgressStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /** Centres of the dots, left to right. */
    public List<Float> getThumbContainerXPosition() {
        return thumbPositions;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the dot diameter plus padding plus stroke: radius 20 and stroke 5 with no
        // padding give 45px. Width takes the offered size in any mode.
        int height = (int) (circleRadius * 2 + getPaddingTop() + getPaddingBottom() + strokeWidth);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computePositions();
        // Positions are ready before onReady, so the listener can read them.
        if (drawListener != null) drawListener.onReady();
    }

    private void computePositions() {
        thumbPositions.clear();
        // Width 400 with margins 35 gives a span from 35 to 365.
        float start = margins, end = getWidth() - margins;
        for (int i = 0; i < stepTotal; i++) {
            // Four steps over 35..365 give 35, 145, 255 and 365; a single step sits at the middle,
            // 200.
            thumbPositions.add(stepTotal == 1 ? (start + end) / 2 : start + (end - start) * i / (stepTotal - 1));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setStepTotal after layout changes the count without a size change, so the list is
        // rebuilt here; a margin change alone waits for the next size change.
        if (thumbPositions.size() != stepTotal) computePositions();
        float cy = getHeight() / 2f;
        // completedPosition is capped at stepTotal; 0 or less leaves every dot in the bar colour.
        int done = Math.min(completedPosition, stepTotal);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(barColor);
        canvas.drawLine(thumbPositions.get(0), cy, thumbPositions.get(stepTotal - 1), cy, paint);
        // The coloured line needs two completed dots; done 3 colours the bar from dot 1 to dot 3.
        if (done > 1) {
            paint.setColor(progressColor);
            canvas.drawLine(thumbPositions.get(0), cy, thumbPositions.get(done - 1), cy, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(circleRadius);
        for (int i = 0; i < stepTotal; i++) {
            float cx = thumbPositions.get(i);
            boolean completed = i < done;
            paint.setColor(completed ? progressColor : barColor);
            canvas.drawCircle(cx, cy, completed && i == done - 1 && isSingin ? circleRadius * 1.2f : circleRadius, paint);
            if (!hideProgressText) {
                paint.setColor(progressTextColor);
                // ascent is negative, so subtracting half of descent+ascent puts the digits'
                // middle on cy; the text size equals the radius, so the digits fit inside the dot.
                canvas.drawText(String.valueOf(i + 1), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }
    }
}
