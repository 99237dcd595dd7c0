/*
 * Binds the fragment's list, records link and scroll container from its root view, and sends
 * clicks on the records link to onViewClicked. The unbind method releases these references and can
 * be called only once.
 */
package com.valderel.android.fragment.intergral;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.wight.ScrollInterceptScrollView;

public class IntergralDetailFragment_ViewBinding implements Unbinder {
  private IntergralDetailFragment target;

  /**
   * Kept so unbind can remove the click listener from this view after the fragment's field has
   * been cleared.
   */
  private View tvMoreIntergralView;

  public IntergralDetailFragment_ViewBinding(final IntergralDetailFragment target, View source) {
    this.target = target;

    View view;
    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_intergral, "field 'tv_more_intergral' and method 'onViewClicked'");
    target.tv_more_intergral = Utils.castView(view, R.id.tv_more_intergral, "field 'tv_more_intergral'", TextView.class);
    tvMoreIntergralView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled;
    // the fragment also applies its own 700 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ss_ll = Utils.findRequiredViewAsType(source, R.id.ss_ll, "field 'ss_ll'", ScrollInterceptScrollView.class);
  }

  @Override
  public void unbind() {
    IntergralDetailFragment target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylist = null;
    target.tv_more_intergral = null;
    target.ss_ll = null;

    tvMoreIntergralView.setOnClickListener(null);
    tvMoreIntergralView = null;
  }
}
