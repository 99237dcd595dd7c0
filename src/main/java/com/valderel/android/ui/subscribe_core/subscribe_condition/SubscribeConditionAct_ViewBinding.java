/*
 * Binds a condition screen's layouts and two lists as optional fields, makes the tvDbChoice text
 * view required and clickable, and clears everything on unbind. Optional lookups leave a field
 * null when the layout lacks the id. The required one throws if the id is absent or the view is
 * not a TextView. Only tvDbChoice gets a listener, and the binder keeps its own reference to it so
 * unbind can remove it.
 */
package com.valderel.android.ui.subscribe_core.subscribe_condition;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public final class SubscribeConditionAct_ViewBinding implements Unbinder {
  private SubscribeConditionAct target;

  private View tvDbChoiceClickView;

  public SubscribeConditionAct_ViewBinding(SubscribeConditionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeConditionAct_ViewBinding(final SubscribeConditionAct target, View source) {
    this.target = target;

    View view;
    target.layoutRoot = Utils.findOptionalViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    // The single found view serves both as the tvDbChoice field and as the click view, so the two
    // are the same object.
    view = Utils.findRequiredView(source, R.id.tv_db_choice, "method 'onViewClicked'");
    target.tvDbChoice = Utils.castView(view, R.id.tv_db_choice, "field 'tvDbChoice'", TextView.class);
    tvDbChoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentLayout = Utils.findOptionalViewAsType(source, R.id.condition_content, "field 'contentLayout'", LinearLayout.class);
    target.rcylistWhere = Utils.findOptionalViewAsType(source, R.id.rcylist_where, "field 'rcylistWhere'", LRecyclerView.class);
    target.subscribeContent = Utils.findOptionalViewAsType(source, R.id.subscribe_content, "field 'subscribeContent'", FrameLayout.class);
    target.dbListView = Utils.findOptionalViewAsType(source, R.id.dbList, "field 'dbListView'", LRecyclerView.class);
    target.headerView = Utils.findOptionalViewAsType(source, R.id.header_view, "field 'headerView'", LinearLayout.class);
    // A plain findViewById with no ButterKnife type check or error message; a missing id simply
    // leaves lineView null.
    target.lineView = source.findViewById(R.id.line_view);
  }

  @Override
  public void unbind() {
    SubscribeConditionAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.tvDbChoice = null;
    target.contentLayout = null;
    target.rcylistWhere = null;
    target.subscribeContent = null;
    target.dbListView = null;
    target.headerView = null;
    target.lineView = null;

    // Removed after the fields are cleared; the binder's own reference is still set at this point.
    tvDbChoiceClickView.setOnClickListener(null);
    tvDbChoiceClickView = null;
  }
}
