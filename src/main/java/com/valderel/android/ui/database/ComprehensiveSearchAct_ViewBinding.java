/*
 * Connects ComprehensiveSearchAct's @BindView fields and its @OnClick handler to the views of its
 * layout. The one-argument constructor searches from the window's decor view, and each lookup
 * fails if the view is missing or has the wrong type. The iv_clear and compre_title views are kept
 * so unbind can remove their click listeners. unbind clears every bound field and throws if it is
 * called again.
 */
package com.valderel.android.ui.database;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.wight.LabelsView;
import com.valderel.android.wight.edit.ClearEditText;

public class ComprehensiveSearchAct_ViewBinding implements Unbinder {
    private ComprehensiveSearchAct target;

    /**
     * Holds the iv_clear view only so unbind can remove the listener set on it.
     */
    private View view2131296479;
    /**
     * Holds the compre_title view only so unbind can remove the listener set on it.
     */
    private View view2131296358;

    @UiThread
    public ComprehensiveSearchAct_ViewBinding(ComprehensiveSearchAct target) {
        // Uses the whole window as the search root, so every view must already be in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComprehensiveSearchAct_ViewBinding(final ComprehensiveSearchAct target, View source) {
        this.target = target;

        View view;
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        view2131296479 = view;
        // The debouncing listener forwards the click to onViewClicked, which tells the two views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.labelsSearchHistroy = Utils.findRequiredViewAsType(source, R.id.labels_search_histroy, "field 'labelsSearchHistroy'", LabelsView.class);
        target.hostryTv = Utils.findRequiredViewAsType(source, R.id.hostry_tv, "field 'hostryTv'", TextView.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'editSearch'", ClearEditText.class);
        target.rcylist_prompt = Utils.findRequiredViewAsType(source, R.id.rec_prompt_list, "field 'rcylist_prompt'", LRecyclerView.class);
        target.rcylist_result = Utils.findRequiredViewAsType(source, R.id.rec_result_list, "field 'rcylist_result'", LRecyclerView.class);
        target.searchLiner = Utils.findRequiredViewAsType(source, R.id.search_liner, "field 'searchLiner'", LinearLayout.class);
        target.searchLiner02 = Utils.findRequiredViewAsType(source, R.id.search_liner02, "field 'searchLiner02'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.compre_title, "field 'compreTitle' and method 'onViewClicked'");
        target.compreTitle = Utils.castView(view, R.id.compre_title, "field 'compreTitle'", TextView.class);
        view2131296358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ComprehensiveSearchAct target = this.target;
        // target is set to null right after this check, so a second unbind call fails here instead
        // of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivArrow = null;
        target.labels = null;
        target.ivClear = null;
        target.labelsSearchHistroy = null;
        target.hostryTv = null;
        target.editSearch = null;
        target.rcylist_prompt = null;
        target.rcylist_result = null;
        target.searchLiner = null;
        target.searchLiner02 = null;
        target.compreTitle = null;

        // Removing the listeners stops the views from calling back into the activity after
        // unbinding.
        view2131296479.setOnClickListener(null);
        view2131296479 = null;
        view2131296358.setOnClickListener(null);
        view2131296358 = null;
    }
}
