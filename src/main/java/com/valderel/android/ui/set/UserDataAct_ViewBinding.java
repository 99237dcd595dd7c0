/*
 * Wires nine views of UserDataAct's layout into the activity's fields and sends clicks on eight of
 * them to its one onViewClicked method. The constructor looks each view up by id in the source
 * tree, and keeps every clickable view in a field of its own. unbind later nulls the activity's
 * fields and detaches those listeners, so the binding has to be made after the layout exists and
 * undone only once.
 */
package com.valderel.android.ui.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGAImageView;
import com.valderel.android.R;

/**
 * Binds UserDataAct's views and click handlers by id, as ButterKnife generates it; unbind clears them once.
 */
public class UserDataAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is caught and rejected.
   */
  private UserDataAct target;
  /**
   * Holds the clicked view itself rather than the activity field, so unbind can remove the
   * listener even after the activity's fields are nulled.
   */
  private View viewLiHead;
  private View viewTvName;
  private View viewTvSex;
  private View viewTvAddress;
  private View viewTvCompany;
  private View viewTvDepartment;
  private View viewTvPosition;
  private View viewTvArea;

  @UiThread
  public UserDataAct_ViewBinding(UserDataAct target) {
    // Searches the whole window's decor view, so setContentView must already have run or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDataAct_ViewBinding(final UserDataAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different class; the
    // quoted text names the field in that error.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", BGAImageView.class);
    target.liHead = Utils.findRequiredViewAsType(source, R.id.li_head, "field 'liHead'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    // li_head is looked up a second time for its click handler, so liHead and viewLiHead end up as
    // the same view.
    view = Utils.findRequiredView(source, R.id.li_head, "method 'onViewClicked'");
    viewLiHead = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight handlers call the same method and pass the clicked view, so onViewClicked has
        // to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onViewClicked'");
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "method 'onViewClicked'");
    viewTvSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "method 'onViewClicked'");
    viewTvCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_department, "method 'onViewClicked'");
    viewTvDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_position, "method 'onViewClicked'");
    viewTvPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "method 'onViewClicked'");
    viewTvArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of the method keep
    // clearing the activity.
    UserDataAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be collected along with the layout and does not keep
    // them alive through the activity.
    target.imgHead = null;
    target.liHead = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvSex = null;
    target.tvArea = null;
    target.tvPosition = null;
    target.tvCompany = null;
    target.tvDepartment = null;

    // Removing the listener breaks the link from the view back to the activity through the
    // anonymous handler.
    viewLiHead.setOnClickListener(null);
    viewLiHead = null;

    viewTvName.setOnClickListener(null);
    viewTvName = null;

    viewTvSex.setOnClickListener(null);
    viewTvSex = null;

    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;

    viewTvCompany.setOnClickListener(null);
    viewTvCompany = null;

    viewTvDepartment.setOnClickListener(null);
    viewTvDepartment = null;

    viewTvPosition.setOnClickListener(null);
    viewTvPosition = null;

    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
  }
}
