/*
 * Connects AccountSafeAct to its layout. The constructor looks up four TextViews into the
 * activity's fields and puts debounced click listeners on four views, each of which calls
 * onViewClicked with the tapped view. Each clicked view is kept in a field so that unbind can
 * detach its listener. unbind clears the activity's fields and drops the target, and it can run
 * only once.
 */
package com.valderel.android.ui.accountsafe;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * ButterKnife binding for AccountSafeAct, written from its @BindView fields and @OnClick methods.
 */
public class AccountSafeAct_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private AccountSafeAct target;

  private View view_line_phone;
  private View view_line_bind_thire_party;
  private View view_line_bind_email;
  private View view_tv_modify_password;

  public AccountSafeAct_ViewBinding(AccountSafeAct target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this is called.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafeAct_ViewBinding(final AccountSafeAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and names
    // the field in its message.
    target.tvBindThireParty = Utils.findRequiredViewAsType(source, R.id.tv_bind_thire_party, "field 'tvBindThireParty'", android.widget.TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", android.widget.TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", android.widget.TextView.class);
    target.tvModifyPassword = Utils.findRequiredViewAsType(source, R.id.tv_modify_password, "field 'tvModifyPassword'", android.widget.TextView.class);
    view = Utils.findRequiredView(source, R.id.line_phone, "method 'onViewClicked'");
    view_line_phone = view;
    // DebouncingOnClickListener ignores further taps until the current click has been handled, so
    // a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_bind_thire_party, "method 'onViewClicked'");
    view_line_bind_thire_party = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_bind_email, "method 'onViewClicked'");
    view_line_bind_email = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_modify_password is both a bound field and a click target, so the same id is looked up a
    // second time here.
    view = Utils.findRequiredView(source, R.id.tv_modify_password, "method 'onViewClicked'");
    view_tv_modify_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafeAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindThireParty = null;
    target.tvName = null;
    target.tvEmail = null;
    target.tvModifyPassword = null;
    // Listeners are removed before the views are dropped, so views that outlive the binding no
    // longer reach the activity through them.
    view_line_phone.setOnClickListener(null);
    view_line_phone = null;
    view_line_bind_thire_party.setOnClickListener(null);
    view_line_bind_thire_party = null;
    view_line_bind_email.setOnClickListener(null);
    view_line_bind_email = null;
    view_tv_modify_password.setOnClickListener(null);
    view_tv_modify_password = null;
  }
}
