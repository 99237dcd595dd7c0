/*
 * Looks up eight views in an activity's layout by resource id, stores them in the activity's
 * fields, and clears those fields again on unbind. Every lookup is optional, so a view missing
 * from the layout leaves its field null instead of failing, and the activity has to cope with
 * that. No click listeners are attached here, so unbinding only drops references.
 */
package com.valderel.android.ui.subscribe_core.resgist_shuoli;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public final class ResgistShuoLiChangeAct_ViewBinding implements Unbinder {
  private ResgistShuoLiChangeAct target;

  public ResgistShuoLiChangeAct_ViewBinding(ResgistShuoLiChangeAct target) {
    // Binding against the window's decor view requires the content view to be set already;
    // otherwise every optional lookup finds nothing and all fields stay null.
    this(target, target.getWindow().getDecorView());
  }

  public ResgistShuoLiChangeAct_ViewBinding(ResgistShuoLiChangeAct target, View source) {
    this.target = target;

    target.tabRgMenu = Utils.findOptionalViewAsType(source, R.id.tab_rg_menu, "field 'tabRgMenu'", RadioGroup.class);
    target.llLayout = Utils.findOptionalViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.tvShoulihao = Utils.findOptionalViewAsType(source, R.id.tv_shoulihao, "field 'tvShoulihao'", TextView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findOptionalViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvAddtime = Utils.findOptionalViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
    target.tvDeatil = Utils.findOptionalViewAsType(source, R.id.tv_deatil, "field 'tvDeatil'", TextView.class);
    target.viewstubTest = Utils.findOptionalViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
  }

  @Override
  public void unbind() {
    ResgistShuoLiChangeAct target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRgMenu = null;
    target.llLayout = null;
    target.tvShoulihao = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvAddtime = null;
    target.tvDeatil = null;
    target.viewstubTest = null;
  }
}
