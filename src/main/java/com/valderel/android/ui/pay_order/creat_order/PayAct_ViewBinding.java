/*
 * Connects a PayAct screen to its layout. The constructor looks up each required view under a root
 * view and stores it in the activity's fields. It also hooks four clickable views to the
 * activity's single onViewClicked handler: the pay button, the two payment-method rows and the
 * right-hand title label. Those four views are kept here as well, so that unbind can detach their
 * listeners. unbind must run exactly once after construction to clear the activity's view fields
 * and listeners, and every method first lets a Robust patch replace its body.
 */
package com.valderel.android.ui.pay_order.creat_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valderel.android.R;
import com.valderel.android.ui.order_core.creat_order.PayAct;

/**
 * <p>
 * 功能描述：支付页面
 * <p>
 */

public class PayAct_ViewBinding implements Unbinder {
    /**
     * Robust patch hook for this class. When PatchProxy reports a call as supported, the patched
     * code has already run and the body here is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields are filled. It becomes null after unbind, which is how a second unbind
     * call is detected.
     */
    private PayAct target;
    // 支付宝
    private View relateAntView;
    /**
     * Kept only so unbind can remove its click listener, since this view has no field on the
     * activity.
     */
    private View commRightLableView;

    // 微信
    private View relateWxView;
    /**
     * Same view as target.tvPay, held here so its listener can still be cleared after the activity
     * field is nulled.
     */
    private View tvPayView;

    @UiThread
    public PayAct_ViewBinding(PayAct target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayAct_ViewBinding(final PayAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the given field text, when
        // the id is missing under source or the view has the wrong type, so a layout lacking any
        // of these ids fails here rather than later.
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.comm_back_lable = Utils.findRequiredViewAsType(source, R.id.comm_back_lable, "field 'comm_back_lable'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The view is found once and cast separately, so the same instance can take both the field
        // and the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap on pay reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                // Each listener has its own patch slot number (4398 to 4401), so the four click
                // handlers can be patched separately.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 4398, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All four listeners forward to the same activity method with the clicked view,
                // leaving the activity to tell them apart.
                target.onViewClicked(p0);
            }
        });
        target.ivAnt = Utils.findRequiredViewAsType(source, R.id.iv_ant, "field 'ivAnt'", ImageView.class);
        target.ivWX = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWX'", ImageView.class);
        target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
        target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.relate_wx, "field 'relate_wx' and method 'onViewClicked'");
        target.relate_wx = Utils.castView(view, R.id.relate_wx, "field 'relate_wx'", RelativeLayout.class);
        relateWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 4399, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relate_ant, "field 'relate_ant' and method 'onViewClicked'");
        target.relate_ant = Utils.castView(view, R.id.relate_ant, "field 'relate_ant'", RelativeLayout.class);
        relateAntView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 4400, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // Only the ViewStub itself is bound; whatever it inflates later is not looked up here.
        target.viewstubPaySuccee = Utils.findRequiredViewAsType(source, R.id.viewstub_pay_succee, "field 'viewstubPaySuccee'", ViewStub.class);
        target.hoursTv = Utils.findRequiredViewAsType(source, R.id.hours_tv, "field 'hoursTv'", TextView.class);
        target.hoursTv2 = Utils.findRequiredViewAsType(source, R.id.hours_tv2, "field 'hoursTv2'", TextView.class);
        target.minTv = Utils.findRequiredViewAsType(source, R.id.min_tv, "field 'minTv'", TextView.class);
        target.minTv2 = Utils.findRequiredViewAsType(source, R.id.min_tv2, "field 'minTv2'", TextView.class);
        target.secondsTv = Utils.findRequiredViewAsType(source, R.id.seconds_tv, "field 'secondsTv'", TextView.class);
        target.secondsTv2 = Utils.findRequiredViewAsType(source, R.id.seconds_tv2, "field 'secondsTv2'", TextView.class);

        // This label gets a click listener but no activity field, so only the local reference
        // keeps it for unbinding.
        view = Utils.findRequiredView(source, R.id.comm_right_lable, "method 'onViewClicked'");
        commRightLableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 4401, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The patch check comes before the state check, so a patch can replace the whole unbind,
        // including the already-cleared error.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4397, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PayAct target = this.target;
        // A second call throws because the first one nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views of a layout that may already
        // be torn down.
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
        // Removing the listeners matters because each anonymous listener captures target and would
        // otherwise keep the activity reachable through its view.
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        relateWxView.setOnClickListener(null);
        relateWxView = null;
        relateAntView.setOnClickListener(null);
        relateAntView = null;

        commRightLableView.setOnClickListener(null);
        commRightLableView = null;
    }
}
