/*
 * Binds fourteen views of a DrugHechengDetialAct into its fields and later clears them.
 * Construction looks up each id under a root view and fails with an error naming the field if the
 * id is missing or the view has the wrong type. The one-argument form uses the activity's window
 * decor view as that root. unbind nulls the same fields and may run only once.
 */
package com.valderel.android.ui.danbiao_databse.duobiao_detils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.wight.LabelsView;

public class DrugHechengDetialAct_ViewBinding implements Unbinder {
  private DrugHechengDetialAct target;

  @UiThread
  public DrugHechengDetialAct_ViewBinding(DrugHechengDetialAct target) {
    // The decor view covers the whole window, so every id in the content view can be found;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugHechengDetialAct_ViewBinding(DrugHechengDetialAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // string only names the field in that error.
    target.commTitle = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'commTitle'", TextView.class);
    target.hechengRcylist = Utils.findRequiredViewAsType(source, R.id.hecheng_rcylist, "field 'hechengRcylist'", LRecyclerView.class);
    target.ll00 = Utils.findRequiredViewAsType(source, R.id.ll_00, "field 'll00'", LinearLayout.class);
    target.rcylist = Utils.findRequiredViewAsType(source, R.id.instrument_detil_rcylist, "field 'rcylist'", LRecyclerView.class);
    target.instrumentDetilsTitle = Utils.findRequiredViewAsType(source, R.id.instrument_detils_title, "field 'instrumentDetilsTitle'", TextView.class);
    target.instrumentDetilsComment = Utils.findRequiredViewAsType(source, R.id.instrument_detils_comment, "field 'instrumentDetilsComment'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.labelProvince = Utils.findRequiredViewAsType(source, R.id.label_province, "field 'labelProvince'", LabelsView.class);
    target.detilsRelate = Utils.findRequiredViewAsType(source, R.id.detils_relate, "field 'detilsRelate'", RelativeLayout.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    // The stub itself is bound, so after it inflates, this field still refers to the stub rather
    // than to the inflated layout.
    target.viewstubTest = Utils.findRequiredViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    target.rcylistExtend = Utils.findRequiredViewAsType(source, R.id.rcylist_extend, "field 'rcylistExtend'", LRecyclerView.class);
    target.ivAdvertising = Utils.findRequiredViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugHechengDetialAct target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call fails at the check above. Nulling the fields
    // drops the activity's references to the views.
    this.target = null;

    target.commTitle = null;
    target.hechengRcylist = null;
    target.ll00 = null;
    target.rcylist = null;
    target.instrumentDetilsTitle = null;
    target.instrumentDetilsComment = null;
    target.tvMoney = null;
    target.labelProvince = null;
    target.detilsRelate = null;
    target.nested = null;
    target.viewstubTest = null;
    target.rcylistExtend = null;
    target.ivAdvertising = null;
    target.ivClose = null;
  }
}
