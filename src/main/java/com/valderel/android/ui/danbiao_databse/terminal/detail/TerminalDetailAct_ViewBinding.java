/*
 * Looks up a WebView with the id web under a source view and puts it in the detail activity's
 * webView field. unbind later sets that field back to null.
 */
package com.valderel.android.ui.danbiao_databse.terminal.detail;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public final class TerminalDetailAct_ViewBinding implements Unbinder {
  private TerminalDetailAct target;

  public TerminalDetailAct_ViewBinding(TerminalDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerminalDetailAct_ViewBinding(TerminalDetailAct target, View source) {
    this.target = target;

    // This is an optional lookup. If no view has this id, the field is left null and binding does
    // not fail.
    target.webView = Utils.findOptionalViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    TerminalDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
