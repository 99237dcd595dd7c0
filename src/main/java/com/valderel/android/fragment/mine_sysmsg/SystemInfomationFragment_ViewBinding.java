// ButterKnife binding of SystemInfomationFragment (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.fragment.mine_sysmsg;

import android.view.View;
import android.widget.CheckBox;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

/**
 * Binds the message list and the read checkbox. unbind clears both fields and the checkbox
 * listener, and throws on a second call.
 */
public class SystemInfomationFragment_ViewBinding implements Unbinder {
  private SystemInfomationFragment target;

  private View viewCbReadClickView;

  public SystemInfomationFragment_ViewBinding(final SystemInfomationFragment target, View source) {
    this.target = target;

    View view;
    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
    // The single lookup feeds both the cb_read field, through castView, and the click listener. A
    // missing id throws with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.cb_read, "field 'cb_read' and method 'onViewClicked'");
    target.cb_read = Utils.castView(view, R.id.cb_read, "field 'cb_read'", CheckBox.class);
    viewCbReadClickView = view;
    // The checkbox changes its checked state before this listener runs, so onViewClicked reads the
    // toggled value. Debounced taps still toggle it even when onViewClicked is skipped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SystemInfomationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylist = null;
    target.cb_read = null;

    viewCbReadClickView.setOnClickListener(null);
    viewCbReadClickView = null;
  }
}
