/*
 * Binds the drug list screen's views by id into its fields and routes taps on the rank and export
 * buttons to onViewClicked. unbind reverses every binding and may run only once.
 */
package com.valderel.android.ui.drug_database.drug_database_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class DrugDataBaseList_ViewBinding implements Unbinder {
  private DrugDataBaseList target;

  private View tvRankView;
  private View tvExportView;

  @UiThread
  public DrugDataBaseList_ViewBinding(DrugDataBaseList target) {
    // With no explicit root, the window's decor view is searched, so this needs the content view
    // to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugDataBaseList_ViewBinding(final DrugDataBaseList target, View source) {
    this.target = target;

    View view;
    target.recResultList = Utils.findRequiredViewAsType(source, R.id.rec_result_list, "field 'recResultList'", LRecyclerView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // The rank and export views are looked up once and then cast, because each is both a field and
    // a click source kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'tvRank' and method 'onViewClicked'");
    target.tvRank = Utils.castView(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
    tvRankView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_export, "field 'tvExport' and method 'onViewClicked'");
    target.tvExport = Utils.castView(view, R.id.tv_export, "field 'tvExport'", TextView.class);
    tvExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liebiaoLiner = Utils.findRequiredViewAsType(source, R.id.liebiao_liner, "field 'liebiaoLiner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugDataBaseList target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recResultList = null;
    target.tv_count = null;
    target.tvRank = null;
    target.tvExport = null;
    target.liebiaoLiner = null;

    // Listeners are removed so the views stop referencing the activity.
    tvRankView.setOnClickListener(null);
    tvRankView = null;
    tvExportView.setOnClickListener(null);
    tvExportView = null;
  }
}
