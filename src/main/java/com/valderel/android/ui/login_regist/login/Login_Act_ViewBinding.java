/*
 * Binds Login_Act's fourteen view fields and eleven click targets, and every click goes to one
 * onViewClicked that receives the clicked view. Four click targets (tv_login, visible_img,
 * tv_user_konw, iv_login_sina) are also fields and are looked up twice. The other seven are kept
 * only in private holders. The constructor does the field lookups first and the listener setup
 * second, and unbind undoes both in the same order, only once.
 */
package com.valderel.android.ui.login_regist.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * ButterKnife binding for Login_Act, written from its @BindView fields and @OnClick methods.
 */
public class Login_Act_ViewBinding implements Unbinder {
  private Login_Act target;

  /**
   * Holders for the eleven click targets; unbind needs them to detach the listeners, and for seven
   * of them they are the only reference this binding keeps.
   */
  private View view_tv_login;
  private View view_iv_login_weichant;
  private View view_visible_img;
  private View view_tv_user_konw;
  private View view_iv_login_qq;
  private View view_iv_login_sina;
  private View view_tv_note_login;
  private View view_tv_find_password;
  private View view_tv_user_agreement;
  private View view_tv_regit;
  private View view_comm_back_lable;

  public Login_Act_ViewBinding(Login_Act target) {
    // The decor view is the root for every lookup, so each id below must be in the activity's
    // window or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  public Login_Act_ViewBinding(final Login_Act target, View source) {
    this.target = target;

    View view;
    target.llLogoInfo = Utils.findRequiredViewAsType(source, R.id.ll_logo_info, "field 'llLogoInfo'", android.widget.LinearLayout.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", android.widget.EditText.class);
    target.tip_img = Utils.findRequiredViewAsType(source, R.id.tip_img, "field 'tip_img'", android.widget.ImageView.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", android.widget.EditText.class);
    target.visibleImg = Utils.findRequiredViewAsType(source, R.id.visible_img, "field 'visibleImg'", android.widget.ImageView.class);
    // The checkbox and tv_user_konw are separate fields; only tv_user_konw receives a click
    // listener, not the checkbox.
    target.cbUserKonw = Utils.findRequiredViewAsType(source, R.id.cb_user_konw, "field 'cbUserKonw'", android.widget.CheckBox.class);
    target.tvUserKonw = Utils.findRequiredViewAsType(source, R.id.tv_user_konw, "field 'tvUserKonw'", android.widget.TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", android.widget.TextView.class);
    target.ivLoginBackground = Utils.findRequiredViewAsType(source, R.id.iv_login_background, "field 'ivLoginBackground'", android.widget.ImageView.class);
    target.iv_loge = Utils.findRequiredViewAsType(source, R.id.iv_loge, "field 'iv_loge'", android.widget.ImageView.class);
    target.rl_login = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rl_login'", android.widget.RelativeLayout.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", android.widget.LinearLayout.class);
    // iv_sina is read from the iv_login_sina id, which is also bound for clicks below.
    target.iv_sina = Utils.findRequiredViewAsType(source, R.id.iv_login_sina, "field 'iv_sina'", android.widget.ImageView.class);
    target.indicator_view = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicator_view'", com.github.jdsjlzx.progressindicator.AVLoadingIndicatorView.class);
    // Listener setup starts only after every field lookup has succeeded, so a missing field id
    // aborts before any listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view_tv_login = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still pending, so rapid taps on the login view reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_weichant, "method 'onViewClicked'");
    view_iv_login_weichant = view;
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
    view = Utils.findRequiredView(source, R.id.tv_user_konw, "method 'onViewClicked'");
    view_tv_user_konw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'onViewClicked'");
    view_iv_login_qq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_sina, "method 'onViewClicked'");
    view_iv_login_sina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_note_login, "method 'onViewClicked'");
    view_tv_note_login = view;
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
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    view_tv_user_agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regit, "method 'onViewClicked'");
    view_tv_regit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // comm_back_lable has no field on the activity; like every other click here, it can be told
    // apart only by the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.comm_back_lable, "method 'onViewClicked'");
    view_comm_back_lable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Login_Act target = this.target;
    // Guards against a double unbind: after the first call this.target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLogoInfo = null;
    target.editAccount = null;
    target.tip_img = null;
    target.editPassword = null;
    target.visibleImg = null;
    target.cbUserKonw = null;
    target.tvUserKonw = null;
    target.tvLogin = null;
    target.ivLoginBackground = null;
    target.iv_loge = null;
    target.rl_login = null;
    target.ll_edit = null;
    target.iv_sina = null;
    target.indicator_view = null;
    // Nulling the fields above leaves the listeners in place, so each holder is used to clear its
    // view's listener and is then dropped.
    view_tv_login.setOnClickListener(null);
    view_tv_login = null;
    view_iv_login_weichant.setOnClickListener(null);
    view_iv_login_weichant = null;
    view_visible_img.setOnClickListener(null);
    view_visible_img = null;
    view_tv_user_konw.setOnClickListener(null);
    view_tv_user_konw = null;
    view_iv_login_qq.setOnClickListener(null);
    view_iv_login_qq = null;
    view_iv_login_sina.setOnClickListener(null);
    view_iv_login_sina = null;
    view_tv_note_login.setOnClickListener(null);
    view_tv_note_login = null;
    view_tv_find_password.setOnClickListener(null);
    view_tv_find_password = null;
    view_tv_user_agreement.setOnClickListener(null);
    view_tv_user_agreement = null;
    view_tv_regit.setOnClickListener(null);
    view_tv_regit = null;
    view_comm_back_lable.setOnClickListener(null);
    view_comm_back_lable = null;
  }
}
