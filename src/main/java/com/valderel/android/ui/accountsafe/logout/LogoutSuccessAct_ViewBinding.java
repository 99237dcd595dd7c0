/*
 * Wires LogoutSuccessAct's confirm button to onViewClicked through a debounced listener. The
 * activity has no bound fields, so unbind only clears that listener, and it may run only once.
 */
package com.valderel.android.ui.accountsafe.logout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class LogoutSuccessAct_ViewBinding implements Unbinder {
  private LogoutSuccessAct target;

  private View sureView;

  public LogoutSuccessAct_ViewBinding(LogoutSuccessAct target) {
    // The decor view is the search root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LogoutSuccessAct_ViewBinding(final LogoutSuccessAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutSuccessAct target = this.target;
    // Nulling target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
