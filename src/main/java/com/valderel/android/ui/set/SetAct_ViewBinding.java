/*
 * Binds SetAct's seven view fields and eleven click targets, all sent to a single
 * onViewClicked(View) that receives the clicked view. tv_quit and tv_clear are both fields and
 * clicks, so each is looked up twice; the other nine click views exist only here, in the fields
 * unbind uses to remove their listeners. unbind clears the target fields first, then each
 * listener, and can run only once.
 */
package com.valderel.android.ui.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.valderel.android.R;

/**
 * Binds SetAct's views and click handlers by id, as ButterKnife generates it; unbind clears them once.
 */
public class SetAct_ViewBinding implements Unbinder {
  private SetAct target;
  /**
   * One View per click target, in the order the constructor sets them and unbind clears them.
   * Adding a click means adding a field here, a block in the constructor and a matching pair in
   * unbind.
   */
  private View viewTvClear;
  private View viewTvQuit;
  private View viewTvAgreement;
  private View viewTvUserUse;
  private View viewTvAccountSafe;
  private View viewTvUserAgreement;
  private View viewTvAboutUs;
  private View viewMessRalete;
  private View viewTvUserMessage;
  private View viewTvTextsize;
  private View viewTvPrivacy;

  @UiThread
  public SetAct_ViewBinding(SetAct target) {
    // Uses the whole window as the search root, so the activity must have set its content view
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAct_ViewBinding(final SetAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view is of another type, so a changed layout shows up as a crash at bind time rather
    // than a later null.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvQuit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'tvQuit'", TextView.class);
    // The three switches are bound only as fields; this binding gives them no listener.
    target.swipePush = Utils.findRequiredViewAsType(source, R.id.swipe_push, "field 'swipePush'", SwitchButton.class);
    target.swipeAutoload = Utils.findRequiredViewAsType(source, R.id.swipe_autoload, "field 'swipeAutoload'", SwitchButton.class);
    target.swipeUseflows = Utils.findRequiredViewAsType(source, R.id.swipe_useflows, "field 'swipeUseflows'", SwitchButton.class);
    // tv_clear is fetched here as a field and again on the next line for its click, and both calls
    // return the same view.
    target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    viewTvClear = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so of two clicks
    // that land before the main thread's next pass, on any of these views, only the first reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvQuit was already set from this id above; this lookup only attaches the click.
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onViewClicked'");
    viewTvQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the click views have no target field, so onViewClicked tells tv_agreement,
    // tv_user_use and the rest apart only by the p0 it receives.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_use, "method 'onViewClicked'");
    viewTvUserUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_safe, "method 'onViewClicked'");
    viewTvAccountSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    viewTvUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    viewTvAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mess_ralete follows the same pattern even though its id has no tv_ prefix; its handler still
    // receives the view and branches on it.
    view = Utils.findRequiredView(source, R.id.mess_ralete, "method 'onViewClicked'");
    viewMessRalete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_message, "method 'onViewClicked'");
    viewTvUserMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_textsize, "method 'onViewClicked'");
    viewTvTextsize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAct target = this.target;
    // A second unbind throws, because the first one set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared first; the views themselves stay attached to the window, which
    // is why their listeners are removed below as well.
    target.layout = null;
    target.tvVersion = null;
    target.tvQuit = null;
    target.swipePush = null;
    target.swipeAutoload = null;
    target.swipeUseflows = null;
    target.tv_clear = null;

    // Each listener captures target, so clearing all eleven is what lets the activity be collected
    // if the views outlive it.
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;

    viewTvQuit.setOnClickListener(null);
    viewTvQuit = null;

    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;

    viewTvUserUse.setOnClickListener(null);
    viewTvUserUse = null;

    viewTvAccountSafe.setOnClickListener(null);
    viewTvAccountSafe = null;

    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;

    viewTvAboutUs.setOnClickListener(null);
    viewTvAboutUs = null;

    viewMessRalete.setOnClickListener(null);
    viewMessRalete = null;

    viewTvUserMessage.setOnClickListener(null);
    viewTvUserMessage = null;

    viewTvTextsize.setOnClickListener(null);
    viewTvTextsize = null;

    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
  }
}
