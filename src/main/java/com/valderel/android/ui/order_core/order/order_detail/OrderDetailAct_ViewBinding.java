/*
 * Connects an OrderDetailAct to the views of its layout. The constructor looks up each required
 * view by resource id under a root view and stores it in a field of the target. It also puts a
 * debouncing click listener on five of those views, and each listener forwards the click to
 * target.onViewClicked. The five clickable views are kept in this object's own fields so that
 * unbind can later remove their listeners. Construction has to happen on the UI thread once the
 * layout exists, and unbind may run only once, because a second call throws.
 */
package com.valderel.android.ui.order_core.order.order_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valderel.android.R;

public class OrderDetailAct_ViewBinding implements Unbinder {
    /**
     * Patch hook read by PatchProxy.proxy; while it holds no redirect for a method, that method's
     * own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private OrderDetailAct target;
    /**
     * Clickable views are kept here so unbind can clear their listeners; tv_contract, tv_online
     * and tv_clicp have no field on the target and are reachable only through these.
     */
    private View view2131296394;
    private View view2131297398;
    private View view2131297303;
    private View view2131297395;
    private View view2131297287;

    @UiThread
    public OrderDetailAct_ViewBinding(OrderDetailAct target) {
        // Searches from the window's decor view, so every id bound below must exist somewhere in
        // the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailAct_ViewBinding(final OrderDetailAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting this description when the id is
        // absent, so a layout missing any of these ids fails while binding rather than later with
        // a null field.
        view = Utils.findRequiredView(source, R.id.comm_right_lable, "field 'tvCommRightLable' and method 'onViewClicked'");
        // castView fails the same way if the found view is not a TextView.
        target.tvCommRightLable = Utils.castView(view, R.id.comm_right_lable, "field 'tvCommRightLable'", TextView.class);
        this.view2131296394 = view;
        // The debouncing listener disables itself on a click and re-enables through a post to the
        // main thread, so a second tap that arrives before that post runs is dropped and
        // onViewClicked runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // If a redirect supports this method, PatchProxy runs it instead and the forward
                // below is skipped; each listener passes its own method number.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 4471, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All five listeners call the same onViewClicked, so the tapped View passed here
                // is the handler's only way to tell them apart.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler need only one lookup-and-cast call each.
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvRealprice = Utils.findRequiredViewAsType(source, R.id.tv_realprice, "field 'tvRealprice'", TextView.class);
        target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
        target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tvBuyType'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
        target.tvPayprice = Utils.findRequiredViewAsType(source, R.id.tv_payprice, "field 'tvPayprice'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvTimeRemain = Utils.findRequiredViewAsType(source, R.id.tv_time_remain, "field 'tvTimeRemain'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        this.view2131297398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 4472, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPayTime'", TextView.class);
        target.tvStartEndTime = Utils.findRequiredViewAsType(source, R.id.tv_start_end_time, "field 'tvStartEndTime'", TextView.class);
        target.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayout.class);
        target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
        target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.commBackLable = Utils.findRequiredViewAsType(source, R.id.comm_back_lable, "field 'commBackLable'", ImageView.class);
        // No target field is set here: this view and the next two only get a click listener.
        view = Utils.findRequiredView(source, R.id.tv_contract, "method 'onViewClicked'");
        this.view2131297303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 4473, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_online, "method 'onViewClicked'");
        this.view2131297395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 4474, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clicp, "method 'onViewClicked'");
        this.view2131297287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 4475, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call super so the bindings are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // When a redirect supports unbind, the whole teardown below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4470, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        OrderDetailAct target = this.target;
        // Nulling target right after this check makes any second unbind throw instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the target's references to every bound view, in the same set the constructor
        // filled.
        target.tvCommRightLable = null;
        target.tvUsername = null;
        target.tvRealprice = null;
        target.llPayTime = null;
        target.tvBuyType = null;
        target.tvOrderNo = null;
        target.tvAddtime = null;
        target.tvPayprice = null;
        target.ivVip = null;
        target.tvTimeRemain = null;
        target.tvTitle = null;
        target.tvPay = null;
        target.tvPayTime = null;
        target.tvStartEndTime = null;
        target.linTime = null;
        target.tvPaytype = null;
        target.llPayType = null;
        target.layout = null;
        target.commBackLable = null;

        // Each anonymous listener captures the target, so removing it cuts the link from the view
        // back to the activity; the stored field is then cleared too.
        view2131296394.setOnClickListener(null);
        view2131296394 = null;
        view2131297398.setOnClickListener(null);
        view2131297398 = null;
        view2131297303.setOnClickListener(null);
        view2131297303 = null;
        view2131297395.setOnClickListener(null);
        view2131297395 = null;
        view2131297287.setOnClickListener(null);
        view2131297287 = null;
    }
}
