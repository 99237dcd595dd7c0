/*
 * Fills CommonWebAct's web and progressBar fields with views found by id under a source view,
 * throwing if either is missing or has the wrong type. unbind nulls both fields.
 */
package com.valderel.android.web;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.web.ScrollWebView;

/**
 * ButterKnife binding for CommonWebAct's web view and progress bar.
 */
public class CommonWebAct_ViewBinding implements Unbinder {
  private CommonWebAct target;

  @UiThread
  public CommonWebAct_ViewBinding(CommonWebAct target) {
    // The one-argument form searches the activity's whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebAct_ViewBinding(CommonWebAct target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", ScrollWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebAct target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.progressBar = null;
  }
}
