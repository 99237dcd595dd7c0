/*
 * Looks up the rcylist RecyclerView in the source view and assigns it to the RVFragment field on
 * construction. unbind clears both references, so a second unbind call throws
 * IllegalStateException.
 */
package com.valderel.android.fragment.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class RVFragment_ViewBinding implements Unbinder {
  private RVFragment target;

  public RVFragment_ViewBinding(RVFragment target, View source) {
    this.target = target;

    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RVFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylist = null;
  }
}
