/*
 * Binds the views of an InstrumentDataBaseDetilsAct screen into its fields, and clears them again.
 * The one-argument constructor takes the activity's decor view as the root. The two-argument
 * constructor looks up each id under that root and assigns it to the matching field. Every lookup
 * is required, so the layout must contain all thirteen ids with matching view types. unbind nulls
 * the same thirteen fields and works only once per binding.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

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

public class InstrumentDataBaseDetilsAct_ViewBinding implements Unbinder {
  private InstrumentDataBaseDetilsAct target;

  @UiThread
  public InstrumentDataBaseDetilsAct_ViewBinding(InstrumentDataBaseDetilsAct target) {
    // The decor view holds the content view only after the activity has set it, so this
    // constructor must run after that point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstrumentDataBaseDetilsAct_ViewBinding(InstrumentDataBaseDetilsAct target, View source) {
    // The target is stored so that unbind can clear exactly these fields later.
    this.target = target;

    target.commTitle = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'commTitle'", TextView.class);
    // The recycler id here differs from the id the Act02 screen binds, so the two screens need
    // different layouts even though most fields match.
    target. rcylist = Utils.findRequiredViewAsType(source, R.id.instrument_detil_rcylist, "field 'rcylist'", LRecyclerView.class);
    target. instrumentDetilsTitle = Utils.findRequiredViewAsType(source, R.id.instrument_detils_title, "field 'instrumentDetilsTitle'", TextView.class);
    target.instrumentDetilsComment = Utils.findRequiredViewAsType(source, R.id.instrument_detils_comment, "field 'instrumentDetilsComment'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.labelProvince = Utils.findRequiredViewAsType(source, R.id.label_province, "field 'labelProvince'", LabelsView.class);
    target.detilsRelate = Utils.findRequiredViewAsType(source, R.id.detils_relate, "field 'detilsRelate'", RelativeLayout.class);
    target.  ivAdvertising = Utils.findRequiredViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    target. ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target. labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    // The stub is bound as a ViewStub, so this lookup must run before the stub is inflated,
    // because inflation replaces the stub in the hierarchy.
    target. viewstubTest = Utils.findRequiredViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    target. ll05 = Utils.findRequiredViewAsType(source, R.id.ll_05, "field 'll05'", LinearLayout.class);
    // The scroll container is bound as the support NestedScrollView, so the layout must use that
    // class or the type check fails.
    target. nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstrumentDataBaseDetilsAct target = this.target;
    // The guard makes unbind one-shot, so a repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity keeps no view references
    // after unbinding.
    target.commTitle = null;
    target.  rcylist = null;
    target.instrumentDetilsTitle = null;
    target. instrumentDetilsComment = null;
    target.tvMoney = null;
    target. labelProvince = null;
    target. detilsRelate = null;
    target. ivAdvertising = null;
    target. ivClose = null;
    target. labels = null;
    target. viewstubTest = null;
    target. ll05 = null;
    target. nested = null;
  }
}
