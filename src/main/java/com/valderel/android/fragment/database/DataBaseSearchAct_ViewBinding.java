/*
 * ButterKnife binder for the search activity: the constructor looks up the three views by id in
 * the given root, using the window's decor view when none is passed, and unbind sets the fields
 * back to null. findRequiredViewAsType throws if a view is missing or of the wrong type.
 */
package com.valderel.android.fragment.database;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.wight.edit.ClearEditText;

public class DataBaseSearchAct_ViewBinding implements Unbinder {
  private DataBaseSearchAct target;

  @UiThread
  public DataBaseSearchAct_ViewBinding(DataBaseSearchAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataBaseSearchAct_ViewBinding(DataBaseSearchAct target, View source) {
    this.target = target;

    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
    target.recResultList = Utils.findRequiredViewAsType(source, R.id.rec_result_list, "field 'recResultList'", LRecyclerView.class);
    target.commBackLable = Utils.findRequiredViewAsType(source, R.id.comm_back_lable, "field 'commBackLable'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataBaseSearchAct target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.recResultList = null;
    target.commBackLable = null;
  }
}
