// Stands in for the ButterKnife-generated binding of LargetActivty.
package com.valderel.android.fragment.winbid_db;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.wight.tablayoutsroll.TEChartWebView;

/**
 * Binds the activity's echarts view and sends clicks on tv_left to its no-argument
 * onViewClicked(); unbind() undoes both, once.
 */
public class LargetActivty_ViewBinding implements Unbinder {
  private LargetActivty target;

  private View tvLeftView;

  public LargetActivty_ViewBinding(LargetActivty target) {
    // For an activity, the whole decor view is the search root, so an id anywhere in its window is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LargetActivty_ViewBinding(final LargetActivty target, View source) {
    this.target = target;
    target.echarts = Utils.findRequiredViewAsType(source, R.id.echarts, "field 'echarts'", TEChartWebView.class);
    tvLeftView = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument, which suits a single
        // click target.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LargetActivty target = this.target;
    // A second unbind() throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.echarts = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
