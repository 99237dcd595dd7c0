/*
 * Connects the activity's annotated fields to views under a given root, checking that each
 * required id exists and has the expected class. It also routes clicks on the notice label, the
 * right-hand title label and the commit button to onViewClicked. The constructor does every lookup
 * at once, so a missing or mistyped view fails at bind time with a message naming the field.
 * unbind reverses the work: it clears each field it set, detaches the three click listeners and
 * drops its target, and a second call throws.
 */
package com.valderel.android.ui.order_core.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class ApplyforInvoice_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private ApplyforInvoice target;

  /**
   * Kept so unbind can remove the listeners. The commit button has no matching field on the
   * activity, so tvCommitView is the only reference to it.
   */
  private View tvInvoiceNoticeView;
  private View commRightLableView;
  private View tvCommitView;

  /**
   * Searches from the window's decor view, so it must be called after the activity's content view
   * is set.
   */
  public ApplyforInvoice_ViewBinding(ApplyforInvoice target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyforInvoice_ViewBinding(final ApplyforInvoice target, View source) {
    this.target = target;

    // Reused for each of the three clickable views; each one is looked up once, then cast into its
    // field where one exists and given a listener.
    View view;
    // Each lookup throws when the id is absent under source or the view has another class, and the
    // quoted string names the field in that error.
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", ScrollView.class);
    target.ll_commit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'll_commit'", LinearLayout.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", TextView.class);
    target.gr_invoice_type = Utils.findRequiredViewAsType(source, R.id.gr_invoice_type, "field 'gr_invoice_type'", RadioGroup.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_idcard = Utils.findRequiredViewAsType(source, R.id.edit_idcard, "field 'edit_idcard'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", EditText.class);
    target.editBank = Utils.findRequiredViewAsType(source, R.id.edit_bank, "field 'editBank'", EditText.class);
    target.linBank = Utils.findRequiredViewAsType(source, R.id.lin_bank, "field 'linBank'", LinearLayout.class);
    target.editCompanyBank = Utils.findRequiredViewAsType(source, R.id.edit_company_bank, "field 'editCompanyBank'", EditText.class);
    target.lineCompanyBank = Utils.findRequiredViewAsType(source, R.id.line_company_bank, "field 'lineCompanyBank'", LinearLayout.class);
    target.editCompanyAddress = Utils.findRequiredViewAsType(source, R.id.edit_company_address, "field 'editCompanyAddress'", EditText.class);
    target.lineCompanyAddress = Utils.findRequiredViewAsType(source, R.id.line_company_address, "field 'lineCompanyAddress'", LinearLayout.class);
    target.editCompanyTel = Utils.findRequiredViewAsType(source, R.id.edit_company_tel, "field 'editCompanyTel'", EditText.class);
    target.lineCompanyTel = Utils.findRequiredViewAsType(source, R.id.line_company_tel, "field 'lineCompanyTel'", LinearLayout.class);
    target.lineEmail = Utils.findRequiredViewAsType(source, R.id.line_email, "field 'lineEmail'", LinearLayout.class);
    target.tvTaxUnitPayer = Utils.findRequiredViewAsType(source, R.id.tv_tax_unit_payer, "field 'tvTaxUnitPayer'", TextView.class);
    target.tvCodeIdcard = Utils.findRequiredViewAsType(source, R.id.tv_code_idcard, "field 'tvCodeIdcard'", TextView.class);
    // These fields are declared as plain View, so they are found without a class check or cast.
    target.viewLineBank = Utils.findRequiredView(source, R.id.view_line_bank, "field 'viewLineBank'");
    target.viewCompanyBank = Utils.findRequiredView(source, R.id.view_company_bank, "field 'viewCompanyBank'");
    target.viewCompanyAddress = Utils.findRequiredView(source, R.id.view_company_address, "field 'viewCompanyAddress'");
    target.viewCompanyTel = Utils.findRequiredView(source, R.id.view_company_tel, "field 'viewCompanyTel'");
    target.viewRealName = Utils.findRequiredView(source, R.id.view_real_name, "field 'viewRealName'");
    target.viewEmail = Utils.findRequiredView(source, R.id.view_email, "field 'viewEmail'");
    view = Utils.findRequiredView(source, R.id.tv_invoice_notice, "field 'tvInvoiceNotice' and method 'onViewClicked'");
    target.tvInvoiceNotice = Utils.castView(view, R.id.tv_invoice_notice, "field 'tvInvoiceNotice'", TextView.class);
    tvInvoiceNoticeView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding. For the commit
    // button, ApplyforInvoice adds its own 2000L guard on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.comm_right_lable, "field 'commRightLable' and method 'onViewClicked'");
    target.commRightLable = Utils.castView(view, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
    commRightLableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The commit button is looked up only for its click method, so it gets a listener but no field
    // assignment.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyforInvoice target = this.target;
    // Clearing target first means a second unbind call hits this check and throws instead of
    // touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relate = null;
    target.ll_commit = null;
    target.comm_title = null;
    target.gr_invoice_type = null;
    target.edit_name = null;
    target.edit_idcard = null;
    target.edit_phone = null;
    target.edit_email = null;
    target.editBank = null;
    target.linBank = null;
    target.editCompanyBank = null;
    target.lineCompanyBank = null;
    target.editCompanyAddress = null;
    target.lineCompanyAddress = null;
    target.editCompanyTel = null;
    target.lineCompanyTel = null;
    target.lineEmail = null;
    target.tvTaxUnitPayer = null;
    target.tvCodeIdcard = null;
    target.viewLineBank = null;
    target.viewCompanyBank = null;
    target.viewCompanyAddress = null;
    target.viewCompanyTel = null;
    target.viewRealName = null;
    target.viewEmail = null;
    target.tvInvoiceNotice = null;
    target.commRightLable = null;

    // The anonymous listeners capture the activity, so removing them drops the views' references
    // to it.
    tvInvoiceNoticeView.setOnClickListener(null);
    tvInvoiceNoticeView = null;
    commRightLableView.setOnClickListener(null);
    commRightLableView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
