/*
 * Binds four layout containers of the privilege-detail fragment by id from the root view it is
 * given, and clears them again on unbind; no click handlers are attached.
 */
package com.valderel.android.ui.order_core.vip_combo.privilege_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class VipIntroduceDetailFragment_ViewBinding implements Unbinder {
  private VipIntroduceDetailFragment target;

  /**
   * source must be the fragment's inflated root; each lookup throws IllegalStateException if the
   * id is missing or the view is not the declared type.
   */
  public VipIntroduceDetailFragment_ViewBinding(VipIntroduceDetailFragment target, View source) {
    this.target = target;

    target.rl_content_sjktq = Utils.findRequiredViewAsType(source, R.id.rl_content_sjktq, "field 'rl_content_sjktq'", RelativeLayout.class);
    target.left_container = Utils.findRequiredViewAsType(source, R.id.left_container, "field 'left_container'", LinearLayout.class);
    target.right_container = Utils.findRequiredViewAsType(source, R.id.right_container, "field 'right_container'", LinearLayout.class);
    target.introduce_container = Utils.findRequiredViewAsType(source, R.id.introduce_container, "field 'introduce_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipIntroduceDetailFragment target = this.target;
    // unbind may run only once per binding; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_content_sjktq = null;
    target.left_container = null;
    target.right_container = null;
    target.introduce_container = null;
  }
}
