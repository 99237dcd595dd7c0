/*
 * Connects an activity's view fields to widgets looked up by resource id, and later tears those
 * links down again. A constructor fills the target's fields from a root view. Most lookups are
 * optional and leave a field null when the id is absent. The ten "more" text views are required,
 * and each gets a debounced click listener that forwards to target.onViewClicked. The binder keeps
 * the target and those ten views as its own state so that unbind can null every field and detach
 * the listeners. Binding must happen after the layout is in place, and unbind may run only once,
 * since a second call throws.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valderel.android.R;
import com.valderel.android.wight.LabelsView;
import com.valderel.android.wight.ShadowLayout02;

/**
 * Implements Unbinder so the owner can hold one handle and release all bindings with a single
 * call; the class is final, so the binding steps cannot be changed by subclassing.
 */
public final class NewInstrumentDataBaseDetilsAct_ViewBinding implements Unbinder {
  /**
   * Hook slot that PatchProxy checks at the start of unbind; when the proxy result reports
   * isSupported as false, the normal body below runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Activity whose fields are filled in; unbind sets this to null, which is also how a repeated
   * unbind is detected.
   */
  private NewInstrumentDataBaseDetilsAct target;

  /**
   * The ten click targets, kept as plain View references so unbind can still reach them and remove
   * their listeners after the activity's typed fields have been nulled.
   */
  private View yaowuMoreText00View;
  private View yaowuMoreText01View;
  private View yaowuMoreText02View;
  private View yaowuMoreText03View;
  private View yaowuMoreText04View;
  private View yaowuMoreText05View;
  private View yaowuMoreText06View;
  private View yaowuMoreText07View;
  private View yaowuMoreText08View;
  private View yaowuMoreText09View;

