/*
 * ButterKnife binding for the list fragment: the constructor finds the required rcylist view in
 * the source view and stores it in the fragment's field. unbind clears that field and the held
 * target.
 */
package com.valderel.android.fragment.textsize;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class TextSizeListFragment_ViewBinding implements Unbinder {
  private TextSizeListFragment target;

  public TextSizeListFragment_ViewBinding(TextSizeListFragment target, View source) {
    this.target = target;

    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    TextSizeListFragment target = this.target;
    // Because target is nulled below, a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylist = null;
  }
}
