/*
 * Wires AnalySisDbSearchAct's search box, list and back icon from the given root view and routes
 * clicks on the back icon to onViewClicked; unbind reverses all of it.
 */
package com.valderel.android.ui.intelligent_analysis_db;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.wight.edit.ClearEditText;

public class AnalySisDbSearchAct_ViewBinding implements Unbinder {
  private AnalySisDbSearchAct target;

  public AnalySisDbSearchAct_ViewBinding(AnalySisDbSearchAct target) {
    // Without an explicit root, binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AnalySisDbSearchAct_ViewBinding(AnalySisDbSearchAct target, View source) {
    this.target = target;

    // The required lookups throw if a view is missing or of the wrong type, so the layout must
    // contain all three ids.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
    target.recList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'recList'", LRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.comm_back_lable, "field 'commBackLable' and method 'onViewClicked'");
    target.commBackLable = Utils.castView(view, R.id.comm_back_lable, "field 'commBackLable'", ImageView.class);
    view2 = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  private View view2;

  @Override
  public void unbind() {
    AnalySisDbSearchAct target = this.target;
    // A second unbind throws. The first clears the target's fields and removes the click listener
    // kept in view2.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.recList = null;
    target.commBackLable = null;

    view2.setOnClickListener(null);
    view2 = null;
  }
}
