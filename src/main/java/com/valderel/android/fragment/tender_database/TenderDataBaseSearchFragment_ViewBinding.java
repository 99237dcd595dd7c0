/*
 * Looks up the fragment's two LRecyclerView fields in the given root view and sends clicks on the
 * reset and search views to one onViewClicked(View) handler. The constructor does all the wiring
 * at once. unbind() undoes it: it nulls the fragment's fields and removes both listeners. It can
 * run only once, and a second call throws IllegalStateException because target is already null.
 */
package com.valderel.android.fragment.tender_database;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * ButterKnife binding for TenderDataBaseSearchFragment, written from its @BindView fields and @OnClick methods.
 */
public class TenderDataBaseSearchFragment_ViewBinding implements Unbinder {
  private TenderDataBaseSearchFragment target;
  /**
   * Kept only so unbind() can detach the listeners; the fragment holds no field for these two
   * views.
   */
  private View view_tv_reset;
  private View view_tv_search;

  public TenderDataBaseSearchFragment_ViewBinding(final TenderDataBaseSearchFragment target, View source) {
    this.target = target;
    View view;
    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", com.github.jdsjlzx.recyclerview.LRecyclerView.class);
    target.recSearch = Utils.findRequiredViewAsType(source, R.id.rec_search, "field 'recSearch'", com.github.jdsjlzx.recyclerview.LRecyclerView.class);
    // findRequiredView throws when the id is absent from source, so the layout must contain both
    // tv_reset and tv_search.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    view_tv_reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views pass themselves as p0, so onViewClicked can tell reset from search only
        // through the view it receives, such as its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view_tv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TenderDataBaseSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylist = null;
    target.recSearch = null;
    view_tv_reset.setOnClickListener(null);
    view_tv_reset = null;
    view_tv_search.setOnClickListener(null);
    view_tv_search = null;
  }
}
