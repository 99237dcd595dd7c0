// ButterKnife binding of EditComments_Act (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.edit_comments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderel.android.R;

/**
 * Binds EditComments_Act's right label and comment box, and routes taps on the label to
 * onViewClicked.
 */
public class EditComments_Act_ViewBinding implements Unbinder {
  private EditComments_Act target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View viewCommRightLableClickView;

  public EditComments_Act_ViewBinding(EditComments_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditComments_Act_ViewBinding(final EditComments_Act target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.comm_right_lable, "field 'commRightLable' and method 'onViewClicked'");
    // Cast separately from the lookup because the same view also gets the listener; a wrong type
    // throws.
    target.commRightLable = Utils.castView(view, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
    viewCommRightLableClickView = view;
    // ButterKnife's debounced listener ignores further taps until the first has been handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
  }

  @Override
  public void unbind() {
    EditComments_Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commRightLable = null;
    target.editComment = null;

    // The listener captures the activity, so it is removed before the view reference is dropped.
    viewCommRightLableClickView.setOnClickListener(null);
    viewCommRightLableClickView = null;
  }
}
