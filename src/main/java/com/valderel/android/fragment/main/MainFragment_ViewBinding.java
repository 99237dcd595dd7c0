/*
 * Wires MainFragment's views and its one click handler from an inflated layout, and undoes that
 * wiring on unbind. The constructor must run first. It looks up each required id in source and
 * stores the typed view on the fragment. It keeps the clickable view in its own field so unbind
 * can later detach the listener. unbind may run only once: it clears the fragment's view fields
 * and the listener, and a second call throws.
 */
package com.valderel.android.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.wight.ShadowLayout;
import com.youth.banner.Banner;

/**
 * Binds MainFragment's views and click handlers by id, as ButterKnife generates it; unbind clears them once.
 */
public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;
  /**
   * Kept only so unbind can remove the click listener, because the fragment has no field for this
   * view.
   */
  private View viewRlToSouSuo;

  /**
   * Must be built on the main thread. Each required lookup throws IllegalStateException naming the
   * field if source lacks the id or the view has another type.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.home_vip, "field 'rightImageView'", ImageView.class);
    target.scanLayout = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'scanLayout'", LinearLayout.class);
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'takePhoto'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner_home = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner_home'", Banner.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_home_indicator, "field 'radioGroup'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.shadowLayoutBanner = Utils.findRequiredViewAsType(source, R.id.shadow_layout_banner, "field 'shadowLayoutBanner'", ShadowLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.commLeftLable = Utils.findRequiredViewAsType(source, R.id.comm_left_lable, "field 'commLeftLable'", TextView.class);
    target.commRightLable = Utils.findRequiredViewAsType(source, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_to_sou_suo, "method 'onViewClicked'");
    viewRlToSouSuo = view;
    // The listener captures the final target parameter, so it keeps the fragment reachable until
    // unbind detaches it. The debouncing base class drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightImageView = null;
    target.scanLayout = null;
    target.takePhoto = null;
    target.toolbar = null;
    target.banner_home = null;
    target.radioGroup = null;
    target.recyclerView = null;
    target.shadowLayoutBanner = null;
    target.ll = null;
    target.commLeftLable = null;
    target.commRightLable = null;

    // Detaching the listener drops its captured reference to the fragment.
    viewRlToSouSuo.setOnClickListener(null);
    viewRlToSouSuo = null;
  }
}
