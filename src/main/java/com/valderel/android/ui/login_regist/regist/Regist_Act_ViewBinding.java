/*
 * Fills Regist_Act's seventeen view fields from the layout under source. It also gives six views a
 * debounced click listener that calls the activity's onViewClicked(View) with the clicked view.
 * Every lookup is required, so a missing id or wrong widget class throws during construction. The
 * clickable views are stored here as well, because unbind() needs them to detach the listeners
 * after it has nulled the activity's fields.
 */
package com.valderel.android.ui.login_regist.regist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * ButterKnife binding for Regist_Act, written from its @BindView fields and @OnClick methods.
 */
public class Regist_Act_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), which reads null as already cleared.
   */
  private Regist_Act target;

  /**
   * Held so unbind() can clear each listener; tv_contact_customer and tv_user_agreement appear
   * only here, with no matching activity field.
   */
  private View view_tv_register;
  private View view_tv_login;
  private View view_tv_getcode;
  private View view_tv_contact_customer;
  private View view_tv_user_know;
  private View view_tv_user_agreement;

  /**
   * Searches the activity's window decor view, so the layout has to be in place before this runs.
   */
  public Regist_Act_ViewBinding(Regist_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it; the first failing lookup aborts
   * the rest.
   */
  public Regist_Act_ViewBinding(final Regist_Act target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field when iv_loge is missing or not an
    // ImageView; each line in this block works the same way.
    target.ivLoge = Utils.findRequiredViewAsType(source, R.id.iv_loge, "field 'ivLoge'", android.widget.ImageView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", android.widget.TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", android.widget.TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", android.widget.EditText.class);
    target.editAccountIcon = Utils.findRequiredViewAsType(source, R.id.edit_account_icon, "field 'editAccountIcon'", android.widget.ImageView.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tvGetcode'", android.widget.TextView.class);
    // Checked against AppCompatEditText, while editCode needs only EditText; the layout must use
    // matching classes.
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", androidx.appcompat.widget.AppCompatEditText.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", android.widget.LinearLayout.class);
    target.ivLoginBackground = Utils.findRequiredViewAsType(source, R.id.iv_login_background, "field 'ivLoginBackground'", android.widget.ImageView.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", android.widget.RelativeLayout.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", com.github.jdsjlzx.progressindicator.AVLoadingIndicatorView.class);
    target.commBackLable = Utils.findRequiredViewAsType(source, R.id.comm_back_lable, "field 'commBackLable'", android.widget.ImageView.class);
    target.commJump = Utils.findRequiredViewAsType(source, R.id.comm_jump, "field 'commJump'", android.widget.TextView.class);
    target.commTitle = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'commTitle'", android.widget.TextView.class);
    target.tvUserKnow = Utils.findRequiredViewAsType(source, R.id.tv_user_know, "field 'tvUserKnow'", android.widget.TextView.class);
    // The checkbox id is cb_user_konw while the text view's id is tv_user_know; both must match
    // the layout exactly as spelled.
    target.cbUserKonw = Utils.findRequiredViewAsType(source, R.id.cb_user_konw, "field 'cbUserKonw'", android.widget.CheckBox.class);
    target.llLogoInfo = Utils.findRequiredViewAsType(source, R.id.ll_logo_info, "field 'llLogoInfo'", android.widget.LinearLayout.class);
    // tv_register is looked up again to attach its listener; findRequiredView checks presence but
    // not class.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view_tv_register = view;
    // These listeners share one enabled flag, so a rapid second tap, on this or another bound
    // button, is dropped until the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all six views, so it must distinguish them by p0, for example through
        // its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view_tv_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getcode, "method 'onViewClicked'");
    view_tv_getcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_customer, "method 'onViewClicked'");
    view_tv_contact_customer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_know, "method 'onViewClicked'");
    view_tv_user_know = view;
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
  }

  /**
   * Single-use teardown: nulls the seventeen activity fields, then removes and forgets each of the
   * six listeners.
   */
  @Override
  public void unbind() {
    Regist_Act target = this.target;
    // A repeated call would otherwise throw NullPointerException on the listener views nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoge = null;
    target.tvRegister = null;
    target.tvLogin = null;
    target.editCode = null;
    target.editAccountIcon = null;
    target.tvGetcode = null;
    target.editAccount = null;
    target.llEdit = null;
    target.ivLoginBackground = null;
    target.rlLogin = null;
    target.indicatorView = null;
    target.commBackLable = null;
    target.commJump = null;
    target.commTitle = null;
    target.tvUserKnow = null;
    target.cbUserKonw = null;
    target.llLogoInfo = null;
    // Clearing the listener ends the view's hold on the anonymous listener and, through it, on
    // target.
    view_tv_register.setOnClickListener(null);
    view_tv_register = null;
    view_tv_login.setOnClickListener(null);
    view_tv_login = null;
    view_tv_getcode.setOnClickListener(null);
    view_tv_getcode = null;
    view_tv_contact_customer.setOnClickListener(null);
    view_tv_contact_customer = null;
    view_tv_user_know.setOnClickListener(null);
    view_tv_user_know = null;
    view_tv_user_agreement.setOnClickListener(null);
    view_tv_user_agreement = null;
  }
}
