// ButterKnife binding of OrderCreatAct (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.order_core.creat_order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderel.android.R;

/**
 * Binds an inflated OrderCreatAct layout to the activity's fields and routes five clicks to its
 * single onViewClicked; the binding holds the activity until unbind runs.
 */
public class OrderCreatAct_ViewBinding implements Unbinder {
  private OrderCreatAct target;

  /**
   * Kept only so that unbind can remove the click listeners set here; the activity has no field
   * for these views.
   */
  private View viewTvPay;
  private View viewTvUserKonw;
  private View viewCbUserKonw;
  private View viewVipIntroduce;
  private View viewCommRightLable;

  /**
   * Searches the window's decor view, so the views are found only once setContentView has run.
   */
  public OrderCreatAct_ViewBinding(OrderCreatAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderCreatAct_ViewBinding(final OrderCreatAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the error names the
    // description text, so every id here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    viewTvPay = view;
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, so a quick double tap on pay reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click views share onViewClicked, which gets the clicked view and must tell them
        // apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_konw, "method 'onViewClicked'");
    viewTvUserKonw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is both a field and a click target: it is looked up once, cast to CheckBox,
    // then given the shared listener.
    view = Utils.findRequiredView(source, R.id.cb_user_konw, "field 'cbUserKonw' and method 'onViewClicked'");
    target.cbUserKonw = Utils.castView(view, R.id.cb_user_konw, "field 'cbUserKonw'", CheckBox.class);
    viewCbUserKonw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_introduce, "method 'onViewClicked'");
    viewVipIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comm_right_lable, "method 'onViewClicked'");
    viewCommRightLable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only display the order, its prices and the buyer; each one is type-checked here,
    // so a wrong widget type fails at bind time rather than on first use.
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvRealprice = Utils.findRequiredViewAsType(source, R.id.tv_realprice, "field 'tvRealprice'", TextView.class);
    target.tv_yh_price = Utils.findRequiredViewAsType(source, R.id.tv_yh_price, "field 'tv_yh_price'", TextView.class);
    target.tvNowprice = Utils.findRequiredViewAsType(source, R.id.tv_nowprice, "field 'tvNowprice'", TextView.class);
    target.oldPriceLayout = Utils.findRequiredViewAsType(source, R.id.oldPriceLayout, "field 'oldPriceLayout'", LinearLayout.class);
    target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tvBuyType'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCreatAct target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners lets the activity and its views be freed even
    // while this binding object is still referenced.
    target.ivVip = null;
    target.tvTitle = null;
    target.tv_name = null;
    target.tvUsername = null;
    target.tvRealprice = null;
    target.tv_yh_price = null;
    target.tvNowprice = null;
    target.oldPriceLayout = null;
    target.tvBuyType = null;
    target.cbUserKonw = null;

    viewTvPay.setOnClickListener(null);
    viewTvPay = null;

    viewTvUserKonw.setOnClickListener(null);
    viewTvUserKonw = null;

    viewCbUserKonw.setOnClickListener(null);
    viewCbUserKonw = null;

    viewVipIntroduce.setOnClickListener(null);
    viewVipIntroduce = null;

    viewCommRightLable.setOnClickListener(null);
    viewCommRightLable = null;
  }
}
