/*
 * Binds CollectionAct's single LRecyclerView field from a root view, by default the window's decor
 * view, and nulls it on unbind; a second unbind throws IllegalStateException because the target is
 * already cleared.
 */
package com.valderel.android.ui.new_core.collection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class CollectionAct_ViewBinding implements Unbinder {
  private CollectionAct target;

  public CollectionAct_ViewBinding(CollectionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionAct_ViewBinding(CollectionAct target, View source) {
    this.target = target;

    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylist = null;
  }
}
