/*
 * Binds four views of MessageAct, two unread-count TextViews and two RelativeLayouts, by looking
 * each up by id under a root view and storing it in the activity's field; unbind nulls those
 * fields again. The one-argument constructor uses the activity window's decor view as the root, so
 * the layout must already be set when it runs.
 */
package com.valderel.android.ui.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

public class MessageAct_ViewBinding implements Unbinder {
  private MessageAct target;

  public MessageAct_ViewBinding(MessageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageAct_ViewBinding(MessageAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error message.
    target.mainUnreadMsgNumber = Utils.findRequiredViewAsType(source, R.id.main_unread_msg_number, "field 'mainUnreadMsgNumber'", TextView.class);
    target.mainUnreadMsgNumber02 = Utils.findRequiredViewAsType(source, R.id.main_unread_msg_number_02, "field 'mainUnreadMsgNumber02'", TextView.class);
    target.messRealte01 = Utils.findRequiredViewAsType(source, R.id.mess_realte_01, "field 'messRealte01'", RelativeLayout.class);
    target.messRealte02 = Utils.findRequiredViewAsType(source, R.id.mess_realte_02, "field 'messRealte02'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageAct target = this.target;
    // Because target is nulled below on the first call, a second unbind fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainUnreadMsgNumber = null;
    target.mainUnreadMsgNumber02 = null;
    target.messRealte01 = null;
    target.messRealte02 = null;
  }
}
