/*
 * ButterKnife binding for CollectionAct: finds R.id.rcylist in the activity's decor view, or in a
 * given source view, and stores it in target.rcylist. unbind clears that field and the target, and
 * a second call to unbind throws IllegalStateException.
 */
package com.valderel.android.ui.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class CollectionAct_ViewBinding implements Unbinder {
  private CollectionAct target;

  @UiThread
  public CollectionAct_ViewBinding(CollectionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionAct_ViewBinding(CollectionAct target, View source) {
    this.target = target;

    // Throws if the view is missing from source or is not an LRecyclerView.
    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylist = null;
  }
}
