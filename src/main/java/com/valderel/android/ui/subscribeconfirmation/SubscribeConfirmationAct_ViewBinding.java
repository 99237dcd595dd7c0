// ButterKnife binding of SubscribeConfirmationAct (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.subscribeconfirmation;

import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class SubscribeConfirmationAct_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind so that a repeated unbind can be detected.
   */
  private SubscribeConfirmationAct target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners.
   */
  private View viewTvClassificationClickView;

  private View viewTvCommitClickView;

  private View viewTvResetClickView;

  public SubscribeConfirmationAct_ViewBinding(SubscribeConfirmationAct target) {
    // Uses the window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeConfirmationAct_ViewBinding(final SubscribeConfirmationAct target, View source) {
    this.target = target;

    View view;
    target.tvDbname = Utils.findRequiredViewAsType(source, R.id.tv_dbname, "field 'tvDbname'", TextView.class);
    target.viewstubTest = Utils.findRequiredViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    // A single lookup both fills tv_classification and takes the click handler; castView checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_classification, "field 'tv_classification' and method 'onViewClicked'");
    target.tv_classification = Utils.castView(view, R.id.tv_classification, "field 'tv_classification'", TextView.class);
    viewTvClassificationClickView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next eight views are fields only; they get no click handlers here.
    target.edSendType = Utils.findRequiredViewAsType(source, R.id.ed_send_type, "field 'edSendType'", EditText.class);
    target.cbEmial = Utils.findRequiredViewAsType(source, R.id.cb_emial, "field 'cbEmial'", CheckBox.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.cbSysmessage = Utils.findRequiredViewAsType(source, R.id.cb_sysmessage, "field 'cbSysmessage'", CheckBox.class);
    // The id is rec_prompt_list while the field is rcylist_prompt; the quoted text in an error
    // names the field.
    target.rcylist_prompt = Utils.findRequiredViewAsType(source, R.id.rec_prompt_list, "field 'rcylist_prompt'", LRecyclerView.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditText.class);
    target.cbSubscribeType = Utils.findRequiredViewAsType(source, R.id.cb_subscribe_type, "field 'cbSubscribeType'", CheckBox.class);
    // tv_commit and tv_reset are clickable only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three handlers call the same onViewClicked and pass the view, so the method has to
    // branch on its id.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    viewTvResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeConfirmationAct target = this.target;
    // Throws on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Eleven activity fields are nulled, matching the eleven assigned in the constructor.
    target.tvDbname = null;
    target.viewstubTest = null;
    target.tv_classification = null;
    target.edSendType = null;
    target.cbEmial = null;
    target.rb1 = null;
    target.rb2 = null;
    target.cbSysmessage = null;
    target.rcylist_prompt = null;
    target.emailEdit = null;
    target.cbSubscribeType = null;

    // Detaching each listener drops the anonymous handler, which holds the activity.
    viewTvClassificationClickView.setOnClickListener(null);
    viewTvClassificationClickView = null;

    viewTvCommitClickView.setOnClickListener(null);
    viewTvCommitClickView = null;

    viewTvResetClickView.setOnClickListener(null);
    viewTvResetClickView = null;
  }
}
