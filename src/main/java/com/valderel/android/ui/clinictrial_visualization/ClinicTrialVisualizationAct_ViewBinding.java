/*
 * Connects the views of a ClinicTrialVisualizationAct layout to that activity's fields, attaches
 * click handlers, and removes both again in unbind. The one-argument constructor searches from the
 * window's decor view. The two-argument constructor looks up each id under the given root, casts
 * it, and stores it on the activity. For each clickable view it also keeps its own reference and
 * installs a debouncing listener that forwards the click to target.onViewClicked. unbind clears
 * every field it set and every listener it installed, and it must be called no more than once.
 */
package com.valderel.android.ui.clinictrial_visualization;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.web.EChartsWebView;

/**
 * Holds two kinds of state: the target activity, and one private View reference for each view that
 * received a click listener. unbind needs both to undo the constructor's work.
 */
public class ClinicTrialVisualizationAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind. A null value marks the binding as
   * already released, which is why a second unbind call throws.
   */
  private ClinicTrialVisualizationAct target;

  /**
   * Each private field ending in Click stores the same View object that was given to the activity.
   * unbind can then detach that view's listener even after the activity's own field has been
   * nulled. Every such field is assigned in the constructor, once for each listener installed.
   */
  private View commRightLableClick;

  private View relate00Click;

  private View text00SaveClick;

  private View relate01Click;

  private View text01SaveClick;

  private View relate02Click;

  private View text02SaveClick;

  private View relate03Click;

  private View text03SaveClick;

  private View relate04Click;

  private View text04SaveClick;

  private View relate05Click;

  private View text05SaveClick;

  private View relate06Click;

  private View text06SaveClick;

  private View relate07Click;

  private View text07SaveClick;

  /**
   * These bar and pei views exist only for sections 04 to 07. Each of the four sections has one
   * pair, and both views in a pair forward to the same onViewClicked as every other handler.
   */
  private View text04BarClick;

  private View text04PeiClick;

  private View text05BarClick;

  private View text05PeiClick;

  private View text06BarClick;

  private View text06PeiClick;

  private View text07BarClick;

  private View text07PeiClick;

  /**
   * Uses the whole window's decor view as the search root. The lookups only succeed once the
   * activity's content layout is in place. Otherwise the first findRequiredView call throws,
   * because that lookup treats an absent id as an error.
   */
  public ClinicTrialVisualizationAct_ViewBinding(ClinicTrialVisualizationAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the fields in a fixed order, one id at a time. If any lookup or cast fails, an exception
   * leaves the constructor partway. Fields and listeners set before the failure stay on the
   * target, and no binding object is returned to release them.
   */
  public ClinicTrialVisualizationAct_ViewBinding(final ClinicTrialVisualizationAct target,
      View source) {
    this.target = target;

    // One temporary is reused for every view that needs both a field and a listener. It is
    // reassigned before each such group of lines.
    View view;
    // The description string only goes into the exception message when R.id.comm_right_lable is
    // absent. It names both the field and the handler method that depended on it.
    view = Utils.findRequiredView(source, R.id.comm_right_lable, "field 'commRightLable' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView. A layout that uses a different
    // widget for this id fails here rather than later in the activity.
    target.commRightLable = Utils.castView(view, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
    commRightLableClick = view;
    // Uses ButterKnife's DebouncingOnClickListener. It ignores further clicks until a re-enable
    // step it posts to the main thread has run. Two rapid taps, even on two different bound views,
    // therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler in this class calls the same target method and passes the clicked view.
        // Telling the sources apart is left to onViewClicked, through the View it receives.
        target.onViewClicked(v);
      }
    });
    // Views that need no listener are found and cast in a single findRequiredViewAsType call. The
    // binding keeps no extra reference to them, so unbind only nulls the activity's field.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // The ViewStub is stored as a stub. Once something inflates it, the framework takes the stub
    // out of the hierarchy, so this field then points to a detached view.
    target.viewstubRoot = Utils.findRequiredViewAsType(source, R.id.viewstubRoot, "field 'viewstubRoot'", ViewStub.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rgIndicator = Utils.findRequiredViewAsType(source, R.id.rg_indicator, "field 'rgIndicator'", RadioGroup.class);
    // Section 00 starts here. It binds, in order: an image, a clickable RelativeLayout, an
    // EChartsWebView, a stub LinearLayout, a clickable save TextView and an outer LinearLayout.
    // Sections 01 to 07 repeat this order with their own ids.
    target.img00 = Utils.findRequiredViewAsType(source, R.id.img00, "field 'img00'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relate_00, "field 'relate00' and method 'onViewClicked'");
    target.relate00 = Utils.castView(view, R.id.relate_00, "field 'relate00'", RelativeLayout.class);
    relate00Click = view;
    // Clicks on the section's RelativeLayout and on its save text share one handler target. Both
    // pass through the same debouncer as all other listeners in this class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // web00 is only bound here. Nothing in this class loads content or configures the chart view.
    target.web00 = Utils.findRequiredViewAsType(source, R.id.web_00, "field 'web00'", EChartsWebView.class);
    target.viewstubLiner00 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_00, "field 'viewstubLiner00'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text00_save, "field 'text00Save' and method 'onViewClicked'");
    target.text00Save = Utils.castView(view, R.id.text00_save, "field 'text00Save'", TextView.class);
    text00SaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.liner00 = Utils.findRequiredViewAsType(source, R.id.liner_00, "field 'liner00'", LinearLayout.class);
    target.img01 = Utils.findRequiredViewAsType(source, R.id.img01, "field 'img01'", ImageView.class);
    // Section 01 follows the same binding order as section 00, using the ids with suffix 01.
    view = Utils.findRequiredView(source, R.id.relate_01, "field 'relate01' and method 'onViewClicked'");
    target.relate01 = Utils.castView(view, R.id.relate_01, "field 'relate01'", RelativeLayout.class);
    relate01Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.web01 = Utils.findRequiredViewAsType(source, R.id.web_01, "field 'web01'", EChartsWebView.class);
    target.viewstubLiner01 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_01, "field 'viewstubLiner01'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text01_save, "field 'text01Save' and method 'onViewClicked'");
    target.text01Save = Utils.castView(view, R.id.text01_save, "field 'text01Save'", TextView.class);
    text01SaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.liner01 = Utils.findRequiredViewAsType(source, R.id.liner_01, "field 'liner01'", LinearLayout.class);
    target.img02 = Utils.findRequiredViewAsType(source, R.id.img02, "field 'img02'", ImageView.class);
    // Section 02 follows the same binding order, using the ids with suffix 02.
    view = Utils.findRequiredView(source, R.id.relate_02, "field 'relate02' and method 'onViewClicked'");
    target.relate02 = Utils.castView(view, R.id.relate_02, "field 'relate02'", RelativeLayout.class);
    relate02Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.web02 = Utils.findRequiredViewAsType(source, R.id.web_02, "field 'web02'", EChartsWebView.class);
    target.viewstubLiner02 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_02, "field 'viewstubLiner02'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text02_save, "field 'text02Save' and method 'onViewClicked'");
    target.text02Save = Utils.castView(view, R.id.text02_save, "field 'text02Save'", TextView.class);
    text02SaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.liner02 = Utils.findRequiredViewAsType(source, R.id.liner_02, "field 'liner02'", LinearLayout.class);
    target.img03 = Utils.findRequiredViewAsType(source, R.id.img03, "field 'img03'", ImageView.class);
    // Section 03 is the last section without a textLiner LinearLayout.
    view = Utils.findRequiredView(source, R.id.relate_03, "field 'relate03' and method 'onViewClicked'");
    target.relate03 = Utils.castView(view, R.id.relate_03, "field 'relate03'", RelativeLayout.class);
    relate03Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.web03 = Utils.findRequiredViewAsType(source, R.id.web_03, "field 'web03'", EChartsWebView.class);
    target.viewstubLiner03 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_03, "field 'viewstubLiner03'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text03_save, "field 'text03Save' and method 'onViewClicked'");
    target.text03Save = Utils.castView(view, R.id.text03_save, "field 'text03Save'", TextView.class);
    text03SaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.liner03 = Utils.findRequiredViewAsType(source, R.id.liner_03, "field 'liner03'", LinearLayout.class);
    target.img04 = Utils.findRequiredViewAsType(source, R.id.img04, "field 'img04'", ImageView.class);
    // Section 04 repeats the same binding order as sections 00 to 03, using the ids with suffix
    // 04.
    view = Utils.findRequiredView(source, R.id.relate_04, "field 'relate04' and method 'onViewClicked'");
    target.relate04 = Utils.castView(view, R.id.relate_04, "field 'relate04'", RelativeLayout.class);
    relate04Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.web04 = Utils.findRequiredViewAsType(source, R.id.web_04, "field 'web04'", EChartsWebView.class);
    target.viewstubLiner04 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_04, "field 'viewstubLiner04'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text04_save, "field 'text04Save' and method 'onViewClicked'");
    target.text04Save = Utils.castView(view, R.id.text04_save, "field 'text04Save'", TextView.class);
    text04SaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From section 04 on, each section also binds a textLiner LinearLayout between the save text
    // and the outer liner. This applies to sections 04, 05 and 06 here; section 07 binds its
    // textLiner at the end.
    target.textLiner04 = Utils.findRequiredViewAsType(source, R.id.text_liner04, "field 'textLiner04'", LinearLayout.class);
    target.liner04 = Utils.findRequiredViewAsType(source, R.id.liner_04, "field 'liner04'", LinearLayout.class);
    target.img05 = Utils.findRequiredViewAsType(source, R.id.img05, "field 'img05'", ImageView.class);
    // Section 05 follows the section 04 layout, including its own textLiner05.
    view = Utils.findRequiredView(source, R.id.relate_05, "field 'relate05' and method 'onViewClicked'");
    target.relate05 = Utils.castView(view, R.id.relate_05, "field 'relate05'", RelativeLayout.class);
    relate05Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.web05 = Utils.findRequiredViewAsType(source, R.id.web_05, "field 'web05'", EChartsWebView.class);
    target.viewstubLiner05 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_05, "field 'viewstubLiner05'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text05_save, "field 'text05Save' and method 'onViewClicked'");
    target.text05Save = Utils.castView(view, R.id.text05_save, "field 'text05Save'", TextView.class);
    text05SaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textLiner05 = Utils.findRequiredViewAsType(source, R.id.text_liner05, "field 'textLiner05'", LinearLayout.class);
    target.liner05 = Utils.findRequiredViewAsType(source, R.id.liner_05, "field 'liner05'", LinearLayout.class);
    target.img06 = Utils.findRequiredViewAsType(source, R.id.img06, "field 'img06'", ImageView.class);
    // Section 06 follows the section 04 layout, including its own textLiner06.
    view = Utils.findRequiredView(source, R.id.relate_06, "field 'relate06' and method 'onViewClicked'");
    target.relate06 = Utils.castView(view, R.id.relate_06, "field 'relate06'", RelativeLayout.class);
    relate06Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.web06 = Utils.findRequiredViewAsType(source, R.id.web_06, "field 'web06'", EChartsWebView.class);
    target.viewstubLiner06 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_06, "field 'viewstubLiner06'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text06_save, "field 'text06Save' and method 'onViewClicked'");
    target.text06Save = Utils.castView(view, R.id.text06_save, "field 'text06Save'", TextView.class);
    text06SaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textLiner06 = Utils.findRequiredViewAsType(source, R.id.text_liner06, "field 'textLiner06'", LinearLayout.class);
    target.liner06 = Utils.findRequiredViewAsType(source, R.id.liner_06, "field 'liner06'", LinearLayout.class);
    target.img07 = Utils.findRequiredViewAsType(source, R.id.img07, "field 'img07'", ImageView.class);
    // Section 07 binds its image, RelativeLayout, web view, stub layout, save text and liner here.
    // Its textLiner07 is bound only after all the bar and pei views.
    view = Utils.findRequiredView(source, R.id.relate_07, "field 'relate07' and method 'onViewClicked'");
    target.relate07 = Utils.castView(view, R.id.relate_07, "field 'relate07'", RelativeLayout.class);
    relate07Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.web07 = Utils.findRequiredViewAsType(source, R.id.web_07, "field 'web07'", EChartsWebView.class);
    target.viewstubLiner07 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_07, "field 'viewstubLiner07'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text07_save, "field 'text07Save' and method 'onViewClicked'");
    target.text07Save = Utils.castView(view, R.id.text07_save, "field 'text07Save'", TextView.class);
    text07SaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.liner07 = Utils.findRequiredViewAsType(source, R.id.liner_07, "field 'liner07'", LinearLayout.class);
    // The bar and pei views of sections 04 to 07 are bound after every section has been handled.
    // Changing this order matters only for which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.text04_bar, "field 'text04Bar' and method 'onViewClicked'");
    target.text04Bar = Utils.castView(view, R.id.text04_bar, "field 'text04Bar'", TextView.class);
    text04BarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text04_pei, "field 'text04Pei' and method 'onViewClicked'");
    target.text04Pei = Utils.castView(view, R.id.text04_pei, "field 'text04Pei'", TextView.class);
    text04PeiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Section 05's bar and pei pair follows the same pattern as section 04's: it stores the field,
    // keeps the view for unbind, and forwards clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.text05_bar, "field 'text05Bar' and method 'onViewClicked'");
    target.text05Bar = Utils.castView(view, R.id.text05_bar, "field 'text05Bar'", TextView.class);
    text05BarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text05_pei, "field 'text05Pei' and method 'onViewClicked'");
    target.text05Pei = Utils.castView(view, R.id.text05_pei, "field 'text05Pei'", TextView.class);
    text05PeiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Section 06's bar and pei pair follows the same pattern as section 04's.
    view = Utils.findRequiredView(source, R.id.text06_bar, "field 'text06Bar' and method 'onViewClicked'");
    target.text06Bar = Utils.castView(view, R.id.text06_bar, "field 'text06Bar'", TextView.class);
    text06BarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text06_pei, "field 'text06Pei' and method 'onViewClicked'");
    target.text06Pei = Utils.castView(view, R.id.text06_pei, "field 'text06Pei'", TextView.class);
    text06PeiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Section 07's bar and pei pair is the last set of listeners installed. After it,
    // text07PeiClick is the final Click field assigned.
    view = Utils.findRequiredView(source, R.id.text07_bar, "field 'text07Bar' and method 'onViewClicked'");
    target.text07Bar = Utils.castView(view, R.id.text07_bar, "field 'text07Bar'", TextView.class);
    text07BarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text07_pei, "field 'text07Pei' and method 'onViewClicked'");
    target.text07Pei = Utils.castView(view, R.id.text07_pei, "field 'text07Pei'", TextView.class);
    text07PeiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // textLiner07 is bound here rather than inside section 07's block above. unbind clears it in
    // the same position.
    target.textLiner07 = Utils.findRequiredViewAsType(source, R.id.text_liner07, "field 'textLiner07'", LinearLayout.class);
    // The ScrollView is the last lookup. Only when it succeeds does the constructor return with
    // every field and listener in place.
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", ScrollView.class);
  }

  /**
   * Releases the binding. Calling it a second time throws IllegalStateException instead of
   * silently doing nothing.
   */
  @Override
  public void unbind() {
    // The target is copied into a local variable before the field is cleared. This lets the method
    // keep working on the activity while this.target already marks the binding as released.
    ClinicTrialVisualizationAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor assigned, in the same order. Activity code that reads
    // these fields after unbind sees null, so it must not touch them once unbind has run.
    target.commRightLable = null;
    target.ll_layout = null;
    target.viewstubRoot = null;
    target.recyclerView = null;
    target.rgIndicator = null;
    target.img00 = null;
    target.relate00 = null;
    target.web00 = null;
    target.viewstubLiner00 = null;
    target.text00Save = null;
    target.liner00 = null;
    target.img01 = null;
    target.relate01 = null;
    target.web01 = null;
    target.viewstubLiner01 = null;
    target.text01Save = null;
    target.liner01 = null;
    target.img02 = null;
    target.relate02 = null;
    target.web02 = null;
    target.viewstubLiner02 = null;
    target.text02Save = null;
    target.liner02 = null;
    target.img03 = null;
    target.relate03 = null;
    target.web03 = null;
    target.viewstubLiner03 = null;
    target.text03Save = null;
    target.liner03 = null;
    target.img04 = null;
    target.relate04 = null;
    target.web04 = null;
    target.viewstubLiner04 = null;
    target.text04Save = null;
    target.textLiner04 = null;
    target.liner04 = null;
    target.img05 = null;
    target.relate05 = null;
    target.web05 = null;
    target.viewstubLiner05 = null;
    target.text05Save = null;
    target.textLiner05 = null;
    target.liner05 = null;
    target.img06 = null;
    target.relate06 = null;
    target.web06 = null;
    target.viewstubLiner06 = null;
    target.text06Save = null;
    target.textLiner06 = null;
    target.liner06 = null;
    target.img07 = null;
    target.relate07 = null;
    target.web07 = null;
    target.viewstubLiner07 = null;
    target.text07Save = null;
    target.liner07 = null;
    target.text04Bar = null;
    target.text04Pei = null;
    target.text05Bar = null;
    target.text05Pei = null;
    target.text06Bar = null;
    target.text06Pei = null;
    target.text07Bar = null;
    target.text07Pei = null;
    target.textLiner07 = null;
    target.nested = null;

    // Listener removal runs after the fields are cleared and covers each view the constructor
    // saved. The installed listeners capture the target, so leaving them on the views would keep
    // the activity reachable through its views.
    commRightLableClick.setOnClickListener(null);
    // The view references themselves are dropped after their listeners are removed. These calls
    // cannot meet null, because a constructor that returned normally assigned every Click field.
    commRightLableClick = null;
    relate00Click.setOnClickListener(null);
    relate00Click = null;
    text00SaveClick.setOnClickListener(null);
    text00SaveClick = null;
    relate01Click.setOnClickListener(null);
    relate01Click = null;
    text01SaveClick.setOnClickListener(null);
    text01SaveClick = null;
    relate02Click.setOnClickListener(null);
    relate02Click = null;
    text02SaveClick.setOnClickListener(null);
    text02SaveClick = null;
    relate03Click.setOnClickListener(null);
    relate03Click = null;
    text03SaveClick.setOnClickListener(null);
    text03SaveClick = null;
    relate04Click.setOnClickListener(null);
    relate04Click = null;
    text04SaveClick.setOnClickListener(null);
    text04SaveClick = null;
    relate05Click.setOnClickListener(null);
    relate05Click = null;
    text05SaveClick.setOnClickListener(null);
    text05SaveClick = null;
    relate06Click.setOnClickListener(null);
    relate06Click = null;
    text06SaveClick.setOnClickListener(null);
    text06SaveClick = null;
    relate07Click.setOnClickListener(null);
    relate07Click = null;
    text07SaveClick.setOnClickListener(null);
    text07SaveClick = null;
    // The bar and pei listeners are detached in the same order they were installed.
    text04BarClick.setOnClickListener(null);
    text04BarClick = null;
    text04PeiClick.setOnClickListener(null);
    text04PeiClick = null;
    text05BarClick.setOnClickListener(null);
    text05BarClick = null;
    text05PeiClick.setOnClickListener(null);
    text05PeiClick = null;
    text06BarClick.setOnClickListener(null);
    text06BarClick = null;
    text06PeiClick.setOnClickListener(null);
    text06PeiClick = null;
    text07BarClick.setOnClickListener(null);
    text07BarClick = null;
    text07PeiClick.setOnClickListener(null);
    text07PeiClick = null;
  }
}
