// ButterKnife binding of SubscribeStatusListAct (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.subscribe_status;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class SubscribeStatusListAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the binding as spent.
   */
  private SubscribeStatusListAct target;

  public SubscribeStatusListAct_ViewBinding(SubscribeStatusListAct target) {
    // Searches the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeStatusListAct_ViewBinding(final SubscribeStatusListAct target, View source) {
    this.target = target;

    // Fails with an error naming recList if rec_list is missing or is not an LRecyclerView.
    target.recList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'recList'", LRecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscribeStatusListAct target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields stops the activity from holding the views after unbind.
    target.recList = null;
    target.tv_name = null;
  }
}
