/*
 * Wires VipMembersAct's view fields to views found by id in a layout tree, and sends clicks on
 * four of those views to the activity's single onViewClicked method; unbind undoes all of this.
 * The constructor must run after the activity's content view is set, because every lookup is
 * required and fails on a missing id. The four clickable views are kept in fields here so unbind
 * can remove their listeners. Calling unbind a second time throws, because the first call nulls
 * target.
 */
package com.valderel.android.ui.vip_members;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valderel.android.R;

public class VipMembersAct_ViewBinding implements Unbinder {
  /**
   * Patch hook read by each PatchProxy.proxy guard in this class; while it stays null, no guard
   * reports a call as handled and the original bodies run.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Activity being bound; the constructor sets it and unbind clears it, and unbind treats a null
   * here as a second call.
   */
  private VipMembersAct target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three View fields below
   * serve the same purpose.
   */
  private View commRightLableView;

  private View rlView;

  private View tvMoreView;

  private View tvPayProblemView;

  @UiThread
  public VipMembersAct_ViewBinding(VipMembersAct target) {
    // Uses the window's decor view as the search root so lookups cover the whole activity layout;
    // the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipMembersAct_ViewBinding(final VipMembersAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and this description, naming both the field
    // and the handler, goes into that error message.
    view = Utils.findRequiredView(source, R.id.comm_right_lable, "field 'commRightLable' and method 'onViewClicked'");
    target.commRightLable = Utils.castView(view, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
    commRightLableView = view;
    // A debouncing listener drops a click that arrives before the previous debounced click has
    // been reset on the main thread, so a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        // When a patch reports the click handled, the method returns early; otherwise it passes on
        // the clicked view so one handler can serve all four bound views.
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 5019, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(clickedView);
      }
    });
    // Views with no handler are looked up and cast in one step; a view of the wrong type fails the
    // cast with an error naming the field.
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
    rlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 5020, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(clickedView);
      }
    });
    target.tvVipGrade = Utils.findRequiredViewAsType(source, R.id.tv_vip_grade, "field 'tvVipGrade'", TextView.class);
    target.tvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tvVipDate'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    // tv_more has no activity field, only a click handler, so just the listener and the kept view
    // are set; tv_pay_problem below is bound the same way.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 5021, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_problem, "method 'onViewClicked'");
    tvPayProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 5022, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A patch can take over the whole unbind, in which case no field here is cleared.
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5018, new Class[]{}, void.class).isSupported) {
      return;
    }
    VipMembersAct target = this.target;
    // Guards against a second unbind, which finds target already null and fails loudly.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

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

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    commRightLableView.setOnClickListener(null);
    commRightLableView = null;
    rlView.setOnClickListener(null);
    rlView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvPayProblemView.setOnClickListener(null);
    tvPayProblemView = null;
  }
}
