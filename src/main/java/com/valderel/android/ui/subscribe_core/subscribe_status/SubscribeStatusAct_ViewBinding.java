/*
 * Binds two lists and a header as optional fields and the tvDbChoice text view as a required,
 * clickable field, then releases them on unbind. A missing optional view leaves its field null,
 * while a missing or wrongly typed tvDbChoice makes binding throw IllegalStateException. Clicks
 * pass the clicked view to the activity's onViewClicked through a debouncing listener.
 */
package com.valderel.android.ui.subscribe_core.subscribe_status;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public final class SubscribeStatusAct_ViewBinding implements Unbinder {
  private SubscribeStatusAct target;

  private View tvDbChoiceClickView;

  public SubscribeStatusAct_ViewBinding(SubscribeStatusAct target) {
    // Uses the decor view, so call this only after the activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeStatusAct_ViewBinding(final SubscribeStatusAct target, View source) {
    this.target = target;

    View view;
    target.dbListView = Utils.findOptionalViewAsType(source, R.id.dbList, "field 'dbListView'", LRecyclerView.class);
    target.headerView = Utils.findOptionalViewAsType(source, R.id.header_view, "field 'headerView'", LinearLayout.class);
    target.recList = Utils.findOptionalViewAsType(source, R.id.rec_list, "field 'recList'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_db_choice, "method 'onViewClicked'");
    target.tvDbChoice = Utils.castView(view, R.id.tv_db_choice, "field 'tvDbChoice'", TextView.class);
    tvDbChoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeStatusAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dbListView = null;
    target.headerView = null;
    target.recList = null;
    target.tvDbChoice = null;

    // The listener is removed through the binder's stored view, since the field holding the same
    // view was already nulled.
    tvDbChoiceClickView.setOnClickListener(null);
    tvDbChoiceClickView = null;
  }
}
