/*
 * Binds RegistDataBaseSearchFragment's two LRecyclerView fields and routes reset and search clicks
 * to onViewClicked(View), where the fragment tells them apart by id. unbind, allowed once, clears
 * the fields and detaches both listeners.
 */
package com.valderel.android.fragment.regist_database;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * ButterKnife binding for RegistDataBaseSearchFragment, written from its @BindView fields and @OnClick methods.
 */
public class RegistDataBaseSearchFragment_ViewBinding implements Unbinder {
  private RegistDataBaseSearchFragment target;

  /**
   * Held only so unbind can detach the listeners, because the fragment has no fields for these
   * views.
   */
  private View view_tv_reset;
  private View view_tv_search;

  public RegistDataBaseSearchFragment_ViewBinding(final RegistDataBaseSearchFragment target, View source) {
    this.target = target;

    View view;
    // Both lists are required, and a missing or mistyped id throws IllegalStateException naming
    // the field.
    target.recSearch = Utils.findRequiredViewAsType(source, R.id.rec_search, "field 'recSearch'", com.github.jdsjlzx.recyclerview.LRecyclerView.class);
    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", com.github.jdsjlzx.recyclerview.LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    view_tv_reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view_tv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistDataBaseSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target is already null.
    this.target = null;

    target.recSearch = null;
    target.rcylist = null;
    // Removing the listeners drops their captured reference to the fragment.
    view_tv_reset.setOnClickListener(null);
    view_tv_reset = null;
    view_tv_search.setOnClickListener(null);
    view_tv_search = null;
  }
}
