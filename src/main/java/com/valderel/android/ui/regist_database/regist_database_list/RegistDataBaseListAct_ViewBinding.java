/*
 * Fills RegistDataBaseListAct's tab_layout, viewpager and iv_subscribe from the layout, and unbind
 * sets them back to null. Every lookup is optional, so a field stays null when its id is absent
 * from the inflated layout, and the activity must null-check these fields before use.
 */
package com.valderel.android.ui.regist_database.regist_database_list;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valderel.android.R;

public final class RegistDataBaseListAct_ViewBinding implements Unbinder {
  private RegistDataBaseListAct target;

  public RegistDataBaseListAct_ViewBinding(RegistDataBaseListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistDataBaseListAct_ViewBinding(RegistDataBaseListAct target, View source) {
    this.target = target;

    target.tab_layout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.viewpager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.iv_subscribe = Utils.findOptionalViewAsType(source, R.id.iv_subscribe, "field 'iv_subscribe'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegistDataBaseListAct target = this.target;
    // A second unbind call throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewpager = null;
    target.iv_subscribe = null;
  }
}
