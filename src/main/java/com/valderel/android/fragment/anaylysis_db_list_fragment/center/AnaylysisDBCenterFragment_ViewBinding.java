/*
 * Connects the center fragment's view fields to views under an inflated layout root and sends
 * clicks on the condition view to the fragment's onViewClicked. Only that one view is kept in a
 * private field, so unbind can detach its listener. Call unbind once, after the constructor has
 * finished.
 */
package com.valderel.android.fragment.anaylysis_db_list_fragment.center;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.ui.danbiao_databse.preview.DataBaseTempView;

public final class AnaylysisDBCenterFragment_ViewBinding implements Unbinder {
  private AnaylysisDBCenterFragment target;

  private View view7f090549;

  public AnaylysisDBCenterFragment_ViewBinding(final AnaylysisDBCenterFragment target,
      View source) {
    this.target = target;

    View view;
    // Optional lookups store null when the id is absent, so the fragment must null-check every
    // field except tvCondition.
    target.tvHomeSearch = Utils.findOptionalViewAsType(source, R.id.tv_home_search, "field 'tvHomeSearch'", TextView.class);
    // tv_condition is required because it carries the click handler. A missing view or a
    // non-TextView throws here.
    view = Utils.findRequiredView(source, R.id.tv_condition, "method 'onViewClicked'");
    target.tvCondition = Utils.castView(view, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    view7f090549 = view;
    // Repeated clicks that arrive before the debouncing listener re-enables are dropped, so
    // onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recycler = Utils.findOptionalViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.rgIndicator = Utils.findOptionalViewAsType(source, R.id.rg_indicator, "field 'rgIndicator'", RadioGroup.class);
    target.recEcharts = Utils.findOptionalViewAsType(source, R.id.rec_echarts, "field 'recEcharts'", RecyclerView.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tempView = Utils.findOptionalViewAsType(source, R.id.temp_view, "field 'tempView'", DataBaseTempView.class);
  }

  @Override
  public void unbind() {
    // The binding's target is set to null before the fields are cleared, so a repeated unbind
    // throws instead of clearing twice.
    AnaylysisDBCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeSearch = null;
    target.tvCondition = null;
    target.recycler = null;
    target.rgIndicator = null;
    target.recEcharts = null;
    target.scrollView = null;
    target.tempView = null;

    // Removing the listener stops the retained view from calling back into a fragment whose fields
    // are now null.
    view7f090549.setOnClickListener(null);
    view7f090549 = null;
  }
}
