/*
 * Connects InvitionListFragment to its layout. Six fields are looked up as optional views, so any
 * of them can be left null when the layout lacks that id. The share and copy views are required,
 * and both send their clicks to the same target.onViewClicked, which receives the clicked view.
 * unbind reverses all of this and can run only once.
 */
package com.valderel.android.fragment.invition;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

public final class InvitionListFragment_ViewBinding implements Unbinder {
  private InvitionListFragment target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners.
   */
  private View tvImgShareView;

  private View tvCopyUrlView;

  public InvitionListFragment_ViewBinding(final InvitionListFragment target, View source) {
    this.target = target;

    View view;
    target.recList = Utils.findOptionalViewAsType(source, R.id.rec_list, "field 'recList'", RecyclerView.class);
    target.tvInvitation = Utils.findOptionalViewAsType(source, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    target.llInvition = Utils.findOptionalViewAsType(source, R.id.ll_invition, "field 'llInvition'", LinearLayout.class);
    target.ll = Utils.findOptionalViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llPageSatat = Utils.findOptionalViewAsType(source, R.id.ll_page_satat, "field 'llPageSatat'", LinearLayout.class);
    target.tvState = Utils.findOptionalViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // findRequiredView throws if the id is missing, unlike the optional lookups above.
    view = Utils.findRequiredView(source, R.id.tv_img_share, "method 'onViewClicked'");
    tvImgShareView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, and passing p0 lets onViewClicked tell
    // the share view from the copy view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_url, "method 'onViewClicked'");
    tvCopyUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitionListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recList = null;
    target.tvInvitation = null;
    target.llInvition = null;
    target.ll = null;
    target.llPageSatat = null;
    target.tvState = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    tvImgShareView.setOnClickListener(null);
    tvImgShareView = null;
    tvCopyUrlView.setOnClickListener(null);
    tvCopyUrlView = null;
  }
}
