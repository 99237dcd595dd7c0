// Stands in for the ButterKnife annotation processor's output for BaoJianShiPingDBListAct.
package com.valderel.android.ui.baojianshipin_database.baojianshipin_list;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderel.android.R;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds seven fields of the BaoJianShiPingDBListAct in this package and three click routes, none
 * required, so absent ids leave fields null and clicks unset.
 */
public class BaoJianShiPingDBListAct_ViewBinding implements Unbinder {
  private BaoJianShiPingDBListAct target;

  public BaoJianShiPingDBListAct_ViewBinding(BaoJianShiPingDBListAct target) {
    // Binds from the decor view, so it must run after the content view is set, or the optional
    // lookups quietly return null.
    this(target, target.getWindow().getDecorView());
  }

  public BaoJianShiPingDBListAct_ViewBinding(final BaoJianShiPingDBListAct target, View source) {
    this.target = target;
    View view;
    target.viewstubTest = Utils.findOptionalViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    target.liebiaoLiner = Utils.findOptionalViewAsType(source, R.id.liebiao_liner, "field 'liebiaoLiner'", LinearLayout.class);
    // The field recResultList is filled from the id baojianfood_recycle, so the field name does
    // not match the id in the layout.
    target.recResultList = Utils.findOptionalViewAsType(source, R.id.baojianfood_recycle, "field 'recResultList'", LRecyclerView.class);
    target.tvScreen = Utils.findOptionalViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.tvRank = Utils.findOptionalViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvExport = Utils.findOptionalViewAsType(source, R.id.tv_export, "field 'tvExport'", TextView.class);
    target.tvCount = Utils.findOptionalViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // Listeners are set only when findViewById finds the view; tvCount is bound as a field but
    // gets no click, and all three clicks reach one onViewClicked, which must switch on the passed
    // view.
    view = source.findViewById(R.id.tv_screen);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_rank);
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
    // A second unbind throws; the first drops only the target, leaving the fields and listeners in
    // place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
