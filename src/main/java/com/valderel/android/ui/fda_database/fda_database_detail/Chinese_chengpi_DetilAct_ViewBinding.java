/*
 * Binds nine views of the detail layout to the activity's fields and releases them again: three
 * text views, three LRecyclerViews and three LinearLayouts. The one-argument constructor searches
 * the window's decor view. Each lookup fails with an error naming the field if the id is absent or
 * the view has another type.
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

public class Chinese_chengpi_DetilAct_ViewBinding implements Unbinder {
  private Chinese_chengpi_DetilAct target;

  @UiThread
  public Chinese_chengpi_DetilAct_ViewBinding(Chinese_chengpi_DetilAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Chinese_chengpi_DetilAct_ViewBinding(Chinese_chengpi_DetilAct target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvApplno = Utils.findRequiredViewAsType(source, R.id.tv_applno, "field 'tvApplno'", TextView.class);
    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
    target.rcylistPxx = Utils.findRequiredViewAsType(source, R.id.rcylist_01, "field 'rcylistPxx'", LRecyclerView.class);
    target.rcylistSsp = Utils.findRequiredViewAsType(source, R.id.rcylist_02, "field 'rcylistSsp'", LRecyclerView.class);
    target.pxxLl = Utils.findRequiredViewAsType(source, R.id.pxx_ll, "field 'pxxLl'", LinearLayout.class);
    target.sspLl = Utils.findRequiredViewAsType(source, R.id.ssp_ll, "field 'sspLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored target is cleared first, so a second call finds null and throws
    // IllegalStateException. All nine fields are then nulled, so the activity no longer refers to
    // the views.
    Chinese_chengpi_DetilAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
