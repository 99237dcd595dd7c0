/*
 * Fills the fragment's title and content TextViews and its LRecyclerView from the given root view
 * by id, and unbind() sets those three fields back to null. No click listeners are attached, so
 * unbind() has only fields to clear. The target check makes a second unbind() throw
 * IllegalStateException.
 */
package com.valderel.android.fragment.textsize;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

/**
 * Binds TextSizeDetailFragment's views and click handlers by id, as ButterKnife generates it; unbind clears them once.
 */
public class TextSizeDetailFragment_ViewBinding implements Unbinder {
  private TextSizeDetailFragment target;

  @UiThread
  public TextSizeDetailFragment_ViewBinding(final TextSizeDetailFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'recList'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextSizeDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is touched.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.recList = null;
  }
}
