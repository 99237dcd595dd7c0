// Stands in for the ButterKnife annotation processor's output for DrugDataBase_DetailAct.
package com.valderel.android.ui.drug_database.drug_database_detail;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderel.android.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds four optional views of DrugDataBase_DetailAct; a missing id leaves that field null instead
 * of throwing.
 */
public class DrugDataBase_DetailAct_ViewBinding implements Unbinder {
  private DrugDataBase_DetailAct target;

  public DrugDataBase_DetailAct_ViewBinding(DrugDataBase_DetailAct target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DrugDataBase_DetailAct_ViewBinding(final DrugDataBase_DetailAct target, View source) {
    this.target = target;
    View view;
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rcylist = Utils.findOptionalViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
    target.tv_company_name = Utils.findOptionalViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.ll = Utils.findOptionalViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws; the first clears only this binding's reference and leaves the
    // activity's four view fields as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
