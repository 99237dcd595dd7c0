/*
 * Assigns InstructionAcceptFragment's rcylist from R.id.recycler_view when constructed, and
 * findRequiredViewAsType throws if the view is missing or of another type. unbind clears the field
 * and may run only once.
 */
package com.valderel.android.ui.collect_instruction.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class InstructionAcceptFragment_ViewBinding implements Unbinder {
  private InstructionAcceptFragment target;

  public InstructionAcceptFragment_ViewBinding(InstructionAcceptFragment target, View source) {
    this.target = target;

    target.rcylist = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcylist'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    InstructionAcceptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.rcylist = null;
  }
}
