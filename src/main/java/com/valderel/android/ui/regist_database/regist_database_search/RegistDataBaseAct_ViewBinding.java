/*
 * Binds the two tab radio buttons of RegistDataBaseAct from a view tree and clears them again on
 * unbind.
 */
package com.valderel.android.ui.regist_database.regist_database_search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class RegistDataBaseAct_ViewBinding implements Unbinder {
  private RegistDataBaseAct target;

  @UiThread
  public RegistDataBaseAct_ViewBinding(RegistDataBaseAct target) {
    // With no root given, the buttons are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistDataBaseAct_ViewBinding(RegistDataBaseAct target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // RadioButton.
    target.tabRbSearch = Utils.findRequiredViewAsType(source, R.id.tab_rb_search, "field 'tabRbSearch'", RadioButton.class);
    target.tabRbComprehensive = Utils.findRequiredViewAsType(source, R.id.tab_rb_comprehensive, "field 'tabRbComprehensive'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistDataBaseAct target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tabRbSearch = null;
    target.tabRbComprehensive = null;
  }
}
