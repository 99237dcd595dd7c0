/*
 * Binds the single text view of UserKonwAct by id, and unbind nulls it again; the binding has no
 * click handlers.
 */
package com.valderel.android.ui.set;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * Binds UserKonwAct's views and click handlers by id, as ButterKnife generates it; unbind clears them once.
 */
public class UserKonwAct_ViewBinding implements Unbinder {
  private UserKonwAct target;

  @UiThread
  public UserKonwAct_ViewBinding(UserKonwAct target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserKonwAct_ViewBinding(final UserKonwAct target, View source) {
    this.target = target;

    // Throws if tv_content is missing or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserKonwAct target = this.target;
    // A second unbind throws here, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
