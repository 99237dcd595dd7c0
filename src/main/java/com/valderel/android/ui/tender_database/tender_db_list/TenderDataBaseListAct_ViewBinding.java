/*
 * Binds five views of TenderDataBaseListAct into its fields and sends clicks on three views to its
 * onViewClicked. The click views are kept in this binding so that unbind can remove their
 * listeners after nulling the activity's fields.
 */
package com.valderel.android.ui.tender_database.tender_db_list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * ButterKnife binding for TenderDataBaseListAct, written from its @BindView fields and @OnClick methods.
 */
public class TenderDataBaseListAct_ViewBinding implements Unbinder {
  private TenderDataBaseListAct target;
  /**
   * Holds the clickable views themselves, separate from the activity fields, so their listeners
   * can be removed.
   */
  private View view_tv_export;
  private View view_tv_rank;
  private View view_tv_screen;

  public TenderDataBaseListAct_ViewBinding(TenderDataBaseListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public TenderDataBaseListAct_ViewBinding(final TenderDataBaseListAct target, View source) {
    this.target = target;
    View view;
    // Class names are written out in full here because this file does not import them.
    target.recResultList = Utils.findRequiredViewAsType(source, R.id.rec_result_list, "field 'recResultList'", com.github.jdsjlzx.recyclerview.LRecyclerView.class);
    // tv_rank is found again for its click handler, so tv_rank and view_tv_rank are the same view.
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", android.widget.TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", android.widget.TextView.class);
    target.liebiaoLiner = Utils.findRequiredViewAsType(source, R.id.liebiao_liner, "field 'liebiaoLiner'", android.widget.LinearLayout.class);
    target.tvExport = Utils.findRequiredViewAsType(source, R.id.tv_export, "field 'tvExport'", android.widget.TextView.class);
    // tv_export is likewise bound both as the tvExport field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_export, "method 'onViewClicked'");
    view_tv_export = view;
    // The debouncing listener drops a click that comes while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank, "method 'onViewClicked'");
    view_tv_rank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_screen has a click handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
    view_tv_screen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TenderDataBaseListAct target = this.target;
    // Throws if unbind is called again, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recResultList = null;
    target.tv_rank = null;
    target.tv_count = null;
    target.liebiaoLiner = null;
    target.tvExport = null;
    // Removing each listener breaks the handler's reference to the activity.
    view_tv_export.setOnClickListener(null);
    view_tv_export = null;
    view_tv_rank.setOnClickListener(null);
    view_tv_rank = null;
    view_tv_screen.setOnClickListener(null);
    view_tv_screen = null;
  }
}
