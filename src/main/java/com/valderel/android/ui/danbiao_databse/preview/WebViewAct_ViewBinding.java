/*
 * Binds the X5WebView with id x5web to WebViewAct.webview. By default it searches under the
 * window's decor view, or under a root the caller passes. unbind clears its own activity reference
 * before nulling the field, so calling it a second time throws IllegalStateException.
 */
package com.valderel.android.ui.danbiao_databse.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.util.X5WebView;

public class WebViewAct_ViewBinding implements Unbinder {
  private WebViewAct target;

  @UiThread
  public WebViewAct_ViewBinding(WebViewAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewAct_ViewBinding(WebViewAct target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.x5web, "field 'webview'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
