// ButterKnife binding of PaySuccess (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.order_core.creat_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderel.android.R;

/**
 * Binds PaySuccess's phone text, WeChat image and back image, and sends four clicks to its
 * onViewClicked.
 */
public class PaySuccess_ViewBinding implements Unbinder {
  private PaySuccess target;

  private View viewTvPhone;
  private View viewTvInvitation;
  private View viewIvWx;
  private View viewTvGoback;

  /**
   * Roots the lookup at the window's decor view, which holds the layout's views only after
   * setContentView.
   */
  public PaySuccess_ViewBinding(PaySuccess target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccess_ViewBinding(final PaySuccess target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming field 'phone' if tv_phone is missing; the same view becomes the
    // phone field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.tv_phone, "field 'phone'", TextView.class);
    viewTvPhone = view;
    // Debounced: further taps are ignored until the listener's posted reset runs.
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
    // iv_wx must be an ImageView, or castView throws.
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'wx_img' and method 'onViewClicked'");
    target.wx_img = Utils.castView(view, R.id.iv_wx, "field 'wx_img'", ImageView.class);
    viewIvWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goback, "method 'onViewClicked'");
    viewTvGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // comm_back_lable is bound as a field only; this binding gives it no click listener.
    target.comm_back_lable = Utils.findRequiredViewAsType(source, R.id.comm_back_lable, "field 'comm_back_lable'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaySuccess target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.wx_img = null;
    target.comm_back_lable = null;

    // Removing each listener stops the views from keeping the activity reachable after unbind.
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;

    viewTvInvitation.setOnClickListener(null);
    viewTvInvitation = null;

    viewIvWx.setOnClickListener(null);
    viewIvWx = null;

    viewTvGoback.setOnClickListener(null);
    viewTvGoback = null;
  }
}
