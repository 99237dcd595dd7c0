/*
 * Wires a RegistDBOutFileActivity to its layout: editEmail becomes a field, and tv_commit becomes
 * a click that calls the target's no-argument onViewClicked. The tv_commit view is stored only so
 * that unbind can remove its listener, which holds the target.
 */
package com.valderel.android.ui.regist_database.regist_database_search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * ButterKnife binding for RegistDBOutFileActivity, written from its @BindView fields and @OnClick methods.
 */
public class RegistDBOutFileActivity_ViewBinding implements Unbinder {
  private RegistDBOutFileActivity target;

  private View view_tv_commit;

  public RegistDBOutFileActivity_ViewBinding(RegistDBOutFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistDBOutFileActivity_ViewBinding(final RegistDBOutFileActivity target, View source) {
    this.target = target;

    View view;
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", android.widget.TextView.class);
    // tv_commit is bound for its click only; no field on the target refers to it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view_tv_commit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, since tv_commit is the only click this binding sets up.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegistDBOutFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEmail = null;
    // The listener captures the target, so it is removed before the view reference is dropped.
    view_tv_commit.setOnClickListener(null);
    view_tv_commit = null;
  }
}
