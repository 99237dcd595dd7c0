/*
 * Binds views of a DistinguishDetailActivity layout to the activity's fields by resource id, and
 * clears them again on unbind. The constructor looks up each view under a given root and fails if
 * one is missing or of the wrong type. unbind then nulls every field and works only once per
 * binding.
 */
package com.valderel.android.ui.scan;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class DistinguishDetailActivity_ViewBinding implements Unbinder {
  private DistinguishDetailActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public DistinguishDetailActivity_ViewBinding(DistinguishDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view is not of the stated class.
   * The quoted text names the field in that error.
   */
  public DistinguishDetailActivity_ViewBinding(DistinguishDetailActivity target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.ns, "field 'nestedScrollView'", NestedScrollView.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImage'", ImageView.class);
    target.smallImage = Utils.findRequiredViewAsType(source, R.id.small_img, "field 'smallImage'", ImageView.class);
    target.normalView = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normalView'", ViewStub.class);
    target.noResultView = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResultView'", ViewStub.class);
    target.drugNoInstructionView = Utils.findRequiredViewAsType(source, R.id.drug_no_instruction, "field 'drugNoInstructionView'", ViewStub.class);
    target.drugView = Utils.findRequiredViewAsType(source, R.id.drug, "field 'drugView'", ViewStub.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.containerView = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DistinguishDetailActivity target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the old view tree.
    target.nestedScrollView = null;
    target.bgImage = null;
    target.smallImage = null;
    target.normalView = null;
    target.noResultView = null;
    target.drugNoInstructionView = null;
    target.drugView = null;
    target.scrollView = null;
    target.containerView = null;
  }
}
