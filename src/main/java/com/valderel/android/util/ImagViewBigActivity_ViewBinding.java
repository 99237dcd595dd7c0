/*
 * Ties the activity's imgBig field to the img_big view and clears it on unbind. The one-argument
 * constructor searches the window's decor view, so the layout must already be set, or
 * findRequiredViewAsType fails.
 */
package com.valderel.android.util;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.wight.photoview.PhotoView;

/**
 * ButterKnife binding for ImagViewBigActivity's image view.
 */
public class ImagViewBigActivity_ViewBinding implements Unbinder {
  private ImagViewBigActivity target;

  @UiThread
  public ImagViewBigActivity_ViewBinding(ImagViewBigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagViewBigActivity_ViewBinding(ImagViewBigActivity target, View source) {
    this.target = target;

    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagViewBigActivity target = this.target;
    // A second unbind throws, because the first one set target to null before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBig = null;
  }
}
