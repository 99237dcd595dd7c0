/*
 * Connects each of the activity's thirteen @BindView fields to the view with the matching id, and
 * clears them all again on unbind.
 */
package com.valderel.android.ui.quanqiu_database.quanqiu_deitls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class QuanQiuDetilsAct_ViewBinding implements Unbinder {
  private QuanQiuDetilsAct target;

  @UiThread
  public QuanQiuDetilsAct_ViewBinding(QuanQiuDetilsAct target) {
    // This constructor searches from the window's decor view, so every id must exist somewhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanQiuDetilsAct_ViewBinding(QuanQiuDetilsAct target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class. The
    // quoted field name is used in that error message.
    target.baojianDetilsTitle = Utils.findRequiredViewAsType(source, R.id.baojian_detils_title, "field 'baojianDetilsTitle'", TextView.class);
    target.quanqiuType = Utils.findRequiredViewAsType(source, R.id.quanqiu_type, "field 'quanqiuType'", TextView.class);
    target.quanqiuType2 = Utils.findRequiredViewAsType(source, R.id.quanqiu_type2, "field 'quanqiuType2'", TextView.class);
    target.quanqiuEnglistname = Utils.findRequiredViewAsType(source, R.id.quanqiu_englistname, "field 'quanqiuEnglistname'", TextView.class);
    target.tvZwbiem = Utils.findRequiredViewAsType(source, R.id.tv_zwbiem, "field 'tvZwbiem'", TextView.class);
    target.tvOriginatorcompany = Utils.findRequiredViewAsType(source, R.id.tv_originatorcompany, "field 'tvOriginatorcompany'", TextView.class);
    target.tvAtcarr = Utils.findRequiredViewAsType(source, R.id.tv_atcarr, "field 'tvAtcarr'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    target.tvChemicalname = Utils.findRequiredViewAsType(source, R.id.tv_chemicalname, "field 'tvChemicalname'", TextView.class);
    target.tvCas = Utils.findRequiredViewAsType(source, R.id.tv_cas, "field 'tvCas'", TextView.class);
    target.tvFormulations = Utils.findRequiredViewAsType(source, R.id.tv_formulations, "field 'tvFormulations'", TextView.class);
    target.img_structpicture = Utils.findRequiredViewAsType(source, R.id.img_structpicture, "field 'img_structpicture'", ImageView.class);
    target.quanqiudetilsLiner = Utils.findRequiredViewAsType(source, R.id.quanqiudetils_liner, "field 'quanqiudetilsLiner'", LinearLayout.class);
  }

  /**
   * Clears the stored target first, so a second unbind fails with "Bindings already cleared."
   * Afterwards every bound field on the activity is null again.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuanQiuDetilsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baojianDetilsTitle = null;
    target.quanqiuType = null;
    target.quanqiuType2 = null;
    target.quanqiuEnglistname = null;
    target.tvZwbiem = null;
    target.tvOriginatorcompany = null;
    target.tvAtcarr = null;
    target.tvTarget = null;
    target.tvChemicalname = null;
    target.tvCas = null;
    target.tvFormulations = null;
    target.img_structpicture = null;
    target.quanqiudetilsLiner = null;
  }
}
