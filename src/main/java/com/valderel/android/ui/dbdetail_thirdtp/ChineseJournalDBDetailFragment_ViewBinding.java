/*
 * Binds views from an inflated layout onto the fragment's fields, and later clears them. The
 * constructor finds each view by resource id inside the source view and casts it to the field's
 * type. unbind nulls the same fields and drops the target. Create one binding per inflated view
 * and call unbind once.
 */
package com.valderel.android.ui.dbdetail_thirdtp;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valderel.android.R;
import com.valderel.android.wight.LabelsView;

public final class ChineseJournalDBDetailFragment_ViewBinding implements Unbinder {
  /**
   * Static hook that every instance passes to PatchProxy at the start of unbind.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The fragment whose fields are filled. unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private ChineseJournalDBDetailFragment target;

  @UiThread
  public ChineseJournalDBDetailFragment_ViewBinding(ChineseJournalDBDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup is optional, so an id missing from the source leaves the field null and nothing
    // is thrown. The quoted text names the field in any type-mismatch error.
    target.ll = Utils.findOptionalViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ll01 = Utils.findOptionalViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.ll02 = Utils.findOptionalViewAsType(source, R.id.ll_02, "field 'll02'", LinearLayout.class);
    target.ll03 = Utils.findOptionalViewAsType(source, R.id.ll_03, "field 'll03'", LinearLayout.class);
    target.rcylist0 = Utils.findOptionalViewAsType(source, R.id.rcylist, "field 'rcylist0'", LRecyclerView.class);
    target.rcylist01 = Utils.findOptionalViewAsType(source, R.id.rcylist_01, "field 'rcylist01'", LRecyclerView.class);
    target.rcylist02 = Utils.findOptionalViewAsType(source, R.id.rcylist_02, "field 'rcylist02'", LRecyclerView.class);
    target.rcylist03 = Utils.findOptionalViewAsType(source, R.id.rcylist_03, "field 'rcylist03'", LRecyclerView.class);
    // rcylist is bound from instrument_detil_rcylist, while the rcylist id feeds rcylist0.
    target.rcylist = Utils.findOptionalViewAsType(source, R.id.instrument_detil_rcylist, "field 'rcylist'", LRecyclerView.class);
    target.ivAdvertising = Utils.findOptionalViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    target.ivClose = Utils.findOptionalViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.labels = Utils.findOptionalViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.viewstubLoad = Utils.findOptionalViewAsType(source, R.id.viewstub_load, "field 'viewstubLoad'", ViewStub.class);
    target.relateImg = Utils.findOptionalViewAsType(source, R.id.relate_img, "field 'relateImg'", RelativeLayout.class);
    target.viewstubTest = Utils.findOptionalViewAsType(source, R.id.viewstub_test, "field 'viewstubTest'", ViewStub.class);
    target.ll_ex = Utils.findOptionalViewAsType(source, R.id.ll_ex, "field 'll_ex'", LinearLayout.class);
    target.nested = Utils.findOptionalViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // When the proxy reports the call as supported, unbind returns here and none of the fields
    // below are cleared.
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3473, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }
    ChineseJournalDBDetailFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails the check above.
    this.target = null;

    // Nulling every bound field lets the fragment drop its view references. Fields that were bound
    // as null simply stay null.
    target.ll = null;
    target.ll01 = null;
    target.ll02 = null;
    target.ll03 = null;
    target.rcylist0 = null;
    target.rcylist01 = null;
    target.rcylist02 = null;
    target.rcylist03 = null;
    target.rcylist = null;
    target.ivAdvertising = null;
    target.ivClose = null;
    target.labels = null;
    target.viewstubLoad = null;
    target.relateImg = null;
    target.viewstubTest = null;
    target.ll_ex = null;
    target.nested = null;
  }
}
