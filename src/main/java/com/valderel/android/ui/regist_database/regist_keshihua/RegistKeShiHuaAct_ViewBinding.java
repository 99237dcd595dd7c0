/*
 * Connects the views of a RegistKeShiHuaAct screen to fields on that activity, sends clicks from
 * 43 views to its single onViewClicked(View) handler, and later undoes all of it. The constructor
 * finds each view by resource id under one root view and stores most of them in fields on the
 * target. Each clickable view also gets a debouncing listener that only forwards the clicked view
 * to the target, and it is kept in a field of this object. unbind() may run once: it clears the
 * target's fields, removes every stored listener and drops the reference to the activity. Views
 * form numbered groups 00, 01, 02, 03, 05, 06, 07, 08 and 09, and every group repeats the same
 * lookup pattern.
 */
package com.valderel.android.ui.regist_database.regist_keshihua;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.ui.danbiao_databse.preview.DataBaseTempView;
import com.valderel.android.web.EChartsWebView;

/**
 * Holds the activity only between construction and unbind(). The activity's own view fields are
 * assigned directly, so those fields must be visible from this package and must not be final.
 */
public class RegistKeShiHuaAct_ViewBinding implements Unbinder {
  /**
   * Stays non-null from the end of construction until unbind(), which sets it to null. A null here
   * is how a second unbind() call is detected.
   */
  private RegistKeShiHuaAct target;

  /**
   * Kept only so unbind() can remove its listener. The activity also gets this view, cast to
   * TextView, as commRightLable.
   */
  private View viewCommRightLable;

  /**
   * One of nine clickable row containers, relate_00 through relate_09, each held here as a plain
   * View so unbind() can clear its listener.
   */
  private View viewRelate00;

  /**
   * One of nine save-text views, text00_save through text09_save, all sending clicks to the same
   * handler as the rows.
   */
  private View viewText00Save;

  private View viewRelate01;

  private View viewText01Save;

  private View viewRelate02;

  private View viewText02Save;

  /**
   * Bar views exist only for groups 02, 03 and 05 through 09, so there are seven of them and none
   * for groups 00 and 01.
   */
  private View viewText02Bar;

  /**
   * Pei views follow the same seven groups as the bar views.
   */
  private View viewText02Pei;

  private View viewRelate03;

  private View viewText03Save;

  private View viewText03Bar;

  private View viewText03Pei;

  private View viewRelate05;

  private View viewText05Save;

  private View viewText05Bar;

  private View viewText05Pei;

  private View viewRelate06;

  private View viewText06Save;

  private View viewText06Bar;

  private View viewText06Pei;

  private View viewRelate07;

  private View viewText07Save;

  private View viewText07Bar;

  private View viewText07Pei;

  private View viewRelate08;

  private View viewText08Save;

  private View viewText08Bar;

  private View viewText08Pei;

  private View viewRelate09;

  private View viewText09Save;

  private View viewText09Bar;

  private View viewText09Pei;

  /**
   * Group 09 is the only group with a map view, so this field has no counterpart in any other
   * group.
   */
  private View viewText09Map;

  /**
   * Unlike the other clickable views, the nine fullscreen views get no field on the activity. This
   * object's fields are the only references to them, and they exist only so their listeners can be
   * removed in unbind().
   */
  private View viewText00Fullscreen;

  private View viewText01Fullscreen;

  private View viewText02Fullscreen;

  private View viewText03Fullscreen;

  private View viewText05Fullscreen;

  private View viewText06Fullscreen;

  private View viewText07Fullscreen;

  private View viewText08Fullscreen;

  private View viewText09Fullscreen;

