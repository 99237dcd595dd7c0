/*
 * Presenter for invoice screens: addInvoice submits an invoice application and invoiceInfo fetches
 * invoice data for an order. Both register their request through addSubscription and report to the
 * ApplyInvoiceDate.View. addInvoice shows tipLoadDialog from start until success or failure.
 * invoiceInfo instead posts the inherited runnable on the inherited handler with a 50 ms delay.
 */
package com.valderel.android.ui.order_core.invoice;

import android.app.Activity;

import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

public class ApplyInvoicePresenter extends BasePresenter<InvoiceModel> implements ApplyInvoiceDate.Presenter {

    private ApplyInvoiceDate.View view;
    private TipLoadDialog tipLoadDialog;

    public ApplyInvoicePresenter(ApplyInvoiceDate.View view, Activity activity) {
        attachView();
        this.view = view;
        // The dialog is built from the activity passed in and reused for every addInvoice call.
        tipLoadDialog = new TipLoadDialog(activity);
    }

    @Override
    public void addInvoice(String access_token, String vat, String invoice_type, String summary_for_detail, String print_company, String aptitude_company, String company_name, String credit_code, String bank_name,
                           String bank_account, String company_address, String company_mobile, String remark) {
        addSubscription(apiStores.addInvoice(access_token, vat, invoice_type, summary_for_detail, print_company, aptitude_company,
                company_name, credit_code, bank_name, bank_account, company_address, company_mobile, remark), new ApiCallback<BaseModel>() {

            @Override
            public void onSuccess(BaseModel model) {
                // Success only dismisses the dialog and passes the model on; unlike invoiceInfo,
                // no response code is checked here.
                tipLoadDialog.dismiss();
                view.onApplyInvoice(model);
            }

            @Override
            protected void onStart() {
                super.onStart();
                // Type 5 is passed to setMsgAndType as is, with the message shown while the
                // request is pending.
                tipLoadDialog.setMsgAndType("发票申请中", 5).show();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.app, msg);
                tipLoadDialog.dismiss();
            }
        });
    }

    @Override
    public void invoiceInfo(String order_no) {
        addSubscription(apiStores.invoiceInfo(order_no), new NOApiCallback<InvoiceModel>() {
            @Override
            public void onSuccess(InvoiceModel model) {
                // Removing runnable here means a response that arrives within 50 ms of the start
                // never lets it run.
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                // Any code other than 200 is routed to onShowNull rather than treated as an error.
                if (model.getCode() == 200) {
                    view.onOrderDetailResult(model);
                } else {
                    view.onShowNull();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable, 50);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.app, msg);
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                // A failed request goes to onShowNetError, separate from the onShowNull path for a
                // non-200 reply.
                view.onShowNetError();
            }
        });
    }
}
