/*
 * Binds five optional views of a status list screen, including a shadow layout and a view stub, to
 * the activity's fields and nulls them on unbind. Every lookup tolerates a missing id by leaving
 * the field null. No listeners are attached, so unbinding only drops references.
 */
package com.valderel.android.ui.subscribe_core.subscribe_status;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.wight.ShadowLayout02;

public final class SubscribeStatusListAct_ViewBinding implements Unbinder {
  private SubscribeStatusListAct target;

  public SubscribeStatusListAct_ViewBinding(SubscribeStatusListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeStatusListAct_ViewBinding(SubscribeStatusListAct target, View source) {
    this.target = target;

    target.relateLayout = Utils.findOptionalViewAsType(source, R.id.relate_layout, "field 'relateLayout'", RelativeLayout.class);
    target.shadowLayout = Utils.findOptionalViewAsType(source, R.id.shadow_layout, "field 'shadowLayout'", ShadowLayout02.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.recList = Utils.findOptionalViewAsType(source, R.id.rec_list, "field 'recList'", LRecyclerView.class);
    // The stub is found before inflation. Once inflated, a ViewStub removes itself from the
    // hierarchy, so this field then points at a detached stub.
    target.viewstubTest = Utils.findOptionalViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
  }

  @Override
  public void unbind() {
    SubscribeStatusListAct target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relateLayout = null;
    target.shadowLayout = null;
    target.tv_name = null;
    target.recList = null;
    target.viewstubTest = null;
  }
}
