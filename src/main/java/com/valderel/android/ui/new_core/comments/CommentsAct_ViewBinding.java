// ButterKnife binding of CommentsAct (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.new_core.comments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

/**
 * Fills CommentsAct's comment list, input and commit text from its layout; only the commit text
 * gets a click handler.
 */
public class CommentsAct_ViewBinding implements Unbinder {
  private CommentsAct target;

  private View viewTvCommitCommentClickView;

  public CommentsAct_ViewBinding(CommentsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required: a missing view throws IllegalStateException with the quoted field name,
   * so this must run after the layout holding them is inflated.
   */
  public CommentsAct_ViewBinding(final CommentsAct target, View source) {
    this.target = target;

    View view;
    target.rcylistComments = Utils.findRequiredViewAsType(source, R.id.rcylist_comments, "field 'rcylistComments'", LRecyclerView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_comment, "field 'tvCommitComment' and method 'onViewClicked'");
    target.tvCommitComment = Utils.castView(view, R.id.tv_commit_comment, "field 'tvCommitComment'", TextView.class);
    viewTvCommitCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked; with only one view routed here, the handler need
        // not look at the clicked view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A cleared target marks the binding as already unbound, so calling unbind twice throws.
    CommentsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylistComments = null;
    target.editComment = null;
    target.tvCommitComment = null;

    // Detaching the listener drops the anonymous class, which captures the activity.
    viewTvCommitCommentClickView.setOnClickListener(null);
    viewTvCommitCommentClickView = null;
  }
}
