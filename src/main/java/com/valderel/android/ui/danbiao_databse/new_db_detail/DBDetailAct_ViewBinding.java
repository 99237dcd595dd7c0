/*
 * Butter Knife binder for DBDetailAct: the constructor looks up nine views by resource ID in a
 * source view and stores each one in a field of the activity, and unbind sets all those fields
 * back to null. Each lookup is optional, so a view missing from the layout leaves its field null
 * instead of failing. The binder keeps the activity only until unbind, and a second call to unbind
 * throws.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.wight.LabelsView;

public final class DBDetailAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks this binding as already released.
   */
  private DBDetailAct target;

  public DBDetailAct_ViewBinding(DBDetailAct target) {
    // For an activity, the source is the window's decor view, so the IDs are searched across the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public DBDetailAct_ViewBinding(DBDetailAct target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the ID is absent and uses the quoted field name in
    // its error message if the view has the wrong type.
    target.rlDetilsRelate = Utils.findOptionalViewAsType(source, R.id.detils_relate, "field 'rlDetilsRelate'", RelativeLayout.class);
    target.tvDetilsTitle = Utils.findOptionalViewAsType(source, R.id.tv_detils_title, "field 'tvDetilsTitle'", TextView.class);
    target.tvDetilsComment = Utils.findOptionalViewAsType(source, R.id.tv_detils_comment, "field 'tvDetilsComment'", TextView.class);
    target.tvMaintain = Utils.findOptionalViewAsType(source, R.id.tv_maintain, "field 'tvMaintain'", TextView.class);
    target.labelProvince = Utils.findOptionalViewAsType(source, R.id.label_province, "field 'labelProvince'", LabelsView.class);
    target.tabRgMenu = Utils.findOptionalViewAsType(source, R.id.tab_rg_menu, "field 'tabRgMenu'", RadioGroup.class);
    target.tabDetail = Utils.findOptionalViewAsType(source, R.id.tab_detail, "field 'tabDetail'", RadioButton.class);
    target.realtabcontent = Utils.findOptionalViewAsType(source, R.id.realtabcontent, "field 'realtabcontent'", FrameLayout.class);
    target.iv_subscribe = Utils.findOptionalViewAsType(source, R.id.iv_subscribe, "field 'iv_subscribe'", ImageView.class);
  }

  @Override
  public void unbind() {
    DBDetailAct target = this.target;
    // unbind may run only once per binding; a repeated call fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the view references so the activity no longer holds views
    // after unbinding.
    target.rlDetilsRelate = null;
    target.tvDetilsTitle = null;
    target.tvDetilsComment = null;
    target.tvMaintain = null;
    target.labelProvince = null;
    target.tabRgMenu = null;
    target.tabDetail = null;
    target.realtabcontent = null;
    target.iv_subscribe = null;
  }
}
