/*
 * A composite LinearLayout that inflates a step indicator and two rows of labels. The constructor
 * reads styled attributes and pushes each one into the indicator, then calls drawView to check the
 * step range. setCompletedPosition splits a running day count into whole weeks (allDay) and a day
 * within the week. When the indicator calls onReady, drawLabels fills seven bottom cells with day
 * numbers or the signed text, and seven top cells with point values. Call setIs_singin before
 * setCompletedPosition, and set the point labels before the indicator becomes ready.
 */
package com.valderel.android.wight.stepview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valderel.android.R;

/**
 * Steps
 */

public class StepsView1 extends LinearLayout implements StepsViewIndicator1.OnDrawListener {

    /**
     * Only its null check matters in drawLabels; the texts shown are built from day numbers
     * instead.
     */
    private String[] mLabels;
    private StepsViewIndicator1 mStepsViewIndicator;
    /**
     * The bottom row shows day labels and the top row shows points. Each needs at least 7 TextView
     * children.
     */
    private LinearLayout mLabelsLayout,mLabelsLayoutTop;
    /**
     * Holds point values for the top row. Indices 0 to 6 are read whenever mLabels is set, so it
     * needs 7 entries by then.
     */
    private String[] mLabelsIntergral;
    /**
     * Number of whole weeks split off the completed count. drawLabels offsets the day numbers by 7
     * * allDay.
     */
    private int allDay;
    private boolean is_singin = false;

    /**
     * Also forwarded to the indicator. Set this before setCompletedPosition, which reads the flag
     * when splitting the count.
     */
    public void setIs_singin(boolean is_singin) {
        this.is_singin = is_singin;
        mStepsViewIndicator.setIs_singin(is_singin);
    }

    private int mProgressColorIndicator = 0xFFFFFF00;//小圆点 进度颜色
    /**
     * Resolved during field initialization, which runs after super(), so getResources() is already
     * available.
     */
    private int mLabelColorIndicator = getResources().getColor(R.color.c_c6);//签到当天文字颜色
    private int mBarColorIndicator = 0xFF000000;//底部条颜色 未到位颜色
    private float mLabelTextSize = 10;//字体大小
    /**
     * mCompletedPosition is the day within the current week, and is 7 on a completed signed-in
     * week. drawView requires it to stay below mTotalSteps.
     */
    private int mCompletedPosition = 0, mTotalSteps;//第几步


    public StepsView1(Context context) {
        this(context, null);
    }

    public StepsView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepsView1(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout must be inflated first, because every setter below writes into
        // mStepsViewIndicator.
        init();

        /**
         * Init default values
         * 默认值
         * */

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StepsView);

        //通过属性设置默认第几步，XML中：steps ＝“3” 注意下面的mStepsViewIndicator.setStepTotal(stepTotal);
        final int steps = typedArray.getInt(7, 3);
        //设置默认属性(int 类型) 当前步
        final int defaultStep = typedArray.getInt(2, 0);
        //当前步骤的情况
        final int labels = typedArray.getResourceId(6, 0);
        //底部条颜色 未到位颜色
        final int barColorIndicator = typedArray.getColor(0, Color.GRAY);
        //小圆点 进度颜色
        final int progressColorIndicator = typedArray.getColor(8, ContextCompat.getColor(context, R.color.maintain_color));
        //签到当天文字颜色
        final int labelColorIndicator = typedArray.getColor(4, Color.BLACK);
        //小圆点 文字颜色
        final int progressTextColor = typedArray.getColor(11, Color.WHITE);
        //小圆点 进度文字隐藏 显示
        final boolean hideProgressText = typedArray.getBoolean(3, false);
        //字体大小
        final float labelTextSize = typedArray.getFloat(5, 15f);
        //底部条宽度
        final float progressMargins = typedArray.getFloat(9, 35f);
        //小圆点大小
        final float circleRadius = typedArray.getFloat(1, 20f);
        //进度条轮廓宽度
        final float progressStrokeWidth = typedArray.getFloat(10, 5f);

