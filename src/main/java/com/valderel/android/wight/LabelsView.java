/*
 * Each entry given to setLabels becomes a TextView child whose tag is its index, and the data
 * objects are kept in a parallel list. Taps reach onClick, which applies the select type through
 * setSelect and then tells the click listener. onMeasure and onLayout use the same wrapping rule,
 * so lines break at the same labels in both passes. Subclasses can cap the lines shown with
 * maxLines and hear the line count through onLinesMeasured.
 */
package com.valderel.android.wight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Labels laid out left to right in wrapping lines. Reports a tap on a label and, with a select
 * type other than NONE, keeps and reports which labels are selected.
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {
    public enum SelectType { NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    /**
     * Data for each label, at the same index as its child view.
     */
    private final List<Object> labels = new ArrayList<>();
    /**
     * Positions of the selected labels in the order they were chosen; setSelect keeps it matching
     * each label's selected state.
     */
    private final List<Integer> selects = new ArrayList<>();
    private SelectType selectType = SelectType.NONE;
    private OnLabelClickListener onLabelClickListener;
    private OnLabelSelectChangeListener onLabelSelectChangeListener;
    protected final int wordMargin;
    protected final int lineMargin;
    /** Lines the labels need at the last measure. */
    protected int lineCount;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wordMargin = dp(8);
        lineMargin = dp(8);
    }

    /**
     * Rounds to the nearest pixel: 5dp at density 2.75 is 13.75, plus 0.5 gives 14.
     */
    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, data) -> data);
    }

    /**
     * Drops all labels and selections first. The provider gives each label its text from its data.
     * With SINGLE_IRREVOCABLY the first label of a non-empty list is selected without telling the
     * listener, so that type starts with one choice.
     */
    public <T> void setLabels(List<T> list, LabelTextProvider<T> provider) {
        removeAllViews();
        labels.clear();
        selects.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                T data = list.get(i);
                TextView label = newLabel(i, data);
                label.setText(provider.getLabelText(label, i, data));
                labels.add(data);
                addView(label);
            }
        }
        if (selectType == SelectType.SINGLE_IRREVOCABLY && !labels.isEmpty()) setSelect(0, true, false);
        onLabelsChanged();
    }

    protected void onLabelsChanged() {
    }

    private TextView newLabel(int position, Object data) {
        TextView label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setGravity(Gravity.CENTER);
        label.setPadding(dp(10), dp(5), dp(10), dp(5));
        label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xffffffff, 0xff333333}));
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_selected}, shape(0xff2f7cf6));
        bg.addState(new int[]{}, shape(0xfff2f2f2));
        label.setBackground(bg);
        // The tag is the label's index, which onClick reads to find its data.
        label.setTag(position);
        label.setOnClickListener(this);
        return label;
    }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(dp(4));
        return d;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() {
        return (List<T>) labels;
    }

    /**
     * Changing the type clears every selection, while setting the same type again keeps them.
     */
    public void setSelectType(SelectType selectType) {
        if (this.selectType != selectType) {
            this.selectType = selectType;
            clearAllSelect();
            if (selectType == SelectType.SINGLE_IRREVOCABLY && !labels.isEmpty()) setSelect(0, true, false);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        onLabelSelectChangeListener = listener;
    }

    public void setSelects(int... positions) {
        List<Integer> list = new ArrayList<>();
        for (int p : positions) list.add(p);
        setSelects(list);
    }

    public void setSelects(List<Integer> positions) {
        // With NONE nothing is selected. Null and out-of-range entries are skipped, and the SINGLE
        // types keep only the first valid one: with three labels, (5, 1, 2) skips 5, selects 1 and
        // stops. None of this reaches the listener.
        if (selectType == SelectType.NONE) return;
        clearAllSelect();
        for (Integer p : positions) {
            if (p == null || p < 0 || p >= labels.size()) continue;
            setSelect(p, true, false);
            if (selectType != SelectType.MULTI) break;
        }
    }

    public List<Integer> getSelectLabels() {
        // Sorts a copy, so callers get positions in label order and cannot change selects.
        List<Integer> list = new ArrayList<>(selects);
        Collections.sort(list);
        return list;
    }

    /** Drops every selection, so no label stays chosen. */
    public void clearCompulsorys() {
        clearAllSelect();
    }

    private void clearAllSelect() {
        // Loops over a copy because setSelect removes entries from selects while the loop runs.
        for (Integer p : new ArrayList<>(selects)) setSelect(p, false, false);
        selects.clear();
    }

    /**
     * Returns early when no child sits at the position or the label already has the wanted state,
     * so selects gets no duplicates and the listener hears only real changes.
     */
    private void setSelect(int position, boolean select, boolean notify) {
        TextView label = (TextView) getChildAt(position);
        if (label == null || label.isSelected() == select) return;
        label.setSelected(select);
        if (select) selects.add(position);
        else selects.remove(Integer.valueOf(position));
        if (notify && onLabelSelectChangeListener != null) {
            onLabelSelectChangeListener.onLabelSelectChange(label, labels.get(position), select, position);
        }
    }

    @Override
    public void onClick(View v) {
        TextView label = (TextView) v;
        int position = (Integer) label.getTag();
        // With SINGLE a tap on the selected label unselects it, while with SINGLE_IRREVOCABLY that
        // tap does nothing, so one label stays chosen. In both, a tap on another label first
        // unselects the others, each one reported, and then selects it. MULTI toggles the tapped
        // label.
        switch (selectType) {
            case SINGLE:
            case SINGLE_IRREVOCABLY:
                if (label.isSelected()) {
                    if (selectType == SelectType.SINGLE) setSelect(position, false, true);
                } else {
                    for (Integer p : new ArrayList<>(selects)) setSelect(p, false, true);
                    setSelect(position, true, true);
                }
                break;
            case MULTI:
                setSelect(position, !label.isSelected(), true);
                break;
            default:
                break;
        }
        // Runs after any selection change, so the click listener sees the new state.
        if (onLabelClickListener != null) onLabelClickListener.onLabelClick(label, labels.get(position), position);
    }

    /** Lines shown; the labels of later lines are not shown. */
    protected int maxLines() {
        return Integer.MAX_VALUE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lines = 0, lineWidth = 0, lineHeight = 0, height = 0, contentWidth = 0, shownHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (lines == 0 || lineWidth + wordMargin + w > maxWidth) {
                if (lines > 0) height += lineHeight + lineMargin;
                lines++;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += wordMargin + w;
                lineHeight = Math.max(lineHeight, h);
            }
            contentWidth = Math.max(contentWidth, lineWidth);
            if (lines <= maxLines()) shownHeight = height + lineHeight;
        }
        lineCount = lines;
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? widthSize
                : contentWidth + getPaddingLeft() + getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) width = Math.min(width, widthSize);
        setMeasuredDimension(width, resolveSize(shownHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        // Gets the full line count, including lines that maxLines hides.
        onLinesMeasured(lines);
    }

    protected void onLinesMeasured(int lines) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // x minus the left padding equals the line width plus one trailing gap, so this is the
            // same test as in onMeasure and lines break at the same labels.
            if (lines == 0 || x - getPaddingLeft() + w > maxWidth) {
                if (lines > 0) {
                    y += lineHeight + lineMargin;
                    x = getPaddingLeft();
                }
                lines++;
                lineHeight = 0;
            }
            if (lines > maxLines()) {
                // Labels past maxLines get an empty frame, so they take no space and are not seen.
                child.layout(0, 0, 0, 0);
            } else {
                child.layout(x, y, x + w, y + h);
            }
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
