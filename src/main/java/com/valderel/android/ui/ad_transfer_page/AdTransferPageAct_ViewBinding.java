/*
 * Finds the optional webView view under a root view, which is the activity window's decor view by
 * default, and stores it in the activity's webView field. unbind clears that field; a second
 * unbind throws IllegalStateException because target is already null.
 */
package com.valderel.android.ui.ad_transfer_page;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.web.RichWeview;

public final class AdTransferPageAct_ViewBinding implements Unbinder {
  private AdTransferPageAct target;

  public AdTransferPageAct_ViewBinding(AdTransferPageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdTransferPageAct_ViewBinding(AdTransferPageAct target, View source) {
    this.target = target;

    target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", RichWeview.class);
  }

  @Override
  public void unbind() {
    AdTransferPageAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
