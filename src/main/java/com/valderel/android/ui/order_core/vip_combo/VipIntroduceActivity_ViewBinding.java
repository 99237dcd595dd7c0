/*
 * Assigns the activity's annotated fields from views found under a root view and routes clicks on
 * comm_right_lable and open_vip to onViewClicked. The constructor performs all lookups at once;
 * unbind nulls the fields, detaches both click listeners and may run only once.
 */
package com.valderel.android.ui.order_core.vip_combo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valderel.android.R;

public class VipIntroduceActivity_ViewBinding implements Unbinder {
  private VipIntroduceActivity target;

  private View commRightLableView;

  private View openVipView;

  public VipIntroduceActivity_ViewBinding(VipIntroduceActivity target) {
    // Without an explicit root, the lookups search the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VipIntroduceActivity_ViewBinding(final VipIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.comm_right_lable, "field 'commRightLable' and method 'onViewClicked'");
    target.commRightLable = Utils.castView(view, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
    // The raw view is kept so unbind can remove its listener.
    commRightLableView = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_zstq = Utils.findRequiredViewAsType(source, R.id.tv_zstq, "field 'tv_zstq'", TextView.class);
    target.view_pager_sjktq = Utils.findRequiredViewAsType(source, R.id.view_pager_sjktq, "field 'view_pager_sjktq'", ViewPager.class);
    target.sjktq_linearLayout = Utils.findRequiredViewAsType(source, R.id.vp_parent_sjktq, "field 'sjktq_linearLayout'", LinearLayout.class);
    target.sjktq_tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_sjktq, "field 'sjktq_tabLayout'", TabLayout.class);
    target.ll_sjktq = Utils.findRequiredViewAsType(source, R.id.ll_sjktq, "field 'll_sjktq'", LinearLayout.class);
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.open_vip, "field 'open_vip' and method 'onViewClicked'");
    target.open_vip = Utils.castView(view, R.id.open_vip, "field 'open_vip'", TextView.class);
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VipIntroduceActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commRightLable = null;
    target.tv_zstq = null;
    target.view_pager_sjktq = null;
    target.sjktq_linearLayout = null;
    target.sjktq_tabLayout = null;
    target.ll_sjktq = null;
    target.rl_container = null;
    target.open_vip = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    commRightLableView.setOnClickListener(null);
    commRightLableView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
  }
}
