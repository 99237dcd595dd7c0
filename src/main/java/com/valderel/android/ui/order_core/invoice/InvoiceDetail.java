/*
 * Shows the invoice details for one order: onCreate binds the views, then initInfo reads the
 * "order_no" extra and asks the presenter for the invoice, and the presenter answers through the
 * ApplyInvoiceDate.View callbacks. onOrderDetailResult fills the labels and toggles whole rows
 * according to two flags in the response: the invoice type (1 versus any other value) and the
 * paper flag (1 versus any other value). The header's right label and the underlined notice text
 * are the two click targets. The first tap on the notice text builds a notice popup, keeps it in a
 * field and shows it, and later taps reuse it.
 */
package com.valderel.android.ui.order_core.invoice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.fragment.mine.FeedBackListAct;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.ui.feedback.AffimAct;
import com.valderel.android.wight.popwindow.PopWindow;

public class InvoiceDetail extends BaseActivity<ApplyInvoicePresenter> implements ApplyInvoiceDate.View {

    /**
     * These fields are package-private because InvoiceDetail_ViewBinding assigns them directly,
     * and they stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.tv_invoice_notice)
    TextView tvInvoiceNotice;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ty_invoice_type)
    TextView tyInvoiceType;
    @BindView(R.id.tv_ispaper)
    TextView tvIspaper;
    @BindView(R.id.tv_tax_unit_payer)
    TextView tvTaxUnitPayer;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code_idcard)
    TextView tvCodeIdcard;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    /**
     * Most optional fields are a LinearLayout row plus a separate divider View, and
     * onOrderDetailResult always shows or hides a row together with its divider so that no orphan
     * divider lines are left.
     */
    @BindView(R.id.lin_bank)
    LinearLayout linBank;
    @BindView(R.id.view_line_bank)
    View viewLineBank;
    @BindView(R.id.tv_company_bank)
    TextView tvCompanyBank;
    @BindView(R.id.line_company_bank)
    LinearLayout lineCompanyBank;
    @BindView(R.id.view_company_bank)
    View viewCompanyBank;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.line_company_address)
    LinearLayout lineCompanyAddress;
    @BindView(R.id.view_company_address)
    View viewCompanyAddress;
    @BindView(R.id.tv_company_tel)
    TextView tvCompanyTel;
    @BindView(R.id.line_company_tel)
    LinearLayout lineCompanyTel;
    @BindView(R.id.view_company_tel)
    View viewCompanyTel;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.line_name)
    LinearLayout lineName;
    @BindView(R.id.view_real_name)
    View viewRealName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.line_email)
    LinearLayout lineEmail;
    @BindView(R.id.view_email)
    View viewEmail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.line_address)
    LinearLayout lineAddress;
    @BindView(R.id.view_address)
    View viewAddress;
    @BindView(R.id.comm_right_lable)
    TextView commRightLable;
    /**
     * The notice popup stays null until the first tap on tv_invoice_notice, after which it holds
     * the same instance for every later tap.
     */
    private PopWindow popWindow;

    @Override
    protected ApplyInvoicePresenter createPresenter() {
        return new ApplyInvoicePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_invoice_detail);
        ButterKnife.bind(this);
        init_view(findViewById(R.id.root_layout));
        initInfo();
    }

    /**
     * Sets the title and back label, starts the invoice request, underlines the notice text so it
     * reads as a link, and shows the right header label as the consultant entry.
     */
    private void initInfo() {
        setTitle("发票详情");
        showBackLable();
        // The order number comes only from the launching Intent's "order_no" extra, and the value
        // is passed to the presenter as it is, even when it is null.
        String order_id = getIntent().getStringExtra("order_no");
        mvpPresenter.invoiceInfo(order_id);
        tvInvoiceNotice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        commRightLable.setVisibility(View.VISIBLE);
        commRightLable.setText(getResources().getText(R.string.online_consultant));
    }


    /**
     * Nothing on the screen changes unless the response code is 200 and data is non-null, so a
     * failed or empty response leaves the views as they were laid out.
     */
    @Override
    public void onOrderDetailResult(InvoiceModel invoiceModel) {
        if (invoiceModel.getCode() == 200 && invoiceModel.getData() != null) {
            InvoiceModel.DataBean dataBean = invoiceModel.getData();
            tvName.setText(dataBean.getName());
            tvIdcard.setText(dataBean.getNumber());
            // Status 1 shows "not invoiced", 2 shows "invoiced" and 3 shows "in progress"; there
            // is no default branch, so any other value leaves tvStatus with its earlier text.
            switch (dataBean.getStatus()) {
                case 1:
                    tvStatus.setText("未开票");
                    break;
                case 2:
                    tvStatus.setText("已开票");
                    break;
                case 3:
                    tvStatus.setText("开票中");
                    break;
            }
            // Type 1 is the general VAT invoice, which accepts a personal ID or a tax number and
            // hides the four company rows (address, bank, telephone, account) along with their
            // dividers; any other type is treated as the special VAT invoice and shows them.
            if (dataBean.getInvoice_type() == 1) {
                tyInvoiceType.setText("增值税普通发票");
                tvTaxUnitPayer.setText("单位名称/个人");
                tvCodeIdcard.setText("纳税人识别号/身份证");
                lineCompanyAddress.setVisibility(View.GONE);
                lineCompanyBank.setVisibility(View.GONE);
                lineCompanyTel.setVisibility(View.GONE);
                linBank.setVisibility(View.GONE);
                viewCompanyAddress.setVisibility(View.GONE);
                viewCompanyBank.setVisibility(View.GONE);
                viewCompanyTel.setVisibility(View.GONE);
                viewLineBank.setVisibility(View.GONE);
            } else {
                tyInvoiceType.setText("增值税专用发票");
                tvTaxUnitPayer.setText("单位名称");
                tvCodeIdcard.setText("纳税人识别号");
                lineCompanyAddress.setVisibility(View.VISIBLE);
                lineCompanyBank.setVisibility(View.VISIBLE);
                lineCompanyTel.setVisibility(View.VISIBLE);
                linBank.setVisibility(View.VISIBLE);
                lineCompanyAddress.setVisibility(View.VISIBLE);
                // Each company value is written only when it is non-null, so a missing field keeps
                // whatever text the TextView already held instead of being cleared.
                if (dataBean.getCompany_address() != null) {
                    tvCompanyAddress.setText(dataBean.getCompany_address());
                }
                lineCompanyBank.setVisibility(View.VISIBLE);
                if (dataBean.getCompany_bank() != null) {
                    tvCompanyBank.setText(dataBean.getCompany_bank());
                }

                lineCompanyTel.setVisibility(View.VISIBLE);
                if (dataBean.getCompany_tel() != null) {
                    tvCompanyTel.setText(dataBean.getCompany_tel());
                }

                linBank.setVisibility(View.VISIBLE);
                if (dataBean.getBank() != null) {
                    tvBank.setText(dataBean.getBank());
                }
                viewCompanyAddress.setVisibility(View.VISIBLE);
                viewCompanyBank.setVisibility(View.VISIBLE);
                viewCompanyTel.setVisibility(View.VISIBLE);
                viewLineBank.setVisibility(View.VISIBLE);
            }

            // Paper flag 1 shows the recipient name and postal address rows and hides email; any
            // other value is treated as electronic, which shows email and hides name and address,
            // and the phone number is filled in both cases.
            if (dataBean.getIs_paper() == 1) {
                lineEmail.setVisibility(View.GONE);
                lineName.setVisibility(View.VISIBLE);
                lineAddress.setVisibility(View.VISIBLE);
                viewEmail.setVisibility(View.GONE);
                viewAddress.setVisibility(View.VISIBLE);
                viewRealName.setVisibility(View.VISIBLE);
                tvPhone.setText(dataBean.getMobile());
                tvRealName.setText(dataBean.getReal_name());
                tvAddress.setText(dataBean.getAddress());
                tvIspaper.setText("纸质版");
            } else {
                lineEmail.setVisibility(View.VISIBLE);
                lineName.setVisibility(View.GONE);
                lineAddress.setVisibility(View.GONE);
                viewEmail.setVisibility(View.VISIBLE);
                viewAddress.setVisibility(View.GONE);
                viewRealName.setVisibility(View.GONE);
                tvPhone.setText(dataBean.getMobile());
                tvEmail.setText(dataBean.getEmail());
                tvIspaper.setText("电子版");
            }
        }

    }

    @Override
    public void onApplyInvoice(BaseModel baseModel) {

    }

    /**
     * These callbacks move pageStateManager between the content, empty and network-error states as
     * the presenter reports progress.
     */
    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        pageStateManager.showEmpty();
    }

    @Override
    public void onShowMessage(String msg) {

    }

    @Override
    public void onShowNetError() {
        pageStateManager.showNetError();
    }

    public PopWindow showInvoice(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        PopWindow popWindow = new PopWindow.Builder(activity).setStyle(PopWindow.PopWindowStyle.PopAlert).setView(view)
                .setIsShowCircleBackground(true).create();
        TextView tv_context = view.findViewById(R.id.tv_content);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setText("我知道了");
        TextView tv_comfir = view.findViewById(R.id.tv_comfir);
        tv_context.setGravity(Gravity.LEFT);
        tv_context.setText("1. 增值税发票电子版是国家税务局认可的有效收款凭证，其法律效力、基本用途及使用规定同纸质发票。" +
                "\n" + "2. 发票将在申请后7-30天内发出。" +
                "\n" + "3. 因客户自身信息填写导致的开票错误造成的损失，由客户自己承担。");
        tv_title.setText("发票须知");
        tv_cancel.setTextColor(activity.getResources().getColor(R.color.maintain_color));
        tv_comfir.setVisibility(View.GONE);
        // The lambda captures the local popWindow, not the field, so it dismisses exactly the
        // instance this call creates and returns.
        tv_cancel.setOnClickListener(v -> {
            popWindow.dismiss();
        });
        return popWindow;
    }

    /**
     * Handles the two views wired in InvoiceDetail_ViewBinding, telling them apart by view id.
     */
    @OnClick({R.id.comm_right_lable, R.id.tv_invoice_notice})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.comm_right_lable:
                try {
                    // Only a logged-in user whose is_admin equals 1 goes to FeedBackListAct; a
                    // null user or any other value opens AffimAct instead.
                    if (App.app.getUserInfo() != null && App.app.getUserInfo().getIs_admin() == 1) {
                        intent = new Intent(getApplicationContext(), FeedBackListAct.class);
                        startActivity(intent);
                    } else {
                        AffimAct.start(getApplicationContext());
                    }
                } catch (Exception e) {
                    AffimAct.start(getApplicationContext());
                }

                break;
            case R.id.tv_invoice_notice:
                // Reusing the cached popup avoids inflating and building a new window on every
                // tap.
                if (popWindow != null) {
                    popWindow.show();
                } else {
                    popWindow = showInvoice(this);
                    popWindow.show();
                }
                break;
        }
    }
}
