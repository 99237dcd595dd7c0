/*
 * Binds the views of the DuoBiaoDetilsAct layout to the activity's fields, then clears them again.
 * The one-argument constructor passes the window's decor view as the lookup root to the
 * two-argument constructor. That constructor resolves each id under the root and casts the view to
 * the field's declared type. unbind is meant to run once per binding: it drops the activity
 * reference first and then nulls every field the constructor set. A second call finds the
 * reference gone and throws.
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

public class DuoBiaoDetilsAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind. A null here is how unbind detects
   * that the binding was already cleared.
   */
  private DuoBiaoDetilsAct target;

  @UiThread
  public DuoBiaoDetilsAct_ViewBinding(DuoBiaoDetilsAct target) {
    // The decor view is the root of the whole window, so any id in the content view can be found.
    // The activity's content view must already be set when this runs, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuoBiaoDetilsAct_ViewBinding(DuoBiaoDetilsAct target, View source) {
    this.target = target;

    // Each lookup requires a view with this id under source, of the given type. The quoted string
    // only names the field in the exception ButterKnife raises when the view is absent.
    target.commTitle = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'commTitle'", TextView.class);
    target.rcylist = Utils.findRequiredViewAsType(source, R.id.instrument_detil_rcylist, "field 'rcylist'", LRecyclerView.class);
    target.instrumentDetilsTitle = Utils.findRequiredViewAsType(source, R.id.instrument_detils_title, "field 'instrumentDetilsTitle'", TextView.class);
    target.instrumentDetilsComment = Utils.findRequiredViewAsType(source, R.id.instrument_detils_comment, "field 'instrumentDetilsComment'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // labelProvince here and labels below are both the project's own LabelsView widget, bound from
    // different ids.
    target.labelProvince = Utils.findRequiredViewAsType(source, R.id.label_province, "field 'labelProvince'", LabelsView.class);
    target.detilsRelate = Utils.findRequiredViewAsType(source, R.id.detils_relate, "field 'detilsRelate'", RelativeLayout.class);
    // rcylist00 through rcylist04 and ll00 through ll04 are two runs of five numbered slots, each
    // bound by its own id.
    target.rcylist00 = Utils.findRequiredViewAsType(source, R.id.rcylist_00, "field 'rcylist00'", LRecyclerView.class);
    target.rcylist01 = Utils.findRequiredViewAsType(source, R.id.rcylist_01, "field 'rcylist01'", LRecyclerView.class);
    target.rcylist02 = Utils.findRequiredViewAsType(source, R.id.rcylist_02, "field 'rcylist02'", LRecyclerView.class);
    target.rcylist03 = Utils.findRequiredViewAsType(source, R.id.rcylist_03, "field 'rcylist03'", LRecyclerView.class);
    target.rcylist04 = Utils.findRequiredViewAsType(source, R.id.rcylist_04, "field 'rcylist04'", LRecyclerView.class);
    target.ll00 = Utils.findRequiredViewAsType(source, R.id.ll_00, "field 'll00'", LinearLayout.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll_02, "field 'll02'", LinearLayout.class);
    target.ll03 = Utils.findRequiredViewAsType(source, R.id.ll_03, "field 'll03'", LinearLayout.class);
    target.ll04 = Utils.findRequiredViewAsType(source, R.id.ll_04, "field 'll04'", LinearLayout.class);
    target.ll01TitleTv = Utils.findRequiredViewAsType(source, R.id.ll_01_title_tv, "field 'll01TitleTv'", TextView.class);
    target.ll01Text01Tv = Utils.findRequiredViewAsType(source, R.id.ll_01_text01_tv, "field 'll01Text01Tv'", TextView.class);
    target.ll01Text02Tv = Utils.findRequiredViewAsType(source, R.id.ll_01_text02_tv, "field 'll01Text02Tv'", TextView.class);
    target.ll02TitleTv = Utils.findRequiredViewAsType(source, R.id.ll_02_title_tv, "field 'll02TitleTv'", TextView.class);
    target.ll02Text01Tv = Utils.findRequiredViewAsType(source, R.id.ll_02_text01_tv, "field 'll02Text01Tv'", TextView.class);
    target.ll02Text02Tv = Utils.findRequiredViewAsType(source, R.id.ll_02_text02_tv, "field 'll02Text02Tv'", TextView.class);
    target.ll05 = Utils.findRequiredViewAsType(source, R.id.ll_05, "field 'll05'", LinearLayout.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    // This holds the ViewStub itself. After the stub is inflated, Android swaps it out of the
    // hierarchy, but this field keeps pointing at the stub, not at the inflated layout.
    target.viewstubTest = Utils.findRequiredViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    target.ivAdvertising = Utils.findRequiredViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local and the field is nulled before the views are cleared. This
    // order makes the guard below throw on any repeated call, even if clearing were interrupted.
    DuoBiaoDetilsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor field for field. Any view bound there but not nulled
    // here stays referenced by the activity after unbind.
    target.commTitle = null;
    target.rcylist = null;
    target.instrumentDetilsTitle = null;
    target.instrumentDetilsComment = null;
    target.tvMoney = null;
    target.labelProvince = null;
    target.detilsRelate = null;
    target.rcylist00 = null;
    target.rcylist01 = null;
    target.rcylist02 = null;
    target.rcylist03 = null;
    target.rcylist04 = null;
    target.ll00 = null;
    target.ll01 = null;
    target.ll02 = null;
    target.ll03 = null;
    target.ll04 = null;
    target.ll01TitleTv = null;
    target.ll01Text01Tv = null;
    target.ll01Text02Tv = null;
    target.ll02TitleTv = null;
    target.ll02Text01Tv = null;
    target.ll02Text02Tv = null;
    target.ll05 = null;
    target.nested = null;
    target.viewstubTest = null;
    target.ivAdvertising = null;
    target.ivClose = null;
    target.labels = null;
  }
}
