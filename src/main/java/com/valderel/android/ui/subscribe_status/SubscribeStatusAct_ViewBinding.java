/*
 * Binds the single view of SubscribeStatusAct. The constructor looks up R.id.rec_list in the given
 * root view, the window's decor view by default, and casts it to LRecyclerView. unbind clears the
 * field again.
 */
package com.valderel.android.ui.subscribe_status;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class SubscribeStatusAct_ViewBinding implements Unbinder {
  private SubscribeStatusAct target;

  @UiThread
  public SubscribeStatusAct_ViewBinding(SubscribeStatusAct target) {
    // Without an explicit root, the activity window's decor view is searched, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeStatusAct_ViewBinding(SubscribeStatusAct target, View source) {
    this.target = target;

    target.recList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'recList'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeStatusAct target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recList = null;
  }
}
