/*
 * Wires BindThirdLogin_Act's twelve fields to views in its window and sends clicks on the get-code
 * and commit views to its onViewClicked. The constructor does every lookup and listener setup in
 * one pass. unbind reverses this once, nulling the fields and detaching both listeners, and throws
 * if called again.
 */
package com.valderel.android.ui.login_regist.bindthirdlogin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * ButterKnife binding for BindThirdLogin_Act, written from its @BindView fields and @OnClick methods.
 */
public class BindThirdLogin_Act_ViewBinding implements Unbinder {
  private BindThirdLogin_Act target;

  /**
   * Listener holders: tv_commit is referenced only here, while tv_getcode is also the activity's
   * tvGetcode field.
   */
  private View view_tv_getcode;
  private View view_tv_commit;

  public BindThirdLogin_Act_ViewBinding(BindThirdLogin_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindThirdLogin_Act_ViewBinding(final BindThirdLogin_Act target, View source) {
    this.target = target;

    View view;
    target.radio_choose = Utils.findRequiredViewAsType(source, R.id.radio_choose, "field 'radio_choose'", android.widget.RadioGroup.class);
    target.lineAccount = Utils.findRequiredViewAsType(source, R.id.line_account, "field 'lineAccount'", android.widget.LinearLayout.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", android.widget.EditText.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", android.view.View.class);
    target.linePassword = Utils.findRequiredViewAsType(source, R.id.line_password, "field 'linePassword'", android.widget.LinearLayout.class);
    // The password input must be the project's PasswordEditText; a plain EditText at this id would
    // fail the type check and throw.
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", com.valderel.android.wight.edit.PasswordEditText.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", android.view.View.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", android.widget.EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", android.widget.EditText.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tvGetcode'", android.widget.TextView.class);
    target.iv_load = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'iv_load'", android.widget.ImageView.class);
    // The field name differs from the id: tvTips is read from tips_tv.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tvTips'", android.widget.TextView.class);
    // tv_getcode is looked up a second time for the click; both lookups return the same view, so
    // tvGetcode and this listener refer to one widget.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "method 'onViewClicked'");
    view_tv_getcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view_tv_commit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindThirdLogin_Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio_choose = null;
    target.lineAccount = null;
    target.editAccount = null;
    target.view1 = null;
    target.linePassword = null;
    target.editPassword = null;
    target.view2 = null;
    target.editPhone = null;
    target.editCode = null;
    target.tvGetcode = null;
    target.iv_load = null;
    target.tvTips = null;
    // Nulling tvGetcode above does not detach its listener, so the listener is cleared through the
    // held reference.
    view_tv_getcode.setOnClickListener(null);
    view_tv_getcode = null;
    view_tv_commit.setOnClickListener(null);
    view_tv_commit = null;
  }
}
