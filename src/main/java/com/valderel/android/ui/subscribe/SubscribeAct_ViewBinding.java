// ButterKnife binding of SubscribeAct (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.subscribe;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderel.android.R;

public class SubscribeAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private SubscribeAct target;

  /**
   * The three view fields keep the clickable views so their listeners can be removed in unbind.
   */
  private View viewTvSubscribeConditionClickView;

  private View viewTvSubscribeClickView;

  private View viewMessRaleteClickView;

  public SubscribeAct_ViewBinding(SubscribeAct target) {
    // Looks up views in the activity's whole window, so call this only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeAct_ViewBinding(final SubscribeAct target, View source) {
    this.target = target;

    View view;
    target.commentsNum = Utils.findRequiredViewAsType(source, R.id.comments_num, "field 'commentsNum'", TextView.class);
    // One lookup serves both the messRalete field and the click handler; castView then checks that
    // the view really is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.mess_ralete, "field 'messRalete' and method 'onViewClicked'");
    target.messRalete = Utils.castView(view, R.id.mess_ralete, "field 'messRalete'", RelativeLayout.class);
    viewMessRaleteClickView = view;
    // The debouncing listener drops a click that comes while an earlier one is still pending, so a
    // double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ViewStub is stored as found; once the activity inflates it, the stub leaves the
    // hierarchy and this field still points to the stub.
    target.viewstubTest = Utils.findRequiredViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    // tv_subscribe_condition and tv_subscribe have click handlers only and no activity field.
    view = Utils.findRequiredView(source, R.id.tv_subscribe_condition, "method 'onViewClicked'");
    viewTvSubscribeConditionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "method 'onViewClicked'");
    viewTvSubscribeClickView = view;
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
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields before the listeners are detached; neither step depends on the
    // other.
    target.commentsNum = null;
    target.messRalete = null;
    target.viewstubTest = null;

    // Removing each listener drops the handler's reference to the activity.
    viewTvSubscribeConditionClickView.setOnClickListener(null);
    viewTvSubscribeConditionClickView = null;

    viewTvSubscribeClickView.setOnClickListener(null);
    viewTvSubscribeClickView = null;

    viewMessRaleteClickView.setOnClickListener(null);
    viewMessRaleteClickView = null;
  }
}
