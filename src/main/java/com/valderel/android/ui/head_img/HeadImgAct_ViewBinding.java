/*
 * Binds HeadImgAct's head image view and sends clicks on the choose-picture view to its
 * onViewClicked, keeping that view so unbind can detach the listener again.
 */
package com.valderel.android.ui.head_img;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * ButterKnife binding for HeadImgAct, written from its @BindView fields and @OnClick methods.
 */
public class HeadImgAct_ViewBinding implements Unbinder {
  private HeadImgAct target;

  /**
   * Kept only so unbind can remove the click listener; this view is not stored on the activity.
   */
  private View view_tv_choose_pic;

  public HeadImgAct_ViewBinding(HeadImgAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeadImgAct_ViewBinding(final HeadImgAct target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", cn.bingoogolapple.photopicker.widget.BGAImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_pic, "method 'onViewClicked'");
    view_tv_choose_pic = view;
    // The debouncing wrapper drops a repeated click that arrives before the previous one has been
    // dispatched, then passes the clicked view through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeadImgAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    // Removing the listener ends the anonymous listener's hold on the activity, which it captures
    // through target.
    view_tv_choose_pic.setOnClickListener(null);
    view_tv_choose_pic = null;
  }
}
