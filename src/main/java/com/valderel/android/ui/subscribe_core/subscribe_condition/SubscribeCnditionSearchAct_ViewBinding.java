/*
 * Binds a search screen's list, header, input box and root layout as optional fields, and attaches
 * a click handler to the search text view. That view is looked up as required, so a layout without
 * it makes binding throw. It is kept only as a listener holder and is never stored on the
 * activity.
 */
package com.valderel.android.ui.subscribe_core.subscribe_condition;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public final class SubscribeCnditionSearchAct_ViewBinding implements Unbinder {
  private SubscribeCnditionSearchAct target;

  private View tvSearchTextClickView;

  public SubscribeCnditionSearchAct_ViewBinding(SubscribeCnditionSearchAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeCnditionSearchAct_ViewBinding(final SubscribeCnditionSearchAct target,
      View source) {
    this.target = target;

    View view;
    target.rcylistWhere = Utils.findOptionalViewAsType(source, R.id.rcylist_where, "field 'rcylistWhere'", LRecyclerView.class);
    target.headerView = Utils.findOptionalViewAsType(source, R.id.header_view, "field 'headerView'", RelativeLayout.class);
    target.editSearchWords = Utils.findOptionalViewAsType(source, R.id.edit_searchwords, "field 'editSearchWords'", EditText.class);
    target.layoutRoot = Utils.findOptionalViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_text, "method 'onViewClicked'");
    tvSearchTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeCnditionSearchAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylistWhere = null;
    target.headerView = null;
    target.editSearchWords = null;
    target.layoutRoot = null;

    // Detaching the listener ends the anonymous listener's hold on the activity through the
    // captured target.
    tvSearchTextClickView.setOnClickListener(null);
    tvSearchTextClickView = null;
  }
}
