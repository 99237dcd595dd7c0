/*
 * Connects the left fragment's view fields, including the LinearLayout ll, to views under an
 * inflated layout root. Clicks on the condition view go to the fragment's onViewClicked. The
 * clickable view is kept in a private field until unbind detaches its listener. unbind may run
 * only once per binding.
 */
package com.valderel.android.fragment.anaylysis_db_list_fragment.left;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.ui.danbiao_databse.preview.DataBaseTempView;

public final class AnaylysisDBLeftFragment_ViewBinding implements Unbinder {
  private AnaylysisDBLeftFragment target;

  private View view7f090549;

  public AnaylysisDBLeftFragment_ViewBinding(final AnaylysisDBLeftFragment target, View source) {
    this.target = target;

    View view;
    // Each optional lookup sets its field to null when the layout lacks the id. Only tvCondition
    // is guaranteed non-null after construction.
    target.ll = Utils.findOptionalViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvHomeSearch = Utils.findOptionalViewAsType(source, R.id.tv_home_search, "field 'tvHomeSearch'", TextView.class);
    // This lookup is required because a click handler is bound to it. Construction fails here if
    // tv_condition is missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_condition, "method 'onViewClicked'");
    target.tvCondition = Utils.castView(view, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    view7f090549 = view;
    // The debouncing listener skips clicks that come before it has re-enabled after the last one,
    // which guards onViewClicked against double taps.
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
    // The binding's target is read into a local and then cleared, so a second unbind hits the null
    // check and throws IllegalStateException.
    AnaylysisDBLeftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.tvHomeSearch = null;
    target.tvCondition = null;
    target.recycler = null;
    target.rgIndicator = null;
    target.recEcharts = null;
    target.scrollView = null;
    target.tempView = null;

    // This reference is set only by a constructor that completed, so it is non-null on the first
    // unbind.
    view7f090549.setOnClickListener(null);
    view7f090549 = null;
  }
}
