/*
 * Assigns VerificationAct's five view fields from views found under a source view, and sets them
 * back to null in unbind(). Each lookup is required and type-checked, so a missing or wrongly
 * typed view fails at bind time. No click listeners are bound here; the activity attaches its own.
 */
package com.valderel.android.ui.accountsafe;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class VerificationAct_ViewBinding implements Unbinder {
  private VerificationAct target;

  public VerificationAct_ViewBinding(VerificationAct target) {
    // With only the activity given, lookups search its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationAct_ViewBinding(VerificationAct target, View source) {
    this.target = target;

    target.chooseWay = Utils.findRequiredViewAsType(source, R.id.choose_way, "field 'chooseWay'", LinearLayout.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'getCode'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
  }

  @Override
  public void unbind() {
    VerificationAct target = this.target;
    // The target is cleared before the fields, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseWay = null;
    target.tvWay = null;
    target.editCode = null;
    target.getCode = null;
    target.sure = null;
  }
}
