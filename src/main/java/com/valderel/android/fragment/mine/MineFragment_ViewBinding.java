/*
 * Connects MineFragment to its inflated layout. The constructor fills fifteen view fields and
 * attaches a debounced click listener to fourteen views, and unbind reverses both. Every listener
 * forwards to the single onViewClicked(View), so the fragment picks the action from the clicked
 * view's id. The binding keeps its own reference to each clicked view, because most have no
 * fragment field and unbind needs them to detach listeners. unbind may be called once; a second
 * call throws.
 */
package com.valderel.android.fragment.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGAImageView;
import com.valderel.android.R;

/**
 * Binds MineFragment's views and click handlers by id, as ButterKnife generates it; unbind clears them once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;
  /**
   * One field per clicked view, set in the constructor and read only by unbind. Four of them
   * (cb_signed, tv_vip, iv_head, iv_advertising) hold the same views as fragment fields.
   */
  private View viewCbSigned;
  private View viewInstructionRl;
  private View viewTvFeedback;
  private View viewMessRalete1;
  private View viewTvCollection;
  private View viewMessRalete2;
  private View viewTvVip;
  private View viewMessRalete3;
  private View viewTvInvitation;
  private View viewTvHelp;
  private View viewMessRalete;
  private View viewIvHead;
  private View viewTvIntegralCore;
  private View viewIvAdvertising;

  /**
   * Build on the main thread. Lookups run in order, and the first missing or mistyped id throws
   * IllegalStateException naming the field or method. A layout that drops any of these ids
   * therefore fails here rather than at first use.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commentsNum = Utils.findRequiredViewAsType(source, R.id.comments_num, "field 'commentsNum'", TextView.class);
    target.cbSigned = Utils.findRequiredViewAsType(source, R.id.cb_signed, "field 'cbSigned'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", BGAImageView.class);
    target.demoText = Utils.findRequiredViewAsType(source, R.id.demo_text, "field 'demoText'", TextView.class);
    target.commentsNum1 = Utils.findRequiredViewAsType(source, R.id.comments_num1, "field 'commentsNum1'", TextView.class);
    target.commentsNum2 = Utils.findRequiredViewAsType(source, R.id.comments_num2, "field 'commentsNum2'", TextView.class);
    target.ivAdvertising = Utils.findRequiredViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    // The second lookup of cb_signed returns the same view already stored in cbSigned. A CheckBox
    // flips its checked state before its click listener runs, so onViewClicked reads the state
    // after the toggle. A tap dropped by debouncing still toggles the box without reaching
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.cb_signed, "method 'onViewClicked'");
    viewCbSigned = view;
    // The anonymous listener captures the final target, so it keeps the fragment reachable while
    // the view holds it. DebouncingOnClickListener drops a click that arrives before its shared
    // enabled flag is reset by a main-thread post, so a fast second tap on this or another
    // debounced view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the other pure click targets below have no fragment field. Only the binding's
    // own field holds them.
    view = Utils.findRequiredView(source, R.id.instruction_rl, "method 'onViewClicked'");
    viewInstructionRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mess_ralete1, "method 'onViewClicked'");
    viewMessRalete1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onViewClicked'");
    viewTvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mess_ralete2, "method 'onViewClicked'");
    viewMessRalete2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_vip is both the tvVip field and a click target, found a second time here.
    view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onViewClicked'");
    viewTvVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mess_ralete3, "method 'onViewClicked'");
    viewMessRalete3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation, "method 'onViewClicked'");
    viewTvInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    viewTvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mess_ralete, "method 'onViewClicked'");
    viewMessRalete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_head is the BGAImageView in ivHead. This lookup fetches the same view without a type
    // check, since a click needs only View.
    view = Utils.findRequiredView(source, R.id.iv_head, "method 'onViewClicked'");
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_core, "method 'onViewClicked'");
    viewTvIntegralCore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_advertising, "method 'onViewClicked'");
    viewIvAdvertising = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Copying target to a local and nulling the field first marks the binding spent, so a repeat
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout that may already be
    // destroyed.
    target.tvSet = null;
    target.imgVip = null;
    target.toolbar = null;
    target.commentsNum = null;
    target.cbSigned = null;
    target.tvName = null;
    target.ivHead = null;
    target.demoText = null;
    target.commentsNum1 = null;
    target.commentsNum2 = null;
    target.ivAdvertising = null;
    target.tvTime = null;
    target.tvVip = null;
    target.llUserInfo = null;
    target.tv_login = null;

    // Each listener is removed before its field is cleared, since afterwards no reference to the
    // view would remain. Removing it drops the listener's captured hold on the fragment.
    viewCbSigned.setOnClickListener(null);
    viewCbSigned = null;

    viewInstructionRl.setOnClickListener(null);
    viewInstructionRl = null;

    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;

    viewMessRalete1.setOnClickListener(null);
    viewMessRalete1 = null;

    viewTvCollection.setOnClickListener(null);
    viewTvCollection = null;

    viewMessRalete2.setOnClickListener(null);
    viewMessRalete2 = null;

    viewTvVip.setOnClickListener(null);
    viewTvVip = null;

    viewMessRalete3.setOnClickListener(null);
    viewMessRalete3 = null;

    viewTvInvitation.setOnClickListener(null);
    viewTvInvitation = null;

    viewTvHelp.setOnClickListener(null);
    viewTvHelp = null;

    viewMessRalete.setOnClickListener(null);
    viewMessRalete = null;

    viewIvHead.setOnClickListener(null);
    viewIvHead = null;

    viewTvIntegralCore.setOnClickListener(null);
    viewTvIntegralCore = null;

    viewIvAdvertising.setOnClickListener(null);
    viewIvAdvertising = null;
  }
}
