/*
 * Connects OrderCreatAct's view fields to the views in its layout and routes clicks on four of
 * them to onViewClicked. The constructor looks up each view by id, keeps the four clickable views
 * and installs a debouncing listener on each. unbind later clears the fields and those listeners.
 * Each listener body and unbind first call PatchProxy.proxy and return early when it reports
 * isSupported. Binding needs the layout already set, and unbind may run only once.
 */
package com.valderel.android.ui.pay_order.creat_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valderel.android.R;

public class OrderCreatAct_ViewBinding implements Unbinder {
  /**
   * Static hook handed to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private OrderCreatAct target;

  /**
   * The four views given listeners below are kept here so unbind can detach those listeners.
   */
  private View view2131296367;

  private View view2131297487;

  private View view2131297398;

  private View view2131296394;

  @UiThread
  public OrderCreatAct_ViewBinding(OrderCreatAct target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCreatAct_ViewBinding(final OrderCreatAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when the id is absent or the view has another
    // type, so layout and fields must match.
    target.recAuthorityIntroduced = Utils.findRequiredViewAsType(source, R.id.rec_authority_introduced, "field 'recAuthorityIntroduced'", LRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvRealprice = Utils.findRequiredViewAsType(source, R.id.tv_realprice, "field 'tvRealprice'", TextView.class);
    target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tvBuyType'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    // cb_user_konw is both a field and a click target, so it is looked up once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.cb_user_konw, "field 'cbUserKonw' and method 'onViewClicked'");
    target.cbUserKonw = Utils.castView(view, R.id.cb_user_konw, "field 'cbUserKonw'", CheckBox.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // When PatchProxy reports the call as supported, the click is not forwarded to
        // onViewClicked; the other three listeners follow the same pattern.
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 4356, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_konw, "method 'onViewClicked'");
    view2131297487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 4357, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view2131297398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 4358, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comm_right_lable, "method 'onViewClicked'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 4359, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4355, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    OrderCreatAct target = this.target;
    // A second unbind throws, because target is cleared to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recAuthorityIntroduced = null;
    target.tvTitle = null;
    target.tvUsername = null;
    target.tvRealprice = null;
    target.tvBuyType = null;
    target.ivVip = null;
    target.cbUserKonw = null;

    // Listeners are removed so the views stop holding callbacks that reach the activity.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131297487.setOnClickListener(null);
    view2131297487 = null;
    view2131297398.setOnClickListener(null);
    view2131297398 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
