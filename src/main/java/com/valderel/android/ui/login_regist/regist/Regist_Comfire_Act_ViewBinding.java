/*
 * Fills Regist_Comfire_Act's eighteen view fields from the layout under source. It attaches
 * debounced listeners to seven views, including comm_back_lable and both visible_img views, and
 * each listener forwards the clicked view to the activity's onClick(View). All lookups are
 * required, so construction throws on the first missing id or mismatched widget class. The
 * clickable views are kept in this binding so unbind() can detach their listeners after clearing
 * the activity's fields, and it permits only one call.
 */
package com.valderel.android.ui.login_regist.regist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * ButterKnife binding for Regist_Comfire_Act, written from its @BindView fields and @OnClick methods.
 */
public class Regist_Comfire_Act_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); null marks the binding as cleared.
   */
  private Regist_Comfire_Act target;

  /**
   * Listener-bearing views kept for unbind(); tv_user_agreement is held only here, with no
   * activity field.
   */
  private View view_comm_back_lable;
  private View view_visible_img;
  private View view_visible_img_repeat;
  private View view_tv_register;
  private View view_tv_login;
  private View view_tv_user_know;
  private View view_tv_user_agreement;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public Regist_Comfire_Act_ViewBinding(Regist_Comfire_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every listener captures it; a failing lookup stops construction
   * partway through.
   */
  public Regist_Comfire_Act_ViewBinding(final Regist_Comfire_Act target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field if tv_user_know is absent or not a
    // TextView; the other lines in this block behave alike.
    target.tvUserKnow = Utils.findRequiredViewAsType(source, R.id.tv_user_know, "field 'tvUserKnow'", android.widget.TextView.class);
    target.cbUserKonw = Utils.findRequiredViewAsType(source, R.id.cb_user_konw, "field 'cbUserKonw'", android.widget.CheckBox.class);
    target.commBackLable = Utils.findRequiredViewAsType(source, R.id.comm_back_lable, "field 'commBackLable'", android.widget.ImageView.class);
    target.commTitle = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'commTitle'", android.widget.TextView.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", androidx.appcompat.widget.AppCompatEditText.class);
    // Both password fields must be AppCompatEditText in the layout, or the type check fails here.
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", androidx.appcompat.widget.AppCompatEditText.class);
    target.visibleImg = Utils.findRequiredViewAsType(source, R.id.visible_img, "field 'visibleImg'", android.widget.ImageView.class);
    target.editPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.edit_password_repeat, "field 'editPasswordRepeat'", androidx.appcompat.widget.AppCompatEditText.class);
    target.visibleImgRepeat = Utils.findRequiredViewAsType(source, R.id.visible_img_repeat, "field 'visibleImgRepeat'", android.widget.ImageView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", android.widget.TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", android.widget.TextView.class);
    target.editAccountIcon = Utils.findRequiredViewAsType(source, R.id.edit_account_icon, "field 'editAccountIcon'", android.widget.ImageView.class);
    target.ivLoge = Utils.findRequiredViewAsType(source, R.id.iv_loge, "field 'ivLoge'", android.widget.ImageView.class);
    target.llLogoInfo = Utils.findRequiredViewAsType(source, R.id.ll_logo_info, "field 'llLogoInfo'", android.widget.LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", android.widget.LinearLayout.class);
    target.ivLoginBackground = Utils.findRequiredViewAsType(source, R.id.iv_login_background, "field 'ivLoginBackground'", android.widget.ImageView.class);
    // The field rlRegist is filled from id rl_register; the id, not the field name, must match the
    // layout.
    target.rlRegist = Utils.findRequiredViewAsType(source, R.id.rl_register, "field 'rlRegist'", android.widget.RelativeLayout.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", com.github.jdsjlzx.progressindicator.AVLoadingIndicatorView.class);
    // comm_back_lable is found again to attach a listener; findRequiredView checks only that it
    // exists.
    view = Utils.findRequiredView(source, R.id.comm_back_lable, "method 'onClick'");
    view_comm_back_lable = view;
    // All seven listeners share one debounce flag, so a second fast tap on any of them is ignored
    // until the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler for seven views, so onClick must tell them apart by p0, for example by its
        // id.
        target.onClick(p0);
      }
    });
    // visible_img and visible_img_repeat each get their own listener but reach the same handler.
    view = Utils.findRequiredView(source, R.id.visible_img, "method 'onClick'");
    view_visible_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visible_img_repeat, "method 'onClick'");
    view_visible_img_repeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view_tv_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view_tv_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_know, "method 'onClick'");
    view_tv_user_know = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    view_tv_user_agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Single-use teardown: nulls the eighteen activity fields, then removes and forgets the seven
   * listeners.
   */
  @Override
  public void unbind() {
    Regist_Comfire_Act target = this.target;
    // Without this check a second call would throw NullPointerException on the listener fields
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest so the binding is marked spent even if a later step throws.
    this.target = null;

    target.tvUserKnow = null;
    target.cbUserKonw = null;
    target.commBackLable = null;
    target.commTitle = null;
    target.editAccount = null;
    target.editPassword = null;
    target.visibleImg = null;
    target.editPasswordRepeat = null;
    target.visibleImgRepeat = null;
    target.tvRegister = null;
    target.tvLogin = null;
    target.editAccountIcon = null;
    target.ivLoge = null;
    target.llLogoInfo = null;
    target.contentLayout = null;
    target.ivLoginBackground = null;
    target.rlRegist = null;
    target.indicatorView = null;
    // Removing the listener ends the view's hold on the anonymous listener, which captures target.
    view_comm_back_lable.setOnClickListener(null);
    view_comm_back_lable = null;
    view_visible_img.setOnClickListener(null);
    view_visible_img = null;
    view_visible_img_repeat.setOnClickListener(null);
    view_visible_img_repeat = null;
    view_tv_register.setOnClickListener(null);
    view_tv_register = null;
    view_tv_login.setOnClickListener(null);
    view_tv_login = null;
    view_tv_user_know.setOnClickListener(null);
    view_tv_user_know = null;
    view_tv_user_agreement.setOnClickListener(null);
    view_tv_user_agreement = null;
  }
}
