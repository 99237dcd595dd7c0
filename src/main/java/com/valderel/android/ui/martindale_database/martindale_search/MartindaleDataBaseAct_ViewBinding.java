/*
 * Fills MartindaleDataBaseAct's two radio-button fields from a view tree and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.valderel.android.ui.martindale_database.martindale_search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class MartindaleDataBaseAct_ViewBinding implements Unbinder {
  private MartindaleDataBaseAct target;

  @UiThread
  public MartindaleDataBaseAct_ViewBinding(MartindaleDataBaseAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MartindaleDataBaseAct_ViewBinding(MartindaleDataBaseAct target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type. The string names the field in the error
    // raised when it is not found.
    target.tabRbSearch = Utils.findRequiredViewAsType(source, R.id.tab_rb_search, "field 'tabRbSearch'", RadioButton.class);
    target.tabRbComprehensive = Utils.findRequiredViewAsType(source, R.id.tab_rb_comprehensive, "field 'tabRbComprehensive'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MartindaleDataBaseAct target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRbSearch = null;
    target.tabRbComprehensive = null;
  }
}
