/*
 * Wires a PayAct screen to its layout. The constructor looks up each required view by id, casts it
 * and stores it in the activity's field. It attaches a debounced click listener to five views, all
 * of which forward to the single onViewClicked method, which then tells them apart by the clicked
 * view. Those five views are also kept in this object's own fields so unbind can later detach
 * their listeners. Construction needs the activity's content already set, and unbind works only
 * once: a second call throws.
 */
package com.valderel.android.ui.order_core.creat_order;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class PayAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private PayAct target;

  /**
   * Each of these fields keeps one clickable view whose listener unbind must remove.
   */
  private View view7f0905d2;

  private View view7f0903cb;

  private View view7f0903c7;

  private View view7f090338;

  private View view7f0900d9;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole activity window.
   */
  public PayAct_ViewBinding(PayAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayAct_ViewBinding(final PayAct target, View source) {
    this.target = target;

    View view;
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.comm_back_lable = Utils.findRequiredViewAsType(source, R.id.comm_back_lable, "field 'comm_back_lable'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The description string only feeds the exception message raised when the id is absent, since
    // a required lookup throws rather than returning null.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view7f0905d2 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on pay reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivAnt = Utils.findRequiredViewAsType(source, R.id.iv_ant, "field 'ivAnt'", ImageView.class);
    target.ivWX = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWX'", ImageView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relate_wx, "field 'relate_wx' and method 'onViewClicked'");
    target.relate_wx = Utils.castView(view, R.id.relate_wx, "field 'relate_wx'", RelativeLayout.class);
    view7f0903cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relate_ant, "field 'relate_ant' and method 'onViewClicked'");
    target.relate_ant = Utils.castView(view, R.id.relate_ant, "field 'relate_ant'", RelativeLayout.class);
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewstubPaySuccee = Utils.findRequiredViewAsType(source, R.id.viewstub_pay_succee, "field 'viewstubPaySuccee'", ViewStub.class);
    target.hoursTv = Utils.findRequiredViewAsType(source, R.id.hours_tv, "field 'hoursTv'", TextView.class);
    target.hoursTv2 = Utils.findRequiredViewAsType(source, R.id.hours_tv2, "field 'hoursTv2'", TextView.class);
    target.minTv = Utils.findRequiredViewAsType(source, R.id.min_tv, "field 'minTv'", TextView.class);
    target.minTv2 = Utils.findRequiredViewAsType(source, R.id.min_tv2, "field 'minTv2'", TextView.class);
    target.secondsTv = Utils.findRequiredViewAsType(source, R.id.seconds_tv, "field 'secondsTv'", TextView.class);
    target.secondsTv2 = Utils.findRequiredViewAsType(source, R.id.seconds_tv2, "field 'secondsTv2'", TextView.class);
    // The field linear_pay_view is bound to the pay_empty id, so the field name and the layout id
    // differ here.
    view = Utils.findRequiredView(source, R.id.pay_empty, "field 'linear_pay_view' and method 'onViewClicked'");
    target.linear_pay_view = Utils.castView(view, R.id.pay_empty, "field 'linear_pay_view'", LinearLayout.class);
    view7f090338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view gets only a click handler and no activity field, so only view7f0900d9 holds it.
    view = Utils.findRequiredView(source, R.id.comm_right_lable, "method 'onViewClicked'");
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a second unbind hit the null check and throw rather
    // than run twice.
    PayAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVip = null;
    target.comm_back_lable = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvPay = null;
    target.ivAnt = null;
    target.ivWX = null;
    target.ll_head = null;
    target.ll_pay = null;
    target.relate_wx = null;
    target.relate_ant = null;
    target.viewstubPaySuccee = null;
    target.hoursTv = null;
    target.hoursTv2 = null;
    target.minTv = null;
    target.minTv2 = null;
    target.secondsTv = null;
    target.secondsTv2 = null;
    target.linear_pay_view = null;

    // Each anonymous listener captures target, so a view still holding one would keep the activity
    // reachable.
    view7f0905d2.setOnClickListener(null);
    view7f0905d2 = null;
    view7f0903cb.setOnClickListener(null);
    view7f0903cb = null;
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
  }
}
