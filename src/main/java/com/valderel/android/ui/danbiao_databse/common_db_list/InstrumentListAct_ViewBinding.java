/*
 * Binds an InstrumentListAct's layout views into the activity's fields and sends clicks on four
 * text views to its onViewClicked method. unbind later clears all of this. The constructor looks
 * up each id under a source view. Optional lookups leave a field null when the id is absent. The
 * four clickable views use required lookups, so a layout without them fails as soon as binding
 * runs. This object keeps its own references to those four views so that unbind can still remove
 * their listeners after it has cleared the activity's fields.
 */
package com.valderel.android.ui.danbiao_databse.common_db_list;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.wight.ShadowLayout02;

public final class InstrumentListAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also records whether unbind has already run.
   */
  private InstrumentListAct target;

  /**
   * This field and the three like it hold the clickable views so unbind can reach them after the
   * target's fields are nulled.
   */
  private View tvScreenView;

  private View tvExportView;

  private View tvRankView;

  private View tvAnalyzeView;

  public InstrumentListAct_ViewBinding(InstrumentListAct target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public InstrumentListAct_ViewBinding(final InstrumentListAct target, View source) {
    this.target = target;

    // Optional lookups return null when the id is missing, so the activity must null-check tvCount
    // and the other optional fields before using them.
    target.tvCount = Utils.findOptionalViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvLog = Utils.findOptionalViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
    View view;
    // The description string only labels the error that ButterKnife raises when the required view
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks. All four views call the same
    // onViewClicked, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_export, "method 'onViewClicked'");
    target.tvExport = Utils.castView(view, R.id.tv_export, "field 'tvExport'", TextView.class);
    tvExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank, "method 'onViewClicked'");
    target.tvRank = Utils.castView(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
    tvRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recResultList = Utils.findOptionalViewAsType(source, R.id.rec_result_list, "field 'recResultList'", LRecyclerView.class);
    target.shadowLayout = Utils.findOptionalViewAsType(source, R.id.shadow_layout, "field 'shadowLayout'", ShadowLayout02.class);
    target.viewstubTest = Utils.findOptionalViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    target.rl_list = Utils.findOptionalViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
    // This required lookup sits among the optional ones; each lookup is independent, so the order
    // does not change the result.
    view = Utils.findRequiredView(source, R.id.tv_analyze, "method 'onViewClicked'");
    target.tvAnalyze = Utils.castView(view, R.id.tv_analyze, "field 'tvAnalyze'", TextView.class);
    tvAnalyzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_subscribe = Utils.findOptionalViewAsType(source, R.id.iv_subscribe, "field 'iv_subscribe'", ImageView.class);
    target.instruction_card_view = Utils.findOptionalViewAsType(source, R.id.instruction_card, "field 'instruction_card_view'", CardView.class);
  }

  @Override
  public void unbind() {
    InstrumentListAct target = this.target;
    // A second unbind fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvLog = null;
    target.tvScreen = null;
    target.tvExport = null;
    target.tvRank = null;
    target.recResultList = null;
    target.shadowLayout = null;
    target.viewstubTest = null;
    target.rl_list = null;
    target.tvAnalyze = null;
    target.iv_subscribe = null;
    target.instruction_card_view = null;

    // Listeners are detached through this object's own references, because the target's fields
    // were already cleared above.
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    tvExportView.setOnClickListener(null);
    tvExportView = null;
    tvRankView.setOnClickListener(null);
    tvRankView = null;
    tvAnalyzeView.setOnClickListener(null);
    tvAnalyzeView = null;
  }
}
