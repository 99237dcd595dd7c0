/*
 * Butter Knife binder for DBTimeLineFragment that stores the list view and the nested scroll view
 * from the given root view in the fragment's fields, and clears both in unbind, which throws if
 * called a second time.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.dbtimelin;

import android.view.View;

import android.support.v4.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public final class DBTimeLineFragment_ViewBinding implements Unbinder {
  private DBTimeLineFragment target;

  public DBTimeLineFragment_ViewBinding(DBTimeLineFragment target, View source) {
    this.target = target;

    target.rcylist = Utils.findOptionalViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
    // nested is cast to the support-library NestedScrollView, so the view with ID nested must be
    // of that type.
    target.nested = Utils.findOptionalViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    DBTimeLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylist = null;
    target.nested = null;
  }
}
