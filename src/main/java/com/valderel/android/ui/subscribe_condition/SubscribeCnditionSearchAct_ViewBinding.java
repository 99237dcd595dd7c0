/*
 * Binds the search activity's view fields and its click handler. The constructor looks up three
 * required views by id and puts a debouncing listener on tv_search_text that calls onViewClicked.
 * unbind nulls those fields and detaches the listener, and it can run only once per binding.
 */
package com.valderel.android.ui.subscribe_condition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class SubscribeCnditionSearchAct_ViewBinding implements Unbinder {
  private SubscribeCnditionSearchAct target;

  private View view2131297436;

  @UiThread
  public SubscribeCnditionSearchAct_ViewBinding(SubscribeCnditionSearchAct target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeCnditionSearchAct_ViewBinding(final SubscribeCnditionSearchAct target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the description string is used
    // in that error.
    target.rcylistWhere = Utils.findRequiredViewAsType(source, R.id.rcylist_where, "field 'rcylistWhere'", LRecyclerView.class);
    target.editSearchWords = Utils.findRequiredViewAsType(source, R.id.edit_searchwords, "field 'editSearchWords'", EditText.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_text, "method 'onViewClicked'");
    view2131297436 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap finishes the activity only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeCnditionSearchAct target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylistWhere = null;
    target.editSearchWords = null;
    target.layoutRoot = null;

    // Detaching the listener stops the view from holding a reference to the activity.
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
  }
}
