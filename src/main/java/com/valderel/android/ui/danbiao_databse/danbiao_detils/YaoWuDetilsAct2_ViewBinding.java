/*
 * Binds five views from the activity's layout to the activity's fields and later clears them
 * again. Each lookup is optional, so a view missing from the layout leaves its field null and does
 * not fail.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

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

public final class YaoWuDetilsAct2_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private YaoWuDetilsAct2 target;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs.
   */
  @UiThread
  public YaoWuDetilsAct2_ViewBinding(YaoWuDetilsAct2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoWuDetilsAct2_ViewBinding(YaoWuDetilsAct2 target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent and casts the view to the given
    // class otherwise.
    target.recResultList = Utils.findOptionalViewAsType(source, R.id.yaowu_detil_rcylist, "field 'recResultList'", LRecyclerView.class);
    target.viewstubTest = Utils.findOptionalViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    target.yaowuText00 = Utils.findOptionalViewAsType(source, R.id.yaowu_text_00, "field 'yaowuText00'", TextView.class);
    target.yaowuText01 = Utils.findOptionalViewAsType(source, R.id.yaowu_text_01, "field 'yaowuText01'", TextView.class);
    target.linTitle = Utils.findOptionalViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // If an installed Robust patch takes over this method, the original body is skipped.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2962, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    YaoWuDetilsAct2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes a second unbind call hit the null check above and
    // throw.
    this.target = null;

    target.recResultList = null;
    target.viewstubTest = null;
    target.yaowuText00 = null;
    target.yaowuText01 = null;
    target.linTitle = null;
  }
}
