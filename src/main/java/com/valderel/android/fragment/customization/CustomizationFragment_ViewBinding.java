/*
 * Fills CustomizationFragment's toolbar, back icon, web view and progress bar from the inflated
 * layout, and unbind empties them again. Every lookup is required, so a missing id or a view of
 * another type makes the constructor throw IllegalStateException before the later fields are set.
 */
package com.valderel.android.fragment.customization;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.web.ScrollWebView;

/**
 * Binds CustomizationFragment's views and click handlers by id, as ButterKnife generates it; unbind clears them once.
 */
public class CustomizationFragment_ViewBinding implements Unbinder {
  private CustomizationFragment target;

  @UiThread
  public CustomizationFragment_ViewBinding(final CustomizationFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commBackLable = Utils.findRequiredViewAsType(source, R.id.comm_back_lable, "field 'commBackLable'", ImageView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", ScrollWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commBackLable = null;
    target.web = null;
    target.progressBar = null;
  }
}
