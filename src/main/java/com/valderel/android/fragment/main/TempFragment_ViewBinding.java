/*
 * Connects TempFragment's annotated fields to views found by id in a given root view and wires the
 * search view's click to onViewClicked. The constructor does all lookups and the listener setup at
 * once; unbind reverses them and may be called only once. It keeps the target and the clicked view
 * so that unbind can null the fields and detach the listener.
 */
package com.valderel.android.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.wight.ShadowLayout;
import com.youth.banner.Banner;

public class TempFragment_ViewBinding implements Unbinder {
  private TempFragment target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View homeSearchView;

  public TempFragment_ViewBinding(final TempFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type, so the layout must contain all these ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner_home = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner_home'", Banner.class);
    target.shadowLayoutBanner = Utils.findRequiredViewAsType(source, R.id.shadow_layout_banner, "field 'shadowLayoutBanner'", ShadowLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_home_indicator, "field 'radioGroup'", RadioGroup.class);
    target.commRightLable = Utils.findRequiredViewAsType(source, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
    target.commLeftLable = Utils.findRequiredViewAsType(source, R.id.comm_left_lable, "field 'commLeftLable'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.home_vip, "field 'rightImageView'", ImageView.class);
    target.scanLayout = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'scanLayout'", LinearLayout.class);
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'takePhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_search, "method 'onViewClicked'");
    homeSearchView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TempFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.banner_home = null;
    target.shadowLayoutBanner = null;
    target.radioGroup = null;
    target.commRightLable = null;
    target.commLeftLable = null;
    target.recyclerView = null;
    target.ll = null;
    target.rightImageView = null;
    target.scanLayout = null;
    target.takePhoto = null;

    // The listener is removed so the view no longer calls back into the fragment after unbinding.
    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
  }
}
