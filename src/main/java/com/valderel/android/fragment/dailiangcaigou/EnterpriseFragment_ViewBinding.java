/*
 * Connects the view fields of EnterpriseFragment to views found by id under a root view, sends
 * taps on six views to the fragment's onViewClicked, and undoes all of this in unbind. The
 * constructor fills each field on the target. Three of the clickable views are also stored as
 * fragment fields; the other three only get a listener. Each clickable view is also kept in a
 * private field here so that unbind can detach its listener later. unbind may run once per
 * binding; a second call throws.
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
import com.valderel.android.web.EChartsWebView03;

public class EnterpriseFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is cleared in unbind, and a null here is how a repeated unbind is
   * detected.
   */
  private EnterpriseFragment target;

  /**
   * This and the five fields below exist only so unbind can remove their click listeners. Each is
   * set once in the constructor and nulled in unbind.
   */
  private View view2131298087;

  private View view2131296988;

  private View view2131296989;

  private View view2131298258;

  private View view2131298244;

  private View view2131298235;

  /**
   * source must contain every id used below. ButterKnife's required lookups throw
   * IllegalStateException, quoting the given field or method description, when a view is missing
   * or has the wrong type. A layout that drops one of these ids therefore fails at bind time
   * rather than with a later null.
   */
  public EnterpriseFragment_ViewBinding(final EnterpriseFragment target, View source) {
    this.target = target;

    // A scratch variable, reassigned before each click listener is registered.
    View view;
    // The field name does not match the id here, so the quoted description is what the error
    // message shows when the lookup fails.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.slide_indicator_point, "field 'seekBar'", SeekBar.class);
    target.h_scroll_view = Utils.findRequiredViewAsType(source, R.id.h_scroll_view, "field 'h_scroll_view'", HorizontalScrollView.class);
    target.tv_one_count = Utils.findRequiredViewAsType(source, R.id.tv_one_count, "field 'tv_one_count'", TextView.class);
    target.tv_two_count = Utils.findRequiredViewAsType(source, R.id.tv_two_count, "field 'tv_two_count'", TextView.class);
    target.tv_three_price = Utils.findRequiredViewAsType(source, R.id.tv_three_price, "field 'tv_three_price'", TextView.class);
    target.tv_four_price = Utils.findRequiredViewAsType(source, R.id.tv_four_price, "field 'tv_four_price'", TextView.class);
    target.tv_five_price = Utils.findRequiredViewAsType(source, R.id.tv_five_price, "field 'tv_five_price'", TextView.class);
    target.tv_five_content = Utils.findRequiredViewAsType(source, R.id.tv_five_content, "field 'tv_five_content'", TextView.class);
    target.tv_six_price = Utils.findRequiredViewAsType(source, R.id.tv_six_price, "field 'tv_six_price'", TextView.class);
    target.tv_six_content = Utils.findRequiredViewAsType(source, R.id.tv_six_content, "field 'tv_six_content'", TextView.class);
    target.tv_seven_price = Utils.findRequiredViewAsType(source, R.id.tv_seven_price, "field 'tv_seven_price'", TextView.class);
    target.tv_seven_content = Utils.findRequiredViewAsType(source, R.id.tv_seven_content, "field 'tv_seven_content'", TextView.class);
    // All three chart views are looked up with the same EChartsWebView03 type.
    target.web0 = Utils.findRequiredViewAsType(source, R.id.web_00, "field 'web0'", EChartsWebView03.class);
    target.web1 = Utils.findRequiredViewAsType(source, R.id.web_01, "field 'web1'", EChartsWebView03.class);
    target.web2 = Utils.findRequiredViewAsType(source, R.id.web_02, "field 'web2'", EChartsWebView03.class);
    target.batchLayout = Utils.findRequiredViewAsType(source, R.id.ll_batch, "field 'batchLayout'", LinearLayout.class);
    target.tv_batch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tv_batch'", TextView.class);
    // The lookup and the cast are done separately because the same View is needed untyped for the
    // listener and the stored reference, and typed for the fragment field.
    view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'tv_home_search' and method 'onViewClicked'");
    target.tv_home_search = Utils.castView(view, R.id.tv_home_search, "field 'tv_home_search'", TextView.class);
    view2131298087 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its posted
    // re-enable runs. The flag is shared by all instances, so a fast double tap across two of
    // these views produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the tapped view, so the fragment has to tell
        // the sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", LinearLayout.class);
    target.ll0 = Utils.findRequiredViewAsType(source, R.id.liner_00, "field 'll0'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.liner_01, "field 'll1'", LinearLayout.class);
    // The two divider views are stored as plain View with no type check.
    target.line0 = Utils.findRequiredView(source, R.id.view, "field 'line0'");
    target.line1 = Utils.findRequiredView(source, R.id.view1, "field 'line1'");
    target.llweb01 = Utils.findRequiredViewAsType(source, R.id.ll_web01, "field 'llweb01'", LinearLayout.class);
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
    // This view gets a listener but no fragment field, so the private reference is the only handle
    // unbind has on it.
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
    view = Utils.findRequiredView(source, R.id.text02_save, "method 'onViewClicked'");
    view2131298235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the statements below can
    // still clear the fragment's fields.
    EnterpriseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that reads these fields gets null, so view work must stop once
    // unbind has run.
    target.seekBar = null;
    target.h_scroll_view = null;
    target.tv_one_count = null;
    target.tv_two_count = null;
    target.tv_three_price = null;
    target.tv_four_price = null;
    target.tv_five_price = null;
    target.tv_five_content = null;
    target.tv_six_price = null;
    target.tv_six_content = null;
    target.tv_seven_price = null;
    target.tv_seven_content = null;
    target.web0 = null;
    target.web1 = null;
    target.web2 = null;
    target.batchLayout = null;
    target.tv_batch = null;
    target.tv_home_search = null;
    target.contentView = null;
    target.ll0 = null;
    target.ll1 = null;
    target.line0 = null;
    target.line1 = null;
    target.llweb01 = null;
    target.img00 = null;
    target.img01 = null;
    target.tempView = null;

    // Each anonymous listener captures target. Removing the listeners keeps the views from holding
    // the fragment alive after unbind.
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
    view2131298235.setOnClickListener(null);
    view2131298235 = null;
  }
}
