// Stands in for the ButterKnife annotation processor's output for BaoJianShiPingDBListAct.
package com.valderel.android.ui.baojianshipin_database;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderel.android.R;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.wight.ShadowLayout02;

/**
 * Binds ten fields of BaoJianShiPingDBListAct and four click routes, none of them required: a
 * missing id leaves the field null and the click unset.
 */
public class BaoJianShiPingDBListAct_ViewBinding implements Unbinder {
  private BaoJianShiPingDBListAct target;

  public BaoJianShiPingDBListAct_ViewBinding(BaoJianShiPingDBListAct target) {
    // The decor view is the search root, so setContentView must come first, or every field comes
    // back null without any error.
    this(target, target.getWindow().getDecorView());
  }

  public BaoJianShiPingDBListAct_ViewBinding(final BaoJianShiPingDBListAct target, View source) {
    this.target = target;
    View view;
    // findOptionalViewAsType returns null when the id is not in the layout, but still throws when
    // a found view has the wrong type; callers must null-check each of these fields.
    target.viewstubTest = Utils.findOptionalViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    target.tvScreen = Utils.findOptionalViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.tvRank = Utils.findOptionalViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvAnalyze = Utils.findOptionalViewAsType(source, R.id.tv_analyze, "field 'tvAnalyze'", TextView.class);
    target.tvExport = Utils.findOptionalViewAsType(source, R.id.tv_export, "field 'tvExport'", TextView.class);
    target.tvCount = Utils.findOptionalViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvLog = Utils.findOptionalViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
    target.recResultList = Utils.findOptionalViewAsType(source, R.id.rec_result_list, "field 'recResultList'", LRecyclerView.class);
    target.rl_list = Utils.findOptionalViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
    target.shadow_layout = Utils.findOptionalViewAsType(source, R.id.shadow_layout, "field 'shadow_layout'", ShadowLayout02.class);
    // Click views are looked up again with findViewById instead of reusing the fields, and each
    // listener is set only when the view exists; tvCount and tvLog get no click.
    view = source.findViewById(R.id.tv_rank);
    if (view != null) {
      // Every listener calls the same onViewClicked, so the handler must tell the four views apart
      // by the view it receives.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_screen);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_analyze);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_export);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Only the target reference is dropped; the activity's fields and the views' listeners stay as
    // set, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
