/*
 * Binds an AnaylysisDBAct's tablayout and commTitle views and the required comm_right_lable view
 * from a root view, which defaults to the window's decor view. Debounced clicks on that label go
 * to target.onViewClicked. unbind clears the three fields and removes the listener, and it throws
 * if it runs twice.
 */
package com.valderel.android.ui.analysis_db;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valderel.android.R;

public final class AnaylysisDBAct_ViewBinding implements Unbinder {
  private AnaylysisDBAct target;

  private View view7f0900d9;

  public AnaylysisDBAct_ViewBinding(AnaylysisDBAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnaylysisDBAct_ViewBinding(final AnaylysisDBAct target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findOptionalViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.commTitle = Utils.findOptionalViewAsType(source, R.id.comm_title, "field 'commTitle'", TextView.class);
    // This view is required rather than optional because a listener is attached to it;
    // findRequiredView throws if the id is missing instead of returning null.
    view = Utils.findRequiredView(source, R.id.comm_right_lable, "method 'onViewClicked'");
    target.commRightyLable = Utils.castView(view, R.id.comm_right_lable, "field 'commRightyLable'", TextView.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AnaylysisDBAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.commTitle = null;
    target.commRightyLable = null;

    // Removes the listener through the kept view reference so the label no longer holds the
    // activity.
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
  }
}
