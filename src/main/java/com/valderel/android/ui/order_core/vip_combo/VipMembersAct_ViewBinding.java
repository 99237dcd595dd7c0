/*
 * Wires the VIP members screen's views to fields on VipMembersAct and routes clicks on four views
 * to its single onViewClicked handler. The constructor looks up each required view by id in the
 * given root, casts it and stores it on the activity. The views that take clicks are also kept in
 * this object's own fields. unbind reverses this in one pass, nulling the activity's fields and
 * detaching every click listener, and may run only once per binding.
 */
package com.valderel.android.ui.order_core.vip_combo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.github.jdsjlzx.progressindicator.AVLoadingIndicatorView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class VipMembersAct_ViewBinding implements Unbinder {
  private VipMembersAct target;

  /**
   * Views that carry click listeners are held here so unbind can detach them; rl and
   * comm_right_lable also land on the activity.
   */
  private View viewCommRightLable;

  private View viewRl;

  private View viewTvMore;

  private View viewTvPayProblem;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required-view lookups fail.
   */
  public VipMembersAct_ViewBinding(VipMembersAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipMembersAct_ViewBinding(final VipMembersAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and the quoted
    // description names what was being bound in that error; castView throws likewise if the view
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.comm_right_lable, "field 'commRightLable' and method 'onViewClicked'");
    target.commRightLable = Utils.castView(view, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
    viewCommRightLable = view;
    // DebouncingOnClickListener drops rapid repeat taps before passing the clicked view on, so
    // onViewClicked must tell the four sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    target.recVipFuc = Utils.findRequiredViewAsType(source, R.id.rec_vip_fuc, "field 'recVipFuc'", LRecyclerView.class);
    target.recList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'recList'", LRecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", BGAImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.commBackLable = Utils.findRequiredViewAsType(source, R.id.comm_back_lable, "field 'commBackLable'", ImageView.class);
    target.tvPayOn = Utils.findRequiredViewAsType(source, R.id.tv_pay_on, "field 'tvPayOn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onViewClicked'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    viewRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvVipGrade = Utils.findRequiredViewAsType(source, R.id.tv_vip_grade, "field 'tvVipGrade'", TextView.class);
    target.tvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tvVipDate'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", NestedScrollView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", AVLoadingIndicatorView.class);
    target.pc_type = Utils.findRequiredViewAsType(source, R.id.pc_type, "field 'pc_type'", LinearLayout.class);
    target.pc_title = Utils.findRequiredViewAsType(source, R.id.pc_title, "field 'pc_title'", TextView.class);
    target.pc_content = Utils.findRequiredViewAsType(source, R.id.pc_content, "field 'pc_content'", TextView.class);
    // Only a click handler is bound for tv_more, and the same holds for tv_pay_problem below; the
    // activity gets no field for either view.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_problem, "method 'onViewClicked'");
    viewTvPayProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VipMembersAct target = this.target;
    // Calling unbind twice throws here; clearing target on the next line is what makes the second
    // call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its hold on the layout; code that reads them
    // after unbind gets null.
    target.commRightLable = null;
    target.ll_vip = null;
    target.recVipFuc = null;
    target.recList = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.ivVip = null;
    target.commBackLable = null;
    target.tvPayOn = null;
    target.rl = null;
    target.tvVipGrade = null;
    target.tvVipDate = null;
    target.tvHot = null;
    target.content = null;
    target.loadingView = null;
    target.indicatorView = null;
    target.pc_type = null;
    target.pc_title = null;
    target.pc_content = null;

    // Detaching the listeners breaks the link from each view back to its anonymous listener, which
    // captures target.
    viewCommRightLable.setOnClickListener(null);
    viewCommRightLable = null;
    viewRl.setOnClickListener(null);
    viewRl = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewTvPayProblem.setOnClickListener(null);
    viewTvPayProblem = null;
  }
}
