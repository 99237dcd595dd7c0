/*
 * Connects the right fragment's view fields, including a SeekBar, to views under an inflated
 * layout root. Clicks on the condition view go to the fragment's onViewClicked. The clickable view
 * is kept in a private field so unbind can remove its listener. unbind must be called once, after
 * construction.
 */
package com.valderel.android.fragment.anaylysis_db_list_fragment.right;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.ui.danbiao_databse.preview.DataBaseTempView;

public final class AnaylysisDBRightFragment_ViewBinding implements Unbinder {
  private AnaylysisDBRightFragment target;

  private View view7f090549;

  public AnaylysisDBRightFragment_ViewBinding(final AnaylysisDBRightFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvHomeSearch = Utils.findOptionalViewAsType(source, R.id.tv_home_search, "field 'tvHomeSearch'", TextView.class);
    // The condition view is required because it has a click handler. A missing view or a
    // non-TextView throws during construction.
    view = Utils.findRequiredView(source, R.id.tv_condition, "method 'onViewClicked'");
    target.tvCondition = Utils.castView(view, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    view7f090549 = view;
    // The debouncing listener drops clicks made before it re-enables, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Optional lookups leave a field null when its id is absent, so every field here except
    // tvCondition may be null.
    target.recycler = Utils.findOptionalViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The seekBar field is filled from the slide_indicator_point id, not from an id named after
    // the field.
    target.seekBar = Utils.findOptionalViewAsType(source, R.id.slide_indicator_point, "field 'seekBar'", SeekBar.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.recEcharts = Utils.findOptionalViewAsType(source, R.id.rec_echarts, "field 'recEcharts'", RecyclerView.class);
    target.tempView = Utils.findOptionalViewAsType(source, R.id.temp_view, "field 'tempView'", DataBaseTempView.class);
    target.rgIndicator = Utils.findOptionalViewAsType(source, R.id.rg_indicator, "field 'rgIndicator'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // The binding's target is nulled before any field is cleared, so calling unbind twice throws
    // instead of running again.
    AnaylysisDBRightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeSearch = null;
    target.tvCondition = null;
    target.recycler = null;
    target.seekBar = null;
    target.scrollView = null;
    target.recEcharts = null;
    target.tempView = null;
    target.rgIndicator = null;

    // The listener is removed so the retained view no longer calls into the fragment after its
    // fields are cleared.
    view7f090549.setOnClickListener(null);
    view7f090549 = null;
  }
}