  /**
   * Binds against the activity's whole window decor view, so the content view must already be set;
   * otherwise every optional field stays null and the first required lookup throws.
   */
  @UiThread
  public NewInstrumentDataBaseDetilsAct_ViewBinding(NewInstrumentDataBaseDetilsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding entry, where source is the root searched for every id. The order below runs
   * optional fields, then the ten clickable views, then the remaining optional fields. If a
   * required view is missing, the fields assigned before it stay set and the later ones stay
   * unassigned.
   */
  @UiThread
  public NewInstrumentDataBaseDetilsAct_ViewBinding(NewInstrumentDataBaseDetilsAct target,
      View source) {
    this.target = target;

    // Optional lookup: a missing id yields null instead of an exception, while a view of the wrong
    // class fails the cast; the quoted string only names the field in that error message.
    target.ll_layout = Utils.findOptionalViewAsType(source, R.id.ll_layout, "field 'll_layout'", RelativeLayout.class);
    target.rcylist = Utils.findOptionalViewAsType(source, R.id.instrument_detil_rcylist, "field 'rcylist'", LRecyclerView.class);
    target.instrumentDetilsTitle = Utils.findOptionalViewAsType(source, R.id.instrument_detils_title, "field 'instrumentDetilsTitle'", TextView.class);
    target.instrumentDetilsComment = Utils.findOptionalViewAsType(source, R.id.instrument_detils_comment, "field 'instrumentDetilsComment'", TextView.class);
    target.tvMoney = Utils.findOptionalViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.labelProvince = Utils.findOptionalViewAsType(source, R.id.label_province, "field 'labelProvince'", LabelsView.class);
    target.detilsRelate = Utils.findOptionalViewAsType(source, R.id.detils_relate, "field 'detilsRelate'", RelativeLayout.class);
    target.ivAdvertising = Utils.findOptionalViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    target.ivClose = Utils.findOptionalViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.labels = Utils.findOptionalViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.rcylist00 = Utils.findOptionalViewAsType(source, R.id.rcylist_00, "field 'rcylist00'", LRecyclerView.class);
    target.rcylist01 = Utils.findOptionalViewAsType(source, R.id.rcylist_01, "field 'rcylist01'", LRecyclerView.class);
    target.rcylist02 = Utils.findOptionalViewAsType(source, R.id.rcylist_02, "field 'rcylist02'", LRecyclerView.class);
    target.rcylist03 = Utils.findOptionalViewAsType(source, R.id.rcylist_03, "field 'rcylist03'", LRecyclerView.class);
    target.rcylist04 = Utils.findOptionalViewAsType(source, R.id.rcylist_04, "field 'rcylist04'", LRecyclerView.class);
    target.ll00 = Utils.findOptionalViewAsType(source, R.id.ll_00, "field 'll00'", LinearLayout.class);
    target.ll01 = Utils.findOptionalViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.ll02 = Utils.findOptionalViewAsType(source, R.id.ll_02, "field 'll02'", LinearLayout.class);
    target.ll03 = Utils.findOptionalViewAsType(source, R.id.ll_03, "field 'll03'", LinearLayout.class);
    target.ll04 = Utils.findOptionalViewAsType(source, R.id.ll_04, "field 'll04'", LinearLayout.class);
    // The ten ll_yaowu rows are bound independently, so a layout may contain any subset of them,
    // and code using them must allow for null.
    target.ll_yaowu_00 = Utils.findOptionalViewAsType(source, R.id.ll_yaowu_00, "field 'll_yaowu_00'", LinearLayout.class);
    target.ll_yaowu_01 = Utils.findOptionalViewAsType(source, R.id.ll_yaowu_01, "field 'll_yaowu_01'", LinearLayout.class);
    target.ll_yaowu_02 = Utils.findOptionalViewAsType(source, R.id.ll_yaowu_02, "field 'll_yaowu_02'", LinearLayout.class);
    target.ll_yaowu_03 = Utils.findOptionalViewAsType(source, R.id.ll_yaowu_03, "field 'll_yaowu_03'", LinearLayout.class);
    target.ll_yaowu_04 = Utils.findOptionalViewAsType(source, R.id.ll_yaowu_04, "field 'll_yaowu_04'", LinearLayout.class);
    target.ll_yaowu_05 = Utils.findOptionalViewAsType(source, R.id.ll_yaowu_05, "field 'll_yaowu_05'", LinearLayout.class);
    target.ll_yaowu_06 = Utils.findOptionalViewAsType(source, R.id.ll_yaowu_06, "field 'll_yaowu_06'", LinearLayout.class);
    target.ll_yaowu_07 = Utils.findOptionalViewAsType(source, R.id.ll_yaowu_07, "field 'll_yaowu_07'", LinearLayout.class);
    target.ll_yaowu_08 = Utils.findOptionalViewAsType(source, R.id.ll_yaowu_08, "field 'll_yaowu_08'", LinearLayout.class);
    target.ll_yaowu_09 = Utils.findOptionalViewAsType(source, R.id.ll_yaowu_09, "field 'll_yaowu_09'", LinearLayout.class);
    // Only row 00 binds the extra left and centre text views; rows 01 to 09 bind just their main
    // text.
    target.yaowu_text_00 = Utils.findOptionalViewAsType(source, R.id.yaowu_text_00, "field 'yaowu_text_00'", TextView.class);
    target.yaowu_left_text_00 = Utils.findOptionalViewAsType(source, R.id.yaowu_left_text_00, "field 'yaowu_left_text_00'", TextView.class);
    target.yaowu_centen_text_00 = Utils.findOptionalViewAsType(source, R.id.yaowu_centen_text_00, "field 'yaowu_centen_text_00'", TextView.class);
    target.yaowu_text_01 = Utils.findOptionalViewAsType(source, R.id.yaowu_text_01, "field 'yaowu_text_01'", TextView.class);
    target.yaowu_text_02 = Utils.findOptionalViewAsType(source, R.id.yaowu_text_02, "field 'yaowu_text_02'", TextView.class);
    target.yaowu_text_03 = Utils.findOptionalViewAsType(source, R.id.yaowu_text_03, "field 'yaowu_text_03'", TextView.class);
    target.yaowu_text_04 = Utils.findOptionalViewAsType(source, R.id.yaowu_text_04, "field 'yaowu_text_04'", TextView.class);
    target.yaowu_text_05 = Utils.findOptionalViewAsType(source, R.id.yaowu_text_05, "field 'yaowu_text_05'", TextView.class);
    target.yaowu_text_06 = Utils.findOptionalViewAsType(source, R.id.yaowu_text_06, "field 'yaowu_text_06'", TextView.class);
    target.yaowu_text_07 = Utils.findOptionalViewAsType(source, R.id.yaowu_text_07, "field 'yaowu_text_07'", TextView.class);
    target.yaowu_text_08 = Utils.findOptionalViewAsType(source, R.id.yaowu_text_08, "field 'yaowu_text_08'", TextView.class);
    target.yaowu_text_09 = Utils.findOptionalViewAsType(source, R.id.yaowu_text_09, "field 'yaowu_text_09'", TextView.class);
    target.rcylist_yaowu_00 = Utils.findOptionalViewAsType(source, R.id.rcylist_yaowu_00, "field 'rcylist_yaowu_00'", LRecyclerView.class);
    target.rcylist_yaowu_01 = Utils.findOptionalViewAsType(source, R.id.rcylist_yaowu_01, "field 'rcylist_yaowu_01'", LRecyclerView.class);
    target.rcylist_yaowu_02 = Utils.findOptionalViewAsType(source, R.id.rcylist_yaowu_02, "field 'rcylist_yaowu_02'", LRecyclerView.class);
    target.rcylist_yaowu_03 = Utils.findOptionalViewAsType(source, R.id.rcylist_yaowu_03, "field 'rcylist_yaowu_03'", LRecyclerView.class);
    target.rcylist_yaowu_04 = Utils.findOptionalViewAsType(source, R.id.rcylist_yaowu_04, "field 'rcylist_yaowu_04'", LRecyclerView.class);
    target.rcylist_yaowu_05 = Utils.findOptionalViewAsType(source, R.id.rcylist_yaowu_05, "field 'rcylist_yaowu_05'", LRecyclerView.class);
    target.rcylist_yaowu_06 = Utils.findOptionalViewAsType(source, R.id.rcylist_yaowu_06, "field 'rcylist_yaowu_06'", LRecyclerView.class);
    target.rcylist_yaowu_07 = Utils.findOptionalViewAsType(source, R.id.rcylist_yaowu_07, "field 'rcylist_yaowu_07'", LRecyclerView.class);
    target.rcylist_yaowu_08 = Utils.findOptionalViewAsType(source, R.id.rcylist_yaowu_08, "field 'rcylist_yaowu_08'", LRecyclerView.class);
    target.rcylist_yaowu_09 = Utils.findOptionalViewAsType(source, R.id.rcylist_yaowu_09, "field 'rcylist_yaowu_09'", LRecyclerView.class);
    // Reused for each required view so the same instance can be cast into the activity field,
    // saved in the binder and given a listener.
    View view;
    // Required lookup: if this id is absent from source, the call throws and construction stops.
    // The message names onViewClicked because this view is bound for its click handler.
    view = Utils.findRequiredView(source, R.id.yaowu_more_text_00, "method 'onViewClicked'");
    // castView checks that the found view is a TextView before storing it in the activity field,
    // and throws with the field description otherwise.
    target.yaowu_more_text_00 = Utils.castView(view, R.id.yaowu_more_text_00, "field 'yaowu_more_text_00'", TextView.class);
    // Copied into the binder's own field because unbind nulls target.yaowu_more_text_00 before it
    // clears this listener.
    yaowuMoreText00View = view;
    // Debounced listener: once one click is dispatched, further clicks on any debounced view are
    // ignored until the main thread re-enables them on its next pass. This stops a fast double tap
    // from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Each anonymous listener class has its own hook slot, so a redirect can apply to one
      // listener without touching the others.
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        // When the proxy reports isSupported, the redirect has handled the click and the forward
        // below is skipped; the object and class arrays describe the single View argument.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2926, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        // Passes the tapped view itself, so the shared onViewClicked can tell the ten rows apart
        // by the view's id.
        target.onViewClicked(v);
      }
    });
    // Rows 01 to 09 repeat the same required lookup, cast, save and debounced forward as row 00;
    // only the ids, the saved field and the proxy number differ.
    view = Utils.findRequiredView(source, R.id.yaowu_more_text_01, "method 'onViewClicked'");
    target.yaowu_more_text_01 = Utils.castView(view, R.id.yaowu_more_text_01, "field 'yaowu_more_text_01'", TextView.class);
    yaowuMoreText01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2928, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaowu_more_text_02, "method 'onViewClicked'");
    target.yaowu_more_text_02 = Utils.castView(view, R.id.yaowu_more_text_02, "field 'yaowu_more_text_02'", TextView.class);
    yaowuMoreText02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2929, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaowu_more_text_03, "method 'onViewClicked'");
    target.yaowu_more_text_03 = Utils.castView(view, R.id.yaowu_more_text_03, "field 'yaowu_more_text_03'", TextView.class);
    yaowuMoreText03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2930, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaowu_more_text_04, "method 'onViewClicked'");
    target.yaowu_more_text_04 = Utils.castView(view, R.id.yaowu_more_text_04, "field 'yaowu_more_text_04'", TextView.class);
    yaowuMoreText04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2931, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaowu_more_text_05, "method 'onViewClicked'");
    target.yaowu_more_text_05 = Utils.castView(view, R.id.yaowu_more_text_05, "field 'yaowu_more_text_05'", TextView.class);
    yaowuMoreText05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2932, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaowu_more_text_06, "method 'onViewClicked'");
    target.yaowu_more_text_06 = Utils.castView(view, R.id.yaowu_more_text_06, "field 'yaowu_more_text_06'", TextView.class);
    yaowuMoreText06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2933, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaowu_more_text_07, "method 'onViewClicked'");
    target.yaowu_more_text_07 = Utils.castView(view, R.id.yaowu_more_text_07, "field 'yaowu_more_text_07'", TextView.class);
    yaowuMoreText07View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2934, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaowu_more_text_08, "method 'onViewClicked'");
    target.yaowu_more_text_08 = Utils.castView(view, R.id.yaowu_more_text_08, "field 'yaowu_more_text_08'", TextView.class);
    yaowuMoreText08View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2935, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaowu_more_text_09, "method 'onViewClicked'");
    target.yaowu_more_text_09 = Utils.castView(view, R.id.yaowu_more_text_09, "field 'yaowu_more_text_09'", TextView.class);
    yaowuMoreText09View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2927, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(v);
      }
    });
    // The remaining optional views are bound after the required ones, so they are assigned only if
    // all ten clickable views were found.
    target.ll01TitleTv = Utils.findOptionalViewAsType(source, R.id.ll_01_title_tv, "field 'll01TitleTv'", TextView.class);
    target.ll01Text01Tv = Utils.findOptionalViewAsType(source, R.id.ll_01_text01_tv, "field 'll01Text01Tv'", TextView.class);
    target.ll01Text02Tv = Utils.findOptionalViewAsType(source, R.id.ll_01_text02_tv, "field 'll01Text02Tv'", TextView.class);
    target.ll02TitleTv = Utils.findOptionalViewAsType(source, R.id.ll_02_title_tv, "field 'll02TitleTv'", TextView.class);
    target.ll02Text01Tv = Utils.findOptionalViewAsType(source, R.id.ll_02_text01_tv, "field 'll02Text01Tv'", TextView.class);
    target.ll02Text02Tv = Utils.findOptionalViewAsType(source, R.id.ll_02_text02_tv, "field 'll02Text02Tv'", TextView.class);
    target.ll = Utils.findOptionalViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.relateImg = Utils.findOptionalViewAsType(source, R.id.relate_img, "field 'relateImg'", RelativeLayout.class);
    target.slCircle = Utils.findOptionalViewAsType(source, R.id.sl_circle, "field 'slCircle'", ShadowLayout02.class);
    target.labelProvince02 = Utils.findOptionalViewAsType(source, R.id.label_province02, "field 'labelProvince02'", LabelsView.class);
    // Holds the ViewStub itself. Once the stub is inflated it removes itself from the hierarchy,
    // so this reference then points to the detached stub rather than the inflated content.
    target.viewstubTest = Utils.findOptionalViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    target.ll05 = Utils.findOptionalViewAsType(source, R.id.ll_05, "field 'll05'", LinearLayout.class);
    target.nested = Utils.findOptionalViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
  }

  /**
   * Releases every binding made by the constructor; it must run at most once and on the UI thread,
   * like the constructor.
   */
  @Override
  public void unbind() {
    // If a patch redirect handles unbind, the whole body is skipped, and the fields and listeners
    // stay bound unless the redirect clears them.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2925, new Class[0], void.class).isSupported) {
      return;
    }
    // A local copy lets the binder's field be cleared first while the activity's fields stay
    // reachable for nulling.
    NewInstrumentDataBaseDetilsAct target = this.target;
    // A second unbind finds target already null and fails with this exception instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so if a later step throws, a retry still reports that the
    // bindings are already cleared.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; any activity code that
    // runs after unbind sees null in every bound field.
    target.ll_layout = null;
    target.rcylist = null;
    target.instrumentDetilsTitle = null;
    target.instrumentDetilsComment = null;
    target.tvMoney = null;
    target.labelProvince = null;
    target.detilsRelate = null;
    target.ivAdvertising = null;
    target.ivClose = null;
    target.labels = null;
    target.rcylist00 = null;
    target.rcylist01 = null;
    target.rcylist02 = null;
    target.rcylist03 = null;
    target.rcylist04 = null;
    target.ll00 = null;
    target.ll01 = null;
    target.ll02 = null;
    target.ll03 = null;
    target.ll04 = null;
    target.ll_yaowu_00 = null;
    target.ll_yaowu_01 = null;
    target.ll_yaowu_02 = null;
    target.ll_yaowu_03 = null;
    target.ll_yaowu_04 = null;
    target.ll_yaowu_05 = null;
    target.ll_yaowu_06 = null;
    target.ll_yaowu_07 = null;
    target.ll_yaowu_08 = null;
    target.ll_yaowu_09 = null;
    target.yaowu_text_00 = null;
    target.yaowu_left_text_00 = null;
    target.yaowu_centen_text_00 = null;
    target.yaowu_text_01 = null;
    target.yaowu_text_02 = null;
    target.yaowu_text_03 = null;
    target.yaowu_text_04 = null;
    target.yaowu_text_05 = null;
    target.yaowu_text_06 = null;
    target.yaowu_text_07 = null;
    target.yaowu_text_08 = null;
    target.yaowu_text_09 = null;
    target.rcylist_yaowu_00 = null;
    target.rcylist_yaowu_01 = null;
    target.rcylist_yaowu_02 = null;
    target.rcylist_yaowu_03 = null;
    target.rcylist_yaowu_04 = null;
    target.rcylist_yaowu_05 = null;
    target.rcylist_yaowu_06 = null;
    target.rcylist_yaowu_07 = null;
    target.rcylist_yaowu_08 = null;
    target.rcylist_yaowu_09 = null;
    target.yaowu_more_text_00 = null;
    target.yaowu_more_text_01 = null;
    target.yaowu_more_text_02 = null;
    target.yaowu_more_text_03 = null;
    target.yaowu_more_text_04 = null;
    target.yaowu_more_text_05 = null;
    target.yaowu_more_text_06 = null;
    target.yaowu_more_text_07 = null;
    target.yaowu_more_text_08 = null;
    target.yaowu_more_text_09 = null;
    target.ll01TitleTv = null;
    target.ll01Text01Tv = null;
    target.ll01Text02Tv = null;
    target.ll02TitleTv = null;
    target.ll02Text01Tv = null;
    target.ll02Text02Tv = null;
    target.ll = null;
    target.relateImg = null;
    target.slCircle = null;
    target.labelProvince02 = null;
    target.viewstubTest = null;
    target.ll05 = null;
    target.nested = null;

    // The listeners capture target, so detaching them stops the views from keeping the activity
    // reachable. None of these ten fields is null here, because the constructor either assigned
    // all ten or threw before returning a binder.
    yaowuMoreText00View.setOnClickListener(null);
    yaowuMoreText00View = null;
    yaowuMoreText01View.setOnClickListener(null);
    yaowuMoreText01View = null;
    yaowuMoreText02View.setOnClickListener(null);
    yaowuMoreText02View = null;
    yaowuMoreText03View.setOnClickListener(null);
    yaowuMoreText03View = null;
    yaowuMoreText04View.setOnClickListener(null);
    yaowuMoreText04View = null;
    yaowuMoreText05View.setOnClickListener(null);
    yaowuMoreText05View = null;
    yaowuMoreText06View.setOnClickListener(null);
    yaowuMoreText06View = null;
    yaowuMoreText07View.setOnClickListener(null);
    yaowuMoreText07View = null;
    yaowuMoreText08View.setOnClickListener(null);
    yaowuMoreText08View = null;
    yaowuMoreText09View.setOnClickListener(null);
    yaowuMoreText09View = null;
  }
}
