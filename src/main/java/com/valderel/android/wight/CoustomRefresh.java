/*
 * A LinearLayout used as the lists' pull-to-refresh header. It builds its spinner and status label
 * in code and shows or hides itself by changing its own layout height. onRefreshing opens it to
 * 50dp, refreshComplete changes only the spinner and the text, and onReset folds it back to height
 * 0.
 */
package com.valderel.android.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

/**
 * Refresh header of the lists: a spinner with "正在刷新..." while the list refreshes, "刷新完成"
 * when done, folded away otherwise.
 */
public class CoustomRefresh extends LinearLayout implements IRefreshHeader {
    private final ProgressBar progress;
    private final TextView status;
    private final int refreshHeight;

    public CoustomRefresh(Context context) {
        this(context, null);
    }

    public CoustomRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 50dp in pixels; at density 3.0 this is 150px, which gives a 75px spinner and 25px of
        // text padding.
        refreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        progress = new ProgressBar(context);
        int size = refreshHeight / 2;
        addView(progress, new LayoutParams(size, size));
        status = new TextView(context);
        status.setTextColor(0xff999999);
        status.setPadding(size / 3, 0, 0, 0);
        addView(status);
        // Params are set here because setHeight edits getLayoutParams(), which is null until
        // params are set or the view is added to a parent.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Starts the header folded to height 0, with the "下拉刷新" text.
        onReset();
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height;
        setLayoutParams(lp);
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public void onRefreshing() {
        progress.setVisibility(VISIBLE);
        status.setText("正在刷新...");
        setHeight(refreshHeight);
    }

    @Override
    public void refreshComplete() {
        progress.setVisibility(GONE);
        status.setText("刷新完成");
    }

    @Override
    public void onReset() {
        progress.setVisibility(GONE);
        status.setText("下拉刷新");
        setHeight(0);
    }
}
