/*
 * Binds four optional views of the activity onto its fields and clears them in unbind. The
 * one-argument constructor uses the window's decor view as the root, so views are found only after
 * the activity's content is set; otherwise every field stays null.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.special_message_dbdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public final class YaoWuDetilsAct_ViewBinding implements Unbinder {
  private YaoWuDetilsAct target;

  public YaoWuDetilsAct_ViewBinding(YaoWuDetilsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public YaoWuDetilsAct_ViewBinding(YaoWuDetilsAct target, View source) {
    this.target = target;

    // The field recResultList is filled from id rec_result. The field name and the id differ, so
    // renaming either one must keep this pairing.
    target.recResultList = Utils.findOptionalViewAsType(source, R.id.rec_result, "field 'recResultList'", LRecyclerView.class);
    target.tvLabel = Utils.findOptionalViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvLabel1 = Utils.findOptionalViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.linTitle = Utils.findOptionalViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YaoWuDetilsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.recResultList = null;
    target.tvLabel = null;
    target.tvLabel1 = null;
    target.linTitle = null;
  }
}
