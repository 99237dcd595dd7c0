/*
 * Links the detail activity's view fields to views found by id in a source view, and clears them
 * again on unbind. Each lookup is required and type-checked, so a missing id or a wrong view type
 * fails at bind time instead of later on first use.
 */
package com.valderel.android.ui.fda_database.fda_database_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class FDADataBase_DetailAct_ViewBinding implements Unbinder {
  private FDADataBase_DetailAct target;

  @UiThread
  public FDADataBase_DetailAct_ViewBinding(FDADataBase_DetailAct target) {
    // With no source view given, the window's decor view is searched, which covers the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FDADataBase_DetailAct_ViewBinding(FDADataBase_DetailAct target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvApplno = Utils.findRequiredViewAsType(source, R.id.tv_applno, "field 'tvApplno'", TextView.class);
    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
    target.rcylistPxx = Utils.findRequiredViewAsType(source, R.id.rcylist_pxx, "field 'rcylistPxx'", LRecyclerView.class);
    target.rcylistSsp = Utils.findRequiredViewAsType(source, R.id.rcylist_ssp, "field 'rcylistSsp'", LRecyclerView.class);
    target.pxxLl = Utils.findRequiredViewAsType(source, R.id.pxx_ll, "field 'pxxLl'", LinearLayout.class);
    target.sspLl = Utils.findRequiredViewAsType(source, R.id.ssp_ll, "field 'sspLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FDADataBase_DetailAct target = this.target;
    // A second unbind throws instead of silently doing nothing. target is nulled first so that any
    // later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.tvName = null;
    target.ll = null;
    target.tvProvince = null;
    target.tvApplno = null;
    target.rcylist = null;
    target.rcylistPxx = null;
    target.rcylistSsp = null;
    target.pxxLl = null;
    target.sspLl = null;
  }
}
