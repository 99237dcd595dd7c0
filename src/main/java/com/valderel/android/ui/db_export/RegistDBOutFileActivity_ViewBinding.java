/*
 * Connects a RegistDBOutFileActivity to its layout. Two optional text views are assigned to its
 * fields, two required buttons send their clicks to its onViewClicked, and unbind undoes all of
 * this once.
 */
package com.valderel.android.ui.db_export;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

public final class RegistDBOutFileActivity_ViewBinding implements Unbinder {
  private RegistDBOutFileActivity target;

  private View view7f090542;

  private View view7f09054e;

  public RegistDBOutFileActivity_ViewBinding(RegistDBOutFileActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegistDBOutFileActivity_ViewBinding(final RegistDBOutFileActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the id is absent from the layout, so the activity
    // must check before use.
    target.editEmail = Utils.findOptionalViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Required lookups throw if the id is missing; both buttons share onViewClicked, which must
    // tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    // Kept so that unbind can remove this listener.
    view7f090542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract, "method 'onViewClicked'");
    view7f09054e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegistDBOutFileActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEmail = null;
    target.tvContent = null;

    view7f090542.setOnClickListener(null);
    view7f090542 = null;
    view7f09054e.setOnClickListener(null);
    view7f09054e = null;
  }
}
