// Stands in for the ButterKnife-generated binding of WinDidDbCommAnalyzeFragment.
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
 * Fills 25 view fields of the fragment from the given root view and attaches one listener to each
 * of twelve ids, each forwarding to onViewClicked(View). unbind() clears every field and detaches
 * every listener; it can run once, and a second call throws IllegalStateException.
 */
public class WinDidDbCommAnalyzeFragment_ViewBinding implements Unbinder {
  private WinDidDbCommAnalyzeFragment target;

  /** The views sent to onViewClicked, kept so unbind() can remove their listeners. */
  private View[] clickViews;

  public WinDidDbCommAnalyzeFragment_ViewBinding(final WinDidDbCommAnalyzeFragment target, View source) {
    this.target = target;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The field seekBar is bound to the slide_indicator_point id, so the view under that id must
    // be a SeekBar or the type check throws.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.slide_indicator_point, "field 'seekBar'", SeekBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.web00 = Utils.findRequiredViewAsType(source, R.id.web_00, "field 'web00'", EChartsWebView03.class);
    target.web01 = Utils.findRequiredViewAsType(source, R.id.web_01, "field 'web01'", EChartsWebView03.class);
    target.web02 = Utils.findRequiredViewAsType(source, R.id.web_02, "field 'web02'", EChartsWebView03.class);
    target.img00 = Utils.findRequiredViewAsType(source, R.id.img00, "field 'img00'", ImageView.class);
    // view0, view01 and view02 are typed as plain View, so any widget under those ids passes the
    // type check.
    target.view0 = Utils.findRequiredViewAsType(source, R.id.view0, "field 'view0'", View.class);
    target.textLiner00 = Utils.findRequiredViewAsType(source, R.id.text_liner00, "field 'textLiner00'", LinearLayout.class);
    target.img01 = Utils.findRequiredViewAsType(source, R.id.img01, "field 'img01'", ImageView.class);
    target.view01 = Utils.findRequiredViewAsType(source, R.id.view01, "field 'view01'", View.class);
    target.textLiner01 = Utils.findRequiredViewAsType(source, R.id.text_liner01, "field 'textLiner01'", LinearLayout.class);
    target.img02 = Utils.findRequiredViewAsType(source, R.id.img02, "field 'img02'", ImageView.class);
    target.view02 = Utils.findRequiredViewAsType(source, R.id.view02, "field 'view02'", View.class);
    target.textLiner02 = Utils.findRequiredViewAsType(source, R.id.text_liner02, "field 'textLiner02'", LinearLayout.class);
    target.liner00 = Utils.findRequiredViewAsType(source, R.id.liner_00, "field 'liner00'", LinearLayout.class);
    target.liner_01 = Utils.findRequiredViewAsType(source, R.id.liner_01, "field 'liner_01'", LinearLayout.class);
    target.liner_02 = Utils.findRequiredViewAsType(source, R.id.liner_02, "field 'liner_02'", LinearLayout.class);
    target.viewstubLiner00 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_00, "field 'viewstubLiner00'", LinearLayout.class);
    target.viewstubLiner01 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_01, "field 'viewstubLiner01'", LinearLayout.class);
    target.viewstubLiner02 = Utils.findRequiredViewAsType(source, R.id.viewstub_liner_02, "field 'viewstubLiner02'", LinearLayout.class);
    target.tvBiddingArea = Utils.findRequiredViewAsType(source, R.id.tv_bidding_area, "field 'tvBiddingArea'", TextView.class);
    target.tvBiddingTime = Utils.findRequiredViewAsType(source, R.id.tv_bidding_time, "field 'tvBiddingTime'", TextView.class);
    // tv_home_search is both a field and a click target below, so it is looked up twice, and both
    // lookups return the same view.
    target.tvHomeSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'tvHomeSearch'", TextView.class);
    target.tempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'tempView'", DataBaseTempView.class);
    // Every id gets the same handler, so onViewClicked must tell them apart by the view it
    // receives. To make another view clickable, append its id here; unbind() walks the array, so
    // it needs no matching edit.
    int[] ids = {R.id.relate_00, R.id.relate_01, R.id.relate_02, R.id.ll00_text_time, R.id.ll01_text_area, R.id.text00_save, R.id.text00_fullscreen, R.id.text01_save, R.id.text01_fullscreen, R.id.text02_save, R.id.text02_fullscreen, R.id.tv_home_search};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // If any of the twelve ids is missing from source this throws mid-loop, so the listeners
      // attached before it stay in place.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // The listener captures the constructor's target parameter, not this.target, so it keeps
      // reaching the fragment until unbind() detaches it.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    WinDidDbCommAnalyzeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a throw later in this method still leaves the binding
    // marked as cleared.
    this.target = null;
    target.recycler = null;
    target.seekBar = null;
    target.scrollView = null;
    target.web00 = null;
    target.web01 = null;
    target.web02 = null;
    target.img00 = null;
    target.view0 = null;
    target.textLiner00 = null;
    target.img01 = null;
    target.view01 = null;
    target.textLiner01 = null;
    target.img02 = null;
    target.view02 = null;
    target.textLiner02 = null;
    target.liner00 = null;
    target.liner_01 = null;
    target.liner_02 = null;
    target.viewstubLiner00 = null;
    target.viewstubLiner01 = null;
    target.viewstubLiner02 = null;
    target.tvBiddingArea = null;
    target.tvBiddingTime = null;
    target.tvHomeSearch = null;
    target.tempView = null;
    // clickViews holds the twelve views found in the constructor, so each listener attached there
    // is removed here.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
  }
}
