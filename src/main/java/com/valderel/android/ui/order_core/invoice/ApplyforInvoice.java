/*
 * Lets the user request an invoice for one order: the order number arrives as an intent extra, a
 * radio group switches the form between two invoice types, and the submit button checks the fields
 * for the selected type before handing them to the presenter. The radio listener stores the chosen
 * type in invoice_type and shows or hides the company bank, address and phone rows. The submit
 * handler reads that same field to pick which checks and arguments to use. The presenter reports
 * back through onApplyInvoice, which closes the screen with RESULT_OK only on code 200. The notice
 * popup is built on first use and reused afterwards.
 */
package com.valderel.android.ui.order_core.invoice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.fragment.mine.FeedBackListAct;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.ui.feedback.AffimAct;
import com.valderel.android.util.FalseClickListener;
import com.valderel.android.util.StringUtils;
import com.valderel.android.wight.popwindow.PopWindow;

public class ApplyforInvoice extends BaseActivity<ApplyInvoicePresenter> implements ApplyInvoiceDate.View {
    @BindView(R.id.comm_title)
    TextView comm_title;
    @BindView(R.id.relate)
    ScrollView relate;
    @BindView(R.id.ll_commit)
    LinearLayout ll_commit;
    @BindView(R.id.gr_invoice_type)
    RadioGroup gr_invoice_type;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_idcard)
    EditText edit_idcard;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_email)
    EditText edit_email;
    @BindView(R.id.edit_bank)// 开户行
            EditText editBank;
    //开户银行账号
    @BindView(R.id.lin_bank)
    LinearLayout linBank;
    @BindView(R.id.edit_company_bank)
    EditText editCompanyBank;
    @BindView(R.id.line_company_bank)
    LinearLayout lineCompanyBank;
    //营业执照地址
    @BindView(R.id.edit_company_address)
    EditText editCompanyAddress;
    @BindView(R.id.line_company_address)
    LinearLayout lineCompanyAddress;
    //开票座机
    @BindView(R.id.edit_company_tel)
    EditText editCompanyTel;
    @BindView(R.id.line_company_tel)
    LinearLayout lineCompanyTel;
    @BindView(R.id.view_real_name)
    View viewRealName;
    @BindView(R.id.line_email)
    LinearLayout lineEmail;
    @BindView(R.id.view_email)
    View viewEmail;
    @BindView(R.id.tv_invoice_notice)
    TextView tvInvoiceNotice;//发票须知
    @BindView(R.id.comm_right_lable)
    TextView commRightLable;
    /**
     * Read from the "order_no" intent extra in initInfo; it is null if the caller did not supply
     * that extra, and it is passed to addInvoice as it is.
     */
    private String order_no;
    /**
     * Starts at "1" and is rewritten only by the radio listener; the submit handler branches on
     * it, so a value other than "1" or "2" would submit nothing.
     */
    private String invoice_type = "1";//普通发票或增值税专用发票
    /**
     * Never reassigned in the shown code; it is sent unchanged as the third argument of every
     * addInvoice call.
     */
    private String invoice_invoice_type = "2";
    /**
     * Built by the first notice click and reused on later clicks, so the popup layout is inflated
     * at most once per activity instance.
     */
    private PopWindow popWindow;
    @BindView(R.id.tv_tax_unit_payer)
    TextView tvTaxUnitPayer;//纳税人名称/单位
    @BindView(R.id.tv_code_idcard)
    TextView tvCodeIdcard;//身份证或纳税人识别号
    @BindView(R.id.view_line_bank)
    View viewLineBank;
    @BindView(R.id.view_company_bank)
    View viewCompanyBank;
    @BindView(R.id.view_company_address)
    View viewCompanyAddress;
    @BindView(R.id.view_company_tel)
    View viewCompanyTel;

    @Override
    protected ApplyInvoicePresenter createPresenter() {
        return new ApplyInvoicePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarWithKitkatEnable(true).keyboardEnable(true).init();
        // setContentView must run before ButterKnife.bind, because binding looks up each annotated
        // view in the inflated layout and throws if a required one is absent. initInfo and
        // initListClick then use the bound fields, so they must follow bind.
        setContentView(R.layout.act_applyfor_invoice);
        ButterKnife.bind(this);
        initInfo();
        initListClick();
    }

    private void initInfo() {
        comm_title.setText("申请发票");
        showBackLable();
        order_no = getIntent().getStringExtra("order_no");
        // Underlines the notice label, which onViewClicked treats as the trigger for the notice
        // popup.
        tvInvoiceNotice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        commRightLable.setVisibility(View.VISIBLE);
        commRightLable.setText(getResources().getText(R.string.online_consultant));
    }


    private void initListClick() {
        gr_invoice_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than radio_invoice_normal falls into the second branch.
                // Labels, hints, the four company rows and their divider views change together
                // here, and the submit handler relies on invoice_type matching what is shown.
                if (checkedId == R.id.radio_invoice_normal) {
                    invoice_type = "1";
                    tvTaxUnitPayer.setText("单位名称/个人");
                    edit_name.setHint("请填写单位名称/姓名");
                    tvCodeIdcard.setText("纳税人识别号/身份证");
                    edit_idcard.setHint("请填写纳税人识别号/身份证号");
                    lineCompanyAddress.setVisibility(View.GONE);
                    lineCompanyBank.setVisibility(View.GONE);
                    lineCompanyTel.setVisibility(View.GONE);
                    linBank.setVisibility(View.GONE);
                    viewCompanyAddress.setVisibility(View.GONE);
                    viewCompanyBank.setVisibility(View.GONE);
                    viewCompanyTel.setVisibility(View.GONE);
                    viewLineBank.setVisibility(View.GONE);
                } else {
                    invoice_type = "2";
                    tvTaxUnitPayer.setText("单位名称");
                    edit_name.setHint("请填写单位名称");
                    tvCodeIdcard.setText("纳税人识别号");
                    edit_idcard.setHint("请填写纳税人识别码");
                    lineCompanyAddress.setVisibility(View.VISIBLE);
                    lineCompanyBank.setVisibility(View.VISIBLE);
                    lineCompanyTel.setVisibility(View.VISIBLE);
                    linBank.setVisibility(View.VISIBLE);
                    viewCompanyAddress.setVisibility(View.VISIBLE);
                    viewCompanyBank.setVisibility(View.VISIBLE);
                    viewCompanyTel.setVisibility(View.VISIBLE);
                    viewLineBank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onShowMessage(String message) {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void onShowNull() {

    }

    //add_Invoice
    @Override
    public void onApplyInvoice(BaseModel baseModel) {
        // The server message is shown for every result. Only code 200 sets RESULT_OK for the
        // caller and closes the screen; any other code leaves the filled form in place for
        // correction.
        toastShow(baseModel.getMsg());
        if (baseModel.getCode() == 200) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.tv_commit, R.id.tv_invoice_notice, R.id.comm_right_lable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_right_lable:
                // Users whose is_admin equals 1 open FeedBackListAct; every other value goes to
                // AffimAct.
                if (App.app.getUserInfo().getIs_admin() == 1) {
                    Intent service = new Intent(getApplicationContext(), FeedBackListAct.class);
                    startActivity(service);
                } else {
                    AffimAct.start(getApplicationContext());
                }
                break;
            case R.id.tv_invoice_notice:
                if (popWindow != null) {
                    popWindow.show();
                } else {
                    popWindow = showInvoice(this);
                    popWindow.show();
                }
                break;
            case R.id.tv_commit:
                // All eight fields are read up front even though type "1" uses only four of them.
                // The text is not trimmed, so a field holding only spaces passes the isEmpty
                // checks.
                String name = edit_name.getText().toString();
                String inventor_number = edit_idcard.getText().toString();
                String phone = edit_phone.getText().toString();
                String email = edit_email.getText().toString();
                String bank = editBank.getText().toString();
                String companyBank = editCompanyBank.getText().toString();
                String companyAddress = editCompanyAddress.getText().toString();
                String companyTel = editCompanyTel.getText().toString();
                // Checks run in a fixed order, and the first failure shows its message and
                // returns, so each tap reports only one problem. For example, with a filled name
                // and an empty taxpayer number, the taxpayer message appears and the bank and
                // phone fields are not examined.
                if (invoice_type.equals("2")) {
                    if (name.isEmpty()) {
                        toastShow("请填写单位名称");
                        return;
                    }
                    if (inventor_number.isEmpty()) {
                        toastShow("请填写纳税人识别码");
                        return;
                    }
                    if (bank.isEmpty()) {
                        toastShow("请填写开户银行名称");
                        return;
                    }
                    if (companyBank.isEmpty()) {
                        toastShow("请填写单位银行账号");
                        return;
                    }
                    if (companyAddress.isEmpty()) {
                        toastShow("请填写营业执照地址");
                        return;
                    }
                    if (companyTel.isEmpty()) {
                        toastShow("请填写开票座机号");
                        return;
                    }
                    if (phone.isEmpty()) {
                        toastShow("请填写接收发票的联系人手机号");
                        return;
                    }
                    // The length test needs exactly 11 characters, so "1380013800" (10 characters)
                    // and "138001380001" (12 characters) are both rejected at this step.
                    if (phone.length() != 11) {
                        toastShow("请填写接收发票的11位联系人手机号");
                        return;
                    }
                    if (email.isEmpty()) {
                        toastShow("请填写接收发票的邮箱");
                        return;
                    }
                    // The repeat-click guard runs only after every field check has passed. It is
                    // keyed on the commit button id with a 2000L window, and when it reports a
                    // repeat the request is not sent.
                    if (FalseClickListener.INSTANCE.isFastDoubleClick(R.id.tv_commit, 2000L)) {
                        toastShow("请不要重复点击！");
                    } else {
                        // The sixth and ninth arguments are sent as empty strings, and the bank
                        // name, account, address and phone values fill the last four slots.
                        mvpPresenter.addInvoice(order_no, invoice_type, invoice_invoice_type, name, inventor_number, "", phone
                                , email, "", bank, companyBank, companyAddress, companyTel);
                    }
                } else if (invoice_type.equals("1")) {
                    if (name.isEmpty()) {
                        toastShow("请填写单位名称/姓名");
                        return;
                    }
                    if (inventor_number.isEmpty()) {
                        toastShow("请填写纳税人识别号/身份证号");
                        return;
                    }
                    if (phone.isEmpty()) {
                        toastShow("请填写接收发票的联系人手机号");
                        return;
                    }
                    if (phone.length() != 11) {
                        toastShow("请填写接收发票的11位联系人手机号");
                        return;
                    }
                    if (email.isEmpty()) {
                        toastShow("请填写接收电子发票的邮箱");
                        return;
                    }

                    // On this path the email must also pass StringUtils.isEmail02 after the
                    // non-empty check, otherwise the request is not sent.
                    if (!StringUtils.isEmail02(email)) {
                        toastShow("邮箱错误，请重新输入");
                        return;
                    }
                    if (FalseClickListener.INSTANCE.isFastDoubleClick(R.id.tv_commit, 2000L)) {
                        toastShow("请不要重复点击！");
                    } else {
                        // Empty strings replace the four company values, so text left in the
                        // hidden company rows is never submitted for type "1".
                        mvpPresenter.addInvoice(order_no, invoice_type, invoice_invoice_type, name, inventor_number, "", phone
                                , email, "", "", "", "", "");
                    }
                }
                break;
        }
    }

    @Override
    public void onOrderDetailResult(InvoiceModel orderDetailModel) {

    }

    /**
     * Inflates pop_alert_tip with no parent, fills in its title and a three-item notice, hides the
     * confirm button and makes the cancel button dismiss the popup. The caller must call show on
     * the returned window.
     */
    public PopWindow showInvoice(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_alert_tip, null);
        final PopWindow popWindow = new PopWindow.Builder(context).setStyle(PopWindow.PopWindowStyle.PopAlert).setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView textView = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setText("我知道了");
        TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
        // Left gravity keeps the numbered lines aligned at their start inside the alert.
        textView.setGravity(Gravity.LEFT);
        StringBuilder sb = new StringBuilder();
        sb.append("1. 增值税发票电子版是国家税务局认可的有效收款凭证，其法律效力、基本用途及使用规定同纸质发票。\n");
        sb.append("2. 发票将在申请后7-30天内发出。\n");
        sb.append("3. 因客户自身信息填写导致的开票错误造成的损失，由客户自己承担。");
        textView.setText(sb.toString());
        tv_title.setText("发票须知");
        tv_cancel.setTextColor(context.getResources().getColor(R.color.maintain_color));
        tv_comfir.setVisibility(View.GONE);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the local final popWindow captured by the listener, the same object that
                // onViewClicked stores in the field.
                popWindow.dismiss();
            }
        });
        return popWindow;
    }
}
