// Stands in for ButterKnife's generated binding of DrugZhongJianDetilAct (the processor's output is not in the first commit).
package com.valderel.android.ui.danbiao_databse.duobiao_detils;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

/**
 * Wires three views of DrugZhongJianDetilAct into its fields and releases them again on unbind.
 */
public class DrugZhongJianDetilAct_ViewBinding implements Unbinder {
  private DrugZhongJianDetilAct target;

  public DrugZhongJianDetilAct_ViewBinding(DrugZhongJianDetilAct target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DrugZhongJianDetilAct_ViewBinding(DrugZhongJianDetilAct target, View source) {
    this.target = target;
    // A required lookup throws when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rcylist = Utils.findRequiredViewAsType(source, R.id.zhongjianti_list, "field 'rcylist'", LRecyclerView.class);
    target.ivAdvertising = Utils.findRequiredViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    DrugZhongJianDetilAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of running twice.
    this.target = null;

    target.rcylist = null;
    target.ivAdvertising = null;
    target.ivClose = null;
  }
}
