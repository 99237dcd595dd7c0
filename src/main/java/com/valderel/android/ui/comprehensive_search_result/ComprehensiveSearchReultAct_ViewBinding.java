/*
 * Connects ComprehensiveSearchReultAct's fields to views found under a source view and sends four
 * views' clicks to its onViewClicked(View), then reverses both in unbind. Each field lookup is
 * optional, so any of the thirteen fields is null when its id is absent from the layout. The four
 * click views are required, and a missing one throws during construction. The binding holds the
 * activity from construction until unbind, which may run only once: a second call throws.
 */
package com.valderel.android.ui.comprehensive_search_result;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.wight.LabelsView;

/**
 * Binds the home search's box, its history and hot words, the result and prompt lists, and the
 * four clicks (type picker, voice, back, clear).
 */
public class ComprehensiveSearchReultAct_ViewBinding implements Unbinder {
  private ComprehensiveSearchReultAct target;

  /**
   * Holds the four click views in the order of ids, so unbind can remove each listener.
   */
  private View[] clickViews;

  public ComprehensiveSearchReultAct_ViewBinding(ComprehensiveSearchReultAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComprehensiveSearchReultAct_ViewBinding(final ComprehensiveSearchReultAct target, View source) {
    this.target = target;

    target.hostryTv = Utils.findOptionalViewAsType(source, R.id.hostry_tv, "field 'hostryTv'", TextView.class);
    target.labelsSearchHistroy = Utils.findOptionalViewAsType(source, R.id.labels_search_histroy, "field 'labelsSearchHistroy'", LabelsView.class);
    target.searchLiner = Utils.findOptionalViewAsType(source, R.id.search_liner, "field 'searchLiner'", LinearLayout.class);
    target.editSearch = Utils.findOptionalViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // ivClear is looked up optionally here, yet iv_clear is also the fourth required click id, so
    // a layout without it throws in the loop below.
    target.ivClear = Utils.findOptionalViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.tvHotSearch = Utils.findOptionalViewAsType(source, R.id.hotsearch_tv, "field 'tvHotSearch'", TextView.class);
    target.rcylist_result = Utils.findOptionalViewAsType(source, R.id.rec_result_list, "field 'rcylist_result'", LRecyclerView.class);
    target.rcylist_prompt = Utils.findOptionalViewAsType(source, R.id.rec_prompt_list, "field 'rcylist_prompt'", LRecyclerView.class);
    target.labels = Utils.findOptionalViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.searchLiner02 = Utils.findOptionalViewAsType(source, R.id.search_liner02, "field 'searchLiner02'", LinearLayout.class);
    target.tv_type = Utils.findOptionalViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.rl_list = Utils.findOptionalViewAsType(source, R.id.rl_list, "field 'rl_list'", LinearLayout.class);
    target.tvLimts = Utils.findOptionalViewAsType(source, R.id.tv_limts, "field 'tvLimts'", TextView.class);
    // The order here fixes each view's index in clickViews: for example, index 3 is iv_clear, and
    // the array length is 4.
    int[] ids = {R.id.iv_arrow, R.id.iv_voice, R.id.comm_back_lable, R.id.iv_clear};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // Each pass makes a new listener, four in all, and each calls onViewClicked with the clicked
      // view so the target can switch on it.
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
    ComprehensiveSearchReultAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hostryTv = null;
    target.labelsSearchHistroy = null;
    target.searchLiner = null;
    target.editSearch = null;
    target.ivClear = null;
    target.tvHotSearch = null;
    target.rcylist_result = null;
    target.rcylist_prompt = null;
    target.labels = null;
    target.searchLiner02 = null;
    target.tv_type = null;
    target.rl_list = null;
    target.tvLimts = null;

    // clickViews is non-null here, since the constructor either fills all four entries or throws.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
  }
}
