// ButterKnife binding of InformationFragment (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.fragment.information;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.valderel.android.R;

/**
 * Binds InformationFragment's pager and toolbar. Both are required, so a missing id or a different
 * view type throws IllegalStateException.
 */
public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The toolbar must be the androidx class; a support-library toolbar under this id fails the
    // type check.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of running again.
    this.target = null;

    target.viewpager = null;
    target.mToolbar = null;
  }
}
