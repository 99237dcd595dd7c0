/*
 * Connects NoteLogin_Act to its layout with ButterKnife. The constructor fills twenty-one activity
 * fields by resource id, then gives ten views a debounced click listener that calls the activity's
 * single onViewClicked(View) with the clicked view. The ten clickable views are also kept in this
 * binding's own fields so that unbind() can detach their listeners later. Every lookup is
 * required, so a missing id or wrong widget class throws during construction. unbind() undoes both
 * halves and may run only once.
 */
package com.valderel.android.ui.login_regist.note_login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * ButterKnife binding for NoteLogin_Act, written from its @BindView fields and @OnClick methods.
 */
public class NoteLogin_Act_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses its null state to tell that the
   * binding is already cleared.
   */
  private NoteLogin_Act target;

  /**
   * Views that carry a listener, kept so unbind() can remove each one; tv_user_agreement and
   * tv_contact_customer are held only here, with no activity field.
   */
  private View view_iv_login_qq;
  private View view_iv_login_sina;
  private View view_iv_login_weichant;
  private View view_tv_getcode;
  private View view_tv_login;
  private View view_tv_note_login;
  private View view_tv_user_konw;
  private View view_tv_regit;
  private View view_tv_user_agreement;
  private View view_tv_contact_customer;

  /**
   * Searches the window's decor view, so the activity's layout must already be in it or the first
   * required lookup throws.
   */
  public NoteLogin_Act_ViewBinding(NoteLogin_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it; the first failing lookup
   * aborts construction, leaving later fields unset.
   */
  public NoteLogin_Act_ViewBinding(final NoteLogin_Act target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the quoted field, when iv_loge is absent under source
    // or is not an ImageView; every line in this block behaves the same way.
    target.ivLoge = Utils.findRequiredViewAsType(source, R.id.iv_loge, "field 'ivLoge'", android.widget.ImageView.class);
    target.ivLoginBackground = Utils.findRequiredViewAsType(source, R.id.iv_login_background, "field 'ivLoginBackground'", android.widget.ImageView.class);
    // editAccount is checked against AppCompatEditText but editCode only against EditText, so the
    // layout's widget class must match each line exactly.
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", androidx.appcompat.widget.AppCompatEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", android.widget.EditText.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tvGetcode'", android.widget.TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", android.widget.TextView.class);
    target.tvRegit = Utils.findRequiredViewAsType(source, R.id.tv_regit, "field 'tvRegit'", android.widget.TextView.class);
    target.tvNoteLogin = Utils.findRequiredViewAsType(source, R.id.tv_note_login, "field 'tvNoteLogin'", android.widget.TextView.class);
    target.tvUserKonw = Utils.findRequiredViewAsType(source, R.id.tv_user_konw, "field 'tvUserKonw'", android.widget.TextView.class);
    target.cbUserKonw = Utils.findRequiredViewAsType(source, R.id.cb_user_konw, "field 'cbUserKonw'", android.widget.CheckBox.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", android.widget.RelativeLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", android.widget.LinearLayout.class);
    target.llLogoInfo = Utils.findRequiredViewAsType(source, R.id.ll_logo_info, "field 'llLogoInfo'", android.widget.LinearLayout.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", com.github.jdsjlzx.progressindicator.AVLoadingIndicatorView.class);
    target.reLogin = Utils.findRequiredViewAsType(source, R.id.re_login, "field 'reLogin'", android.widget.LinearLayout.class);
    target.tip_img = Utils.findRequiredViewAsType(source, R.id.tip_img, "field 'tip_img'", android.widget.ImageView.class);
    target.ivLoginQq = Utils.findRequiredViewAsType(source, R.id.iv_login_qq, "field 'ivLoginQq'", android.widget.ImageView.class);
    target.ivLoginSina = Utils.findRequiredViewAsType(source, R.id.iv_login_sina, "field 'ivLoginSina'", android.widget.ImageView.class);
    target.ivLoginWeichant = Utils.findRequiredViewAsType(source, R.id.iv_login_weichant, "field 'ivLoginWeichant'", android.widget.ImageView.class);
    target.tvLoginThire = Utils.findRequiredViewAsType(source, R.id.tv_login_thire, "field 'tvLoginThire'", android.widget.TextView.class);
    target.commTitle = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'commTitle'", android.widget.TextView.class);
    // iv_login_qq is looked up a second time to get the view for its listener; findRequiredView
    // checks presence only, not class.
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'onViewClicked'");
    view_iv_login_qq = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts has run, and
    // that flag is shared by all such listeners, so two fast taps, even on different buttons, give
    // one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method, so onViewClicked must tell the buttons apart by
        // p0, for example by its id.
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
    view = Utils.findRequiredView(source, R.id.iv_login_weichant, "method 'onViewClicked'");
    view_iv_login_weichant = view;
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
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view_tv_login = view;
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
    view = Utils.findRequiredView(source, R.id.tv_user_konw, "method 'onViewClicked'");
    view_tv_user_konw = view;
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
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    view_tv_user_agreement = view;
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
  }

  /**
   * Single-use teardown: nulls every activity view field, then removes and forgets each of the ten
   * listeners.
   */
  @Override
  public void unbind() {
    NoteLogin_Act target = this.target;
    // Without this guard a second call would hit NullPointerException on the listener views, which
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as spent even if a later step throws.
    this.target = null;

    // After this the activity's fields read null instead of the bound views.
    target.ivLoge = null;
    target.ivLoginBackground = null;
    target.editAccount = null;
    target.editCode = null;
    target.tvGetcode = null;
    target.tvLogin = null;
    target.tvRegit = null;
    target.tvNoteLogin = null;
    target.tvUserKonw = null;
    target.cbUserKonw = null;
    target.rlLogin = null;
    target.llEdit = null;
    target.llLogoInfo = null;
    target.indicatorView = null;
    target.reLogin = null;
    target.tip_img = null;
    target.ivLoginQq = null;
    target.ivLoginSina = null;
    target.ivLoginWeichant = null;
    target.tvLoginThire = null;
    target.commTitle = null;
    // Removing the listener stops the view from holding the anonymous listener and, through it,
    // target; nulling the field then drops this binding's own hold on the view.
    view_iv_login_qq.setOnClickListener(null);
    view_iv_login_qq = null;
    view_iv_login_sina.setOnClickListener(null);
    view_iv_login_sina = null;
    view_iv_login_weichant.setOnClickListener(null);
    view_iv_login_weichant = null;
    view_tv_getcode.setOnClickListener(null);
    view_tv_getcode = null;
    view_tv_login.setOnClickListener(null);
    view_tv_login = null;
    view_tv_note_login.setOnClickListener(null);
    view_tv_note_login = null;
    view_tv_user_konw.setOnClickListener(null);
    view_tv_user_konw = null;
    view_tv_regit.setOnClickListener(null);
    view_tv_regit = null;
    view_tv_user_agreement.setOnClickListener(null);
    view_tv_user_agreement = null;
    view_tv_contact_customer.setOnClickListener(null);
    view_tv_contact_customer = null;
  }
}
