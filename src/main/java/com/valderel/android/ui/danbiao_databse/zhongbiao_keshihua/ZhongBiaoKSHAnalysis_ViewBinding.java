/*
 * Fills the analysis target's view fields from a source view. There are six numbered panels, 00 to
 * 05, and each has an image, a clickable header layout, an EChartsWebView, a clickable save label
 * and a container layout. Some panels also have bar, pei and map labels. A tail of layouts, a
 * radio group, a pager, stubs and a temp view follows. Every clickable control gets a debouncing
 * listener that forwards to the target's single onViewClicked method, and each is also kept here
 * so unbind can detach it. unbind can run only once after construction.
 */
package com.valderel.android.ui.danbiao_databse.zhongbiao_keshihua;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.ui.danbiao_databse.preview.DataBaseTempView;
import com.valderel.android.web.EChartsWebView;

/**
 * Holds the target only between construction and unbind. A null target marks the binding as
 * cleared.
 */
public class ZhongBiaoKSHAnalysis_ViewBinding implements Unbinder {
  private ZhongBiaoKSHAnalysis target;

  /**
   * There is one field per clickable control, 19 in all. unbind removes listeners through these
   * fields because by then it has already nulled the target's own fields.
   */
  private View relate00ClickView;

  private View text00SaveClickView;

  private View relate01ClickView;

  private View text01SaveClickView;

  private View relate02ClickView;

  private View text02SaveClickView;

  /**
   * Panels 02, 03 and 05 also carry bar and pei labels, and only panel 05 has a map label, so the
   * number of click fields differs per panel.
   */
  private View text02BarClickView;

  private View text02PeiClickView;

  private View relate03ClickView;

  private View text03SaveClickView;

  private View text03BarClickView;

  private View text03PeiClickView;

  private View relate04ClickView;

  private View text04SaveClickView;

  private View relate05ClickView;

  private View text05SaveClickView;

  private View text05BarClickView;

  private View text05PeiClickView;

  private View text05MapClickView;

