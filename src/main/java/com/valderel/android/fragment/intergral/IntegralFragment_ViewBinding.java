// ButterKnife binding of IntegralFragment (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.fragment.intergral;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderel.android.R;

/**
 * Binds IntegralFragment's toolbar, two tab buttons, their group and the points text. Clicks on
 * the conversion text and on comm_right_lable go to onViewClicked with the tapped view.
 */
public class IntegralFragment_ViewBinding implements Unbinder {
  private IntegralFragment target;

  /**
   * The two click views are held here so that unbind can detach their listeners.
   */
  private View viewTvIntergralConversion;
  private View viewCommRightLable;

  public IntegralFragment_ViewBinding(final IntegralFragment target, View source) {
    this.target = target;

    View view;
    // tv_intergral_conversion gets only a listener and no field; it is required, so a missing view
    // throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_intergral_conversion, "method 'onViewClicked'");
    viewTvIntergralConversion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // comm_right_lable is both a field and a click source. One required lookup finds it, then
    // castView checks that it is a TextView and throws IllegalStateException if not.
    view = Utils.findRequiredView(source, R.id.comm_right_lable, "field 'commRightLable' and method 'onViewClicked'");
    target.commRightLable = Utils.castView(view, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
    viewCommRightLable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining field is a required typed lookup, where a missing id or a wrong class throws
    // IllegalStateException.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabRbPointfor = Utils.findRequiredViewAsType(source, R.id.tab_rb_pointfor, "field 'tabRbPointfor'", RadioButton.class);
    target.tabRbDetail = Utils.findRequiredViewAsType(source, R.id.tab_rb_detail, "field 'tabRbDetail'", RadioButton.class);
    target.tabRgMenu = Utils.findRequiredViewAsType(source, R.id.tab_rg_menu, "field 'tabRgMenu'", RadioGroup.class);
    target.tvIntergralPoint = Utils.findRequiredViewAsType(source, R.id.tv_intergral_point, "field 'tvIntergralPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commRightLable = null;
    target.tabRbPointfor = null;
    target.tabRbDetail = null;
    target.tabRgMenu = null;
    target.tvIntergralPoint = null;

    // Both listeners capture the fragment, so removing them cuts that link; a second unbind
    // already threw at the null check above.
    viewTvIntergralConversion.setOnClickListener(null);
    viewTvIntergralConversion = null;

    viewCommRightLable.setOnClickListener(null);
    viewCommRightLable = null;
  }
}
