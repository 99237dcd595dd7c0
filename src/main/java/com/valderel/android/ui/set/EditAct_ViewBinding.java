/*
 * Binds three EditAct fields and two clicks, tv_submit and iv_tip, and both clicks go to
 * onViewClicked(View), which receives the clicked view to tell them apart. The click views are
 * kept in their own fields so that unbind can remove the listeners after clearing the target's
 * fields.
 */
package com.valderel.android.ui.set;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * Binds EditAct's views and click handlers by id, as ButterKnife generates it; unbind clears them once.
 */
public class EditAct_ViewBinding implements Unbinder {
  private EditAct target;
  private View viewTvSubmit;
  private View viewIvTip;

  @UiThread
  public EditAct_ViewBinding(EditAct target) {
    // Searches the activity's whole window, so its content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAct_ViewBinding(final EditAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has a different type.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_tip is looked up a second time, now for its click; both lookups return the same view that
    // ivTip holds.
    view = Utils.findRequiredView(source, R.id.iv_tip, "method 'onViewClicked'");
    viewIvTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAct target = this.target;
    // Only the first unbind passes, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.tvHint = null;
    target.ivTip = null;

    // Each listener captures the target, so removing them keeps the views from holding the
    // activity.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;

    viewIvTip.setOnClickListener(null);
    viewIvTip = null;
  }
}
