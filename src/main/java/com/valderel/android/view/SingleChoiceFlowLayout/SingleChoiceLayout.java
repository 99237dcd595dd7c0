/*
 * A vertical widget with a header row, holding a title and a selected-text label, above a wrapping
 * flex box of adapter-built children that allows one choice. setAdapter fills only the inner flex
 * box. onClick tracks the choice in selectedView, which is the R.id.text descendant of the clicked
 * child rather than the child itself, and it toggles activation on that descendant. setTitle and
 * setChoice change only the header text, so the caller decides what the selected label shows.
 */
package com.valderel.android.view.SingleChoiceFlowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import static com.google.android.flexbox.FlexboxLayout.ALIGN_CONTENT_STRETCH;
import com.valderel.android.R;
import com.valderel.android.bean.SecondFilterBean;
import com.valderel.android.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SingleChoiceLayout extends LinearLayout implements View.OnClickListener {


    private ArrayList<View> mViews;
    private Map<View, Integer> mViewsMap;
    private SingleChoiceFlowLayoutAdapter mAdapter;
    private TextView mTitleTv;
    private TextView mSelectedTv;
    private FlexboxLayout mFlexBox;

    public SingleChoiceLayout(Context context) {
        super(context);
        initView();
    }

    public SingleChoiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SingleChoiceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The padding is 16dp on the sides, 10dp on top and 0 at the bottom, each converted
        // through ScreenUtils.dp2px.
        setPadding(ScreenUtils.dp2px(getContext(),16),ScreenUtils.dp2px(getContext(),10),ScreenUtils.dp2px(getContext(),16),0);
        setOrientation(VERTICAL);
        LinearLayout headerView = initHeader();
        mFlexBox = iniFlexBox();
        addView(headerView);
        addView(mFlexBox);

    }

    private LinearLayout initHeader() {
        mTitleTv = new TextView(getContext());
        // The right padding separates the title from the selected label beside it.
        mTitleTv.setPadding(0,0, ScreenUtils.dp2px(getContext(),10) ,0);
        mSelectedTv = new TextView(getContext());
        mSelectedTv.setTextColor(getResources().getColor(R.color.brand_color));
        LinearLayout headerContainer = new LinearLayout(getContext());
        headerContainer.setOrientation(HORIZONTAL);
        headerContainer.addView(mTitleTv);
        headerContainer.addView(mSelectedTv);
        return headerContainer;
    }

    private FlexboxLayout iniFlexBox() {
        FlexboxLayout flexBox = new FlexboxLayout(getContext());
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        flexBox.setLayoutParams(layoutParams);
        // This padding is raw pixels, unlike the dp-based padding of the outer layout.
        flexBox.setPadding(20, 20, 20, 20);
        flexBox.setFlexDirection(FlexboxLayout.FLEX_DIRECTION_ROW);
        flexBox.setFlexWrap(FlexboxLayout.FLEX_WRAP_WRAP);
        flexBox.setAlignContent(ALIGN_CONTENT_STRETCH);
        return flexBox;
    }

    public void setTitle(String titleStr) {
        // Null text leaves the previous title in place.
        if (mTitleTv != null && titleStr != null) {
            mTitleTv.setText(titleStr);
        }
    }

    public void setChoice(String choice) {
        if (mSelectedTv != null && choice != null) {
            mSelectedTv.setText(choice);
        }
    }

    public void setAdapter(SingleChoiceFlowLayoutAdapter adapter) {
        mAdapter = adapter;
        if (mViews == null) {
            mViews = new ArrayList<>();
        }
        if (mViewsMap == null) {
            mViewsMap = new HashMap<>();
        }

        if (mViews.size() > 0) {
            mViews.clear();
        }
        mFlexBox.removeAllViews();
        for (int i = 0; i < mAdapter.getCounts(); i++) {
            // The parent passed to the adapter is this layout, although the child is added to
            // mFlexBox.
            View view = adapter.getView(this, i, adapter.getItem(i));
            mFlexBox.addView(view);
            mViews.add(view);
            // The key is the outer child that receives the click, so onClick looks the item up
            // with v, not with targetView.
            mViewsMap.put(view, i);
            view.setOnClickListener(this);
        }
    }

    /**
     * Holds the activated R.id.text descendant, or null when nothing is chosen.
     */
    private View selectedView;

    @Override
    public void onClick(View v) {
        View targetView = v.findViewById(R.id.text);
        // Example: clicking A activates A. Clicking B then deactivates A and activates B. Clicking
        // B again clears the choice.
        if (selectedView == null) {
            selectedView = targetView;
            selectedView.setActivated(true);
            mAdapter.onSelected(v, mAdapter.getItem(mViewsMap.get(v)));
        } else if (selectedView != null && selectedView == targetView) {
            selectedView.setActivated(false);
            selectedView = null;
            mAdapter.onSelected(null, null);
        } else if (selectedView != null && selectedView != targetView) {
            // The old descendant is deactivated first, so only one stays active.
            selectedView.setActivated(false);
            selectedView = targetView;
            selectedView.setActivated(true);
            mAdapter.onSelected(v, mAdapter.getItem(mViewsMap.get(v)));
        }
    }

    /**
     * Forwards the given view and item straight to the adapter's onSelected.
     */
    private void select(View view, SecondFilterBean.Item item) {
        mAdapter.onSelected(view, item);
    }
}
