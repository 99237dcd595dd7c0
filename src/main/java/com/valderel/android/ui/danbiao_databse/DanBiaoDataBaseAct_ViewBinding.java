/*
 * Looks up three views of DanBiaoDataBaseAct by id and stores them in its fields; unbind later
 * sets those fields back to null.
 */
package com.valderel.android.ui.danbiao_databse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class DanBiaoDataBaseAct_ViewBinding implements Unbinder {
  private DanBiaoDataBaseAct target;

  @UiThread
  public DanBiaoDataBaseAct_ViewBinding(DanBiaoDataBaseAct target) {
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DanBiaoDataBaseAct_ViewBinding(DanBiaoDataBaseAct target, View source) {
    this.target = target;

    // Throws if a view is missing or has another type, and the quoted field name goes into that
    // error.
    target.tabRbSearch = Utils.findRequiredViewAsType(source, R.id.tab_rb_search, "field 'tabRbSearch'", RadioButton.class);
    target.tabRbComprehensive = Utils.findRequiredViewAsType(source, R.id.tab_rb_comprehensive, "field 'tabRbComprehensive'", RadioButton.class);
    target.commBackLable = Utils.findRequiredViewAsType(source, R.id.comm_back_lable, "field 'commBackLable'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DanBiaoDataBaseAct target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRbSearch = null;
    target.tabRbComprehensive = null;
    target.commBackLable = null;
  }
}
