/*
 * Binds twelve views of the instructions detail screen to the activity's fields, among them text
 * views, layouts, a TabLayout, an LRecyclerView, two LabelsView widgets, a CustomScrollView and a
 * ViewStub. unbind clears all twelve. Every lookup is optional, so layout variants that omit some
 * of these ids still bind, and the missing fields are simply null. Code that uses any of these
 * fields therefore has to allow for null. The binding keeps a reference to the activity until
 * unbind is called, after which the instance cannot be reused.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils.newdetail;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valderel.android.R;
import com.valderel.android.wight.CustomScrollView;
import com.valderel.android.wight.LabelsView;

public final class InstructDetilsAct_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private InstructDetilsAct target;

  /**
   * Searches the window's decor view, which requires the content view to be set first.
   */
  @UiThread
  public InstructDetilsAct_ViewBinding(InstructDetilsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructDetilsAct_ViewBinding(InstructDetilsAct target, View source) {
    this.target = target;

    // A view whose id is absent from the layout leaves its field null. A view present but of the
    // wrong type still fails the cast.
    target.tvDetilsTitle = Utils.findOptionalViewAsType(source, R.id.tv_detils_title, "field 'tvDetilsTitle'", TextView.class);
    target.rlDetilsRelate = Utils.findOptionalViewAsType(source, R.id.rl_detils_relate, "field 'rlDetilsRelate'", RelativeLayout.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.llContent = Utils.findOptionalViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llLayout = Utils.findOptionalViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.rcylistDetial = Utils.findOptionalViewAsType(source, R.id.rcylist_detial, "field 'rcylistDetial'", LRecyclerView.class);
    target.tvDetilsComment = Utils.findOptionalViewAsType(source, R.id.tv_detils_comment, "field 'tvDetilsComment'", TextView.class);
    target.tvMaintain = Utils.findOptionalViewAsType(source, R.id.tv_maintain, "field 'tvMaintain'", TextView.class);
    target.labelProvince = Utils.findOptionalViewAsType(source, R.id.label_province, "field 'labelProvince'", LabelsView.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    target.viewstubTest = Utils.findOptionalViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    target.labels = Utils.findOptionalViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
  }

  @Override
  public void unbind() {
    // If a Robust patch handles unbind, none of the fields below are cleared by this body.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3057, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    InstructDetilsAct target = this.target;
    // Guards against double unbinding. The second call throws, because target was nulled on the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, including the ViewStub,
    // whose field stays set even after the stub is inflated.
    target.tvDetilsTitle = null;
    target.rlDetilsRelate = null;
    target.tabLayout = null;
    target.llContent = null;
    target.llLayout = null;
    target.rcylistDetial = null;
    target.tvDetilsComment = null;
    target.tvMaintain = null;
    target.labelProvince = null;
    target.scrollView = null;
    target.viewstubTest = null;
    target.labels = null;
  }
}
