/*
 * Finds the activity's WebView by the id web and assigns it to the activity's webView field.
 * unbind clears that field and drops the target, and it can run only once.
 */
package com.valderel.android.ui.danbiao_databse.terminal;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public final class TerminalVisualizationAct_ViewBinding implements Unbinder {
  private TerminalVisualizationAct target;

  public TerminalVisualizationAct_ViewBinding(TerminalVisualizationAct target) {
    // The window's decor view is the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TerminalVisualizationAct_ViewBinding(TerminalVisualizationAct target, View source) {
    this.target = target;

    target.webView = Utils.findOptionalViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    TerminalVisualizationAct target = this.target;
    // A second unbind call fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
