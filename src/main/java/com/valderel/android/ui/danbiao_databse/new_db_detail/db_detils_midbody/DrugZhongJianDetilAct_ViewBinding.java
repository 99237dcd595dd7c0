/*
 * Butter Knife binder for DrugZhongJianDetilAct that binds the view with ID zhongjianti_list to
 * the activity's rcylist field, searching the window's decor view by default, and clears that
 * field again in unbind, which may run only once.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.db_detils_midbody;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public final class DrugZhongJianDetilAct_ViewBinding implements Unbinder {
  private DrugZhongJianDetilAct target;

  public DrugZhongJianDetilAct_ViewBinding(DrugZhongJianDetilAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrugZhongJianDetilAct_ViewBinding(DrugZhongJianDetilAct target, View source) {
    this.target = target;

    // The lookup is optional, so rcylist stays null if the layout has no view with this ID.
    target.rcylist = Utils.findOptionalViewAsType(source, R.id.zhongjianti_list, "field 'rcylist'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    DrugZhongJianDetilAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylist = null;
  }
}
