// ButterKnife binding of ApplyForTowActivity (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.applyfor_vip;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderel.android.R;

/**
 * Sets ApplyForTowActivity's four view fields and three click routes in the constructor and undoes
 * them in unbind; one instance serves one activity.
 */
public class ApplyForTowActivity_ViewBinding implements Unbinder {
  private ApplyForTowActivity target;

  /**
   * Each clicked view is kept here because two of them have no field on the activity, and unbind
   * needs all three to remove their listeners.
   */
  private View viewTvCommit;
  private View viewTvBack;
  private View viewTvAddress;

  public ApplyForTowActivity_ViewBinding(ApplyForTowActivity target) {
    // Views are looked up from the decor view, so the content view must already be set; otherwise
    // each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForTowActivity_ViewBinding(final ApplyForTowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description when the id is
    // absent, so a wrong layout fails during binding rather than on the first click.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
    // The three views share the handler onViewClicked, which must tell them apart by the view
    // passed in; the debouncing listener drops a repeat click until its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    // castView throws if tv_address is not a TextView; the same view then gets the click listener
    // below.
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'editCompanyName'", EditText.class);
    target.editDepartment = Utils.findRequiredViewAsType(source, R.id.edit_department, "field 'editDepartment'", EditText.class);
    target.editProfessional = Utils.findRequiredViewAsType(source, R.id.edit_professional, "field 'editProfessional'", EditText.class);
  }

  @Override
  public void unbind() {
    ApplyForTowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCompanyName = null;
    target.editDepartment = null;
    target.editProfessional = null;
    target.tvAddress = null;

    // Clearing the listeners matters because each anonymous listener captures the final target, so
    // a view kept alive elsewhere would otherwise keep the activity reachable.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;

    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
  }
}
