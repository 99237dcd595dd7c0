/*
 * Wires CollectionInstructionListAct's annotated fields and its upload click handler to views
 * found in a source view, which is the window's decor view by default. unbind undoes this, using
 * the kept upload view to remove its listener.
 */
package com.valderel.android.ui.collect_instruction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valderel.android.R;

public class CollectionInstructionListAct_ViewBinding implements Unbinder {
  private CollectionInstructionListAct target;

  /**
   * Holds the upload view so unbind can detach its listener after the activity's fields are
   * cleared.
   */
  private View view2131298138;

  @UiThread
  public CollectionInstructionListAct_ViewBinding(CollectionInstructionListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionInstructionListAct_ViewBinding(
      final CollectionInstructionListAct target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tablayout'", TabLayout.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload, "method 'onClick'");
    view2131298138 = view;
    // The debouncing listener drops rapid repeated clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionInstructionListAct target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tablayout = null;
    target.des = null;

    view2131298138.setOnClickListener(null);
    view2131298138 = null;
  }
}
