/*
 * Binds rcylist in a ForntPageFragment to the view with id R.id.rcylist and fails if that view is
 * absent or of another type. unbind clears the field, and unbinding a second time throws
 * IllegalStateException.
 */
package com.valderel.android.fragment.information_child;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class ForntPageFragment_ViewBinding implements Unbinder {
  private ForntPageFragment target;

  public ForntPageFragment_ViewBinding(ForntPageFragment target, View source) {
    this.target = target;

    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    ForntPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylist = null;
  }
}
