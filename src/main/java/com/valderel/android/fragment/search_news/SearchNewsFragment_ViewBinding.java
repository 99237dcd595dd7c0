/*
 * Assigns `rcylist` from the inflated layout by id when the fragment is bound, and nulls it on
 * `unbind`. Calling `unbind` a second time throws.
 */
package com.valderel.android.fragment.search_news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class SearchNewsFragment_ViewBinding implements Unbinder {
  private SearchNewsFragment target;

  public SearchNewsFragment_ViewBinding(SearchNewsFragment target, View source) {
    this.target = target;

    // Throws if `R.id.rcylist` is absent from `source` or is not an `LRecyclerView`.
    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchNewsFragment target = this.target;
    // The target is nulled on the first `unbind`, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylist = null;
  }
}
