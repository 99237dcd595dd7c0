/*
 * Connects SubsrcibeDataFragment's rcylist field to the LRecyclerView with id rcylist inside the
 * given view, and clears it again on unbind.
 */
package com.valderel.android.fragment.mine_subsrcibe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class SubsrcibeDataFragment_ViewBinding implements Unbinder {
  private SubsrcibeDataFragment target;

  @UiThread
  public SubsrcibeDataFragment_ViewBinding(SubsrcibeDataFragment target, View source) {
    this.target = target;

    // Throws if the view has no rcylist child or that child is not an LRecyclerView.
    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubsrcibeDataFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylist = null;
  }
}
