/*
 * Binds an activity's views and wires three of them to one click handler, then undoes both on
 * unbind. Required lookups throw if the id is missing or the view is not of the field's type,
 * while the commentsNum counter is optional and may stay null. The binder keeps its own reference
 * to each clicked view so unbind can detach the listeners even after the activity's fields are
 * cleared.
 */
package com.valderel.android.ui.subscribe_core.subscribe;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

public final class SubscribeAct_ViewBinding implements Unbinder {
  private SubscribeAct target;

  private View messRaleteClickView;

  private View tvSubscribeConditionClickView;

  private View tvSubscribeClickView;

  public SubscribeAct_ViewBinding(SubscribeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeAct_ViewBinding(final SubscribeAct target, View source) {
    this.target = target;

    View view;
    // The found view is both cast into the field and kept as the click view. All three listeners
    // call onViewClicked with the clicked view, so the handler must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.mess_ralete, "method 'onViewClicked'");
    target.messRalete = Utils.castView(view, R.id.mess_ralete, "field 'messRalete'", RelativeLayout.class);
    messRaleteClickView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentsNum = Utils.findOptionalViewAsType(source, R.id.comments_num, "field 'commentsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subscribe_condition, "method 'onViewClicked'");
    target.tvSubscribeCondition = Utils.castView(view, R.id.tv_subscribe_condition, "field 'tvSubscribeCondition'", TextView.class);
    tvSubscribeConditionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "method 'onViewClicked'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    tvSubscribeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messRalete = null;
    target.commentsNum = null;
    target.tvSubscribeCondition = null;
    target.tvSubscribe = null;

    // Listeners are removed through the binder's own references, because the activity's fields
    // were nulled just above.
    messRaleteClickView.setOnClickListener(null);
    messRaleteClickView = null;
    tvSubscribeConditionClickView.setOnClickListener(null);
    tvSubscribeConditionClickView = null;
    tvSubscribeClickView.setOnClickListener(null);
    tvSubscribeClickView = null;
  }
}
