/*
 * Binds LogoutVerificationAct's phone, code-button, code and reason views into its fields, and
 * sends get-code and submit clicks through debounced listeners to onViewClicked. unbind nulls the
 * four fields and both listeners, and it may run only once.
 */
package com.valderel.android.ui.accountsafe.logout;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class LogoutVerificationAct_ViewBinding implements Unbinder {
  private LogoutVerificationAct target;

  private View getCodeView;

  private View submitView;

  public LogoutVerificationAct_ViewBinding(LogoutVerificationAct target) {
    // The window's decor view is the root, so setContentView must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LogoutVerificationAct_ViewBinding(final LogoutVerificationAct target, View source) {
    this.target = target;

    View view;
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneTextView'", TextView.class);
    // The get-code view is both a field and a click target, so it is found once, cast, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCodeTextView' and method 'onViewClicked'");
    target.getCodeTextView = Utils.castView(view, R.id.tv_get_code, "field 'getCodeTextView'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editText'", EditText.class);
    target.reasonEditText = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reasonEditText'", EditText.class);
    // Submit is only a click target, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutVerificationAct target = this.target;
    // A second unbind throws, since target is nulled before the views are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTextView = null;
    target.getCodeTextView = null;
    target.editText = null;
    target.reasonEditText = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
