/*
 * Binds the layout's WebView into AffimAct.webView and, on unbind, releases both the target and
 * the view reference.
 */
package com.valderel.android.ui.feedback;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class AffimAct_ViewBinding implements Unbinder {
  private AffimAct target;

  @UiThread
  public AffimAct_ViewBinding(AffimAct target) {
    // Uses the activity window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AffimAct_ViewBinding(AffimAct target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AffimAct target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
