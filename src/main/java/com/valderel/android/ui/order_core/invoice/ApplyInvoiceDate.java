/*
 * Pairs the invoice screen's view callbacks with the presenter calls that feed them; the outer
 * class only serves as a namespace for the two interfaces.
 */
package com.valderel.android.ui.order_core.invoice;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.BaseModel;

public class ApplyInvoiceDate {
    /**
     * The view reports plain messages, the result of applying for an invoice, and an InvoiceModel
     * result.
     */
    public interface View extends IBaseView<Presenter> {
        void onShowMessage(String msg);

        void onApplyInvoice(BaseModel model);

        void onOrderDetailResult(InvoiceModel model);
    }

    public interface Presenter {
        /**
         * All thirteen arguments are Strings passed by position, so swapping two of them still
         * compiles. Callers have to match this order exactly.
         */
        void addInvoice(String access_token, String vat, String invoice_type, String summary_for_detail, String print_company,
                        String aptitude_company, String company_name, String credit_code, String bank_name,
                        String bank_account, String company_address, String company_mobile, String remark);

        void invoiceInfo(String order_no);
    }
}
