/*
 * Binds the recList field of DlcgStreamListAct to the rec_result view and clears it again on
 * unbind.
 */
package com.valderel.android.ui.danbiao_databse.dlcg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class DlcgStreamListAct_ViewBinding implements Unbinder {
  private DlcgStreamListAct target;

  @UiThread
  public DlcgStreamListAct_ViewBinding(DlcgStreamListAct target) {
    // Uses the activity window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DlcgStreamListAct_ViewBinding(DlcgStreamListAct target, View source) {
    this.target = target;

    // Throws if rec_result is missing or is not an LRecyclerView. The quoted field name appears in
    // that error.
    target.recList = Utils.findRequiredViewAsType(source, R.id.rec_result, "field 'recList'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DlcgStreamListAct target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recList = null;
  }
}
