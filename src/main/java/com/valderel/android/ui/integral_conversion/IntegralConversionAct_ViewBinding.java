/*
 * Butter Knife binding for the exchange screen. The constructor looks up each view by id in a
 * source view, casts it and assigns it to the activity's fields. It also routes tv_conversion
 * clicks to onViewClicked. unbind clears those fields and the listener, and it may run only once.
 */
package com.valderel.android.ui.integral_conversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.wight.AmountView;
import com.valderel.android.wight.RichWeview;

public class IntegralConversionAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private IntegralConversionAct target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View tvConversionView;

  @UiThread
  public IntegralConversionAct_ViewBinding(IntegralConversionAct target) {
    // Uses the window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralConversionAct_ViewBinding(final IntegralConversionAct target, View source) {
    this.target = target;

    target.tvIntergralPoint = Utils.findRequiredViewAsType(source, R.id.tv_intergral_point, "field 'tvIntergralPoint'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvMineSocre = Utils.findRequiredViewAsType(source, R.id.tv_mine_socre, "field 'tvMineSocre'", TextView.class);
    target.tvConsumptionSocre = Utils.findRequiredViewAsType(source, R.id.tv_consumption_socre, "field 'tvConsumptionSocre'", TextView.class);
    target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tvRemaining'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.webView, "field 'web'", RichWeview.class);
    View view = Utils.findRequiredView(source, R.id.tv_conversion, "field 'tvConversion' and method 'onViewClicked'");
    target.tvConversion = Utils.castView(view, R.id.tv_conversion, "field 'tvConversion'", TextView.class);
    tvConversionView = view;
    // Debounced so that rapid repeated clicks reach onViewClicked once; onViewClicked adds its own
    // 1000 ms guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.LLonsumption_socre = Utils.findRequiredViewAsType(source, R.id.ll_consumption_socre, "field 'LLonsumption_socre'", LinearLayout.class);
    target.llRemaining = Utils.findRequiredViewAsType(source, R.id.ll_remaining, "field 'llRemaining'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralConversionAct target = this.target;
    // A second call throws instead of clearing fields twice.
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
    target.LLonsumption_socre = null;
    target.llRemaining = null;

    // Removes the listener so the view no longer calls into the activity.
    tvConversionView.setOnClickListener(null);
    tvConversionView = null;
  }
}
