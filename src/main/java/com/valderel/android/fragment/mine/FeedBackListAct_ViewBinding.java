/*
 * ButterKnife binding for FeedBackListAct. The one-argument constructor searches the window's
 * decor view, finds the required rec_list view as an LRecyclerView and stores it in recList.
 * unbind nulls that field and the target, so a second unbind throws.
 */
package com.valderel.android.fragment.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class FeedBackListAct_ViewBinding implements Unbinder {
  private FeedBackListAct target;

  public FeedBackListAct_ViewBinding(FeedBackListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackListAct_ViewBinding(FeedBackListAct target, View source) {
    this.target = target;

    target.recList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'recList'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedBackListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recList = null;
  }
}
