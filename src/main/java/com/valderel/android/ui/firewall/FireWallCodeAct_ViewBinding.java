/*
 * Fills FireWallCodeAct's webView and progressBar fields from the view tree passed to the
 * constructor, or from the window's decor view by default, so the activity must have set its
 * content before construction or the lookups fail.
 */
package com.valderel.android.ui.firewall;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.web.RichWeview;

/**
 * Binds FireWallCodeAct's views and click handlers by id, as ButterKnife generates it; unbind clears them once.
 */
public class FireWallCodeAct_ViewBinding implements Unbinder {
  private FireWallCodeAct target;

  @UiThread
  public FireWallCodeAct_ViewBinding(FireWallCodeAct target) {
    // The decor view is the search root, so both ids must already be in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FireWallCodeAct_ViewBinding(final FireWallCodeAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, and
    // the quoted text names the field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.rich_web, "field 'webView'", RichWeview.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FireWallCodeAct target = this.target;
    // The target is copied to a local and this.target is nulled first, so any later unbind call
    // hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
