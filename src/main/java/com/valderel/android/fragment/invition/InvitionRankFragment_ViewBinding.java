/*
 * Connects InvitionRankFragment to its layout views, with no click handlers. Each lookup is
 * optional, so a field stays null when its id is absent. unbind nulls every field and throws if
 * called twice.
 */
package com.valderel.android.fragment.invition;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public final class InvitionRankFragment_ViewBinding implements Unbinder {
  private InvitionRankFragment target;

  public InvitionRankFragment_ViewBinding(InvitionRankFragment target, View source) {
    this.target = target;

    // This view is read with a plain findViewById and no type check, so it keeps whatever View
    // type the layout declares, or null.
    target.viewLine = source.findViewById(R.id.view_line);
    target.recList = Utils.findOptionalViewAsType(source, R.id.rec_list, "field 'recList'", RecyclerView.class);
    target.ivRank = Utils.findOptionalViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    target.tvRank = Utils.findOptionalViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    // The tvPhone field is filled from the tv_mobile id.
    target.tvPhone = Utils.findOptionalViewAsType(source, R.id.tv_mobile, "field 'tvPhone'", TextView.class);
    target.tvInvitation = Utils.findOptionalViewAsType(source, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    target.ll = Utils.findOptionalViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llPageSatat = Utils.findOptionalViewAsType(source, R.id.ll_page_satat, "field 'llPageSatat'", LinearLayout.class);
    target.tvState = Utils.findOptionalViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitionRankFragment target = this.target;
    // Clearing target on the first call makes a repeated unbind fail instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.recList = null;
    target.ivRank = null;
    target.tvRank = null;
    target.tvPhone = null;
    target.tvInvitation = null;
    target.ll = null;
    target.llPageSatat = null;
    target.tvState = null;
  }
}
