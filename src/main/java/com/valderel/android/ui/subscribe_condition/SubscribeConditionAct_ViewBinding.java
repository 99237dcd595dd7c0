/*
 * Assigns the activity's three bound views by id and type, and clears them again on unbind.
 */
package com.valderel.android.ui.subscribe_condition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class SubscribeConditionAct_ViewBinding implements Unbinder {
  private SubscribeConditionAct target;

  @UiThread
  public SubscribeConditionAct_ViewBinding(SubscribeConditionAct target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeConditionAct_ViewBinding(SubscribeConditionAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has another type, naming the field in
    // the message.
    target.tvSubscribeCondition = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_condition, "field 'tvSubscribeCondition'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.rcylistWhere = Utils.findRequiredViewAsType(source, R.id.rcylist_where, "field 'rcylistWhere'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeConditionAct target = this.target;
    // target is nulled just after this check, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubscribeCondition = null;
    target.layoutRoot = null;
    target.rcylistWhere = null;
  }
}
