// ButterKnife binding of ApplyForThreeActivity (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.applyfor_vip;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderel.android.R;

/**
 * Keeps ApplyForThreeActivity's bindings: debounced click listeners on the commit and back views
 * and eight TextView fields. unbind clears the fields and both listeners, and can run only once.
 */
public class ApplyForThreeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it to mark the binding as cleared.
   */
  private ApplyForThreeActivity target;

  private View viewTvCommit;
  private View viewTvBack;

  public ApplyForThreeActivity_ViewBinding(ApplyForThreeActivity target) {
    // Uses the window's decor view as the root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForThreeActivity_ViewBinding(final ApplyForThreeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Commit and back both call the same onViewClicked; the view passed in tells the activity
        // which one was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced listener ignores a repeat tap that arrives before the first one has been
        // handled.
        target.onViewClicked(p0);
      }
    });
    // The eight TextViews are bound after the two listeners, and each lookup throws with the
    // field's name if its id is missing or holds another view type.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvProfessional = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'tvProfessional'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyForThreeActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.tvProfessional = null;
    target.tvCompany = null;
    target.tvDepartment = null;
    target.tvPhone = null;

    // Both listeners are detached so that views outliving the binding cannot reach the activity.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
