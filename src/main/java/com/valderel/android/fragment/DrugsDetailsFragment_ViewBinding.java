/*
 * Binds the five view fields of DrugsDetailsFragment from a root view and clears them again on
 * unbind. The constructor looks up each id under source and casts the view to the field's type.
 * ButterKnife's required-view lookup fails if an id is missing or has a different type.
 */
package com.valderel.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.wight.LabelsView;

public class DrugsDetailsFragment_ViewBinding implements Unbinder {
  private DrugsDetailsFragment target;

  @UiThread
  public DrugsDetailsFragment_ViewBinding(DrugsDetailsFragment target, View source) {
    this.target = target;

    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.viewstubTest = Utils.findRequiredViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    target.ll05 = Utils.findRequiredViewAsType(source, R.id.ll_05, "field 'll05'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
  }

  /**
   * The target is cleared first, so a second unbind throws instead of running twice. Nulling the
   * fields drops the fragment's references to the old views.
   */
  @Override
  @CallSuper
  public void unbind() {
    DrugsDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nested = null;
    target.viewstubTest = null;
    target.ll05 = null;
    target.ll = null;
    target.labels = null;
  }
}
