// ButterKnife binding of PointsForAct (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.points_for;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderel.android.R;

/**
 * Connects a PointsForAct to its layout: three widgets and a RadioGroup go into fields, and two
 * views, comm_right_lable and tv_intergral_conversion, send their clicks to the same
 * onViewClicked(View).
 */
public class PointsForAct_ViewBinding implements Unbinder {
  private PointsForAct target;

  /**
   * The views that got click listeners are kept here because unbind must detach those listeners,
   * and tv_intergral_conversion has no field on the target.
   */
  private View viewCommRightLable;
  private View viewTvIntergralConversion;

  public PointsForAct_ViewBinding(PointsForAct target) {
    // Searches the activity's whole window, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PointsForAct_ViewBinding(final PointsForAct target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; findRequiredView throws
    // IllegalStateException quoting this text if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.comm_right_lable, "field 'commRightLable' and method 'onViewClicked'");
    target.commRightLable = Utils.castView(view, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
    viewCommRightLable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click, so no target field is set. Both clicks reach the same
    // onViewClicked, which tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_intergral_conversion, "method 'onViewClicked'");
    viewTvIntergralConversion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these lookups throws if the id is missing or the view is of a different type, so a
    // layout mismatch fails at bind time.
    target.tabRbDetail = Utils.findRequiredViewAsType(source, R.id.tab_rb_detail, "field 'tabRbDetail'", RadioButton.class);
    target.tabRgMenu = Utils.findRequiredViewAsType(source, R.id.tab_rg_menu, "field 'tabRgMenu'", RadioGroup.class);
    target.tvIntergralPoint = Utils.findRequiredViewAsType(source, R.id.tv_intergral_point, "field 'tvIntergralPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    PointsForAct target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commRightLable = null;
    target.tabRbDetail = null;
    target.tabRgMenu = null;
    target.tvIntergralPoint = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable.
    viewCommRightLable.setOnClickListener(null);
    viewCommRightLable = null;

    viewTvIntergralConversion.setOnClickListener(null);
    viewTvIntergralConversion = null;
  }
}
