/*
 * Binds ForntPageFragment's list field to the view with id rcylist and clears it on unbind. A
 * second unbind throws because the target is already cleared, and a missing or mistyped list view
 * fails at binding time.
 */
package com.valderel.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class ForntPageFragment_ViewBinding implements Unbinder {
  private ForntPageFragment target;

  @UiThread
  public ForntPageFragment_ViewBinding(ForntPageFragment target, View source) {
    this.target = target;

    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForntPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylist = null;
  }
}
