// Stands in for the ButterKnife annotation processor's output for MartindalePrepDataBaseList.
package com.valderel.android.ui.martindale_database.martindale_list;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderel.android.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Fills three optional view fields of MartindalePrepDataBaseList and, when tv_right_title exists,
 * attaches a debounced listener that calls the activity's no-argument onViewClicked().
 */
public class MartindalePrepDataBaseList_ViewBinding implements Unbinder {
  private MartindalePrepDataBaseList target;

  public MartindalePrepDataBaseList_ViewBinding(MartindalePrepDataBaseList target) {
    // Searches from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MartindalePrepDataBaseList_ViewBinding(final MartindalePrepDataBaseList target, View source) {
    this.target = target;
    View view;
    // Optional lookups: an absent id leaves the field null, while a view of the wrong class still
    // throws IllegalStateException.
    target.tv_count = Utils.findOptionalViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.recResultList = Utils.findOptionalViewAsType(source, R.id.rec_result_list, "field 'recResultList'", LRecyclerView.class);
    target.liebiaoLiner = Utils.findOptionalViewAsType(source, R.id.liebiao_liner, "field 'liebiaoLiner'", LinearLayout.class);
    // findViewById returns null if tv_right_title is absent, and then no listener is attached; the
    // view is not stored in this binding.
    view = source.findViewById(R.id.tv_right_title);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // No view is passed on, so the handler cannot tell which view was clicked.
          target.onViewClicked();
        }
      });
    }
  }

  /**
   * Clears only this binding's reference; calling it twice throws IllegalStateException.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
