/*
 * Connects ComprehensiveFragment to its inflated layout. The constructor fills eleven of its
 * fields by id and routes clicks on three views to onViewClicked; unbind undoes both. The field
 * lookups accept a missing view and leave that field null, but the three click views must exist or
 * construction throws IllegalStateException. The views that get listeners are kept in clickViews
 * so unbind can detach them, and unbind may run only once.
 */
package com.valderel.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.wight.LabelsView;

/**
 * Binds the comprehensive tab's hot words, history and type picker, and their three clicks.
 */
public class ComprehensiveFragment_ViewBinding implements Unbinder {
  private ComprehensiveFragment target;

  /**
   * Holds the views in the same order as ids in the constructor, kept so unbind can remove their
   * listeners.
   */
  private View[] clickViews;

  public ComprehensiveFragment_ViewBinding(final ComprehensiveFragment target, View source) {
    this.target = target;

    target._compre_liner = Utils.findOptionalViewAsType(source, R.id._compre_liner, "field '_compre_liner'", LinearLayout.class);
    target.labels = Utils.findOptionalViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.labelsSearchHistroy = Utils.findOptionalViewAsType(source, R.id.labels_search_histroy, "field 'labelsSearchHistroy'", LabelsView.class);
    target.delteHostry = Utils.findOptionalViewAsType(source, R.id.delte_hostry, "field 'delteHostry'", ImageView.class);
    target.tvHotSearch = Utils.findOptionalViewAsType(source, R.id.hotsearch_tv, "field 'tvHotSearch'", TextView.class);
    target.linerCompre = Utils.findOptionalViewAsType(source, R.id.liner_compre, "field 'linerCompre'", LinearLayout.class);
    target.ivArrow = Utils.findOptionalViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvHomeSearch = Utils.findOptionalViewAsType(source, R.id.tv_home_search, "field 'tvHomeSearch'", TextView.class);
    target.compreTitle = Utils.findOptionalViewAsType(source, R.id.compre_title, "field 'compreTitle'", TextView.class);
    target.textHosty = Utils.findOptionalViewAsType(source, R.id.text_hosty, "field 'textHosty'", TextView.class);
    target.textHot = Utils.findOptionalViewAsType(source, R.id.text_hot, "field 'textHot'", TextView.class);
    // All three ids are also bound as optional fields above, so if one is missing its field is
    // already null and findRequiredView then throws IllegalStateException.
    int[] ids = {R.id.liner_compre, R.id.tv_home_search, R.id.delte_hostry};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // Each view gets its own debouncing listener, and each passes the tapped view itself, so one
      // onViewClicked serves all three.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    ComprehensiveFragment target = this.target;
    // Nulling target right after the check makes a second unbind fail here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._compre_liner = null;
    target.labels = null;
    target.labelsSearchHistroy = null;
    target.delteHostry = null;
    target.tvHotSearch = null;
    target.linerCompre = null;
    target.ivArrow = null;
    target.tvHomeSearch = null;
    target.compreTitle = null;
    target.textHosty = null;
    target.textHot = null;

    // The anonymous listeners capture the fragment, so they are removed before clickViews is
    // dropped; clearing the fields alone would leave the views pointing at the fragment.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
  }
}
