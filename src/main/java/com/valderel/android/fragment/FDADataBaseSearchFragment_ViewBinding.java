// Stands in for the ButterKnife annotation processor's output for FDADataBaseSearchFragment.
package com.valderel.android.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderel.android.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds FDADataBaseSearchFragment's two lists and sends reset and search clicks to onViewClicked
 * with the tapped view; every lookup here is optional.
 */
public class FDADataBaseSearchFragment_ViewBinding implements Unbinder {
  private FDADataBaseSearchFragment target;

  public FDADataBaseSearchFragment_ViewBinding(final FDADataBaseSearchFragment target, View source) {
    this.target = target;
    View view;
    target.recSearch = Utils.findOptionalViewAsType(source, R.id.rec_search, "field 'recSearch'", LRecyclerView.class);
    target.rcylist = Utils.findOptionalViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
    // This is plain findViewById rather than a required lookup, so a layout without tv_reset gets
    // no reset listener and no exception; tv_search below is handled the same way.
    view = source.findViewById(R.id.tv_reset);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_search);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Only this binding's reference is cleared; the fragment's list fields and the two listeners
    // stay as they were, and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
