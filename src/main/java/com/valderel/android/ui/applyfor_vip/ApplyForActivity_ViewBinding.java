// ButterKnife binding of ApplyForActivity (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.applyfor_vip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderel.android.R;

/**
 * Keeps ApplyForActivity's bindings: one debounced click listener on the commit view and six form
 * fields. unbind clears both the fields and the listener, and can run only once.
 */
public class ApplyForActivity_ViewBinding implements Unbinder {
  private ApplyForActivity target;

  private View viewTvCommit;

  public ApplyForActivity_ViewBinding(ApplyForActivity target) {
    // Binds against the window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForActivity_ViewBinding(final ApplyForActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings shown, the tap is passed on without the view, so this
        // onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
    // Each lookup throws if its id is missing or holds another view type, and names the field in
    // the message.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.cbPc = Utils.findRequiredViewAsType(source, R.id.cb_pc, "field 'cbPc'", CheckBox.class);
    target.cbApp = Utils.findRequiredViewAsType(source, R.id.cb_app, "field 'cbApp'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ApplyForActivity target = this.target;
    // The target is null once unbind has run, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editPhone = null;
    target.editEmail = null;
    target.tvAccount = null;
    target.cbPc = null;
    target.cbApp = null;

    // Removing the listener keeps a commit view that outlives the binding from calling into the
    // activity.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
