/*
 * Binds DataBase_DetailAct's eight view fields by id and clears them again. Each lookup uses
 * ButterKnife's findRequiredViewAsType, which throws if a view with that id is missing or has
 * another type, so the layout must contain all eight. unbind drops the target reference first and
 * then nulls every field, so a second call throws IllegalStateException.
 */
package com.valderel.android.ui.regist_database.database_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.wight.LabelsView;

public class DataBase_DetailAct_ViewBinding implements Unbinder {
  private DataBase_DetailAct target;

  @UiThread
  public DataBase_DetailAct_ViewBinding(DataBase_DetailAct target) {
    // Without a source view, the lookups search the activity window's decor view, which holds the
    // content set by setContentView, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataBase_DetailAct_ViewBinding(DataBase_DetailAct target, View source) {
    this.target = target;

    target.tabDetail = Utils.findRequiredViewAsType(source, R.id.tab_detail, "field 'tabDetail'", RadioButton.class);
    target.tabTime = Utils.findRequiredViewAsType(source, R.id.tab_time, "field 'tabTime'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvShoulihao = Utils.findRequiredViewAsType(source, R.id.tv_shoulihao, "field 'tvShoulihao'", TextView.class);
    target.labelsTag = Utils.findRequiredViewAsType(source, R.id.labels_tag, "field 'labelsTag'", LabelsView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.iv_subscribe = Utils.findRequiredViewAsType(source, R.id.iv_subscribe, "field 'iv_subscribe'", ImageView.class);
    target.realtabcontent = Utils.findRequiredViewAsType(source, R.id.realtabcontent, "field 'realtabcontent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataBase_DetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabDetail = null;
    target.tabTime = null;
    target.radioGroup = null;
    target.tvShoulihao = null;
    target.labelsTag = null;
    target.tvName = null;
    target.iv_subscribe = null;
    target.realtabcontent = null;
  }
}
