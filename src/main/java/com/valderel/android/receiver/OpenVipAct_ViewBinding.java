/*
 * ButterKnife binding for OpenVipAct. The constructor looks up the WebView with id web in the
 * given view, by default the activity's decor view, and stores it in webView, throwing if it is
 * missing or of another type. Unbind clears the field and may run only once.
 */
package com.valderel.android.receiver;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class OpenVipAct_ViewBinding implements Unbinder {
  private OpenVipAct target;

  public OpenVipAct_ViewBinding(OpenVipAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenVipAct_ViewBinding(OpenVipAct target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    OpenVipAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
