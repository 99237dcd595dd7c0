// ButterKnife binding of OrderAct (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.order_core.order;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.valderel.android.R;

/**
 * Links OrderAct's tab layout, right-side label and view pager to the layout. Because it has no
 * click bindings, unbind only nulls these three fields.
 */
public class OrderAct_ViewBinding implements Unbinder {
  private OrderAct target;

  public OrderAct_ViewBinding(OrderAct target) {
    // Finds views under the decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAct_ViewBinding(final OrderAct target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException, and the fields set
    // before it stay assigned.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.commRightLable = Utils.findRequiredViewAsType(source, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderAct target = this.target;
    // Fails fast on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.commRightLable = null;
    target.viewpager = null;
  }
}
