// ButterKnife binding of MessageDetailAct (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.valderel.android.R;

/**
 * Fills MessageDetailAct's icon and ll_layout fields from its layout and, with no click bindings,
 * only clears those two fields on unbind.
 */
public class MessageDetailAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private MessageDetailAct target;

  public MessageDetailAct_ViewBinding(MessageDetailAct target) {
    // Binds against the window's decor view, so it must run after the activity has set its content
    // view, or the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailAct_ViewBinding(final MessageDetailAct target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageDetailAct target = this.target;
    // A second call throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.ll_layout = null;
  }
}
