/*
 * Connects a WinDidDbDurgAnalyzeFragment to its inflated layout through Butter Knife. The
 * constructor looks up each needed child of the source view by resource id and stores most of them
 * in the fragment's fields. It also attaches a debouncing click listener to twenty views, all of
 * which call the fragment's single onViewClicked(View). Those clickable views are also kept in
 * this object's own fields, so that unbind() can later detach their listeners. The fragment, held
 * in target, is the only shared state; unbind() is meant to run once after construction and clears
 * both the fragment's view fields and the listeners.
 */
package com.valderel.android.fragment.winbid_db;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.ui.danbiao_databse.preview.DataBaseTempView;
import com.valderel.android.web.EChartsWebView03;

/**
 * Implements Unbinder so the owner can release every view reference with one unbind() call. An
 * instance binds exactly one target and has no way to bind again after unbind.
 */
public class WinDidDbDurgAnalyzeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind() sets it to null and uses that null as its marker
   * that the bindings were already cleared.
   */
  private WinDidDbDurgAnalyzeFragment target;

  /**
   * Kept only so unbind() can remove the click listener. The same view is also exposed to the
   * fragment as tvHomeSearch.
   */
  private View homeSearchView;

  private View comfirView;

  /**
   * This field and the listener fields after it hold views that get no field in the fragment, so
   * these references are the only ones this class keeps for unbind() to detach their listeners.
   */
  private View relate00View;

  private View relate01View;

  private View relate02View;

  private View relate03View;

  private View text00FullscreenView;

  private View text00SaveView;

  private View text01FullscreenView;

  private View text01SaveView;

  private View text02FullscreenView;

  private View text02SaveView;

  private View text03FullscreenView;

  private View text03SaveView;

  private View ll00TextComView;

  private View ll00TextAreaView;

  private View ll01TextTimeView;

  private View ll01TextAreaView;

  private View ll02TextComView;

  private View ll02TextTimeView;

  /**
   * Each lookup throws at once if the id is missing from source or the view has another type. A
   * layout change that drops or retypes one of these views therefore fails here, while the
   * fragment is being bound, and not later as a null. Lookups run top to bottom, so the first
   * failing one stops the constructor and leaves every field after it unset.
   */
  public WinDidDbDurgAnalyzeFragment_ViewBinding(final WinDidDbDurgAnalyzeFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the view is absent, naming both
    // the field and the method that expected it.
    view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'tvHomeSearch' and method 'onViewClicked'");
    // castView checks the found view against TextView before storing it. If tv_home_search held an
    // ImageView, the cast would fail here with 'tvHomeSearch' in the message.
    target.tvHomeSearch = Utils.castView(view, R.id.tv_home_search, "field 'tvHomeSearch'", TextView.class);
    homeSearchView = view;
    // Every listener in this constructor forwards to the same onViewClicked, so the fragment must
    // tell clicks apart by the id of v. The debouncing base class drops a second tap that arrives
    // before it re-enables itself, which guards against one action firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comfir, "field 'tvComfir' and method 'onViewClicked'");
    target.tvComfir = Utils.castView(view, R.id.tv_comfir, "field 'tvComfir'", TextView.class);
    comfirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the views are only stored, not made clickable. findRequiredViewAsType does the
    // lookup and the type check in one call.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.img00 = Utils.findRequiredViewAsType(source, R.id.img00, "field 'img00'", ImageView.class);
    // The four blocks follow one pattern for each index 00 to 03: an ImageView, an
    // EChartsWebView03 and a LinearLayout, each read from an id with the same suffix.
    target.web00 = Utils.findRequiredViewAsType(source, R.id.web_00, "field 'web00'", EChartsWebView03.class);
    target.liner00 = Utils.findRequiredViewAsType(source, R.id.liner_00, "field 'liner00'", LinearLayout.class);
    target.img01 = Utils.findRequiredViewAsType(source, R.id.img01, "field 'img01'", ImageView.class);
    target.web01 = Utils.findRequiredViewAsType(source, R.id.web_01, "field 'web01'", EChartsWebView03.class);
    target.liner01 = Utils.findRequiredViewAsType(source, R.id.liner_01, "field 'liner01'", LinearLayout.class);
    target.img02 = Utils.findRequiredViewAsType(source, R.id.img02, "field 'img02'", ImageView.class);
    target.web02 = Utils.findRequiredViewAsType(source, R.id.web_02, "field 'web02'", EChartsWebView03.class);
    target.liner02 = Utils.findRequiredViewAsType(source, R.id.liner_02, "field 'liner02'", LinearLayout.class);
    target.img03 = Utils.findRequiredViewAsType(source, R.id.img03, "field 'img03'", ImageView.class);
    target.web03 = Utils.findRequiredViewAsType(source, R.id.web_03, "field 'web03'", EChartsWebView03.class);
    target.liner03 = Utils.findRequiredViewAsType(source, R.id.liner_03, "field 'liner03'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvBiddingCom = Utils.findRequiredViewAsType(source, R.id.tv_bidding_com, "field 'tvBiddingCom'", TextView.class);
    target.tvBiddingArea = Utils.findRequiredViewAsType(source, R.id.tv_bidding_area, "field 'tvBiddingArea'", TextView.class);
    target.tvBiddingTime = Utils.findRequiredViewAsType(source, R.id.tv_bidding_time, "field 'tvBiddingTime'", TextView.class);
    target.tvBiddingArea2 = Utils.findRequiredViewAsType(source, R.id.tv_bidding_area2, "field 'tvBiddingArea2'", TextView.class);
    target.tvBiddingCom2 = Utils.findRequiredViewAsType(source, R.id.tv_bidding_com2, "field 'tvBiddingCom2'", TextView.class);
    target.tvBiddingTime2 = Utils.findRequiredViewAsType(source, R.id.tv_bidding_time2, "field 'tvBiddingTime2'", TextView.class);
    // These four are bound as plain View with no cast, so any view type under these ids is
    // accepted. view0 reads the id named view, not view0.
    target.view0 = Utils.findRequiredView(source, R.id.view, "field 'view0'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.viewstubLiner00 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_00, "field 'viewstubLiner00'", LinearLayout.class);
    target.viewstubLiner01 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_01, "field 'viewstubLiner01'", LinearLayout.class);
    target.viewstubLiner02 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_02, "field 'viewstubLiner02'", LinearLayout.class);
    target.viewstubLiner03 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_03, "field 'viewstubLiner03'", LinearLayout.class);
    target.textLiner00 = Utils.findRequiredViewAsType(source, R.id.text_liner00, "field 'textLiner00'", LinearLayout.class);
    target.textLiner01 = Utils.findRequiredViewAsType(source, R.id.text_liner01, "field 'textLiner01'", LinearLayout.class);
    target.textLiner02 = Utils.findRequiredViewAsType(source, R.id.text_liner02, "field 'textLiner02'", LinearLayout.class);
    target.textLiner03 = Utils.findRequiredViewAsType(source, R.id.text_liner03, "field 'textLiner03'", LinearLayout.class);
    // The SeekBar field is read from the id slide_indicator_point, whose name differs from the
    // field's. A search for one name will not find the other.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.slide_indicator_point, "field 'seekBar'", SeekBar.class);
    // DataBaseTempView is an app class, so the type check fails if the layout holds any other type
    // under temp_view.
    target.tempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'tempView'", DataBaseTempView.class);
    // Views from here on are click sources only. The fragment gets no field for them, and the
    // reference is kept solely in this object for unbind().
    view = Utils.findRequiredView(source, R.id.relate_00, "method 'onViewClicked'");
    relate00View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relate_01, "method 'onViewClicked'");
    relate01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relate_02, "method 'onViewClicked'");
    relate02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relate_03, "method 'onViewClicked'");
    relate03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each of the four blocks has a fullscreen control and a save control, bound in pairs from 00
    // to 03. All eight share the onViewClicked handler with the rest.
    view = Utils.findRequiredView(source, R.id.text00_fullscreen, "method 'onViewClicked'");
    text00FullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text00_save, "method 'onViewClicked'");
    text00SaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text01_fullscreen, "method 'onViewClicked'");
    text01FullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text01_save, "method 'onViewClicked'");
    text01SaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text02_fullscreen, "method 'onViewClicked'");
    text02FullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text02_save, "method 'onViewClicked'");
    text02SaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text03_fullscreen, "method 'onViewClicked'");
    text03FullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text03_save, "method 'onViewClicked'");
    text03SaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last six controls cover two of the three choices com, area and time per block. Block 00
    // has com and area, 01 has time and area, and 02 has com and time.
    view = Utils.findRequiredView(source, R.id.ll00_text_com, "method 'onViewClicked'");
    ll00TextComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll00_text_area, "method 'onViewClicked'");
    ll00TextAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll01_text_time, "method 'onViewClicked'");
    ll01TextTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll01_text_area, "method 'onViewClicked'");
    ll01TextAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll02_text_com, "method 'onViewClicked'");
    ll02TextComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll02_text_time, "method 'onViewClicked'");
    ll02TextTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings so the fragment no longer holds views from a discarded layout. A second
   * call throws IllegalStateException because target is already null by then.
   */
  @Override
  public void unbind() {
    WinDidDbDurgAnalyzeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above rejects any later call. The local copy still lets the
    // fragment's fields be reset below.
    this.target = null;

    // Only the fields set in the constructor are reset; any other state of the fragment is left as
    // it is.
    target.tvHomeSearch = null;
    target.tvComfir = null;
    target.recycler = null;
    target.img00 = null;
    target.web00 = null;
    target.liner00 = null;
    target.img01 = null;
    target.web01 = null;
    target.liner01 = null;
    target.img02 = null;
    target.web02 = null;
    target.liner02 = null;
    target.img03 = null;
    target.web03 = null;
    target.liner03 = null;
    target.scrollView = null;
    target.tvBiddingCom = null;
    target.tvBiddingArea = null;
    target.tvBiddingTime = null;
    target.tvBiddingArea2 = null;
    target.tvBiddingCom2 = null;
    target.tvBiddingTime2 = null;
    target.view0 = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.viewstubLiner00 = null;
    target.viewstubLiner01 = null;
    target.viewstubLiner02 = null;
    target.viewstubLiner03 = null;
    target.textLiner00 = null;
    target.textLiner01 = null;
    target.textLiner02 = null;
    target.textLiner03 = null;
    target.seekBar = null;
    target.tempView = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which captures the
    // final target parameter. A view that outlives this binding then no longer keeps the fragment
    // reachable, and the field is nulled as well.
    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
    comfirView.setOnClickListener(null);
    comfirView = null;
    relate00View.setOnClickListener(null);
    relate00View = null;
    relate01View.setOnClickListener(null);
    relate01View = null;
    relate02View.setOnClickListener(null);
    relate02View = null;
    relate03View.setOnClickListener(null);
    relate03View = null;
    text00FullscreenView.setOnClickListener(null);
    text00FullscreenView = null;
    text00SaveView.setOnClickListener(null);
    text00SaveView = null;
    text01FullscreenView.setOnClickListener(null);
    text01FullscreenView = null;
    text01SaveView.setOnClickListener(null);
    text01SaveView = null;
    text02FullscreenView.setOnClickListener(null);
    text02FullscreenView = null;
    text02SaveView.setOnClickListener(null);
    text02SaveView = null;
    text03FullscreenView.setOnClickListener(null);
    text03FullscreenView = null;
    text03SaveView.setOnClickListener(null);
    text03SaveView = null;
    ll00TextComView.setOnClickListener(null);
    ll00TextComView = null;
    ll00TextAreaView.setOnClickListener(null);
    ll00TextAreaView = null;
    ll01TextTimeView.setOnClickListener(null);
    ll01TextTimeView = null;
    ll01TextAreaView.setOnClickListener(null);
    ll01TextAreaView = null;
    ll02TextComView.setOnClickListener(null);
    ll02TextComView = null;
    ll02TextTimeView.setOnClickListener(null);
    ll02TextTimeView = null;
  }
}
