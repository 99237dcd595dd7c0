/*
 * Binds Modification_Act's three password fields and its next-button tap to views found under a
 * source view, and reverses that in unbind(). The constructor that takes only the activity uses
 * its window's decor view as the source. Each lookup is required, so a view missing from the
 * layout fails at bind time instead of leaving a null field. unbind() may run only once: it clears
 * the target reference first, so a second call throws.
 */
package com.valderel.android.ui.accountsafe;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.wight.edit.PasswordEditText;

/**
 * Assigns the three password fields on Modification_Act and routes taps on btn_next to
 * onViewClicked(). unbind() undoes all four.
 */
public class Modification_Act_ViewBinding implements Unbinder {
  private Modification_Act target;

  /**
   * Kept only so unbind() can detach the click listener from the button and release the view.
   */
  private View view2131231801;

  public Modification_Act_ViewBinding(Modification_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  public Modification_Act_ViewBinding(final Modification_Act target, View source) {
    this.target = target;

    View view;
    target.editOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'editOldPassword'", PasswordEditText.class);
    target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", PasswordEditText.class);
    target.editComfirePassword = Utils.findRequiredViewAsType(source, R.id.edit_comfire_password, "field 'editComfirePassword'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view2131231801 = view;
    // A debouncing listener, so a tap that arrives too soon after the previous one is not
    // forwarded to onViewClicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Modification_Act target = this.target;
    // Clearing the target before the fields makes a repeated unbind() fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOldPassword = null;
    target.editNewPassword = null;
    target.editComfirePassword = null;

    view2131231801.setOnClickListener(null);
    view2131231801 = null;
  }
}
