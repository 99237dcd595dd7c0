/*
 * Connects HelpeSecondAct's rcylist field to the R.id.rcylist view, looked up in the window's
 * decor view or in a given root. The lookup fails if the view is missing or has another type.
 * unbind clears the field and its target, and calling unbind twice throws IllegalStateException.
 */
package com.valderel.android.ui.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class HelpeSecondAct_ViewBinding implements Unbinder {
  private HelpeSecondAct target;

  @UiThread
  public HelpeSecondAct_ViewBinding(HelpeSecondAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpeSecondAct_ViewBinding(HelpeSecondAct target, View source) {
    this.target = target;

    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpeSecondAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylist = null;
  }
}