  /**
   * Binds views in layout order, and every lookup here is required. A missing id or wrong view
   * type throws, which leaves the fields assigned so far set on the target and the rest untouched.
   * There is no constructor taking only the target, so the caller supplies the root view.
   */
  public ZhongBiaoKSHAnalysis_ViewBinding(final ZhongBiaoKSHAnalysis target, View source) {
    this.target = target;

    // Reused for each clickable control. It holds the raw view between the required lookup and the
    // typed cast and listener setup.
    View view;
    // Bound as a ViewStub, so the field refers to the stub itself and not to any layout it may
    // later inflate into.
    target.viewstubTest = Utils.findRequiredViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    target.img00 = Utils.findRequiredViewAsType(source, R.id.img00, "field 'img00'", ImageView.class);
    // The message names both the field and the method, so a missing relate_00 view reports both
    // bindings as failed.
    view = Utils.findRequiredView(source, R.id.relate_00, "field 'relate00' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout. The same instance is then kept as
    // relate00ClickView and given the listener.
    target.relate00 = Utils.castView(view, R.id.relate_00, "field 'relate00'", RelativeLayout.class);
    relate00ClickView = view;
    // All DebouncingOnClickListener instances share one debounce flag. A second tap on any bound
    // control is ignored until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class passes the clicked view to the same handler, so
        // onViewClicked must tell the 19 controls apart from that view alone.
        target.onViewClicked(p0);
      }
    });
    // The panel's EChartsWebView gets no listener. Only the header layout and the save label react
    // to clicks.
    target.web00 = Utils.findRequiredViewAsType(source, R.id.web_00, "field 'web00'", EChartsWebView.class);
    view = Utils.findRequiredView(source, R.id.text00_save, "field 'text00Save' and method 'onViewClicked'");
    target.text00Save = Utils.castView(view, R.id.text00_save, "field 'text00Save'", TextView.class);
    text00SaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // liner00 closes panel 00. Panel 01 repeats the same sequence: image, header, web view, save
    // label and container.
    target.liner00 = Utils.findRequiredViewAsType(source, R.id.liner_00, "field 'liner00'", LinearLayout.class);
    target.img01 = Utils.findRequiredViewAsType(source, R.id.img01, "field 'img01'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relate_01, "field 'relate01' and method 'onViewClicked'");
    target.relate01 = Utils.castView(view, R.id.relate_01, "field 'relate01'", RelativeLayout.class);
    relate01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.web01 = Utils.findRequiredViewAsType(source, R.id.web_01, "field 'web01'", EChartsWebView.class);
    view = Utils.findRequiredView(source, R.id.text01_save, "field 'text01Save' and method 'onViewClicked'");
    target.text01Save = Utils.castView(view, R.id.text01_save, "field 'text01Save'", TextView.class);
    text01SaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Panel 01 has no extra labels, so its container follows the save label directly.
    target.liner01 = Utils.findRequiredViewAsType(source, R.id.liner_01, "field 'liner01'", LinearLayout.class);
    target.img02 = Utils.findRequiredViewAsType(source, R.id.img02, "field 'img02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relate_02, "field 'relate02' and method 'onViewClicked'");
    target.relate02 = Utils.castView(view, R.id.relate_02, "field 'relate02'", RelativeLayout.class);
    relate02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.web02 = Utils.findRequiredViewAsType(source, R.id.web_02, "field 'web02'", EChartsWebView.class);
    view = Utils.findRequiredView(source, R.id.text02_save, "field 'text02Save' and method 'onViewClicked'");
    target.text02Save = Utils.castView(view, R.id.text02_save, "field 'text02Save'", TextView.class);
    text02SaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Panel 02 adds bar and pei labels after its save label, each with its own stored click view
    // and listener.
    view = Utils.findRequiredView(source, R.id.text02_bar, "field 'text02Bar' and method 'onViewClicked'");
    target.text02Bar = Utils.castView(view, R.id.text02_bar, "field 'text02Bar'", TextView.class);
    text02BarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text02_pei, "field 'text02Pei' and method 'onViewClicked'");
    target.text02Pei = Utils.castView(view, R.id.text02_pei, "field 'text02Pei'", TextView.class);
    text02PeiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liner02 = Utils.findRequiredViewAsType(source, R.id.liner_02, "field 'liner02'", LinearLayout.class);
    target.img03 = Utils.findRequiredViewAsType(source, R.id.img03, "field 'img03'", ImageView.class);
    // Panel 03 follows the panel 02 pattern: header, web view, then save, bar and pei labels, then
    // its container.
    view = Utils.findRequiredView(source, R.id.relate_03, "field 'relate03' and method 'onViewClicked'");
    target.relate03 = Utils.castView(view, R.id.relate_03, "field 'relate03'", RelativeLayout.class);
    relate03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.web03 = Utils.findRequiredViewAsType(source, R.id.web_03, "field 'web03'", EChartsWebView.class);
    view = Utils.findRequiredView(source, R.id.text03_save, "field 'text03Save' and method 'onViewClicked'");
    target.text03Save = Utils.castView(view, R.id.text03_save, "field 'text03Save'", TextView.class);
    text03SaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text03_bar, "field 'text03Bar' and method 'onViewClicked'");
    target.text03Bar = Utils.castView(view, R.id.text03_bar, "field 'text03Bar'", TextView.class);
    text03BarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text03_pei, "field 'text03Pei' and method 'onViewClicked'");
    target.text03Pei = Utils.castView(view, R.id.text03_pei, "field 'text03Pei'", TextView.class);
    text03PeiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liner03 = Utils.findRequiredViewAsType(source, R.id.liner_03, "field 'liner03'", LinearLayout.class);
    target.img04 = Utils.findRequiredViewAsType(source, R.id.img04, "field 'img04'", ImageView.class);
    // Like panels 00 and 01, panel 04 has only header and save clicks.
    view = Utils.findRequiredView(source, R.id.relate_04, "field 'relate04' and method 'onViewClicked'");
    target.relate04 = Utils.castView(view, R.id.relate_04, "field 'relate04'", RelativeLayout.class);
    relate04ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup requires the EChartsWebView type, so a plain WebView with this id would fail the
    // cast.
    target.web04 = Utils.findRequiredViewAsType(source, R.id.web_04, "field 'web04'", EChartsWebView.class);
    view = Utils.findRequiredView(source, R.id.text04_save, "field 'text04Save' and method 'onViewClicked'");
    target.text04Save = Utils.castView(view, R.id.text04_save, "field 'text04Save'", TextView.class);
    text04SaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liner04 = Utils.findRequiredViewAsType(source, R.id.liner_04, "field 'liner04'", LinearLayout.class);
    target.img05 = Utils.findRequiredViewAsType(source, R.id.img05, "field 'img05'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relate_05, "field 'relate05' and method 'onViewClicked'");
    target.relate05 = Utils.castView(view, R.id.relate_05, "field 'relate05'", RelativeLayout.class);
    relate05ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.web05 = Utils.findRequiredViewAsType(source, R.id.web_05, "field 'web05'", EChartsWebView.class);
    view = Utils.findRequiredView(source, R.id.text05_save, "field 'text05Save' and method 'onViewClicked'");
    target.text05Save = Utils.castView(view, R.id.text05_save, "field 'text05Save'", TextView.class);
    text05SaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text05_bar, "field 'text05Bar' and method 'onViewClicked'");
    target.text05Bar = Utils.castView(view, R.id.text05_bar, "field 'text05Bar'", TextView.class);
    text05BarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text05_pei, "field 'text05Pei' and method 'onViewClicked'");
    target.text05Pei = Utils.castView(view, R.id.text05_pei, "field 'text05Pei'", TextView.class);
    text05PeiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // text05Map exists only on panel 05, which makes it the nineteenth and last clickable control
    // bound.
    view = Utils.findRequiredView(source, R.id.text05_map, "field 'text05Map' and method 'onViewClicked'");
    target.text05Map = Utils.castView(view, R.id.text05_map, "field 'text05Map'", TextView.class);
    text05MapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liner05 = Utils.findRequiredViewAsType(source, R.id.liner_05, "field 'liner05'", LinearLayout.class);
    // The views from here on are bound without listeners: layouts, the rg_indicator radio group,
    // the view pager and the panel stubs.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_indicator, "field 'radioGroup'", RadioGroup.class);
    // The pager is bound next to the rg_indicator radio group, but nothing in this class links
    // them or sets an adapter.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Each panel, 00 to 05, has a stub and a text layout, bound in the same panel order as above.
    target.viewstubLiner00 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_00, "field 'viewstubLiner00'", ViewStub.class);
    target.textLiner00 = Utils.findRequiredViewAsType(source, R.id.text_liner00, "field 'textLiner00'", LinearLayout.class);
    target.viewstubLiner01 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_01, "field 'viewstubLiner01'", ViewStub.class);
    target.textLiner01 = Utils.findRequiredViewAsType(source, R.id.text_liner01, "field 'textLiner01'", LinearLayout.class);
    target.viewstubLiner02 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_02, "field 'viewstubLiner02'", ViewStub.class);
    target.textLiner02 = Utils.findRequiredViewAsType(source, R.id.text_liner02, "field 'textLiner02'", LinearLayout.class);
    target.viewstubLiner03 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_03, "field 'viewstubLiner03'", ViewStub.class);
    target.textLiner03 = Utils.findRequiredViewAsType(source, R.id.text_liner03, "field 'textLiner03'", LinearLayout.class);
    target.viewstubLiner04 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_04, "field 'viewstubLiner04'", ViewStub.class);
    target.textLiner04 = Utils.findRequiredViewAsType(source, R.id.text_liner04, "field 'textLiner04'", LinearLayout.class);
    target.viewstubLiner05 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_05, "field 'viewstubLiner05'", ViewStub.class);
    target.textLiner05 = Utils.findRequiredViewAsType(source, R.id.text_liner05, "field 'textLiner05'", LinearLayout.class);
    // The constructor ends with the DataBaseTempView. Once it returns, every target field and all
    // 19 listeners are in place.
    target.tempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'tempView'", DataBaseTempView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still has a
    // reference.
    ZhongBiaoKSHAnalysis target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, which marks the binding as released before the views are
    // dropped.
    this.target = null;

    // Nulls the target's fields in the same order they were bound, so the target holds no bound
    // views after unbind.
    target.viewstubTest = null;
    target.img00 = null;
    target.relate00 = null;
    target.web00 = null;
    target.text00Save = null;
    target.liner00 = null;
    target.img01 = null;
    target.relate01 = null;
    target.web01 = null;
    target.text01Save = null;
    target.liner01 = null;
    target.img02 = null;
    target.relate02 = null;
    target.web02 = null;
    target.text02Save = null;
    target.text02Bar = null;
    target.text02Pei = null;
    target.liner02 = null;
    target.img03 = null;
    target.relate03 = null;
    target.web03 = null;
    target.text03Save = null;
    target.text03Bar = null;
    target.text03Pei = null;
    target.liner03 = null;
    target.img04 = null;
    target.relate04 = null;
    target.web04 = null;
    target.text04Save = null;
    target.liner04 = null;
    target.img05 = null;
    target.relate05 = null;
    target.web05 = null;
    target.text05Save = null;
    target.text05Bar = null;
    target.text05Pei = null;
    target.text05Map = null;
    target.liner05 = null;
    target.ll = null;
    target.relate = null;
    target.radioGroup = null;
    target.viewpager = null;
    // The stub and text layout fields are cleared as well, even though none of them had listeners.
    target.viewstubLiner00 = null;
    target.textLiner00 = null;
    target.viewstubLiner01 = null;
    target.textLiner01 = null;
    target.viewstubLiner02 = null;
    target.textLiner02 = null;
    target.viewstubLiner03 = null;
    target.textLiner03 = null;
    target.viewstubLiner04 = null;
    target.textLiner04 = null;
    target.viewstubLiner05 = null;
    target.textLiner05 = null;
    target.tempView = null;

    // Listeners are removed through the binding's own saved views, because the target's matching
    // fields were nulled above.
    relate00ClickView.setOnClickListener(null);
    // Dropping each saved view after clearing its listener leaves the binding holding no views.
    relate00ClickView = null;
    text00SaveClickView.setOnClickListener(null);
    text00SaveClickView = null;
    relate01ClickView.setOnClickListener(null);
    relate01ClickView = null;
    text01SaveClickView.setOnClickListener(null);
    text01SaveClickView = null;
    relate02ClickView.setOnClickListener(null);
    relate02ClickView = null;
    text02SaveClickView.setOnClickListener(null);
    text02SaveClickView = null;
    text02BarClickView.setOnClickListener(null);
    text02BarClickView = null;
    text02PeiClickView.setOnClickListener(null);
    text02PeiClickView = null;
    relate03ClickView.setOnClickListener(null);
    relate03ClickView = null;
    text03SaveClickView.setOnClickListener(null);
    text03SaveClickView = null;
    text03BarClickView.setOnClickListener(null);
    text03BarClickView = null;
    text03PeiClickView.setOnClickListener(null);
    text03PeiClickView = null;
    relate04ClickView.setOnClickListener(null);
    relate04ClickView = null;
    text04SaveClickView.setOnClickListener(null);
    text04SaveClickView = null;
    // Panel 05 has four click views to clear, the most of any panel.
    relate05ClickView.setOnClickListener(null);
    relate05ClickView = null;
    text05SaveClickView.setOnClickListener(null);
    text05SaveClickView = null;
    text05BarClickView.setOnClickListener(null);
    text05BarClickView = null;
    text05PeiClickView.setOnClickListener(null);
    text05PeiClickView = null;
    // The map label is the last click view. After this the binding holds neither views nor the
    // target.
    text05MapClickView.setOnClickListener(null);
    text05MapClickView = null;
  }
}
