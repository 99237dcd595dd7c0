/*
 * Connects the views of a subscription confirmation screen to fields of SubscribeConfirmationAct
 * and routes clicks on five of those views to the activity's single onViewClicked handler. The
 * constructor looks every view up under one root view, either the activity's window decor view or
 * a root the caller supplies. Most lookups are optional and leave the field null when the layout
 * lacks that id, but each clickable view is required. The constructor must run once, after the
 * layout is in place. unbind then clears every field and detaches each listener, and it may be
 * called only once.
 */
package com.valderel.android.ui.subscribe_core.subscribeconfirmation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.wight.ShadowLayout02;

public final class SubscribeConfirmationAct_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null; a null value here means the
   * bindings have already been cleared.
   */
  private SubscribeConfirmationAct target;

  /**
   * Keeps the tv_db_choice view, so unbind can remove the click listener set on it without looking
   * the view up again.
   */
  private View view7f090558;

  /**
   * Keeps the tv_classification view so its listener can be removed in unbind.
   */
  private View view7f090539;

  /**
   * Keeps the tv_reset view so its listener can be removed in unbind.
   */
  private View view7f0905f8;

  /**
   * Keeps the tv_commit view so its listener can be removed in unbind.
   */
  private View view7f090542;

  /**
   * Keeps the tv_location view so its listener can be removed in unbind.
   */
  private View view7f0905a8;

  public SubscribeConfirmationAct_ViewBinding(SubscribeConfirmationAct target) {
    // The decor view holds the whole window hierarchy, so the activity's content view must already
    // be set when this runs, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeConfirmationAct_ViewBinding(final SubscribeConfirmationAct target,
      View source) {
    this.target = target;

    View view;
    // An optional lookup returns null when the id is missing from the layout. A view that exists
    // but has another type fails the cast check instead of being assigned.
    target.commLeftLable = Utils.findOptionalViewAsType(source, R.id.comm_left_lable, "field 'commLeftLable'", TextView.class);
    target.commBackLable = Utils.findOptionalViewAsType(source, R.id.comm_back_lable, "field 'commBackLable'", ImageView.class);
    target.commTitle = Utils.findOptionalViewAsType(source, R.id.comm_title, "field 'commTitle'", TextView.class);
    target.commRightLable = Utils.findOptionalViewAsType(source, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
    target.commHistoryLable = Utils.findOptionalViewAsType(source, R.id.comm_history_lable, "field 'commHistoryLable'", ImageView.class);
    target.rlTitle = Utils.findOptionalViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A required lookup throws when the id is absent, because a listener must be attached to the
    // view; the same view is then cast and stored in the field.
    view = Utils.findRequiredView(source, R.id.tv_db_choice, "method 'onViewClicked'");
    target.tvDbChoice = Utils.castView(view, R.id.tv_db_choice, "field 'tvDbChoice'", TextView.class);
    view7f090558 = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // dispatched, so a fast double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, so onViewClicked has to tell the buttons apart
        // by the id of v.
        target.onViewClicked(v);
      }
    });
    target.viewLocation = Utils.findOptionalViewAsType(source, R.id.view_location, "field 'viewLocation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_classification, "method 'onViewClicked'");
    target.tvClassification = Utils.castView(view, R.id.tv_classification, "field 'tvClassification'", TextView.class);
    view7f090539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewType = Utils.findOptionalViewAsType(source, R.id.view_type, "field 'viewType'", LinearLayout.class);
    target.edSendType = Utils.findOptionalViewAsType(source, R.id.ed_send_type, "field 'edSendType'", EditText.class);
    target.viewKeyword = Utils.findOptionalViewAsType(source, R.id.view_keyword, "field 'viewKeyword'", LinearLayout.class);
    target.recPromptList = Utils.findOptionalViewAsType(source, R.id.rec_prompt_list, "field 'recPromptList'", LRecyclerView.class);
    target.cbSubscribeType = Utils.findOptionalViewAsType(source, R.id.cb_subscribe_type, "field 'cbSubscribeType'", CheckBox.class);
    target.cbSysmessage = Utils.findOptionalViewAsType(source, R.id.cb_sysmessage, "field 'cbSysmessage'", CheckBox.class);
    target.cbEmial = Utils.findOptionalViewAsType(source, R.id.cb_emial, "field 'cbEmial'", CheckBox.class);
    target.emailEdit = Utils.findOptionalViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditText.class);
    target.rb1 = Utils.findOptionalViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findOptionalViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rgSendNotice = Utils.findOptionalViewAsType(source, R.id.rg_send_notice, "field 'rgSendNotice'", RadioGroup.class);
    target.subscribeContent = Utils.findOptionalViewAsType(source, R.id.subscribe_content, "field 'subscribeContent'", LinearLayout.class);
    target.content = Utils.findOptionalViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view7f0905f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f090542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.slCircle = Utils.findOptionalViewAsType(source, R.id.sl_circle, "field 'slCircle'", ShadowLayout02.class);
    target.shadowLayout = Utils.findOptionalViewAsType(source, R.id.shadow_layout, "field 'shadowLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view7f0905a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dbListView = Utils.findOptionalViewAsType(source, R.id.dbList, "field 'dbListView'", LRecyclerView.class);
    target.headerView = Utils.findOptionalViewAsType(source, R.id.header_view, "field 'headerView'", LinearLayout.class);
    // Unlike the other lookups this is a plain findViewById, so there is no type check, and the
    // field stays null when line_view is absent.
    target.lineView = source.findViewById(R.id.line_view);
  }

  @Override
  public void unbind() {
    SubscribeConfirmationAct target = this.target;
    // A second call fails here and does not silently repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above even if a step
    // below throws.
    this.target = null;

    // Nulling the fields lets the activity drop its references to views that belong to a destroyed
    // layout.
    target.commLeftLable = null;
    target.commBackLable = null;
    target.commTitle = null;
    target.commRightLable = null;
    target.commHistoryLable = null;
    target.rlTitle = null;
    target.toolbar = null;
    target.tvDbChoice = null;
    target.viewLocation = null;
    target.tvClassification = null;
    target.viewType = null;
    target.edSendType = null;
    target.viewKeyword = null;
    target.recPromptList = null;
    target.cbSubscribeType = null;
    target.cbSysmessage = null;
    target.cbEmial = null;
    target.emailEdit = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rgSendNotice = null;
    target.subscribeContent = null;
    target.content = null;
    target.tvReset = null;
    target.tvCommit = null;
    target.slCircle = null;
    target.shadowLayout = null;
    target.tvLocation = null;
    target.dbListView = null;
    target.headerView = null;
    target.lineView = null;

    // Each anonymous listener holds the target, so removing it stops the view from keeping the
    // activity reachable.
    view7f090558.setOnClickListener(null);
    view7f090558 = null;
    view7f090539.setOnClickListener(null);
    view7f090539 = null;
    view7f0905f8.setOnClickListener(null);
    view7f0905f8 = null;
    view7f090542.setOnClickListener(null);
    view7f090542 = null;
    view7f0905a8.setOnClickListener(null);
    view7f0905a8 = null;
  }
}
