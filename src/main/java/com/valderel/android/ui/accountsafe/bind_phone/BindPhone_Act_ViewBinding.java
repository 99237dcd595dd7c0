/*
 * Connects BindPhone_Act to its layout. The constructor fills the activity's account field, code
 * field and get-code TextView, and routes debounced taps on the commit and get-code views to
 * onViewClicked with the tapped view. unbind undoes both steps and may be called only once.
 */
package com.valderel.android.ui.accountsafe.bind_phone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * ButterKnife binding for BindPhone_Act, written from its @BindView fields and @OnClick methods.
 */
public class BindPhone_Act_ViewBinding implements Unbinder {
  /**
   * Holds the activity only while bound; a null here means unbind has already run.
   */
  private BindPhone_Act target;

  private View view_tv_commit;
  private View view_tv_getcode;

  public BindPhone_Act_ViewBinding(BindPhone_Act target) {
    // Looks views up under the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhone_Act_ViewBinding(final BindPhone_Act target, View source) {
    this.target = target;

    View view;
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", android.widget.EditText.class);
    // The get-code view is bound as a field here and found again below as a click target.
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tvGetcode'", android.widget.TextView.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", android.widget.EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view_tv_commit = view;
    // The debounced listener drops repeat taps that arrive before the first click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getcode, "method 'onViewClicked'");
    view_tv_getcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhone_Act target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAccount = null;
    target.tvGetcode = null;
    target.edit_code = null;
    // Listeners are detached before the view references are dropped, so a surviving view cannot
    // call into the activity.
    view_tv_commit.setOnClickListener(null);
    view_tv_commit = null;
    view_tv_getcode.setOnClickListener(null);
    view_tv_getcode = null;
  }
}
