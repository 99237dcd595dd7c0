// Stands in for the ButterKnife annotation processor's output for MartindaleDatabaseSearchFrament.
package com.valderel.android.fragment.martindale;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderel.android.R;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds optional views only: each lookup returns null instead of throwing when source lacks the
 * id. The fragment must therefore null-check every field set here before use. unbind only clears
 * target, so calling it twice throws IllegalStateException.
 */
public class MartindaleDatabaseSearchFrament_ViewBinding implements Unbinder {
  private MartindaleDatabaseSearchFrament target;

  public MartindaleDatabaseSearchFrament_ViewBinding(final MartindaleDatabaseSearchFrament target, View source) {
    this.target = target;
    View view;
    // Optional means absent, not loose about type: a view with this id but of another class still
    // fails the cast and throws.
    target.rec_component = Utils.findOptionalViewAsType(source, R.id.rec_component, "field 'rec_component'", LRecyclerView.class);
    target.rec_preparations = Utils.findOptionalViewAsType(source, R.id.rec_preparations, "field 'rec_preparations'", LRecyclerView.class);
    target.radioGroup = Utils.findOptionalViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.tabComponent = Utils.findOptionalViewAsType(source, R.id.tab_component, "field 'tabComponent'", RadioButton.class);
    target.tabPreparations = Utils.findOptionalViewAsType(source, R.id.tab_preparations, "field 'tabPreparations'", RadioButton.class);
    target.rcylist = Utils.findOptionalViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
    // Reset and search clicks are wired only when their view exists. Both call onViewClicked with
    // the clicked view, so the fragment tells them apart by id.
    view = source.findViewById(R.id.tv_reset);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_search);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
