/*
 * Binds the navigation DataBaseFragment. Four optional lookups fill its container, toolbar and two
 * lists, while R.id.tv is required and its debounced click calls onViewClicked with no argument.
 * The click view is held in tvView so unbind can remove its listener. unbind clears the four
 * fields and throws IllegalStateException on a second call.
 */
package com.valderel.android.fragment.db_nav;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

/**
 * Binds DataBaseFragment's title bar, state container and two lists, and the search entry's click.
 */
public class DataBaseFragment_ViewBinding implements Unbinder {
  private DataBaseFragment target;

  private View tvView;

  public DataBaseFragment_ViewBinding(final DataBaseFragment target, View source) {
    this.target = target;

    target.ll = Utils.findOptionalViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // This is an optional typed lookup: a missing toolbar leaves null, but a view of another class
    // throws IllegalStateException.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // recy_title fills recResultList and recy_comment fills recyComment.
    target.recResultList = Utils.findOptionalViewAsType(source, R.id.recy_title, "field 'recResultList'", LRecyclerView.class);
    target.recyComment = Utils.findOptionalViewAsType(source, R.id.recy_comment, "field 'recyComment'", LRecyclerView.class);
    tvView = Utils.findRequiredView(source, R.id.tv, "method 'onViewClicked'");
    tvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DataBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.toolbar = null;
    target.recResultList = null;
    target.recyComment = null;

    tvView.setOnClickListener(null);
    tvView = null;
  }
}
