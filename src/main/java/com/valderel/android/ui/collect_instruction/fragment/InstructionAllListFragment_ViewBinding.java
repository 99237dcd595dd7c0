/*
 * Binds the fragment's list view and linear layout by view id when constructed, and sets both
 * fields back to null on unbind.
 */
package com.valderel.android.ui.collect_instruction.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class InstructionAllListFragment_ViewBinding implements Unbinder {
  private InstructionAllListFragment target;

  public InstructionAllListFragment_ViewBinding(InstructionAllListFragment target, View source) {
    this.target = target;

    target.rcylist = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcylist'", LRecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InstructionAllListFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylist = null;
    target.ll = null;
  }
}
