// ButterKnife binding of PointForFragment (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.fragment.intergral;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

/**
 * Binds PointForFragment: tv_points is both a field and the only click source, and rcylist is a
 * required list.
 */
public class PointForFragment_ViewBinding implements Unbinder {
  private PointForFragment target;

  private View viewTvPoints;

  public PointForFragment_ViewBinding(final PointForFragment target, View source) {
    this.target = target;

    View view;
    // One required lookup serves both roles. castView then checks for a TextView and throws
    // IllegalStateException if the view is another class.
    view = Utils.findRequiredView(source, R.id.tv_points, "field 'tv_points' and method 'onViewClicked'");
    target.tv_points = Utils.castView(view, R.id.tv_points, "field 'tv_points'", TextView.class);
    viewTvPoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument; only tv_points reaches it, so no view needs passing.
        target.onViewClicked();
      }
    });
    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    PointForFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylist = null;
    target.tv_points = null;

    // Removing the listener drops its captured fragment reference, and viewTvPoints is cleared so
    // this binding no longer holds the view.
    viewTvPoints.setOnClickListener(null);
    viewTvPoints = null;
  }
}
