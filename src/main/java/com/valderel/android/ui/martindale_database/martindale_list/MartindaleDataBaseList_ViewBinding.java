// Stands in for the ButterKnife annotation processor's output for MartindaleDataBaseList.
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
 * Fills three optional view fields of MartindaleDataBaseList and, when bt_xfwj_down exists,
 * attaches a debounced listener that calls the activity's no-argument onViewClicked().
 */
public class MartindaleDataBaseList_ViewBinding implements Unbinder {
  private MartindaleDataBaseList target;

  public MartindaleDataBaseList_ViewBinding(MartindaleDataBaseList target) {
    // Searches from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MartindaleDataBaseList_ViewBinding(final MartindaleDataBaseList target, View source) {
    this.target = target;
    View view;
    // Optional lookups: a missing id leaves the field null, but a wrong widget class still throws
    // IllegalStateException.
    target.recResultList = Utils.findOptionalViewAsType(source, R.id.rec_result_list, "field 'recResultList'", LRecyclerView.class);
    target.liebiaoLiner = Utils.findOptionalViewAsType(source, R.id.liebiao_liner, "field 'liebiaoLiner'", LinearLayout.class);
    target.tv_count = Utils.findOptionalViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // findViewById returns null when bt_xfwj_down is absent, and the listener is then skipped; the
    // view is not stored in this binding.
    view = source.findViewById(R.id.bt_xfwj_down);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The handler takes no arguments, so the clicked view is not passed on.
          target.onViewClicked();
        }
      });
    }
  }

  /**
   * Clears only this binding's reference; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
