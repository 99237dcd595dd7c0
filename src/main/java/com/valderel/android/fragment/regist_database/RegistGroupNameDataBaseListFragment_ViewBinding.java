/*
 * Attaches RegistGroupNameDataBaseListFragment to its layout. The constructor stores eleven typed
 * views on the fragment, then wires the analyze, rank and screen text views to the shared
 * onViewClicked(View), which dispatches by view id. Those three views are looked up twice, and the
 * second copies stay on the binding so unbind can detach their listeners. unbind clears all fields
 * and listeners once, and a second call throws.
 */
package com.valderel.android.fragment.regist_database;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * ButterKnife binding for RegistGroupNameDataBaseListFragment, written from its @BindView fields and @OnClick methods.
 */
public class RegistGroupNameDataBaseListFragment_ViewBinding implements Unbinder {
  private RegistGroupNameDataBaseListFragment target;

  /**
   * Read only by unbind. They refer to the same views as tvAnalyze, tvRank and tvScreen on the
   * fragment.
   */
  private View view_tv_analyze;
  private View view_tv_rank;
  private View view_tv_screen;

  /**
   * Each lookup is required: a missing id, or a view of another class under that id, throws
   * IllegalStateException with the field name, and the remaining bindings are skipped.
   */
  public RegistGroupNameDataBaseListFragment_ViewBinding(final RegistGroupNameDataBaseListFragment target, View source) {
    this.target = target;

    View view;
    // The stub has to be bound before anything inflates it, because an inflated ViewStub removes
    // itself from the hierarchy and could no longer be found as a ViewStub.
    target.viewstubTest = Utils.findRequiredViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", android.view.ViewStub.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", android.widget.RelativeLayout.class);
    target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", android.widget.TextView.class);
    target.tempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'tempView'", com.valderel.android.ui.danbiao_databse.preview.DataBaseTempView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", android.widget.TextView.class);
    target.recResultList = Utils.findRequiredViewAsType(source, R.id.rec_result_list, "field 'recResultList'", com.github.jdsjlzx.recyclerview.LRecyclerView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", android.widget.TextView.class);
    target.shadow_layout = Utils.findRequiredViewAsType(source, R.id.shadow_layout, "field 'shadow_layout'", com.valderel.android.wight.ShadowLayout02.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", android.widget.TextView.class);
    target.tvAnalyze = Utils.findRequiredViewAsType(source, R.id.tv_analyze, "field 'tvAnalyze'", android.widget.TextView.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", android.widget.RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_analyze, "method 'onViewClicked'");
    view_tv_analyze = view;
    // The listener captures target, so it keeps the fragment reachable while attached. Its
    // debouncing base class ignores a tap that comes before the shared enabled flag is reset by a
    // main-thread post.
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
    RegistGroupNameDataBaseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding spent before clearing, so any repeat call throws IllegalStateException.
    this.target = null;

    target.viewstubTest = null;
    target.rlLayout = null;
    target.tvLog = null;
    target.tempView = null;
    target.tvCount = null;
    target.recResultList = null;
    target.tvRank = null;
    target.shadow_layout = null;
    target.tvScreen = null;
    target.tvAnalyze = null;
    target.rl_list = null;
    // Listeners are removed through the binding's own references, which are the only ones left
    // once the fragment fields are nulled. This releases the captured fragment.
    view_tv_analyze.setOnClickListener(null);
    view_tv_analyze = null;
    view_tv_rank.setOnClickListener(null);
    view_tv_rank = null;
    view_tv_screen.setOnClickListener(null);
    view_tv_screen = null;
  }
}
