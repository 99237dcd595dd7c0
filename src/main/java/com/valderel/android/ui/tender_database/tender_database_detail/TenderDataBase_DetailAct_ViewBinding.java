/*
 * Binds six views of TenderDataBase_DetailAct by id: a list, a container and four texts. unbind
 * nulls the same six fields and has no listeners to remove.
 */
package com.valderel.android.ui.tender_database.tender_database_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

/**
 * ButterKnife binding for TenderDataBase_DetailAct: its detail list, the state container and the header texts.
 */
public class TenderDataBase_DetailAct_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null target means the binding is already spent.
   */
  private TenderDataBase_DetailAct target;

  @UiThread
  public TenderDataBase_DetailAct_ViewBinding(TenderDataBase_DetailAct target) {
    // Looks up the views across the whole window, so the layout must be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenderDataBase_DetailAct_ViewBinding(TenderDataBase_DetailAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so the layout must
    // define all six ids.
    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenderDataBase_DetailAct target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the six fields in the order they were set.
    target.rcylist = null;
    target.ll = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvCompany = null;
    target.tvProvince = null;
  }
}
