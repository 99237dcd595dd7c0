// Stands in for the ButterKnife annotation processor's output for HealthDatabaseSearchFrament.
package com.valderel.android.fragment.health_insurance;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderel.android.R;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds HealthDatabaseSearchFrament through its setters instead of writing fields directly. Every
 * lookup is optional, so a missing id passes null to that setter.
 */
public class HealthDatabaseSearchFrament_ViewBinding implements Unbinder {
  private HealthDatabaseSearchFrament target;

  public HealthDatabaseSearchFrament_ViewBinding(final HealthDatabaseSearchFrament target, View source) {
    this.target = target;
    View view;
    // Each setter is called even when the lookup found nothing, in which case it receives null.
    target.setFragmeLayout(Utils.findOptionalViewAsType(source, R.id.fragme_layout, "field 'fragmeLayout'", FrameLayout.class));
    target.setRadioGroup(Utils.findOptionalViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class));
    target.setTabComponent(Utils.findOptionalViewAsType(source, R.id.tab_component, "field 'tabComponent'", RadioButton.class));
    target.setTabPreparations(Utils.findOptionalViewAsType(source, R.id.tab_preparations, "field 'tabPreparations'", RadioButton.class));
    target.setRec_component(Utils.findOptionalViewAsType(source, R.id.rec_component, "field 'rec_component'", LRecyclerView.class));
    target.setRec_preparations(Utils.findOptionalViewAsType(source, R.id.rec_preparations, "field 'rec_preparations'", LRecyclerView.class));
    // tv_reset and tv_search are found with findViewById, so a layout without them gets no
    // listener and no exception. Both listeners pass the tapped view to onViewClicked.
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
    // unbind clears only this binding's reference: no setter is called with null and the listeners
    // stay attached. A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
