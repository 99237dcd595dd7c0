// Stands in for ButterKnife's generated binding of fragment.danbiao_database.DanBiaoDatabaseSearchFrament.
package com.valderel.android.fragment.danbiao_database;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.wight.ShadowLayout02;

/**
 * Binds this package's DanBiaoDatabaseSearchFrament: optional list and shadow fields, plus
 * required search and reset views.
 */
public class DanBiaoDatabaseSearchFrament_ViewBinding implements Unbinder {
  private DanBiaoDatabaseSearchFrament target;

  private View searchView;

  private View resetView;

  public DanBiaoDatabaseSearchFrament_ViewBinding(final DanBiaoDatabaseSearchFrament target, View source) {
    this.target = target;

    target.recSearch = Utils.findOptionalViewAsType(source, R.id.rec_search, "field 'recSearch'", LRecyclerView.class);
    target.sl_layout = Utils.findOptionalViewAsType(source, R.id.sl_layout, "field 'sl_layout'", ShadowLayout02.class);
    // One debouncing listener serves both views and passes on the tapped view, so onViewClicked
    // gets either the search view or the reset view.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Throws IllegalStateException if tv_search is missing, so reset is never looked up.
    searchView = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView.setOnClickListener(click);
    resetView = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    resetView.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    DanBiaoDatabaseSearchFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recSearch = null;
    target.sl_layout = null;

    // Detaching the shared listener from both views drops its captured fragment reference. The
    // fields were cleared just before, and a second unbind throws at the null check.
    searchView.setOnClickListener(null);
    searchView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
