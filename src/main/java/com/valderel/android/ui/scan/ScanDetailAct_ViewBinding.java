/*
 * Binds ScanDetailAct's web view and progress bar by id into its fields and nulls them in unbind.
 * Each lookup throws when the id is missing or the view has a different type.
 */
package com.valderel.android.ui.scan;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.web.ScrollWebView;

public class ScanDetailAct_ViewBinding implements Unbinder {
  private ScanDetailAct target;

  @UiThread
  public ScanDetailAct_ViewBinding(ScanDetailAct target) {
    // Without an explicit root view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanDetailAct_ViewBinding(ScanDetailAct target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", ScrollWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDetailAct target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.progressBar = null;
  }
}
