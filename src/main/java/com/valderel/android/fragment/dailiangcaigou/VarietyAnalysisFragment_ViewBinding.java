/*
 * Does the same binding job for VarietyAnalysisFragment with a larger set of views: four chart
 * views, extra text fields, and eight clickable views. The constructor resolves every view by id
 * under source and assigns it to the target. Three clickable views also become fragment fields;
 * five only receive a listener. Every tap goes to the single onViewClicked method. unbind clears
 * the fragment's fields, then detaches and drops each stored clickable view. It must not be called
 * twice.
 */
package com.valderel.android.fragment.dailiangcaigou;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.ui.danbiao_databse.preview.DataBaseCoverView;
import com.valderel.android.web.EChartsWebView;
import com.valderel.android.web.EChartsWebView03;

public class VarietyAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards, which unbind uses to reject a second call.
   */
  private VarietyAnalysisFragment target;

  /**
   * This and the seven fields below hold the clickable views only so unbind can detach their
   * listeners. Each is written once in the constructor and nulled in unbind.
   */
  private View view2131298087;

  private View view2131296988;

  private View view2131296989;

  private View view2131298258;

  private View view2131298244;

  private View view2131298245;

  private View view2131298240;

  private View view2131298238;

  /**
   * Each required lookup throws IllegalStateException, quoting its description string, if source
   * lacks the id or the view has a different type. A layout missing any of the eleven listed ids,
   * or others, fails here immediately.
   */
  public VarietyAnalysisFragment_ViewBinding(final VarietyAnalysisFragment target, View source) {
    this.target = target;

    // Reused for each clickable view before its listener is attached.
    View view;
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.slide_indicator_point, "field 'seekBar'", SeekBar.class);
    target.h_scroll_view = Utils.findRequiredViewAsType(source, R.id.h_scroll_view, "field 'h_scroll_view'", HorizontalScrollView.class);
    target.tv_one_count = Utils.findRequiredViewAsType(source, R.id.tv_one_count, "field 'tv_one_count'", TextView.class);
    target.tv_one_content = Utils.findRequiredViewAsType(source, R.id.tv_one_content, "field 'tv_one_content'", TextView.class);
    target.tv_two_count = Utils.findRequiredViewAsType(source, R.id.tv_two_count, "field 'tv_two_count'", TextView.class);
    target.tv_three_price = Utils.findRequiredViewAsType(source, R.id.tv_three_price, "field 'tv_three_price'", TextView.class);
    target.tv_four_price = Utils.findRequiredViewAsType(source, R.id.tv_four_price, "field 'tv_four_price'", TextView.class);
    target.tv_five_price = Utils.findRequiredViewAsType(source, R.id.tv_five_price, "field 'tv_five_price'", TextView.class);
    target.tv_six_price = Utils.findRequiredViewAsType(source, R.id.tv_six_price, "field 'tv_six_price'", TextView.class);
    target.tv_seven_price = Utils.findRequiredViewAsType(source, R.id.tv_seven_price, "field 'tv_seven_price'", TextView.class);
    target.tv_seven_content = Utils.findRequiredViewAsType(source, R.id.tv_seven_content, "field 'tv_seven_content'", TextView.class);
    target.tv_eight_price = Utils.findRequiredViewAsType(source, R.id.tv_eight_price, "field 'tv_eight_price'", TextView.class);
    target.tv_eight_content = Utils.findRequiredViewAsType(source, R.id.tv_eight_content, "field 'tv_eight_content'", TextView.class);
    // The field tvGuige is bound from id tv_comfir. The names differ, so a search by one name will
    // not find the other.
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_comfir, "field 'tvGuige'", TextView.class);
    target.tv_batch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tv_batch'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.web_00 = Utils.findRequiredViewAsType(source, R.id.web_00, "field 'web_00'", EChartsWebView03.class);
    // web_01 is looked up as EChartsWebView, while web_00, web_01_pie and web_01_zx use
    // EChartsWebView03. Changing the declared field type means changing the class here too, or the
    // cast check throws.
    target.web_01 = Utils.findRequiredViewAsType(source, R.id.web_01, "field 'web_01'", EChartsWebView.class);
    target.web_01_pie = Utils.findRequiredViewAsType(source, R.id.web_01_pie, "field 'web_01_pie'", EChartsWebView03.class);
    target.web_01_zx = Utils.findRequiredViewAsType(source, R.id.web_01_zx, "field 'web_01_zx'", EChartsWebView03.class);
    target.batchLayout = Utils.findRequiredViewAsType(source, R.id.ll_batch, "field 'batchLayout'", LinearLayout.class);
    target.companyLayout = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'companyLayout'", LinearLayout.class);
    // The view is fetched once and then cast, so the same object serves as the typed field, the
    // stored reference and the listener host.
    view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'tv_home_search' and method 'onViewClicked'");
    target.tv_home_search = Utils.castView(view, R.id.tv_home_search, "field 'tv_home_search'", TextView.class);
    view2131298087 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all instances. A
    // second click before the posted re-enable runs is ignored, even on a different view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners forward to the same method with the clicked view, so the fragment
        // has to branch on that view.
        target.onViewClicked(p0);
      }
    });
    target.ll0 = Utils.findRequiredViewAsType(source, R.id.liner_00, "field 'll0'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.liner_01, "field 'll1'", LinearLayout.class);
    // Divider views are kept as plain View, so no type is enforced for them.
    target.line0 = Utils.findRequiredView(source, R.id.view, "field 'line0'");
    target.line1 = Utils.findRequiredView(source, R.id.view1, "field 'line1'");
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img00, "field 'img00' and method 'onViewClicked'");
    target.img00 = Utils.castView(view, R.id.img00, "field 'img00'", ImageView.class);
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img01, "field 'img01' and method 'onViewClicked'");
    target.img01 = Utils.castView(view, R.id.img01, "field 'img01'", ImageView.class);
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'tempView'", DataBaseCoverView.class);
    // From here on, the five views are bound for clicks only. The fragment has no field for them,
    // and the private reference is unbind's only way to reach them.
    view = Utils.findRequiredView(source, R.id.text00_save, "method 'onViewClicked'");
    view2131298258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text01_save, "method 'onViewClicked'");
    view2131298244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the enterprise binding, which has one more save view, this one has three extra
    // clickable views.
    view = Utils.findRequiredView(source, R.id.text01_pei, "method 'onViewClicked'");
    view2131298245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text01_bar, "method 'onViewClicked'");
    view2131298240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text01_map, "method 'onViewClicked'");
    view2131298238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the fragment's fields can
    // still be reset below.
    VarietyAnalysisFragment target = this.target;
    // A second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code running after unbind sees null in each of these fields.
    target.seekBar = null;
    target.h_scroll_view = null;
    target.tv_one_count = null;
    target.tv_one_content = null;
    target.tv_two_count = null;
    target.tv_three_price = null;
    target.tv_four_price = null;
    target.tv_five_price = null;
    target.tv_six_price = null;
    target.tv_seven_price = null;
    target.tv_seven_content = null;
    target.tv_eight_price = null;
    target.tv_eight_content = null;
    target.tvGuige = null;
    target.tv_batch = null;
    target.tv_company = null;
    target.web_00 = null;
    target.web_01 = null;
    target.web_01_pie = null;
    target.web_01_zx = null;
    target.batchLayout = null;
    target.companyLayout = null;
    target.tv_home_search = null;
    target.ll0 = null;
    target.ll1 = null;
    target.line0 = null;
    target.line1 = null;
    target.contentView = null;
    target.img00 = null;
    target.img01 = null;
    target.tempView = null;

    // The anonymous listeners hold target. Detaching them stops the views from keeping the
    // fragment reachable, and nulling the references releases the views from this object.
    view2131298087.setOnClickListener(null);
    view2131298087 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131298258.setOnClickListener(null);
    view2131298258 = null;
    view2131298244.setOnClickListener(null);
    view2131298244 = null;
    view2131298245.setOnClickListener(null);
    view2131298245 = null;
    view2131298240.setOnClickListener(null);
    view2131298240 = null;
    view2131298238.setOnClickListener(null);
    view2131298238 = null;
  }
}
