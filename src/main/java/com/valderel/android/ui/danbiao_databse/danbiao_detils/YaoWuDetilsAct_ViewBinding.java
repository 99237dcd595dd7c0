/*
 * Binds the same five view ids as the optional variant, but every lookup is required. Binding
 * fails at once if the layout lacks any of these ids or holds a view of another type. The class is
 * not final, and subclasses that override unbind must still call it.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valderel.android.R;

public class YaoWuDetilsAct_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private YaoWuDetilsAct target;

  @UiThread
  public YaoWuDetilsAct_ViewBinding(YaoWuDetilsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoWuDetilsAct_ViewBinding(YaoWuDetilsAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view cannot
    // be cast to the class, so a layout change surfaces at bind time.
    target.recResultList = Utils.findRequiredViewAsType(source, R.id.yaowu_detil_rcylist, "field 'recResultList'", LRecyclerView.class);
    target.viewstubTest = Utils.findRequiredViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    target.yaowuText00 = Utils.findRequiredViewAsType(source, R.id.yaowu_text_00, "field 'yaowuText00'", TextView.class);
    target.yaowuText01 = Utils.findRequiredViewAsType(source, R.id.yaowu_text_01, "field 'yaowuText01'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2963, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    YaoWuDetilsAct target = this.target;
    // A repeated unbind throws here, since the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recResultList = null;
    target.viewstubTest = null;
    target.yaowuText00 = null;
    target.yaowuText01 = null;
    target.linTitle = null;
  }
}
