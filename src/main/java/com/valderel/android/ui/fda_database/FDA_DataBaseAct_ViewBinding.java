/*
 * Binds the activity's two tab radio buttons to its fields and clears them again. The one-argument
 * constructor looks views up from the window's decor view. unbind nulls both fields and may run
 * only once, since a second call finds target null and throws IllegalStateException.
 */
package com.valderel.android.ui.fda_database;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class FDA_DataBaseAct_ViewBinding implements Unbinder {
  private FDA_DataBaseAct target;

  @UiThread
  public FDA_DataBaseAct_ViewBinding(FDA_DataBaseAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FDA_DataBaseAct_ViewBinding(FDA_DataBaseAct target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the view has
    // another type.
    target.tabRbSearch = Utils.findRequiredViewAsType(source, R.id.tab_rb_search, "field 'tabRbSearch'", RadioButton.class);
    target.tabRbComprehensive = Utils.findRequiredViewAsType(source, R.id.tab_rb_Comprehensive, "field 'tabRbComprehensive'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FDA_DataBaseAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRbSearch = null;
    target.tabRbComprehensive = null;
  }
}
