/*
 * Binds five optional views from the fragment's layout onto its fields, then clears them again.
 * The constructor looks up each id in the given root view. unbind may run once per binding,
 * because a second call throws.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.regist_db_timeline;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.ui.danbiao_databse.preview.DataBaseCoverView;

public final class RegistDBTimeLineFragment_ViewBinding implements Unbinder {
  private RegistDBTimeLineFragment target;

  public RegistDBTimeLineFragment_ViewBinding(RegistDBTimeLineFragment target, View source) {
    this.target = target;

    // Optional lookups leave a field null instead of failing when its id is missing from the
    // layout, so any of these fields may be null after binding.
    target.rcylist = Utils.findOptionalViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
    target.ll = Utils.findOptionalViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.viewstubTest = Utils.findOptionalViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    target.nested = Utils.findOptionalViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.tempView = Utils.findOptionalViewAsType(source, R.id.temp_view, "field 'tempView'", DataBaseCoverView.class);
  }

  @Override
  public void unbind() {
    RegistDBTimeLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail on the null check
    // above.
    this.target = null;

    target.rcylist = null;
    target.ll = null;
    target.viewstubTest = null;
    target.nested = null;
    target.tempView = null;
  }
}
