/*
 * Attaches RegistDataBaseListFragment to its layout. The constructor stores eleven typed views on
 * the fragment and wires clicks on the rank, export, screen and analyze text views to one
 * onViewClicked(View), where the fragment branches on the view id. Each clicked view is both a
 * fragment field and a binding field. The binding's copies exist so unbind can detach the
 * listeners after the fragment fields are nulled. unbind works once; calling it again throws
 * IllegalStateException.
 */
package com.valderel.android.fragment.regist_database;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * ButterKnife binding for RegistDataBaseListFragment, written from its @BindView fields and @OnClick methods.
 */
public class RegistDataBaseListFragment_ViewBinding implements Unbinder {
  private RegistDataBaseListFragment target;

  /**
   * Used only by unbind to remove listeners. Each field points to the same view as the matching
   * fragment field, for example view_tv_export and tvExport.
   */
  private View view_tv_rank;
  private View view_tv_export;
  private View view_tv_screen;
  private View view_tv_analyze;

  /**
   * All lookups are required. The first id missing from source, or bound to a view of another
   * class, throws IllegalStateException naming the field, and nothing after it is bound.
   */
  public RegistDataBaseListFragment_ViewBinding(final RegistDataBaseListFragment target, View source) {
    this.target = target;

    View view;
    target.tvAnalyze = Utils.findRequiredViewAsType(source, R.id.tv_analyze, "field 'tvAnalyze'", android.widget.TextView.class);
    target.tvExport = Utils.findRequiredViewAsType(source, R.id.tv_export, "field 'tvExport'", android.widget.TextView.class);
    target.recResultList = Utils.findRequiredViewAsType(source, R.id.rec_result_list, "field 'recResultList'", com.github.jdsjlzx.recyclerview.LRecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", android.widget.TextView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", android.widget.TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", android.widget.TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", android.widget.RelativeLayout.class);
    target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", android.widget.TextView.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", android.widget.RelativeLayout.class);
    target.shadow_layout = Utils.findRequiredViewAsType(source, R.id.shadow_layout, "field 'shadow_layout'", com.valderel.android.wight.ShadowLayout02.class);
    // Requires the ViewStub to still be in the layout. After inflation it is removed from its
    // parent, so binding must happen before the stub is inflated.
    target.viewstubTest = Utils.findRequiredViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", android.view.ViewStub.class);
    // The click lookups skip the type check, since setOnClickListener needs only View. Their order
    // only decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.tv_rank, "method 'onViewClicked'");
    view_tv_rank = view;
    // The listener captures the final target, so it holds the fragment until unbind removes it.
    // Debouncing discards taps that arrive before the shared enabled flag is reset on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_export, "method 'onViewClicked'");
    view_tv_export = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
    view_tv_screen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_analyze, "method 'onViewClicked'");
    view_tv_analyze = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistDataBaseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, a second unbind throws instead of clearing anything twice.
    this.target = null;

    target.tvAnalyze = null;
    target.tvExport = null;
    target.recResultList = null;
    target.tvCount = null;
    target.tvScreen = null;
    target.tvRank = null;
    target.rlLayout = null;
    target.tvLog = null;
    target.rl_list = null;
    target.shadow_layout = null;
    target.viewstubTest = null;
    // Listeners go before their references, since the binding's fields are the only remaining path
    // to these views. Removing them releases the captured fragment.
    view_tv_rank.setOnClickListener(null);
    view_tv_rank = null;
    view_tv_export.setOnClickListener(null);
    view_tv_export = null;
    view_tv_screen.setOnClickListener(null);
    view_tv_screen = null;
    view_tv_analyze.setOnClickListener(null);
    view_tv_analyze = null;
  }
}
