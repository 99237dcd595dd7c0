/*
 * Attaches the views of a layout to the fields of an InstructShuomingShuDetilsAct and releases
 * them again. The one-argument constructor uses the activity's window decor view as the root. The
 * two-argument constructor looks up each id under that root, stops with an error if a view is
 * absent or has the wrong type, and gives tv_vaule a click handler that calls
 * target.onViewClicked(). unbind may run only once: it nulls every bound field and detaches the
 * listener, and a second call throws.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.wight.LabelsView;
import com.valderel.android.wight.RichWeview;

public class InstructShuomingShuDetilsAct_ViewBinding implements Unbinder {
  private InstructShuomingShuDetilsAct target;

  /**
   * Kept apart from target.tvVaule so unbind can still remove the click listener after the
   * activity's field has been nulled.
   */
  private View tvVauleView;

  @UiThread
  public InstructShuomingShuDetilsAct_ViewBinding(InstructShuomingShuDetilsAct target) {
    // The decor view holds the content view only after setContentView, so this constructor needs
    // the layout already set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructShuomingShuDetilsAct_ViewBinding(final InstructShuomingShuDetilsAct target,
      View source) {
    this.target = target;

    View view;
    target.instrumentDetilsTitle = Utils.findRequiredViewAsType(source, R.id.instrument_detils_title, "field 'instrumentDetilsTitle'", TextView.class);
    target.instrumentDetilsComment = Utils.findRequiredViewAsType(source, R.id.instrument_detils_comment, "field 'instrumentDetilsComment'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.labelProvince = Utils.findRequiredViewAsType(source, R.id.label_province, "field 'labelProvince'", LabelsView.class);
    target.detilsRelate = Utils.findRequiredViewAsType(source, R.id.detils_relate, "field 'detilsRelate'", RelativeLayout.class);
    // Looked up untyped first because this one view serves both the field and the click handler;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_vaule, "field 'tvVaule' and method 'onViewClicked'");
    target.tvVaule = Utils.castView(view, R.id.tv_vaule, "field 'tvVaule'", TextView.class);
    tvVauleView = view;
    // The debouncing listener ignores repeat clicks that arrive while an earlier click is still
    // being handled, so onViewClicked is not called twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
    target.ivAdvertising = Utils.findRequiredViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", RichWeview.class);
    target.viewstubTest = Utils.findRequiredViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    target.rcylistExtend = Utils.findRequiredViewAsType(source, R.id.rcylist_extend, "field 'rcylistExtend'", LRecyclerView.class);
    target.ll05 = Utils.findRequiredViewAsType(source, R.id.ll_05, "field 'll05'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructShuomingShuDetilsAct target = this.target;
    // Copying target to a local and nulling the field makes a second unbind fail at once, instead
    // of writing to the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.instrumentDetilsTitle = null;
    target.instrumentDetilsComment = null;
    target.tvMoney = null;
    target.labelProvince = null;
    target.detilsRelate = null;
    target.tvVaule = null;
    target.tvName = null;
    target.relate = null;
    target.ivAdvertising = null;
    target.ivClose = null;
    target.webView = null;
    target.viewstubTest = null;
    target.rcylistExtend = null;
    target.ll05 = null;

    // Removing the listener drops the anonymous handler's reference to the activity.
    tvVauleView.setOnClickListener(null);
    tvVauleView = null;
  }
}
