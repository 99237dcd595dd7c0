/*
 * Fills four view fields of a RegistDataBaseList from a view tree and clears them again on unbind.
 * No click listeners are set, so no views need to be kept for unbind. The one-argument constructor
 * passes the window's decor view as the tree, so binding has to follow setContentView.
 */
package com.valderel.android.ui.regist_database.regist_database_list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * ButterKnife binding for RegistDataBaseList, written from its @BindView fields and @OnClick methods.
 */
public class RegistDataBaseList_ViewBinding implements Unbinder {
  private RegistDataBaseList target;

  public RegistDataBaseList_ViewBinding(RegistDataBaseList target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistDataBaseList_ViewBinding(final RegistDataBaseList target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has a different type, so a layout mismatch fails during binding.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", com.google.android.material.tabs.TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", androidx.viewpager.widget.ViewPager.class);
    target.iv_subscribe = Utils.findRequiredViewAsType(source, R.id.iv_subscribe, "field 'iv_subscribe'", android.widget.ImageView.class);
    target.commHistoryLable = Utils.findRequiredViewAsType(source, R.id.comm_history_lable, "field 'commHistoryLable'", android.widget.ImageView.class);
  }

  @Override
  public void unbind() {
    RegistDataBaseList target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewpager = null;
    target.iv_subscribe = null;
    target.commHistoryLable = null;
  }
}
