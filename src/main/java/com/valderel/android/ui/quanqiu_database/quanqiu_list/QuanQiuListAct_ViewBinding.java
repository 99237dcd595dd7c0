/*
 * Connects QuanQiuListAct's annotated fields to the views in its layout and routes taps on the
 * export text to onViewClicked. Construction looks up each view by id and fails at once if one is
 * absent; unbind reverses this and may run only once.
 */
package com.valderel.android.ui.quanqiu_database.quanqiu_list;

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

public class QuanQiuListAct_ViewBinding implements Unbinder {
  private QuanQiuListAct target;

  private View tvExportView;

  @UiThread
  public QuanQiuListAct_ViewBinding(QuanQiuListAct target) {
    // Without an explicit source, views are looked up from the activity window's decor view, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanQiuListAct_ViewBinding(final QuanQiuListAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_export, "field 'tvExport' and method 'onViewClicked'");
    target.tvExport = Utils.castView(view, R.id.tv_export, "field 'tvExport'", TextView.class);
    tvExportView = view;
    // The debouncing listener drops a repeat tap that arrives before the pending one is handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recResultList = Utils.findRequiredViewAsType(source, R.id.quanqiu_recycle, "field 'recResultList'", LRecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.liebiaoLiner = Utils.findRequiredViewAsType(source, R.id.liebiao_liner, "field 'liebiaoLiner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanQiuListAct target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExport = null;
    target.recResultList = null;
    target.tvCount = null;
    target.liebiaoLiner = null;

    // Removing the listener means the export view no longer references the activity.
    tvExportView.setOnClickListener(null);
    tvExportView = null;
  }
}
