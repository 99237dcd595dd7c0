/*
 * Binds three TextViews of ShortMessageAct from the layout and attaches no click listeners, so
 * unbind() has only the activity fields to clear.
 */
package com.valderel.android.ui.login_regist.regist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * ButterKnife binding for ShortMessageAct, written from its @BindView fields and @OnClick methods.
 */
public class ShortMessageAct_ViewBinding implements Unbinder {
  private ShortMessageAct target;

  /**
   * Searches the window's decor view, so the activity's layout must already be in place.
   */
  public ShortMessageAct_ViewBinding(ShortMessageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShortMessageAct_ViewBinding(final ShortMessageAct target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view that is not a TextView throws
    // IllegalStateException here.
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", android.widget.TextView.class);
    target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", android.widget.TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    ShortMessageAct target = this.target;
    // A second call throws rather than quietly re-nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
    target.tvSendMessage = null;
    target.tvDescription = null;
  }
}
