/*
 * Binds MainAct's tab radio buttons, radio group and database tab to its fields by looking up each
 * view id in a source view, and clears those fields on unbind. The one-argument constructor
 * searches the activity window's decor view, so it only finds the views once the content layout
 * has been set. unbind works once and throws if called again.
 */
package com.valderel.android.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class MainAct_ViewBinding implements Unbinder {
  private MainAct target;

  /**
   * Searches the whole window, from its root decor view, for the ids in MainAct's content layout.
   */
  @UiThread
  public MainAct_ViewBinding(MainAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAct_ViewBinding(MainAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view isn't of the given
    // class; the quoted field name goes into that error message.
    target.tabRb1 = Utils.findRequiredViewAsType(source, R.id.tab_rb_1, "field 'tabRb1'", RadioButton.class);
    target.tabRb2 = Utils.findRequiredViewAsType(source, R.id.tab_rb_2, "field 'tabRb2'", RadioButton.class);
    target.tabRb3 = Utils.findRequiredViewAsType(source, R.id.tab_rb_3, "field 'tabRb3'", RadioButton.class);
    target.tabRb4 = Utils.findRequiredViewAsType(source, R.id.tab_rb_4, "field 'tabRb4'", RadioButton.class);
    target.tabRadio = Utils.findRequiredViewAsType(source, R.id.tab_radio, "field 'tabRadio'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.tab_rg_menu, "field 'mRadioGroup'", RadioGroup.class);
    target.tabRbDatabase = Utils.findRequiredViewAsType(source, R.id.tab_rb_database, "field 'tabRbDatabase'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAct target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference so the activity stops holding its views after unbinding.
    target.tabRb1 = null;
    target.tabRb2 = null;
    target.tabRb3 = null;
    target.tabRb4 = null;
    target.tabRadio = null;
    target.mRadioGroup = null;
    target.tabRbDatabase = null;
  }
}
