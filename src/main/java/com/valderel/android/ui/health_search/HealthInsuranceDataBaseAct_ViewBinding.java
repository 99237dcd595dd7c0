/*
 * Binds two radio buttons of HealthInsuranceDataBaseAct to its fields from a view tree, and clears
 * both fields again on unbind. The one-argument constructor uses the window's decor view as the
 * tree to search. Calling unbind a second time throws, because the target is set to null on the
 * first call.
 */
package com.valderel.android.ui.health_search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class HealthInsuranceDataBaseAct_ViewBinding implements Unbinder {
  private HealthInsuranceDataBaseAct target;

  @UiThread
  public HealthInsuranceDataBaseAct_ViewBinding(HealthInsuranceDataBaseAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthInsuranceDataBaseAct_ViewBinding(HealthInsuranceDataBaseAct target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the tree or the view
    // is not a RadioButton.
    target.tabRbSearch = Utils.findRequiredViewAsType(source, R.id.tab_rb_search, "field 'tabRbSearch'", RadioButton.class);
    target.tabRbComprehensive = Utils.findRequiredViewAsType(source, R.id.tab_rb_comprehensive, "field 'tabRbComprehensive'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthInsuranceDataBaseAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRbSearch = null;
    target.tabRbComprehensive = null;
  }
}
