/*
 * Binds the list activity's views by resource id: the count, screen, rank, export and daochu text
 * views, the result list, the list container and a view stub are looked up in source and written
 * into InstrumentListAct fields. Four of them also get debounced click listeners that forward the
 * clicked view to onViewClicked, so that one handler must tell them apart by id. unbind reverses
 * this, nulling the fields and removing the listeners, and may run only once.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class InstrumentListAct_ViewBinding implements Unbinder {
  private InstrumentListAct target;

  /**
   * Kept only so unbind can remove the click listeners after the activity fields are cleared.
   */
  private View tvScreenView;
  private View tvRankView;
  private View tvExportView;
  private View tvDaochuView;

  @UiThread
  public InstrumentListAct_ViewBinding(InstrumentListAct target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstrumentListAct_ViewBinding(final InstrumentListAct target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is absent from source or the view has another type, so
    // layout and field types must match.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a burst reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'tvRank' and method 'onViewClicked'");
    target.tvRank = Utils.castView(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
    tvRankView = view;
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
    target.recResultList = Utils.findRequiredViewAsType(source, R.id.instrument_list, "field 'recResultList'", LRecyclerView.class);
    target.liebiaoLiner = Utils.findRequiredViewAsType(source, R.id.liebiao_liner, "field 'liebiaoLiner'", LinearLayout.class);
    target.viewstubTest = Utils.findRequiredViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.tv_daochu, "field 'tvDaochu' and method 'onViewClicked'");
    target.tvDaochu = Utils.castView(view, R.id.tv_daochu, "field 'tvDaochu'", TextView.class);
    tvDaochuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstrumentListAct target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvScreen = null;
    target.tvRank = null;
    target.tvExport = null;
    target.recResultList = null;
    target.liebiaoLiner = null;
    target.viewstubTest = null;
    target.tvDaochu = null;

    // Listeners are removed through the saved views, since the activity fields were already
    // nulled.
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    tvRankView.setOnClickListener(null);
    tvRankView = null;
    tvExportView.setOnClickListener(null);
    tvExportView = null;
    tvDaochuView.setOnClickListener(null);
    tvDaochuView = null;
  }
}
