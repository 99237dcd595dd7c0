/*
 * Binds the views of an InstrumentDataBaseDetilsAct02 screen into its fields, and clears them
 * again. The constructor looks up each id under a root view and writes the result into the
 * activity's field. unbind sets the same fields back to null. The binding works once: after unbind
 * the object has no target left.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.wight.LabelsView;

public class InstrumentDataBaseDetilsAct02_ViewBinding implements Unbinder {
  private InstrumentDataBaseDetilsAct02 target;

  @UiThread
  public InstrumentDataBaseDetilsAct02_ViewBinding(InstrumentDataBaseDetilsAct02 target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstrumentDataBaseDetilsAct02_ViewBinding(InstrumentDataBaseDetilsAct02 target,
      View source) {
    // The target is kept only so unbind can clear the same fields later.
    this.target = target;

    // The quoted text names the field in the exception that ButterKnife throws when the id is
    // missing or the view has another type.
    target.commTitle = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'commTitle'", TextView.class);
    target.instrumentDetilsTitle = Utils.findRequiredViewAsType(source, R.id.instrument_detils_title, "field 'instrumentDetilsTitle'", TextView.class);
    target.tv_indication = Utils.findRequiredViewAsType(source, R.id.indication, "field 'tv_indication'", TextView.class);
    target.rcylist_result = Utils.findRequiredViewAsType(source, R.id.rcylist_result, "field 'rcylist_result'", LRecyclerView.class);
    target.ll05 = Utils.findRequiredViewAsType(source, R.id.ll_05, "field 'll05'", LinearLayout.class);
    target.ivAdvertising = Utils.findRequiredViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.labels=Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstrumentDataBaseDetilsAct02 target = this.target;
    // A second unbind call throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the constructor's assignments, so a newly bound field also needs a null
    // here.
    target.commTitle = null;
    target.instrumentDetilsTitle = null;
    target.tv_indication = null;
    target.rcylist_result = null;
    target. ll05 = null;
    target. ivAdvertising = null;
    target. ivClose = null;
    target.labels=null;
  }
}
