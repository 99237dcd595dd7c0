/*
 * Binds the comm_right_lable text view and an optional tab layout into the activity. Clicks on the
 * text view go to the activity's onViewClicked. unbind clears both fields and detaches the
 * listener.
 */
package com.valderel.android.ui.danbiao_databse.zhongbiao_keshihua;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valderel.android.R;

public final class ZhongBiaoKSHAct_ViewBinding implements Unbinder {
  private ZhongBiaoKSHAct target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View commRightLableView;

  public ZhongBiaoKSHAct_ViewBinding(ZhongBiaoKSHAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhongBiaoKSHAct_ViewBinding(final ZhongBiaoKSHAct target, View source) {
    this.target = target;

    View view;
    // This is a required lookup, so a layout without this id makes binding throw instead of
    // leaving a null.
    view = Utils.findRequiredView(source, R.id.comm_right_lable, "method 'onViewClicked'");
    target.commRightLable = Utils.castView(view, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
    commRightLableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout lookup is optional, so tablayout stays null when the layout has no such id.
    target.tablayout = Utils.findOptionalViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ZhongBiaoKSHAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commRightLable = null;
    target.tablayout = null;

    // Removing the listener ends the anonymous listener's hold on the captured activity.
    commRightLableView.setOnClickListener(null);
    commRightLableView = null;
  }
}