  /**
   * Binds against the activity's whole window. The decor view already holds the content layout
   * once setContentView has run, so this must be called after that. If it runs earlier, the first
   * lookup fails and throws.
   */
  public RegistKeShiHuaAct_ViewBinding(RegistKeShiHuaAct target) {
    // The decor view is the top of the window's view tree, so any id in the inflated layout can be
    // found below it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups search below source. Any missing id or wrong view type throws
   * IllegalStateException, and the binding object is never returned. The order of the lookups
   * decides which missing view is reported first.
   */
  public RegistKeShiHuaAct_ViewBinding(final RegistKeShiHuaAct target, View source) {
    // Stored before any lookup so that unbind() can reach the activity. The listeners below
    // capture the final parameter target instead of this field.
    this.target = target;

    // Reused as a temporary for each clickable view. It must first be fetched as a plain View so
    // the same object can be both cast into the activity field and kept in a binding field.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. The quoted text appears only
    // in the exception message when the id is missing or the type does not match. A ViewStub
    // removes itself from its parent when inflated, so this lookup needs the stub still in place.
    target.viewstubTest = Utils.findRequiredViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", ScrollView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.commLeftLable = Utils.findRequiredViewAsType(source, R.id.comm_left_lable, "field 'commLeftLable'", TextView.class);
    target.commBackLable = Utils.findRequiredViewAsType(source, R.id.comm_back_lable, "field 'commBackLable'", ImageView.class);
    target.commTitle = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'commTitle'", TextView.class);
    // The message names both the field and the handler, because a missing comm_right_lable would
    // break both the field assignment and the click wiring.
    view = Utils.findRequiredView(source, R.id.comm_right_lable, "field 'commRightLable' and method 'onViewClicked'");
    // castView checks the type of a view that was already found. A layout that declares
    // comm_right_lable as something other than a TextView fails here.
    target.commRightLable = Utils.castView(view, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
    // Keeps the uncast reference so unbind() can detach the listener even after the activity's
    // field has been cleared.
    viewCommRightLable = view;
    // A DebouncingOnClickListener calls doClick only while a shared enabled flag is set. It clears
    // the flag on a click and sets it again through a post to the main thread, so a second tap on
    // any debounced view before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view reaches this same handler. The View argument v is the only thing
        // that tells the 43 sources apart.
        target.onViewClicked(v);
      }
    });
    // The history label is stored on the activity but gets no listener here, so any click handling
    // for it has to be set up elsewhere.
    target.commHistoryLable = Utils.findRequiredViewAsType(source, R.id.comm_history_lable, "field 'commHistoryLable'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Plain container lookup; relate has no number suffix and is different from the numbered
    // relate_00 through relate_09 rows that take clicks.
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
    // Each group pairs an EChartsWebView with a LinearLayout, web_NN with liner_NN. These nine
    // pairs are all looked up before any row or button, so a missing chart view is reported before
    // a missing button.
    target.web00 = Utils.findRequiredViewAsType(source, R.id.web_00, "field 'web00'", EChartsWebView.class);
    target.liner00 = Utils.findRequiredViewAsType(source, R.id.liner_00, "field 'liner00'", LinearLayout.class);
    target.web01 = Utils.findRequiredViewAsType(source, R.id.web_01, "field 'web01'", EChartsWebView.class);
    target.liner01 = Utils.findRequiredViewAsType(source, R.id.liner_01, "field 'liner01'", LinearLayout.class);
    target.web02 = Utils.findRequiredViewAsType(source, R.id.web_02, "field 'web02'", EChartsWebView.class);
    target.liner02 = Utils.findRequiredViewAsType(source, R.id.liner_02, "field 'liner02'", LinearLayout.class);
    target.web03 = Utils.findRequiredViewAsType(source, R.id.web_03, "field 'web03'", EChartsWebView.class);
    target.liner03 = Utils.findRequiredViewAsType(source, R.id.liner_03, "field 'liner03'", LinearLayout.class);
    target.web05 = Utils.findRequiredViewAsType(source, R.id.web_05, "field 'web05'", EChartsWebView.class);
    target.liner05 = Utils.findRequiredViewAsType(source, R.id.liner_05, "field 'liner05'", LinearLayout.class);
    target.web06 = Utils.findRequiredViewAsType(source, R.id.web_06, "field 'web06'", EChartsWebView.class);
    target.liner06 = Utils.findRequiredViewAsType(source, R.id.liner_06, "field 'liner06'", LinearLayout.class);
    target.web07 = Utils.findRequiredViewAsType(source, R.id.web_07, "field 'web07'", EChartsWebView.class);
    target.liner07 = Utils.findRequiredViewAsType(source, R.id.liner_07, "field 'liner07'", LinearLayout.class);
    target.web08 = Utils.findRequiredViewAsType(source, R.id.web_08, "field 'web08'", EChartsWebView.class);
    target.liner08 = Utils.findRequiredViewAsType(source, R.id.liner_08, "field 'liner08'", LinearLayout.class);
    target.web09 = Utils.findRequiredViewAsType(source, R.id.web_09, "field 'web09'", EChartsWebView.class);
    target.liner09 = Utils.findRequiredViewAsType(source, R.id.liner_09, "field 'liner09'", LinearLayout.class);
    // The image of each group is only stored. It gets no listener, so taps on it reach the handler
    // only if the image sits inside the clickable row and does not take the touch itself.
    target.img00 = Utils.findRequiredViewAsType(source, R.id.img00, "field 'img00'", ImageView.class);
    // The row container of group 00 is both stored as a RelativeLayout and made clickable.
    view = Utils.findRequiredView(source, R.id.relate_00, "field 'relate00' and method 'onViewClicked'");
    target.relate00 = Utils.castView(view, R.id.relate_00, "field 'relate00'", RelativeLayout.class);
    viewRelate00 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Groups 00 and 01 wire just two click targets here, the row and the save text, plus the
    // fullscreen view further down.
    view = Utils.findRequiredView(source, R.id.text00_save, "field 'text00Save' and method 'onViewClicked'");
    target.text00Save = Utils.castView(view, R.id.text00_save, "field 'text00Save'", TextView.class);
    viewText00Save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Group 01 repeats the pattern of group 00 with the 01 ids.
    target.img01 = Utils.findRequiredViewAsType(source, R.id.img01, "field 'img01'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relate_01, "field 'relate01' and method 'onViewClicked'");
    target.relate01 = Utils.castView(view, R.id.relate_01, "field 'relate01'", RelativeLayout.class);
    viewRelate01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text01_save, "field 'text01Save' and method 'onViewClicked'");
    target.text01Save = Utils.castView(view, R.id.text01_save, "field 'text01Save'", TextView.class);
    viewText01Save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From group 02 on, each group adds bar and pei texts. Group 02 therefore wires five click
    // targets in total: relate_02, text02_save, text02_bar, text02_pei and, later on,
    // text02_fullscreen.
    target.img02 = Utils.findRequiredViewAsType(source, R.id.img02, "field 'img02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relate_02, "field 'relate02' and method 'onViewClicked'");
    target.relate02 = Utils.castView(view, R.id.relate_02, "field 'relate02'", RelativeLayout.class);
    viewRelate02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text02_save, "field 'text02Save' and method 'onViewClicked'");
    target.text02Save = Utils.castView(view, R.id.text02_save, "field 'text02Save'", TextView.class);
    viewText02Save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the save view, the bar view is cast to TextView for the activity and kept uncast for
    // unbind().
    view = Utils.findRequiredView(source, R.id.text02_bar, "field 'text02Bar' and method 'onViewClicked'");
    target.text02Bar = Utils.castView(view, R.id.text02_bar, "field 'text02Bar'", TextView.class);
    viewText02Bar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last click target of group 02 in this stretch; its fullscreen view is wired after all the
    // groups.
    view = Utils.findRequiredView(source, R.id.text02_pei, "field 'text02Pei' and method 'onViewClicked'");
    target.text02Pei = Utils.castView(view, R.id.text02_pei, "field 'text02Pei'", TextView.class);
    viewText02Pei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Group 03 has the same five-target shape as group 02.
    target.img03 = Utils.findRequiredViewAsType(source, R.id.img03, "field 'img03'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relate_03, "field 'relate03' and method 'onViewClicked'");
    target.relate03 = Utils.castView(view, R.id.relate_03, "field 'relate03'", RelativeLayout.class);
    viewRelate03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text03_save, "field 'text03Save' and method 'onViewClicked'");
    target.text03Save = Utils.castView(view, R.id.text03_save, "field 'text03Save'", TextView.class);
    viewText03Save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text03_bar, "field 'text03Bar' and method 'onViewClicked'");
    target.text03Bar = Utils.castView(view, R.id.text03_bar, "field 'text03Bar'", TextView.class);
    viewText03Bar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text03_pei, "field 'text03Pei' and method 'onViewClicked'");
    target.text03Pei = Utils.castView(view, R.id.text03_pei, "field 'text03Pei'", TextView.class);
    viewText03Pei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The numbering jumps from 03 to 05. There is no 04 id anywhere in this binding, so adding a
    // group means adding lookups, fields and unbind lines under a new suffix.
    target.img05 = Utils.findRequiredViewAsType(source, R.id.img05, "field 'img05'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relate_05, "field 'relate05' and method 'onViewClicked'");
    target.relate05 = Utils.castView(view, R.id.relate_05, "field 'relate05'", RelativeLayout.class);
    viewRelate05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text05_save, "field 'text05Save' and method 'onViewClicked'");
    target.text05Save = Utils.castView(view, R.id.text05_save, "field 'text05Save'", TextView.class);
    viewText05Save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text05_bar, "field 'text05Bar' and method 'onViewClicked'");
    target.text05Bar = Utils.castView(view, R.id.text05_bar, "field 'text05Bar'", TextView.class);
    viewText05Bar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text05_pei, "field 'text05Pei' and method 'onViewClicked'");
    target.text05Pei = Utils.castView(view, R.id.text05_pei, "field 'text05Pei'", TextView.class);
    viewText05Pei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Group 06 repeats the group 05 pattern exactly.
    target.img06 = Utils.findRequiredViewAsType(source, R.id.img06, "field 'img06'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relate_06, "field 'relate06' and method 'onViewClicked'");
    target.relate06 = Utils.castView(view, R.id.relate_06, "field 'relate06'", RelativeLayout.class);
    viewRelate06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text06_save, "field 'text06Save' and method 'onViewClicked'");
    target.text06Save = Utils.castView(view, R.id.text06_save, "field 'text06Save'", TextView.class);
    viewText06Save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text06_bar, "field 'text06Bar' and method 'onViewClicked'");
    target.text06Bar = Utils.castView(view, R.id.text06_bar, "field 'text06Bar'", TextView.class);
    viewText06Bar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text06_pei, "field 'text06Pei' and method 'onViewClicked'");
    target.text06Pei = Utils.castView(view, R.id.text06_pei, "field 'text06Pei'", TextView.class);
    viewText06Pei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Group 07 repeats the same pattern.
    target.img07 = Utils.findRequiredViewAsType(source, R.id.img07, "field 'img07'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relate_07, "field 'relate07' and method 'onViewClicked'");
    target.relate07 = Utils.castView(view, R.id.relate_07, "field 'relate07'", RelativeLayout.class);
    viewRelate07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text07_save, "field 'text07Save' and method 'onViewClicked'");
    target.text07Save = Utils.castView(view, R.id.text07_save, "field 'text07Save'", TextView.class);
    viewText07Save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text07_bar, "field 'text07Bar' and method 'onViewClicked'");
    target.text07Bar = Utils.castView(view, R.id.text07_bar, "field 'text07Bar'", TextView.class);
    viewText07Bar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text07_pei, "field 'text07Pei' and method 'onViewClicked'");
    target.text07Pei = Utils.castView(view, R.id.text07_pei, "field 'text07Pei'", TextView.class);
    viewText07Pei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Group 08 repeats the same pattern.
    target.img08 = Utils.findRequiredViewAsType(source, R.id.img08, "field 'img08'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relate_08, "field 'relate08' and method 'onViewClicked'");
    target.relate08 = Utils.castView(view, R.id.relate_08, "field 'relate08'", RelativeLayout.class);
    viewRelate08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text08_save, "field 'text08Save' and method 'onViewClicked'");
    target.text08Save = Utils.castView(view, R.id.text08_save, "field 'text08Save'", TextView.class);
    viewText08Save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text08_bar, "field 'text08Bar' and method 'onViewClicked'");
    target.text08Bar = Utils.castView(view, R.id.text08_bar, "field 'text08Bar'", TextView.class);
    viewText08Bar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text08_pei, "field 'text08Pei' and method 'onViewClicked'");
    target.text08Pei = Utils.castView(view, R.id.text08_pei, "field 'text08Pei'", TextView.class);
    viewText08Pei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Group 09 starts like the others, but further down it also has the map view.
    target.img09 = Utils.findRequiredViewAsType(source, R.id.img09, "field 'img09'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relate_09, "field 'relate09' and method 'onViewClicked'");
    target.relate09 = Utils.castView(view, R.id.relate_09, "field 'relate09'", RelativeLayout.class);
    viewRelate09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text09_save, "field 'text09Save' and method 'onViewClicked'");
    target.text09Save = Utils.castView(view, R.id.text09_save, "field 'text09Save'", TextView.class);
    viewText09Save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text09_bar, "field 'text09Bar' and method 'onViewClicked'");
    target.text09Bar = Utils.castView(view, R.id.text09_bar, "field 'text09Bar'", TextView.class);
    viewText09Bar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text09_pei, "field 'text09Pei' and method 'onViewClicked'");
    target.text09Pei = Utils.castView(view, R.id.text09_pei, "field 'text09Pei'", TextView.class);
    viewText09Pei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The map text is the extra click target of group 09. With it, group 09 wires six click
    // targets, counting its fullscreen view.
    view = Utils.findRequiredView(source, R.id.text09_map, "field 'text09Map' and method 'onViewClicked'");
    target.text09Map = Utils.castView(view, R.id.text09_map, "field 'text09Map'", TextView.class);
    viewText09Map = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Counting this view, 34 listeners are attached so far: 1 title label, 9 rows, 9 save, 7
        // bar, 7 pei and 1 map. The nine fullscreen views below bring the total to 43.
        target.onViewClicked(v);
      }
    });
    // The activity field radioGroup is filled from the id rg_indicator. The field name and the id
    // differ, so a search by either one alone finds only one side.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_indicator, "field 'radioGroup'", RadioGroup.class);
    // The pager is only stored. Its adapter and any link to the radio group are not set up here.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Nine stubs, viewstub_liner_00 through viewstub_liner_09 without 04, are looked up. Each must
    // still be uninflated when binding runs, or the lookup throws.
    target.viewstubLiner00 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_00, "field 'viewstubLiner00'", ViewStub.class);
    target.viewstubLiner01 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_01, "field 'viewstubLiner01'", ViewStub.class);
    target.viewstubLiner02 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_02, "field 'viewstubLiner02'", ViewStub.class);
    target.viewstubLiner03 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_03, "field 'viewstubLiner03'", ViewStub.class);
    target.viewstubLiner05 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_05, "field 'viewstubLiner05'", ViewStub.class);
    target.viewstubLiner06 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_06, "field 'viewstubLiner06'", ViewStub.class);
    target.viewstubLiner07 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_07, "field 'viewstubLiner07'", ViewStub.class);
    target.viewstubLiner08 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_08, "field 'viewstubLiner08'", ViewStub.class);
    target.viewstubLiner09 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_09, "field 'viewstubLiner09'", ViewStub.class);
    // Nine text containers, text_liner00 through text_liner09, again without 04. Their ids have no
    // underscore before the digits, unlike liner_NN.
    target.textLiner00 = Utils.findRequiredViewAsType(source, R.id.text_liner00, "field 'textLiner00'", LinearLayout.class);
    target.textLiner01 = Utils.findRequiredViewAsType(source, R.id.text_liner01, "field 'textLiner01'", LinearLayout.class);
    target.textLiner02 = Utils.findRequiredViewAsType(source, R.id.text_liner02, "field 'textLiner02'", LinearLayout.class);
    target.textLiner03 = Utils.findRequiredViewAsType(source, R.id.text_liner03, "field 'textLiner03'", LinearLayout.class);
    target.textLiner05 = Utils.findRequiredViewAsType(source, R.id.text_liner05, "field 'textLiner05'", LinearLayout.class);
    target.textLiner06 = Utils.findRequiredViewAsType(source, R.id.text_liner06, "field 'textLiner06'", LinearLayout.class);
    target.textLiner07 = Utils.findRequiredViewAsType(source, R.id.text_liner07, "field 'textLiner07'", LinearLayout.class);
    target.textLiner08 = Utils.findRequiredViewAsType(source, R.id.text_liner08, "field 'textLiner08'", LinearLayout.class);
    target.textLiner09 = Utils.findRequiredViewAsType(source, R.id.text_liner09, "field 'textLiner09'", LinearLayout.class);
    // The last stored view. tempView is typed as DataBaseTempView, so the layout must declare that
    // exact class or a subclass.
    target.tempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'tempView'", DataBaseTempView.class);
    // This message names only the method, since no activity field takes the fullscreen view. It is
    // found but never cast, so any View type in the layout is accepted.
    view = Utils.findRequiredView(source, R.id.text00_fullscreen, "method 'onViewClicked'");
    // This binding field is the only reference to the view, needed so unbind() can remove the
    // listener.
    viewText00Fullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text01_fullscreen, "method 'onViewClicked'");
    viewText01Fullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text02_fullscreen, "method 'onViewClicked'");
    viewText02Fullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text03_fullscreen, "method 'onViewClicked'");
    viewText03Fullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text05_fullscreen, "method 'onViewClicked'");
    viewText05Fullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text06_fullscreen, "method 'onViewClicked'");
    viewText06Fullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text07_fullscreen, "method 'onViewClicked'");
    viewText07Fullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text08_fullscreen, "method 'onViewClicked'");
    viewText08Fullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ninth and last fullscreen view. After this the constructor has attached every listener
    // that unbind() later removes, one per private View field.
    view = Utils.findRequiredView(source, R.id.text09_fullscreen, "method 'onViewClicked'");
    viewText09Fullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the activity so a bound view cannot keep it reachable. Call it once, from the point
   * where the views stop being used. A second call throws, because target is already null.
   */
  @Override
  public void unbind() {
    // Copied into a local because the field is cleared next but the activity's fields still need
    // nulling through it.
    RegistKeShiHuaAct target = this.target;
    // This guard is what makes unbind() a one-time call. Without it, a second call would fail
    // later with a NullPointerException on the first listener field, which was cleared the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later call hits the guard above and does not run the clearing again.
    this.target = null;

    // Nulls each of the 92 activity fields that the constructor set, in the same order. Code in
    // the activity that reads a view field after unbind() gets null.
    target.viewstubTest = null;
    target.nested = null;
    target.ll = null;
    target.commLeftLable = null;
    target.commBackLable = null;
    target.commTitle = null;
    // Clearing the activity field does not detach the listener of this view; that happens below
    // through viewCommRightLable.
    target.commRightLable = null;
    target.commHistoryLable = null;
    target.rlTitle = null;
    target.toolbar = null;
    target.relate = null;
    target.web00 = null;
    target.liner00 = null;
    target.web01 = null;
    target.liner01 = null;
    target.web02 = null;
    target.liner02 = null;
    target.web03 = null;
    target.liner03 = null;
    target.web05 = null;
    target.liner05 = null;
    target.web06 = null;
    target.liner06 = null;
    target.web07 = null;
    target.liner07 = null;
    target.web08 = null;
    target.liner08 = null;
    target.web09 = null;
    target.liner09 = null;
    target.img00 = null;
    target.relate00 = null;
    target.text00Save = null;
    target.img01 = null;
    target.relate01 = null;
    target.text01Save = null;
    target.img02 = null;
    target.relate02 = null;
    target.text02Save = null;
    target.text02Bar = null;
    target.text02Pei = null;
    target.img03 = null;
    target.relate03 = null;
    target.text03Save = null;
    target.text03Bar = null;
    target.text03Pei = null;
    target.img05 = null;
    target.relate05 = null;
    target.text05Save = null;
    target.text05Bar = null;
    target.text05Pei = null;
    target.img06 = null;
    target.relate06 = null;
    target.text06Save = null;
    target.text06Bar = null;
    target.text06Pei = null;
    target.img07 = null;
    target.relate07 = null;
    target.text07Save = null;
    target.text07Bar = null;
    target.text07Pei = null;
    target.img08 = null;
    target.relate08 = null;
    target.text08Save = null;
    target.text08Bar = null;
    target.text08Pei = null;
    target.img09 = null;
    target.relate09 = null;
    target.text09Save = null;
    target.text09Bar = null;
    target.text09Pei = null;
    target.text09Map = null;
    // Covers the field filled from rg_indicator; the id name does not appear here.
    target.radioGroup = null;
    target.viewpager = null;
    target.viewstubLiner00 = null;
    target.viewstubLiner01 = null;
    target.viewstubLiner02 = null;
    target.viewstubLiner03 = null;
    target.viewstubLiner05 = null;
    target.viewstubLiner06 = null;
    target.viewstubLiner07 = null;
    target.viewstubLiner08 = null;
    target.viewstubLiner09 = null;
    target.textLiner00 = null;
    target.textLiner01 = null;
    target.textLiner02 = null;
    target.textLiner03 = null;
    target.textLiner05 = null;
    target.textLiner06 = null;
    target.textLiner07 = null;
    target.textLiner08 = null;
    target.textLiner09 = null;
    // Fullscreen views have no activity field, so none is cleared for them in this block.
    target.tempView = null;

    // Listeners must be removed because each one holds the constructor parameter target. Nulling
    // this.target alone would still let a click reach the activity and keep it reachable from the
    // view.
    viewCommRightLable.setOnClickListener(null);
    // Each binding field is nulled after its listener is removed, so the binding itself no longer
    // holds any view.
    viewCommRightLable = null;
    // The rows and their group texts are detached group by group, in the same order they were
    // attached.
    viewRelate00.setOnClickListener(null);
    viewRelate00 = null;
    viewText00Save.setOnClickListener(null);
    viewText00Save = null;
    viewRelate01.setOnClickListener(null);
    viewRelate01 = null;
    viewText01Save.setOnClickListener(null);
    viewText01Save = null;
    viewRelate02.setOnClickListener(null);
    viewRelate02 = null;
    viewText02Save.setOnClickListener(null);
    viewText02Save = null;
    // Bar and pei listeners are removed only for the seven groups that have them, matching the
    // constructor.
    viewText02Bar.setOnClickListener(null);
    viewText02Bar = null;
    viewText02Pei.setOnClickListener(null);
    viewText02Pei = null;
    viewRelate03.setOnClickListener(null);
    viewRelate03 = null;
    viewText03Save.setOnClickListener(null);
    viewText03Save = null;
    viewText03Bar.setOnClickListener(null);
    viewText03Bar = null;
    viewText03Pei.setOnClickListener(null);
    viewText03Pei = null;
    viewRelate05.setOnClickListener(null);
    viewRelate05 = null;
    viewText05Save.setOnClickListener(null);
    viewText05Save = null;
    viewText05Bar.setOnClickListener(null);
    viewText05Bar = null;
    viewText05Pei.setOnClickListener(null);
    viewText05Pei = null;
    viewRelate06.setOnClickListener(null);
    viewRelate06 = null;
    viewText06Save.setOnClickListener(null);
    viewText06Save = null;
    viewText06Bar.setOnClickListener(null);
    viewText06Bar = null;
    viewText06Pei.setOnClickListener(null);
    viewText06Pei = null;
    viewRelate07.setOnClickListener(null);
    viewRelate07 = null;
    viewText07Save.setOnClickListener(null);
    viewText07Save = null;
    viewText07Bar.setOnClickListener(null);
    viewText07Bar = null;
    viewText07Pei.setOnClickListener(null);
    viewText07Pei = null;
    viewRelate08.setOnClickListener(null);
    viewRelate08 = null;
    viewText08Save.setOnClickListener(null);
    viewText08Save = null;
    viewText08Bar.setOnClickListener(null);
    viewText08Bar = null;
    viewText08Pei.setOnClickListener(null);
    viewText08Pei = null;
    viewRelate09.setOnClickListener(null);
    viewRelate09 = null;
    viewText09Save.setOnClickListener(null);
    viewText09Save = null;
    viewText09Bar.setOnClickListener(null);
    viewText09Bar = null;
    viewText09Pei.setOnClickListener(null);
    viewText09Pei = null;
    // The map view of group 09 is detached last among the group views, just as it was attached
    // last.
    viewText09Map.setOnClickListener(null);
    viewText09Map = null;
    // The nine fullscreen listeners are detached through the only references this object has to
    // those views.
    viewText00Fullscreen.setOnClickListener(null);
    viewText00Fullscreen = null;
    viewText01Fullscreen.setOnClickListener(null);
    viewText01Fullscreen = null;
    viewText02Fullscreen.setOnClickListener(null);
    viewText02Fullscreen = null;
    viewText03Fullscreen.setOnClickListener(null);
    viewText03Fullscreen = null;
    viewText05Fullscreen.setOnClickListener(null);
    viewText05Fullscreen = null;
    viewText06Fullscreen.setOnClickListener(null);
    viewText06Fullscreen = null;
    viewText07Fullscreen.setOnClickListener(null);
    viewText07Fullscreen = null;
    viewText08Fullscreen.setOnClickListener(null);
    viewText08Fullscreen = null;
    viewText09Fullscreen.setOnClickListener(null);
    // After this line the binding holds no view and no activity, and its listener objects can no
    // longer be reached from the views.
    viewText09Fullscreen = null;
  }
}
