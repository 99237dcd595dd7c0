/*
 * Connects the list fragment's view fields to views found under an inflated layout root and sends
 * clicks on four of those views to the fragment's onViewClicked. The constructor fills every
 * field. It keeps each clickable view in its own private field so that unbind can detach the
 * listeners later without looking the views up again. Call unbind once, after the constructor has
 * finished. It clears the fragment's fields first and then the four listeners.
 */
package com.valderel.android.fragment.anaylysis_db_list_fragment.anaylysis_db_list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.wight.ShadowLayout02;

public final class AnaylysisDBListFragment_ViewBinding implements Unbinder {
  private AnaylysisDBListFragment target;

  /**
   * These four fields hold the clickable views from construction until unbind, which needs them to
   * remove the listeners.
   */
  private View view7f0905fc;

  private View view7f0905ef;

  private View view7f090572;

  private View view7f09051c;

  public AnaylysisDBListFragment_ViewBinding(final AnaylysisDBListFragment target, View source) {
    this.target = target;

    View view;
    // An optional lookup leaves the field null when the layout has no view with this id, so
    // fragment code must null-check tvCount, tvLog, recResultList, shadow_layout and rl_list
    // before use.
    target.tvCount = Utils.findOptionalViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvLog = Utils.findOptionalViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
    // The lookup is required because a click handler is attached. A missing view throws here with
    // the quoted description, and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    view7f0905fc = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled after the
    // previous one, so a fast double tap calls onViewClicked only once. All four views share that
    // handler, which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank, "method 'onViewClicked'");
    target.tvRank = Utils.castView(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
    view7f0905ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recResultList = Utils.findOptionalViewAsType(source, R.id.rec_result_list, "field 'recResultList'", LRecyclerView.class);
    target.shadow_layout = Utils.findOptionalViewAsType(source, R.id.shadow_layout, "field 'shadow_layout'", ShadowLayout02.class);
    view = Utils.findRequiredView(source, R.id.tv_export, "method 'onViewClicked'");
    target.tvExport = Utils.castView(view, R.id.tv_export, "field 'tvExport'", TextView.class);
    view7f090572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rl_list = Utils.findOptionalViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_analyze, "method 'onViewClicked'");
    target.tvAnalyze = Utils.castView(view, R.id.tv_analyze, "field 'tvAnalyze'", TextView.class);
    view7f09051c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The binding's target is copied to a local and then set to null, so the rest of this call
    // still has it while a second call sees null and throws.
    AnaylysisDBListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvLog = null;
    target.tvScreen = null;
    target.tvRank = null;
    target.recResultList = null;
    target.shadow_layout = null;
    target.tvExport = null;
    target.rl_list = null;
    target.tvAnalyze = null;

    // None of these view fields can be null here, because the constructor throws before finishing
    // if any required view is missing.
    view7f0905fc.setOnClickListener(null);
    view7f0905fc = null;
    view7f0905ef.setOnClickListener(null);
    view7f0905ef = null;
    view7f090572.setOnClickListener(null);
    view7f090572 = null;
    view7f09051c.setOnClickListener(null);
    view7f09051c = null;
  }
}
