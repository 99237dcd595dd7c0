/*
 * Loads and submits invoice data for an order, reporting the results to an ApplyInvoiceDate.View.
 * invoiceInfo fetches invoice details through apiStores and drives the view's loading, result,
 * empty and network-error states. It uses the inherited handler and runnable, posted on start and
 * removed on success or failure. addInvoice sends the form fields as given, shows a TipLoadDialog
 * while the request runs and passes the server's reply to the view. Both requests are registered
 * through addSubscription from BasePresenter, and each method and callback first offers its body
 * to a Robust patch.
 */
package com.valderel.android.ui.pay_order.invoice;

import com.valderel.android.ui.order_core.invoice.ApplyInvoiceDate;

import com.valderel.android.ui.order_core.invoice.InvoiceModel;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.wight.load.TipLoadDialog;

/**
 * <p>
 * 功能描述：申请发票Presenter层
 * <p>
 */
public class ApplyInvoicePresenter extends BasePresenter<InvoiceModel> implements ApplyInvoiceDate.Presenter {
    /**
     * Robust patch hook. When PatchProxy reports a call as supported, the patched code has run and
     * the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ApplyInvoiceDate.View view;
    /**
     * Created once per presenter from the given activity and reused by every addInvoice call.
     */
    private TipLoadDialog tipLoadDialog;

    public ApplyInvoicePresenter(ApplyInvoiceDate.View view, Activity activity) {
        this.attachView();
        this.view = view;
        tipLoadDialog = new TipLoadDialog(activity);
    }


    @Override
    public void invoiceInfo(String order_no) {
        if (PatchProxy.proxy(new Object[]{order_no}, this, changeQuickRedirect, false, 4403, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The reply is parsed as InvoiceModel, and any code other than 200 is shown as empty
        // rather than as an error.
        addSubscription(apiStores.invoiceInfo(order_no), new NOApiCallback<InvoiceModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(InvoiceModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 4408, new Class[]{InvoiceModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 移除超时
                handler.removeCallbacks(runnable);
                // 加载成功
                view.onHideLoading();
                // For example, code 200 calls onOrderDetailResult with the model, while a reply
                // with code 404 calls onShowNull instead.
                if (model.getCode() == 200)
                    view.onOrderDetailResult(model);
                else
                    view.onShowNull();
            }

            @Override
            public void onStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4409, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The runnable is posted 50 ms after start. If the reply arrives sooner, onSuccess
                // or onFailure removes it before it ever runs.
                super.onStart();
                // 请求网络
                // 发送定时器
                handler.postDelayed(runnable, 50L);
            }

            @Override
            public void onFailure(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4410, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 移除超时
                handler.removeCallbacks(runnable);
                // The view first leaves its loading state, then shows the network error whatever
                // msg says; msg itself is not displayed.
                view.onHideLoading();
                view.onShowNetError();
            }
        });
    }

    @Override
    public void addInvoice(String order_no, String invoice_type, String is_paper,
                           String company_name, String company_duty_paragraph,
                           String contact_name, String contact_mobile, String contact_email, String contact_address,
                           String company_bank, String company_account_number,
                           String company_register_address, String company_register_tel) {
        // Thirteen form fields go to apiStores.addInvoice in the same order, and none of them is
        // checked here, so empty or null values are passed on unchanged.
        if (PatchProxy.proxy(new Object[]{order_no, invoice_type, is_paper, company_name, company_duty_paragraph, contact_name, contact_mobile, contact_email, contact_address, company_bank, company_account_number, company_register_address, company_register_tel}, this, changeQuickRedirect, false, 4402, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        addSubscription(apiStores.addInvoice(order_no, invoice_type, is_paper,
                company_name, company_duty_paragraph,
                contact_name, contact_mobile, contact_email, contact_address,
                company_bank, company_account_number,
                company_register_address, company_register_tel), new ApiCallback<BaseModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(BaseModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 4404, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The dialog closes before the view gets the reply whatever its code, leaving the
                // view to decide what a non-success model means.
                tipLoadDialog.dismiss();
                // 申请结果
                view.onApplyInvoice(model);
            }

            @Override
            public void onStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4405, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The same shared dialog is given a fixed message and type 5 on every submit, then
                // shown until a callback dismisses it.
                super.onStart();
                // 请求网络
                tipLoadDialog.setMsgAndType("发票申请中", 5).show();
            }

            @Override
            public void onFailure(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4406, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }

                // On failure only the dialog is closed; the view receives no callback and msg is
                // not used.
                tipLoadDialog.dismiss();
            }
        });
    }

}
