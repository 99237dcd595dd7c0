/*
 * Wires DanBiaoDatabaseSearchFrament to its layout. The list and shadow fields are looked up
 * optionally and may be null, while tv_search and tv_reset are required and both call
 * onViewClicked with the tapped view. The two click views are kept in fields so that unbind can
 * remove their listeners after clearing the fragment's fields. Calling unbind twice throws.
 */
package com.valderel.android.fragment.common_db;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.wight.ShadowLayout02;

/**
 * Binds the search form's list and shadow, and the search and reset clicks.
 */
public class DanBiaoDatabaseSearchFrament_ViewBinding implements Unbinder {
  private DanBiaoDatabaseSearchFrament target;

  private View tvSearchView;

  private View tvResetView;

  public DanBiaoDatabaseSearchFrament_ViewBinding(final DanBiaoDatabaseSearchFrament target, View source) {
    this.target = target;

    target.recSearch = Utils.findOptionalViewAsType(source, R.id.rec_search, "field 'recSearch'", LRecyclerView.class);
    target.sl_layout = Utils.findOptionalViewAsType(source, R.id.sl_layout, "field 'sl_layout'", ShadowLayout02.class);
    // Throws IllegalStateException when the layout has no tv_search, before tv_reset is even
    // looked up.
    tvSearchView = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvResetView = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DanBiaoDatabaseSearchFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recSearch = null;
    target.sl_layout = null;

    // Removing each listener drops its captured reference to the fragment.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
