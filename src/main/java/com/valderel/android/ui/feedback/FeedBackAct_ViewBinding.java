/*
 * Binds FeedBackAct's five view fields from its layout and connects the commit button to
 * onViewClicked. On unbind it nulls those fields and removes the button's listener, and the
 * binding cannot be reused after that.
 */
package com.valderel.android.ui.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class FeedBackAct_ViewBinding implements Unbinder {
  private FeedBackAct target;

  /**
   * Kept so that unbind can detach the click listener from the commit button.
   */
  private View tvCommitCommentView;

  @UiThread
  public FeedBackAct_ViewBinding(FeedBackAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackAct_ViewBinding(final FeedBackAct target, View source) {
    this.target = target;

    View view;
    target.recList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'recList'", LRecyclerView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    // One lookup serves both the tvCommitComment field and the click handler, so the view is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_commit_comment, "field 'tvCommitComment' and method 'onViewClicked'");
    target.tvCommitComment = Utils.castView(view, R.id.tv_commit_comment, "field 'tvCommitComment'", TextView.class);
    tvCommitCommentView = view;
    // The debouncing listener drops repeat clicks that come before the first click is handled,
    // which limits duplicate sends from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.feed_rl = Utils.findRequiredViewAsType(source, R.id.feed_rl, "field 'feed_rl'", RelativeLayout.class);
    target.ivAddPic = Utils.findRequiredViewAsType(source, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedBackAct target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recList = null;
    target.editComment = null;
    target.tvCommitComment = null;
    target.feed_rl = null;
    target.ivAddPic = null;

    // Removing the listener drops its reference to the activity held through the view.
    tvCommitCommentView.setOnClickListener(null);
    tvCommitCommentView = null;
  }
}
