/*
 * Binds four optional views of IntelligentAnaylysisDBListAct from a root view and clears them
 * again on unbind; it attaches no listeners.
 */
package com.valderel.android.ui.intelligent_analysis_db;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valderel.android.R;

public final class IntelligentAnaylysisDBListAct_ViewBinding implements Unbinder {
  private IntelligentAnaylysisDBListAct target;

  public IntelligentAnaylysisDBListAct_ViewBinding(IntelligentAnaylysisDBListAct target) {
    // Defaults the root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public IntelligentAnaylysisDBListAct_ViewBinding(IntelligentAnaylysisDBListAct target,
      View source) {
    this.target = target;

    // Optional lookups leave a field null when its id is absent, so the activity must cope with
    // any of these four being null.
    target.container = Utils.findOptionalViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.tablayout = Utils.findOptionalViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.commTitle = Utils.findOptionalViewAsType(source, R.id.comm_title, "field 'commTitle'", TextView.class);
    target.commHistoryLable = Utils.findOptionalViewAsType(source, R.id.comm_history_lable, "field 'commHistoryLable'", ImageView.class);
  }

  @Override
  public void unbind() {
    IntelligentAnaylysisDBListAct target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tablayout = null;
    target.commTitle = null;
    target.commHistoryLable = null;
  }
}
