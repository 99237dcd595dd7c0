// ButterKnife binding of NewsFragment (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.fragment.information_child;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

/**
 * Binds this package's NewsFragment to its one required list, rcylist; without it the constructor
 * throws IllegalStateException.
 */
public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field stops the fragment holding the list view after unbind.
    target.rcylist = null;
  }
}
