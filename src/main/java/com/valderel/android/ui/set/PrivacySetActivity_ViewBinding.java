/*
 * Connects PrivacySetActivity to its layout: three TextViews fill camera, microphone and position,
 * and the views rl_camera, rl_microphone and rl_position each forward their clicks to
 * onViewClicked with the clicked view. Those three views are bound for clicks only and have no
 * field on the target, so they are held here for unbind.
 */
package com.valderel.android.ui.set;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * Binds PrivacySetActivity's views and click handlers by id, as ButterKnife generates it; unbind clears them once.
 */
public class PrivacySetActivity_ViewBinding implements Unbinder {
  private PrivacySetActivity target;
  private View viewRlCamera;
  private View viewRlMicrophone;
  private View viewRlPosition;

  @UiThread
  public PrivacySetActivity_ViewBinding(PrivacySetActivity target) {
    // Searches the window's decor view, so the activity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacySetActivity_ViewBinding(final PrivacySetActivity target, View source) {
    this.target = target;

    View view;
    // The field names differ from the ids: camera is tv_camera, microphone is tv_microphone and
    // position is tv_position. A lookup throws IllegalStateException if the id is missing or the
    // view is not a TextView.
    target.camera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'camera'", TextView.class);
    target.microphone = Utils.findRequiredViewAsType(source, R.id.tv_microphone, "field 'microphone'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'position'", TextView.class);
    // The clickable view is rl_camera, not the tv_camera text, so onViewClicked sees the rl_ ids.
    view = Utils.findRequiredView(source, R.id.rl_camera, "method 'onViewClicked'");
    viewRlCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_microphone, "method 'onViewClicked'");
    viewRlMicrophone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_position, "method 'onViewClicked'");
    viewRlPosition = view;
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
    PrivacySetActivity target = this.target;
    // A repeated unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camera = null;
    target.microphone = null;
    target.position = null;

    // Listeners are removed one by one, because each captures the target and would otherwise keep
    // it reachable through the views.
    viewRlCamera.setOnClickListener(null);
    viewRlCamera = null;

    viewRlMicrophone.setOnClickListener(null);
    viewRlMicrophone = null;

    viewRlPosition.setOnClickListener(null);
    viewRlPosition = null;
  }
}
