// Stands in for ButterKnife's generated binding of fragment.database.DataBaseFragment.
package com.valderel.android.fragment.database;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

/**
 * Binds this package's DataBaseFragment: toolbar, container, title and comment lists, and the
 * search click.
 */
public class DataBaseFragment_ViewBinding implements Unbinder {
  private DataBaseFragment target;

  private View searchView;

  public DataBaseFragment_ViewBinding(final DataBaseFragment target, View source) {
    this.target = target;

    // the shared layout's toolbar is the androidx one: the support field stays null then
    View toolbar = source.findViewById(R.id.toolbar);
    // The instanceof test means a view of another class, or no view at all, gives null instead of
    // an exception from a typed lookup.
    target.toolbar = toolbar instanceof Toolbar ? (Toolbar) toolbar : null;
    target.ll = Utils.findOptionalViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The id recy_title fills the field recResultList, so ids and field names differ here.
    target.recResultList = Utils.findOptionalViewAsType(source, R.id.recy_title, "field 'recResultList'", LRecyclerView.class);
    target.recyComment = Utils.findOptionalViewAsType(source, R.id.recy_comment, "field 'recyComment'", LRecyclerView.class);
    // The search view is required. onViewClicked takes no argument, so the tapped view is not
    // passed on.
    searchView = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DataBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ll = null;
    target.recResultList = null;
    target.recyComment = null;

    // The listener captures the fragment, so it comes off before searchView is dropped.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
