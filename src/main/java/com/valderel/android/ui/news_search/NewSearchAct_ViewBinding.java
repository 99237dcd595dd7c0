// ButterKnife binding of NewSearchAct (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.news_search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.valderel.android.R;
import com.valderel.android.wight.LabelsView;

/**
 * Links NewSearchAct's search box, search button, labels, tabs and pager to the layout, with a
 * single debounced click route; unbind reverses this once.
 */
public class NewSearchAct_ViewBinding implements Unbinder {
  private NewSearchAct target;

  /**
   * Held only so unbind can remove the search button's listener.
   */
  private View viewSearchText;

  public NewSearchAct_ViewBinding(NewSearchAct target) {
    // Resolves views under the window's decor view, which contains them only after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public NewSearchAct_ViewBinding(final NewSearchAct target, View source) {
    this.target = target;

    View view;
    target.editSearchWords = Utils.findRequiredViewAsType(source, R.id.edit_searchwords, "field 'editSearchWords'", EditText.class);
    // One lookup serves both the searchText field and the click listener, so both always refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.search_text, "field 'searchText' and method 'onViewClicked'");
    target.searchText = Utils.castView(view, R.id.search_text, "field 'searchText'", TextView.class);
    viewSearchText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, so the handler gets no reference to the clicked view.
        target.onViewClicked();
      }
    });
    // A missing id or a wrong view type throws IllegalStateException, and fields set before it
    // stay assigned.
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewSearchAct target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearchWords = null;
    target.searchText = null;
    target.labels = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Removing the listener releases the activity that the listener captured.
    viewSearchText.setOnClickListener(null);
    viewSearchText = null;
  }
}
