// Stands in for the ButterKnife annotation processor's output for MaetindaleDataBase_DetailAct.
package com.valderel.android.ui.martindale_database.martindale_detail;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderel.android.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Looks up four views of MaetindaleDataBase_DetailAct as optional, so absent ids leave fields
 * null, and attaches no listeners.
 */
public class MaetindaleDataBase_DetailAct_ViewBinding implements Unbinder {
  private MaetindaleDataBase_DetailAct target;

  /**
   * Searches from the activity's window decor view.
   */
  public MaetindaleDataBase_DetailAct_ViewBinding(MaetindaleDataBase_DetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaetindaleDataBase_DetailAct_ViewBinding(final MaetindaleDataBase_DetailAct target, View source) {
    this.target = target;
    View view;
    // findOptionalViewAsType leaves the field null when the id is absent, so the activity must
    // null-check these four; a view of the wrong class still throws IllegalStateException.
    target.rcylist = Utils.findOptionalViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_company_name = Utils.findOptionalViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.ll = Utils.findOptionalViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  /**
   * Drops only this binding's reference and rejects a second call; the activity's four fields keep
   * their views.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
