// ButterKnife binding of IntegralListAct (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.integral_list;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class IntegralListAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; once it is null the binding is spent.
   */
  private IntegralListAct target;

  public IntegralListAct_ViewBinding(IntegralListAct target) {
    // Searches the window's decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralListAct_ViewBinding(final IntegralListAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or is not a TextView or LRecyclerView, and names the
    // field in the message.
    target.tvIntergralPoint = Utils.findRequiredViewAsType(source, R.id.tv_intergral_point, "field 'tvIntergralPoint'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.recList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'recList'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralListAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntergralPoint = null;
    target.tvDate = null;
    target.recList = null;
  }
}
