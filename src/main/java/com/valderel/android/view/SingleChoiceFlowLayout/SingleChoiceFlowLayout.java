/*
 * Arranges views built by an adapter in wrapping rows and lets at most one of them be activated at
 * a time. setAdapter builds one child per data position, records each child's position and
 * registers the layout as its click listener. onClick then toggles activation and reports either
 * the chosen item or a (null, null) pair back to the adapter. setAdapter must run before any
 * children exist to click.
 */
package com.valderel.android.view.SingleChoiceFlowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SingleChoiceFlowLayout extends FlexboxLayout implements View.OnClickListener {


    /**
     * Children in adapter order, so that onClick can deactivate every one of them.
     */
    private ArrayList<View> mViews;
    /**
     * Maps each child back to its adapter position, so that onClick can fetch the matching item.
     */
    private Map<View, Integer> mViewsMap;
    private SingleChoiceFlowLayoutAdapter mAdapter;

    public SingleChoiceFlowLayout(Context context) {
        super(context);
        init();
    }

    public SingleChoiceFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SingleChoiceFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init(){
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        // These values are raw pixels, not dp.
        setPadding(20,20,20,20);
        setFlexDirection(FlexboxLayout.FLEX_DIRECTION_ROW);
        setFlexWrap(FlexboxLayout.FLEX_WRAP_WRAP);
        setAlignContent(ALIGN_CONTENT_STRETCH);
    }
    public void setAdapter(SingleChoiceFlowLayoutAdapter adapter) {
        mAdapter=adapter;
        if (mViews==null){
            mViews = new ArrayList<>();
        }
        if (mViewsMap==null){
            mViewsMap = new HashMap<>();
        }

        if(mViews.size()>0){
            mViews.clear();
        }
        // Drops the previous children, so a second adapter replaces the first rather than
        // appending to it.
        removeAllViews();
        for (int i = 0; i < mAdapter.getCounts(); i++) {
            View view=adapter.getView(this,i,adapter.getItem(i));
            addView(view);
            mViews.add(view);
            mViewsMap.put(view,i);
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicking the already activated child clears the choice and reports (null, null).
        if(v.isActivated()){
            v.setActivated(false);
            mAdapter.onSelected(null,null);
        }else{
            // Deactivates every child before activating the clicked one, which keeps at most one
            // active.
            for (View view : mViews) {
                view.setActivated(false);
            }
            v.setActivated(true);
            mAdapter.onSelected(v, mAdapter.getItem(mViewsMap.get(v)));
        }
    }
}