        // The total is set before the labels, because setLabels may raise it when there are more
        // labels than steps.
        mStepsViewIndicator.setStepTotal(steps);

        mTotalSteps = steps;

        // Zero means no labels resource was supplied, so mLabels stays null and drawLabels fills
        // nothing.
        if (labels > 0) {
            setLabels(getResources().getStringArray(labels));
        }
        // is_singin is still false here, so the default step is split plainly: 9 gives allDay 1
        // and position 2.
        setCompletedPosition(defaultStep);
        setBarColorIndicator(barColorIndicator);
        setProgressColorIndicator(progressColorIndicator);
        setLabelColorIndicator(labelColorIndicator);
        setProgressTextColor(progressTextColor);
        setHideProgressText(hideProgressText);
        setLabelTextSize(labelTextSize);
        setProgressMargins(progressMargins);
        setCircleRadius(circleRadius);
        setProgressStrokeWidth(progressStrokeWidth);

        // Recycled only after every read; the TypedArray must not be used afterwards.
        typedArray.recycle();

        // Throws at construction if the steps are zero, or if the split default step falls outside
        // 0 to steps-1.
        this.drawView();
    }

    private void init() {

        // Inflating with this view as the root attaches the layout's children directly to this
        // LinearLayout.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_steps_view1, this);
        mStepsViewIndicator = (StepsViewIndicator1) rootView.findViewById(R.id.steps_indicator_view);
        // The indicator calls onReady back, and that call is what triggers label drawing.
        mStepsViewIndicator.setDrawListener(this);

        mLabelsLayout = (LinearLayout) rootView.findViewById(R.id.ll_layout);

        mLabelsLayoutTop = (LinearLayout) rootView.findViewById(R.id.ll_layout_top);
    }

    /***
     * Setters and Getters
     * 设置和获取步骤描述
     * */

    public String[] getLabels() {
        return mLabels;
    }

    public StepsView1 setLabels(String[] labels) {

        // A shorter array never lowers mTotalSteps. For example, 3 steps given 7 labels raises the
        // total to 7.
        mLabels = labels;

        if (labels.length > mTotalSteps) {

            mStepsViewIndicator.setStepTotal(labels.length);
            mTotalSteps = labels.length;

        }

        return this;
    }

    public String[] getLabelsIntergral() {
        return mLabelsIntergral;
    }

    /**
     * Stored as given with no length check, and drawLabels reads its first 7 entries.
     */
    public void setLabelsIntergral(String[] mLabelsIntergral) {
        this.mLabelsIntergral = mLabelsIntergral;
    }

    public int getProgressColorIndicator() {
        return mProgressColorIndicator;
    }

    public StepsView1 setProgressColorIndicator(int progressColorIndicator) {
        mProgressColorIndicator = progressColorIndicator;
        mStepsViewIndicator.setProgressColor(progressColorIndicator);

        return this;
    }

    public int getLabelColorIndicator() {
        return mLabelColorIndicator;
    }

    public StepsView1 setLabelColorIndicator(int labelColorIndicator) {
        // Only stored; the indicator is not told. The color is used on the next drawLabels pass.
        mLabelColorIndicator = labelColorIndicator;
        return this;
    }

    public int getBarColorIndicator() {
        return mBarColorIndicator;
    }

    public StepsView1 setBarColorIndicator(int barColorIndicator) {
        mBarColorIndicator = barColorIndicator;
        mStepsViewIndicator.setBarColor(barColorIndicator);
        return this;
    }

    public int getCompletedPosition() {
        return mCompletedPosition;
    }

    public StepsView1 setCompletedPosition(int completedPosition) {
        // Counts of 7 or more are split into whole weeks and a day within the week. For example,
        // 10 gives allDay 1 and position 3.
        if (completedPosition >= 7) {
            // On an exact multiple of 7 while signed in, 14 gives allDay (14-1)/7 = 1 and position
            // 14-7 = 7 instead of 0.
            if (is_singin && completedPosition % 7 == 0) {
                allDay = (completedPosition - 1) / 7;
                // 签到满一周时停在本周最后一天
                mCompletedPosition = completedPosition - allDay * 7;
            } else {
                allDay = completedPosition / 7;
                mCompletedPosition = completedPosition % 7;
            }
        } else {
            allDay = 0;
            mCompletedPosition = completedPosition;
        }
        // Only the split in-week position reaches the indicator, and this setter does not call
        // drawView.
        mStepsViewIndicator.setCompletedPosition(mCompletedPosition);

        return this;
    }

    public StepsView1 setLabelTextSize(float textSize) {
        mLabelTextSize = textSize;
        return this;
    }

    public StepsView1 setProgressStrokeWidth(float progressStrokeWidth) {
        mStepsViewIndicator.setProgressStrokeWidth(progressStrokeWidth);
        return this;
    }

    public StepsView1 setProgressMargins(float progressMargins) {
        mStepsViewIndicator.setMargins(progressMargins);
        return this;
    }

    public StepsView1 setCircleRadius(float circleRadius) {
        mStepsViewIndicator.setCircleRadius(circleRadius);
        return this;
    }

    public StepsView1 setProgressTextColor(int progressTextColor) {
        mStepsViewIndicator.setProgressTextColor(progressTextColor);
        return this;
    }

    //小圆点 进度文字隐藏？
    public StepsView1 setHideProgressText(boolean hideProgressText) {
        mStepsViewIndicator.setHideProgressText(hideProgressText);
        return this;
    }

    /**
     * Draw the view 画视图
     */
    public void drawView() {

        // The range check uses the split in-week position. With the default 3 steps, any position
        // of 3 or more throws here.
        if (mTotalSteps == 0) {

            throw new IllegalArgumentException("Total steps cannot be zero.");

        } else if (mCompletedPosition < 0 || mCompletedPosition > (mTotalSteps - 1)) {

            throw new IndexOutOfBoundsException(String.format("Index : %s, Size : %s", mCompletedPosition, mTotalSteps));
        }
        // Labels are updated through onReady, not by this call.
        mStepsViewIndicator.invalidate();
    }

    /**
     * When the view is ready
     * 当视图准备就绪
     */
    @Override
    public void onReady() {

        drawLabels();
    }

    /**
     * Method to draw labels on thumb position
     * 方法，以显示上的标签在拇指位置
     */
    private void drawLabels() {
        mStepsViewIndicator.getThumbContainerXPosition();
        if (mLabels != null) {
            // Exactly 7 cells are filled whatever mTotalSteps is, so each row needs 7 children and
            // mLabelsIntergral needs 7 entries.
            for (int i = 0; i < 7; i++) {
                TextView tv = (TextView) mLabelsLayout.getChildAt(i);
                // The highlight treats mCompletedPosition as 1-based: position 3 marks cell index
                // 2 as signed.
                if (mCompletedPosition-1 == i && is_singin) {
                    tv.setTextColor(mLabelColorIndicator);
                    tv.setText(getResources().getString(R.string.singde));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.c_c6));
                    // Day numbers continue across weeks. With allDay 1, cell 0 reads 8天 and cell 6
                    // reads 14天.
                    tv.setText(new StringBuffer().append(7 * allDay + i+1).append("天").toString());
                }

                TextView textView = (TextView) mLabelsLayoutTop.getChildAt(i);
                // The top row uses the same highlight rule as the bottom, but it always keeps its
                // points text.
                if (mCompletedPosition-1 == i && is_singin) {
                    textView.setTextColor(mLabelColorIndicator);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.c_c6));
                }
               // Prefixes each point value with a plus sign; a null array throws here.
               textView.setText(new StringBuffer("+").append(mLabelsIntergral[i]).toString());
            }
        }
    }
}
