/*
 * Connects FindPassWord_Act's sixteen view fields to its layout and forwards clicks on five of
 * them to a single onViewClicked. Each clickable view is also a bound field, so it is found twice:
 * once cast to its field type and once kept in a private holder for the listener. The constructor
 * must run after the content view is set. unbind can be called once; it nulls the fields, then
 * uses the holders to remove the listeners.
 */
package com.valderel.android.ui.login_regist.find_password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * ButterKnife binding for FindPassWord_Act, written from its @BindView fields and @OnClick methods.
 */
public class FindPassWord_Act_ViewBinding implements Unbinder {
  private FindPassWord_Act target;

  /**
   * One holder per click-bound view, needed because unbind must reach each view even after the
   * activity's matching field has been nulled.
   */
  private View view_tv_getcode;
  private View view_tv_find_password;
  private View view_tv_call;
  private View view_visible_img;
  private View view_change_way;

  public FindPassWord_Act_ViewBinding(FindPassWord_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPassWord_Act_ViewBinding(final FindPassWord_Act target, View source) {
    this.target = target;

    View view;
    // The back label is bound as a field only; it gets no click listener in this class.
    target.commBackLable = Utils.findRequiredViewAsType(source, R.id.comm_back_lable, "field 'commBackLable'", android.widget.ImageView.class);
    target.iv_loge = Utils.findRequiredViewAsType(source, R.id.iv_loge, "field 'iv_loge'", android.widget.ImageView.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", android.widget.TextView.class);
    target.tvFindPassword = Utils.findRequiredViewAsType(source, R.id.tv_find_password, "field 'tvFindPassword'", android.widget.TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", android.widget.TextView.class);
    target.ivLoginBackground = Utils.findRequiredViewAsType(source, R.id.iv_login_background, "field 'ivLoginBackground'", android.widget.ImageView.class);
    // Typed as AppCompatEditText, unlike the plain EditText used for the code and account inputs,
    // so the view at edit_password must be that class or a subclass of it.
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", androidx.appcompat.widget.AppCompatEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", android.widget.EditText.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tvGetcode'", android.widget.TextView.class);
    // The loading indicator must be the jdsjlzx library's AVLoadingIndicatorView or the cast check
    // throws.
    target.indicator_view = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicator_view'", com.github.jdsjlzx.progressindicator.AVLoadingIndicatorView.class);
    // accountIcon is read from edit_account_icon, not from an id matching its name.
    target.accountIcon = Utils.findRequiredViewAsType(source, R.id.edit_account_icon, "field 'accountIcon'", android.widget.ImageView.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", android.widget.EditText.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", android.widget.RelativeLayout.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", android.widget.LinearLayout.class);
    target.visibleImg = Utils.findRequiredViewAsType(source, R.id.visible_img, "field 'visibleImg'", android.widget.ImageView.class);
    target.changeWay = Utils.findRequiredViewAsType(source, R.id.change_way, "field 'changeWay'", android.widget.TextView.class);
    // Each listener is a new debouncing wrapper, yet all five call the same onViewClicked with the
    // clicked view, so the activity branches on that view.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "method 'onViewClicked'");
    view_tv_getcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_password, "method 'onViewClicked'");
    view_tv_find_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    view_tv_call = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visible_img, "method 'onViewClicked'");
    view_visible_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_way, "method 'onViewClicked'");
    view_change_way = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy lets this.target be nulled before the fields are cleared, so a repeat
    // call throws at the check.
    FindPassWord_Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commBackLable = null;
    target.iv_loge = null;
    target.comm_title = null;
    target.tvFindPassword = null;
    target.tvCall = null;
    target.ivLoginBackground = null;
    target.editPassword = null;
    target.editCode = null;
    target.tvGetcode = null;
    target.indicator_view = null;
    target.accountIcon = null;
    target.editAccount = null;
    target.rl_layout = null;
    target.content_layout = null;
    target.visibleImg = null;
    target.changeWay = null;
    // Listeners are removed only after every field is nulled; the holders still point at the
    // views.
    view_tv_getcode.setOnClickListener(null);
    view_tv_getcode = null;
    view_tv_find_password.setOnClickListener(null);
    view_tv_find_password = null;
    view_tv_call.setOnClickListener(null);
    view_tv_call = null;
    view_visible_img.setOnClickListener(null);
    view_visible_img = null;
    view_change_way.setOnClickListener(null);
    view_change_way = null;
  }
}
