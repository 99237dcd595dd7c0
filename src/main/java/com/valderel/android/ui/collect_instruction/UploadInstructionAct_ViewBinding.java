/*
 * Binds UploadInstructionAct's annotated views by id from a source view, which is the window's
 * decor view by default, and clears them again in unbind. Three views, the picture tip, the
 * upload-file link and the upload button, are stored in fields and also given debouncing click
 * listeners. All three listeners call the activity's single onClick, which must tell the views
 * apart. The three views are also held here so unbind can detach their listeners.
 */
package com.valderel.android.ui.collect_instruction;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class UploadInstructionAct_ViewBinding implements Unbinder {
  private UploadInstructionAct target;

  /**
   * Kept only so unbind can remove the listener from the picture-tip view; the next two fields do
   * the same for the upload-file view and the upload button.
   */
  private View view2131297098;

  private View view2131298139;

  private View view2131298138;

  @UiThread
  public UploadInstructionAct_ViewBinding(UploadInstructionAct target) {
    // The one-argument form searches the whole window, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadInstructionAct_ViewBinding(
      final UploadInstructionAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so the layout and the field types must stay in step.
    target.pictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.picture_rv, "field 'pictureRecyclerView'", RecyclerView.class);
    target.fileRecyclerView = Utils.findRequiredViewAsType(source, R.id.file_rv, "field 'fileRecyclerView'", RecyclerView.class);
    target.pictureCount = Utils.findRequiredViewAsType(source, R.id.picture_count, "field 'pictureCount'", TextView.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", EditText.class);
    target.common_name = Utils.findRequiredViewAsType(source, R.id.common_name, "field 'common_name'", EditText.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", EditText.class);
    target.approval_num = Utils.findRequiredViewAsType(source, R.id.approval_num, "field 'approval_num'", EditText.class);
    target.approval_date = Utils.findRequiredViewAsType(source, R.id.approval_date, "field 'approval_date'", TextView.class);
    target.modified_date = Utils.findRequiredViewAsType(source, R.id.modified_date, "field 'modified_date'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", LinearLayout.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status, "field 'status_tv'", TextView.class);
    target.status_img = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'status_img'", ImageView.class);
    // R.id.des and R.id.upload are ids the list screen also binds, but the lookup is scoped to
    // this source view, so the two screens do not clash.
    target.des_tv = Utils.findRequiredViewAsType(source, R.id.des, "field 'des_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time, "field 'time_tv'", TextView.class);
    // findRequiredView followed by castView splits the lookup, so the same view can be stored in
    // the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.picture_tip, "field 'picture_tip' and method 'onClick'");
    target.picture_tip = Utils.castView(view, R.id.picture_tip, "field 'picture_tip'", ImageView.class);
    view2131297098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_file, "field 'upload_file' and method 'onClick'");
    target.upload_file = Utils.castView(view, R.id.upload_file, "field 'upload_file'", TextView.class);
    view2131298139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.common_name_bt = Utils.findRequiredViewAsType(source, R.id.common_name_bt, "field 'common_name_bt'", TextView.class);
    target.company_name_bt = Utils.findRequiredViewAsType(source, R.id.company_name_bt, "field 'company_name_bt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload, "field 'uploadButton' and method 'onClick'");
    target.uploadButton = Utils.castView(view, R.id.upload, "field 'uploadButton'", Button.class);
    view2131298138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.ll, "field 'container'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    UploadInstructionAct target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureRecyclerView = null;
    target.fileRecyclerView = null;
    target.pictureCount = null;
    target.product_name = null;
    target.common_name = null;
    target.company_name = null;
    target.approval_num = null;
    target.approval_date = null;
    target.modified_date = null;
    target.headerView = null;
    target.status_tv = null;
    target.status_img = null;
    target.des_tv = null;
    target.time_tv = null;
    target.picture_tip = null;
    target.upload_file = null;
    target.common_name_bt = null;
    target.company_name_bt = null;
    target.uploadButton = null;
    target.container = null;

    // Listeners are detached after the activity's fields are nulled, so the saved views are used
    // here, not those fields.
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131298139.setOnClickListener(null);
    view2131298139 = null;
    view2131298138.setOnClickListener(null);
    view2131298138 = null;
  }
}
