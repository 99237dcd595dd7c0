/*
 * Binds the four layout-backed fields of DrugsTimeFragment to their views by id, and on unbind
 * clears those fields and drops the fragment reference. The ad image and close button are not
 * touched here because the fragment builds them in code.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class DrugsTimeFragment_ViewBinding implements Unbinder {
  private DrugsTimeFragment target;

  @UiThread
  public DrugsTimeFragment_ViewBinding(DrugsTimeFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails here, naming the
    // field in the message.
    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.viewstubTest = Utils.findRequiredViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugsTimeFragment target = this.target;
    // A second unbind throws, since the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylist = null;
    target.ll = null;
    target.viewstubTest = null;
    target.nested = null;
  }
}
