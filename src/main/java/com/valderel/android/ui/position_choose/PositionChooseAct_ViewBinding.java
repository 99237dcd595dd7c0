/*
 * Connects PositionChooseAct's fields and click handlers to its layout. The constructor fills
 * rec_list and ll_layout and puts debouncing listeners on skip and confirm, both forwarding to
 * onViewClicked. unbind clears those fields and listeners. A required id that is missing makes the
 * lookup throw.
 */
package com.valderel.android.ui.position_choose;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class PositionChooseAct_ViewBinding implements Unbinder {
  private PositionChooseAct target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View tvSkipView;

  private View tvComfirView;

  /**
   * Uses the window's decor view as root, so the activity's content view must already be set.
   */
  public PositionChooseAct_ViewBinding(PositionChooseAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PositionChooseAct_ViewBinding(final PositionChooseAct target, View source) {
    this.target = target;

    View view;
    target.rec_list = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'rec_list'", RecyclerView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comfir, "method 'onViewClicked'");
    tvComfirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PositionChooseAct target = this.target;
    // Bindings can be released once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_list = null;
    target.ll_layout = null;

    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    tvComfirView.setOnClickListener(null);
    tvComfirView = null;
  }
}
