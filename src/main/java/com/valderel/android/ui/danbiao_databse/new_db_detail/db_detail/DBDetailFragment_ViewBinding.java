/*
 * Butter Knife binder for DBDetailFragment: the constructor looks up seventeen views by resource
 * ID in the fragment's root view and stores them in its fields, including several LRecyclerView
 * lists, a TabLayout, a LabelsView and a CustomScrollView. Each lookup is optional, so a view
 * missing from the inflated layout leaves its field null. unbind sets every one of those fields to
 * null and then cannot be called again.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.valderel.android.R;
import com.valderel.android.wight.CustomScrollView;
import com.valderel.android.wight.LabelsView;

public final class DBDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private DBDetailFragment target;

  /**
   * There is no single-argument constructor here, so the caller must pass the fragment's inflated
   * root view as the source.
   */
  public DBDetailFragment_ViewBinding(DBDetailFragment target, View source) {
    this.target = target;

    // The field names differ from some of the IDs, e.g. rcylist is bound to rcylist_detail,
    // tvTextDes to text_des and tvDilcg to tv_dlcg.
    target.rcylist = Utils.findOptionalViewAsType(source, R.id.rcylist_detail, "field 'rcylist'", LRecyclerView.class);
    target.llContent = Utils.findOptionalViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llTextDes = Utils.findOptionalViewAsType(source, R.id.ll_text_des, "field 'llTextDes'", LinearLayout.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.rcylistYWFZK = Utils.findOptionalViewAsType(source, R.id.rcylist_ywfzk, "field 'rcylistYWFZK'", LRecyclerView.class);
    target.tvLabel = Utils.findOptionalViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvTextDes = Utils.findOptionalViewAsType(source, R.id.text_des, "field 'tvTextDes'", TextView.class);
    target.rcylistSpecialField = Utils.findOptionalViewAsType(source, R.id.rcylist_special_field, "field 'rcylistSpecialField'", LRecyclerView.class);
    target.rcylistDlcg = Utils.findOptionalViewAsType(source, R.id.rcylist_dlcg, "field 'rcylistDlcg'", LRecyclerView.class);
    target.tvDilcg = Utils.findOptionalViewAsType(source, R.id.tv_dlcg, "field 'tvDilcg'", TextView.class);
    // dlcgLine is looked up as a TextView, so the view with ID dlcg_line must be a TextView or a
    // subclass of it.
    target.dlcgLine = Utils.findOptionalViewAsType(source, R.id.dlcg_line, "field 'dlcgLine'", TextView.class);
    target.ivAdvertising = Utils.findOptionalViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    target.ivClose = Utils.findOptionalViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.labels = Utils.findOptionalViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.relateImg = Utils.findOptionalViewAsType(source, R.id.relate_img, "field 'relateImg'", RelativeLayout.class);
    target.llEx = Utils.findOptionalViewAsType(source, R.id.ll_ex, "field 'llEx'", LinearLayout.class);
    target.nested = Utils.findOptionalViewAsType(source, R.id.nested, "field 'nested'", CustomScrollView.class);
  }

  @Override
  public void unbind() {
    DBDetailFragment target = this.target;
    // A second unbind throws before touching any field, so the fields are cleared once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the view references held by the fragment.
    target.rcylist = null;
    target.llContent = null;
    target.llTextDes = null;
    target.tabLayout = null;
    target.rcylistYWFZK = null;
    target.tvLabel = null;
    target.tvTextDes = null;
    target.rcylistSpecialField = null;
    target.rcylistDlcg = null;
    target.tvDilcg = null;
    target.dlcgLine = null;
    target.ivAdvertising = null;
    target.ivClose = null;
    target.labels = null;
    target.relateImg = null;
    target.llEx = null;
    target.nested = null;
  }
}
