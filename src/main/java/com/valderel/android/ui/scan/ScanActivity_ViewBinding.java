/*
 * Binds the nine views that ScanActivity reads from its layout into its fields, and clears them
 * again in unbind. Each lookup by id throws when the view is missing or has a different type, so a
 * layout change that drops or retypes one of these ids fails at binding time in onCreate.
 */
package com.valderel.android.ui.scan;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", HuaweiScanView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_set, "field 'button'", Button.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", SurfaceView.class);
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'textLayout'", LinearLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_bg, "field 'progressView'", LinearLayout.class);
    target.scanTextView = Utils.findRequiredViewAsType(source, R.id.scan_text_view, "field 'scanTextView'", TextView.class);
    target.takePhotoTextView = Utils.findRequiredViewAsType(source, R.id.take_photo_text_view, "field 'takePhotoTextView'", TextView.class);
    target.cameraTip = Utils.findRequiredViewAsType(source, R.id.camera_tip, "field 'cameraTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mZXingView = null;
    target.toolbar = null;
    target.button = null;
    target.cameraView = null;
    target.textLayout = null;
    target.progressView = null;
    target.scanTextView = null;
    target.takePhotoTextView = null;
    target.cameraTip = null;
  }
}
