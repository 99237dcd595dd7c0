// ButterKnife binding of MinePointsFragment (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.fragment.intergral;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

/**
 * Binds MinePointsFragment's list and points text; both are required lookups.
 */
public class MinePointsFragment_ViewBinding implements Unbinder {
  private MinePointsFragment target;

  public MinePointsFragment_ViewBinding(final MinePointsFragment target, View source) {
    this.target = target;

    // The field recList is filled from the id rcylist, so the name differs from the id.
    target.recList = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'recList'", LRecyclerView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
  }

  @Override
  public void unbind() {
    MinePointsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Throws on a second unbind, since target was already nulled by the first.
    this.target = null;

    target.recList = null;
    target.tv_points = null;
  }
}
