/*
 * Connects InvoiceDetail's view fields and click handler to its inflated layout and undoes that
 * connection later. Each constructor looks up every id under a root view, casts each view to its
 * field type and stores it directly on the target. The notice text and the right header label also
 * get debounced click listeners that forward to onViewClicked. unbind nulls every field and
 * detaches both listeners, and it may run only once per binding.
 */
package com.valderel.android.ui.order_core.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class InvoiceDetail_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null target means unbind has already run.
   */
  private InvoiceDetail target;

  /**
   * These two views are kept only so that unbind can remove their click listeners after the
   * target's fields are nulled.
   */
  private View tvInvoiceNoticeView;
  private View commRightLableView;

  /**
   * Uses the activity window's decor view as the root, so every id must be present somewhere in
   * the activity's current view tree.
   */
  public InvoiceDetail_ViewBinding(InvoiceDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceDetail_ViewBinding(final InvoiceDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names both the
    // field and the method so the error shows what needed the view.
    view = Utils.findRequiredView(source, R.id.tv_invoice_notice, "field 'tvInvoiceNotice' and method 'onViewClicked'");
    target.tvInvoiceNotice = Utils.castView(view, R.id.tv_invoice_notice, "field 'tvInvoiceNotice'", TextView.class);
    tvInvoiceNoticeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot open the popup
    // or the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields have no listener and are not kept here; unbind just nulls their
    // fields on the target.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tyInvoiceType = Utils.findRequiredViewAsType(source, R.id.ty_invoice_type, "field 'tyInvoiceType'", TextView.class);
    target.tvIspaper = Utils.findRequiredViewAsType(source, R.id.tv_ispaper, "field 'tvIspaper'", TextView.class);
    target.tvTaxUnitPayer = Utils.findRequiredViewAsType(source, R.id.tv_tax_unit_payer, "field 'tvTaxUnitPayer'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCodeIdcard = Utils.findRequiredViewAsType(source, R.id.tv_code_idcard, "field 'tvCodeIdcard'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.linBank = Utils.findRequiredViewAsType(source, R.id.lin_bank, "field 'linBank'", LinearLayout.class);
    target.viewLineBank = Utils.findRequiredView(source, R.id.view_line_bank, "field 'viewLineBank'");
    target.tvCompanyBank = Utils.findRequiredViewAsType(source, R.id.tv_company_bank, "field 'tvCompanyBank'", TextView.class);
    target.lineCompanyBank = Utils.findRequiredViewAsType(source, R.id.line_company_bank, "field 'lineCompanyBank'", LinearLayout.class);
    target.viewCompanyBank = Utils.findRequiredView(source, R.id.view_company_bank, "field 'viewCompanyBank'");
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.lineCompanyAddress = Utils.findRequiredViewAsType(source, R.id.line_company_address, "field 'lineCompanyAddress'", LinearLayout.class);
    target.viewCompanyAddress = Utils.findRequiredView(source, R.id.view_company_address, "field 'viewCompanyAddress'");
    target.tvCompanyTel = Utils.findRequiredViewAsType(source, R.id.tv_company_tel, "field 'tvCompanyTel'", TextView.class);
    target.lineCompanyTel = Utils.findRequiredViewAsType(source, R.id.line_company_tel, "field 'lineCompanyTel'", LinearLayout.class);
    target.viewCompanyTel = Utils.findRequiredView(source, R.id.view_company_tel, "field 'viewCompanyTel'");
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.lineName = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'lineName'", LinearLayout.class);
    target.viewRealName = Utils.findRequiredView(source, R.id.view_real_name, "field 'viewRealName'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.lineEmail = Utils.findRequiredViewAsType(source, R.id.line_email, "field 'lineEmail'", LinearLayout.class);
    target.viewEmail = Utils.findRequiredView(source, R.id.view_email, "field 'viewEmail'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.lineAddress = Utils.findRequiredViewAsType(source, R.id.line_address, "field 'lineAddress'", LinearLayout.class);
    target.viewAddress = Utils.findRequiredView(source, R.id.view_address, "field 'viewAddress'");
    // The right header label follows the same pattern as the notice text: it is bound as a field
    // and kept for unbind, and clicks on it go to the same onViewClicked method.
    view = Utils.findRequiredView(source, R.id.comm_right_lable, "field 'commRightLable' and method 'onViewClicked'");
    target.commRightLable = Utils.castView(view, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
    commRightLableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target reference first, then all 31 view fields, then both listeners, so the
   * activity holds no references to the views it has released.
   */
  @Override
  public void unbind() {
    InvoiceDetail target = this.target;
    // A second call throws instead of silently doing nothing, because the two listener views are
    // already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvoiceNotice = null;
    target.tvStatus = null;
    target.tyInvoiceType = null;
    target.tvIspaper = null;
    target.tvTaxUnitPayer = null;
    target.tvName = null;
    target.tvCodeIdcard = null;
    target.tvIdcard = null;
    target.tvBank = null;
    target.linBank = null;
    target.viewLineBank = null;
    target.tvCompanyBank = null;
    target.lineCompanyBank = null;
    target.viewCompanyBank = null;
    target.tvCompanyAddress = null;
    target.lineCompanyAddress = null;
    target.viewCompanyAddress = null;
    target.tvCompanyTel = null;
    target.lineCompanyTel = null;
    target.viewCompanyTel = null;
    target.tvRealName = null;
    target.lineName = null;
    target.viewRealName = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.lineEmail = null;
    target.viewEmail = null;
    target.tvAddress = null;
    target.lineAddress = null;
    target.viewAddress = null;
    target.commRightLable = null;

    tvInvoiceNoticeView.setOnClickListener(null);
    tvInvoiceNoticeView = null;
    commRightLableView.setOnClickListener(null);
    commRightLableView = null;
  }
}
