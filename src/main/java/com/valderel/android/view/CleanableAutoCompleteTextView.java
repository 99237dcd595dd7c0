/*
 * An auto-complete text field whose right compound drawable works as a clear button. The drawable
 * is taken from the layout at construction and then hidden. A text watcher and a focus listener
 * show it only while the field has focus and holds text. A touch that ends on the icon empties the
 * field.
 */
package com.valderel.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valderel.android.R;

public class CleanableAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private Drawable mRightDrawable;
    private boolean isFocused;

    public CleanableAutoCompleteTextView(Context context, AttributeSet attrs,
                                         int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CleanableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanableAutoCompleteTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        //获取EditText的DrawableRight
        mRightDrawable = getCompoundDrawables()[2];
        addTextChangedListener(new TextWatchImpl());
        //默认设置隐藏图标
        setDeleteVisiable(false);
        setHintTextColor(getResources().getColor(R.color.search_hint));
        //设置焦点变化的监听
        setOnFocusChangeListener(new FocusChangeImpl());
    }

    /**
     * 设置删除图片
     */
    public void setCleanDrawable(Drawable drawable) {
        if (drawable != null) {
            // The new drawable appears only on the next visibility change. setCompoundDrawables
            // draws it with its existing bounds, so those must already be set.
            mRightDrawable = drawable;
        }
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度  和
     * EditText的宽度 -
     * 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The hit range runs from the drawable's left edge to the right padding. A width
                // of 400, padding of 10 and a 40-pixel icon with no drawable padding give 350 < x
                // < 390. With the icon hidden, total right padding equals the plain padding, so
                // the range is empty.
                if (((event.getX() > (getWidth() - getTotalPaddingRight())) &&
                        (event.getX() < (getWidth() - getPaddingRight())))) {
                    this.setText("");

                }
                break;
        }
        // The event still goes to the superclass, so normal editing and cursor handling continue.
        return super.onTouchEvent(event);
    }

    /**
     * 设置清楚图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    private void setDeleteVisiable(boolean deleteVisiable) {
        Drawable right = null;
        if (deleteVisiable) {
            right = mRightDrawable;
        } else {
            right = null;
        }
        // The other three compound drawables are passed back unchanged, so only the right slot is
        // switched.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当里面的文字发生改变的时候会调用afterTextChanged,
     * 然后输入框里面有文字的时候我们就显示清楚图标
     */
    public class TextWatchImpl implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Depends on focus and text length, so setText while unfocused keeps the icon hidden.
            boolean visiable = isFocused && getText().toString().length() >= 1;
            setDeleteVisiable(visiable);
        }

    }

    /**
     * 当焦点发生改变的时候，有文字的时候显示清楚按钮
     */
    public class FocusChangeImpl implements OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // isFocused is shared with the text watcher, which reads it on every edit.
            isFocused = hasFocus;
            if (isFocused) {
                boolean visiable = getText().toString().length() >= 1;
                setDeleteVisiable(visiable);
            } else {
                setDeleteVisiable(false);
            }

        }

    }

}
