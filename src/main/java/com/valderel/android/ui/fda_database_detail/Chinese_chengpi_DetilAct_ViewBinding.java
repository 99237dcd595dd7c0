// Stands in for the ButterKnife annotation processor's output for Chinese_chengpi_DetilAct.
package com.valderel.android.ui.fda_database_detail;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderel.android.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds eleven optional views of Chinese_chengpi_DetilAct: three lists, three text views, three
 * layouts and two images.
 */
public class Chinese_chengpi_DetilAct_ViewBinding implements Unbinder {
  private Chinese_chengpi_DetilAct target;

  public Chinese_chengpi_DetilAct_ViewBinding(Chinese_chengpi_DetilAct target) {
    // The decor view serves as the root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public Chinese_chengpi_DetilAct_ViewBinding(final Chinese_chengpi_DetilAct target, View source) {
    this.target = target;
    View view;
    // An optional lookup leaves a field null when its id is absent, so the activity must check
    // these views before use.
    target.rcylist = Utils.findOptionalViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
    // Ids and field names differ here: rcylist_01 feeds rcylistPxx and rcylist_02 feeds
    // rcylistSsp, so renaming either side means changing the other too.
    target.rcylistPxx = Utils.findOptionalViewAsType(source, R.id.rcylist_01, "field 'rcylistPxx'", LRecyclerView.class);
    target.rcylistSsp = Utils.findOptionalViewAsType(source, R.id.rcylist_02, "field 'rcylistSsp'", LRecyclerView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProvince = Utils.findOptionalViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvApplno = Utils.findOptionalViewAsType(source, R.id.tv_applno, "field 'tvApplno'", TextView.class);
    target.ll = Utils.findOptionalViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.pxxLl = Utils.findOptionalViewAsType(source, R.id.pxx_ll, "field 'pxxLl'", LinearLayout.class);
    target.sspLl = Utils.findOptionalViewAsType(source, R.id.ssp_ll, "field 'sspLl'", LinearLayout.class);
    // The advertising image and its close button are bound the same way, so either may be null.
    target.ivAdvertising = Utils.findOptionalViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    target.ivClose = Utils.findOptionalViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws; the first clears only this binding's reference, not the activity's
    // eleven fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
