// ButterKnife binding of InvitionAct (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.invitation;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderel.android.R;
import com.valderel.android.wight.CustomTabLayout;
import com.valderel.android.wight.tablayoutsroll.ConsecutiveScrollerLayout;
import com.valderel.android.wight.tablayoutsroll.ConsecutiveViewPager;

public class InvitionAct_ViewBinding implements Unbinder {
  private InvitionAct target;

  /**
   * These three hold the click-bound views so unbind can remove their listeners; comm_right_lable
   * and tv_img_share are not stored on the activity at all.
   */
  private View viewCommRightLable;
  private View viewTvCopyUrl;
  private View viewTvImgShare;

  public InvitionAct_ViewBinding(InvitionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitionAct_ViewBinding(final InvitionAct target, View source) {
    this.target = target;

    View view;
    // All three click bindings forward to the same onViewClicked with the clicked view, so the
    // activity must tell them apart from that argument.
    view = Utils.findRequiredView(source, R.id.comm_right_lable, "method 'onViewClicked'");
    viewCommRightLable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_copy_url is both a field and a click target: one lookup finds it, castView checks that it
    // is a TextView before storing it, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_copy_url, "field 'tvCopyUrl' and method 'onViewClicked'");
    target.tvCopyUrl = Utils.castView(view, R.id.tv_copy_url, "field 'tvCopyUrl'", TextView.class);
    viewTvCopyUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_img_share, "method 'onViewClicked'");
    viewTvImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as fields only; none of these three receives a click listener.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", CustomTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ConsecutiveViewPager.class);
    target.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scrollerLayout, "field 'scrollerLayout'", ConsecutiveScrollerLayout.class);
  }

  @Override
  public void unbind() {
    InvitionAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, then each listener is detached; otherwise each
    // listener would keep capturing the activity through target.
    target.tvCopyUrl = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.scrollerLayout = null;

    viewCommRightLable.setOnClickListener(null);
    viewCommRightLable = null;

    viewTvCopyUrl.setOnClickListener(null);
    viewTvCopyUrl = null;

    viewTvImgShare.setOnClickListener(null);
    viewTvImgShare = null;
  }
}
