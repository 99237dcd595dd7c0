/*
 * Binds IntegralConversionAct's fields and its single click handler with ButterKnife. Most lookups
 * are optional, so a layout without one of these ids leaves that field null instead of throwing.
 * tv_conversion is required because it carries the click listener, which calls the no-argument
 * onViewClicked. unbind nulls every field and removes that one listener, and a second call throws.
 */
package com.valderel.android.ui.intergral_core.integral_conversion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.web.RichWeview;
import com.valderel.android.wight.AmountView;

public final class IntegralConversionAct_ViewBinding implements Unbinder {
  private IntegralConversionAct target;

  private View tvConversionView;

  public IntegralConversionAct_ViewBinding(IntegralConversionAct target) {
    // The decor view is the search root, so this is usable only after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralConversionAct_ViewBinding(final IntegralConversionAct target, View source) {
    this.target = target;

    View view;
    // An absent id yields null, but a view found with the wrong type still throws, so code using
    // these fields has to cope with null.
    target.tvIntergralPoint = Utils.findOptionalViewAsType(source, R.id.tv_intergral_point, "field 'tvIntergralPoint'", TextView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.amountView = Utils.findOptionalViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.tvDesc = Utils.findOptionalViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPoint = Utils.findOptionalViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvMineSocre = Utils.findOptionalViewAsType(source, R.id.tv_mine_socre, "field 'tvMineSocre'", TextView.class);
    target.tvConsumptionSocre = Utils.findOptionalViewAsType(source, R.id.tv_consumption_socre, "field 'tvConsumptionSocre'", TextView.class);
    target.tvRemaining = Utils.findOptionalViewAsType(source, R.id.tv_remaining, "field 'tvRemaining'", TextView.class);
    target.web = Utils.findOptionalViewAsType(source, R.id.webView, "field 'web'", RichWeview.class);
    // The one required lookup: if tv_conversion is missing, binding throws an
    // IllegalStateException whose message names the field and method given in the description
    // string.
    view = Utils.findRequiredView(source, R.id.tv_conversion, "method 'onViewClicked'");
    target.tvConversion = Utils.castView(view, R.id.tv_conversion, "field 'tvConversion'", TextView.class);
    tvConversionView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvPay = Utils.findOptionalViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.LLonsumption_socre = Utils.findOptionalViewAsType(source, R.id.ll_consumption_socre, "field 'LLonsumption_socre'", LinearLayout.class);
    target.llRemaining = Utils.findOptionalViewAsType(source, R.id.ll_remaining, "field 'llRemaining'", LinearLayout.class);
    // commRightLable is optional here, unlike in IntegralAct's binding, so this layout may leave
    // it null.
    target.commRightLable = Utils.findOptionalViewAsType(source, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralConversionAct target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntergralPoint = null;
    target.tvTitle = null;
    target.amountView = null;
    target.tvDesc = null;
    target.tvPoint = null;
    target.tvMineSocre = null;
    target.tvConsumptionSocre = null;
    target.tvRemaining = null;
    target.web = null;
    target.tvConversion = null;
    target.tvPay = null;
    target.LLonsumption_socre = null;
    target.llRemaining = null;
    target.commRightLable = null;

    // tv_conversion is the only view given a listener, so it is the only one whose listener needs
    // removing.
    tvConversionView.setOnClickListener(null);
    tvConversionView = null;
  }
}
