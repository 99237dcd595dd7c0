/*
 * Binds IntegralAct's annotated fields and click handlers with ButterKnife. Every lookup is
 * required, so a missing id or a view of the wrong type throws while binding. The two clickable
 * views forward debounced clicks to onViewClicked with the clicked view, which the activity
 * switches on by id. unbind clears all fields and listeners and may succeed only once.
 */
package com.valderel.android.ui.intergral_core.integral;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class IntegralAct_ViewBinding implements Unbinder {
  private IntegralAct target;

  private View commRightLableView;

  private View tvIntergralConversionView;

  public IntegralAct_ViewBinding(IntegralAct target) {
    // Without an explicit root the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralAct_ViewBinding(final IntegralAct target, View source) {
    this.target = target;

    View view;
    target.tvIntergralPoint = Utils.findRequiredViewAsType(source, R.id.tv_intergral_point, "field 'tvIntergralPoint'", TextView.class);
    target.tabRgMenu = Utils.findRequiredViewAsType(source, R.id.tab_rg_menu, "field 'tabRgMenu'", RadioGroup.class);
    target.tabRbDetail = Utils.findRequiredViewAsType(source, R.id.tab_rb_detail, "field 'tabRbDetail'", RadioButton.class);
    target.tabRbPointfor = Utils.findRequiredViewAsType(source, R.id.tab_rb_pointfor, "field 'tabRbPointfor'", RadioButton.class);
    // commRightLable is both a field and a click target, so it is found once, cast, and kept in
    // commRightLableView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.comm_right_lable, "field 'commRightLable' and method 'onViewClicked'");
    target.commRightLable = Utils.castView(view, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
    commRightLableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_intergral_conversion only gets a listener and no field; the reference is kept solely for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_intergral_conversion, "method 'onViewClicked'");
    tvIntergralConversionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralAct target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling already-cleared
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntergralPoint = null;
    target.tabRgMenu = null;
    target.tabRbDetail = null;
    target.tabRbPointfor = null;
    target.commRightLable = null;

    commRightLableView.setOnClickListener(null);
    commRightLableView = null;
    tvIntergralConversionView.setOnClickListener(null);
    tvIntergralConversionView = null;
  }
}
