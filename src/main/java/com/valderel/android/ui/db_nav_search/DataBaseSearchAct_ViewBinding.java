/*
 * Assigns the search screen's input box and result list from the layout to a DataBaseSearchAct and
 * clears them again on unbind; no click listeners are set.
 */
package com.valderel.android.ui.db_nav_search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.wight.edit.ClearEditText;

public final class DataBaseSearchAct_ViewBinding implements Unbinder {
  private DataBaseSearchAct target;

  public DataBaseSearchAct_ViewBinding(DataBaseSearchAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataBaseSearchAct_ViewBinding(DataBaseSearchAct target, View source) {
    this.target = target;

    // Both lookups are optional, so either field stays null if its id is missing from the layout.
    target.editSearch = Utils.findOptionalViewAsType(source, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
    target.recResultList = Utils.findOptionalViewAsType(source, R.id.rec_result_list, "field 'recResultList'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    DataBaseSearchAct target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.recResultList = null;
  }
}
