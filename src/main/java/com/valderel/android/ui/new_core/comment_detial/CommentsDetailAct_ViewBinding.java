// ButterKnife binding of CommentsDetailAct (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.new_core.comment_detial;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.photopicker.widget.BGAImageView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.wight.ShadowLayout02;

/**
 * Fills CommentsDetailAct's view fields from its layout and routes clicks on the like count and
 * the commit text to the activity's single view-taking onViewClicked, which must tell them apart
 * by the clicked view's id.
 */
public class CommentsDetailAct_ViewBinding implements Unbinder {
  private CommentsDetailAct target;

  /**
   * Views that got a click listener are kept here so unbind can detach it; by then the activity's
   * fields are already nulled, so these are the only handles left.
   */
  private View viewTvCommitCommentClickView;

  private View viewTvLikeNumClickView;

  public CommentsDetailAct_ViewBinding(CommentsDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id; every lookup is required, so a missing id throws
   * IllegalStateException naming the quoted field, and a view of the wrong type fails the same way
   * in the cast.
   */
  public CommentsDetailAct_ViewBinding(final CommentsDetailAct target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", BGAImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.ipTextView = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'ipTextView'", TextView.class);
    target.tvCotent = Utils.findRequiredViewAsType(source, R.id.tv_cotent, "field 'tvCotent'", TextView.class);
    // Found untyped first because the same view both fills tvLikeNum and receives the click
    // listener; the description string appears only in the failure message.
    view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum' and method 'onViewClicked'");
    target.tvLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    viewTvLikeNumClickView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables clicking
    // (a flag shared by every such listener), so a quick double tap on the like count reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_comment, "field 'tvCommitComment' and method 'onViewClicked'");
    target.tvCommitComment = Utils.castView(view, R.id.tv_commit_comment, "field 'tvCommitComment'", TextView.class);
    viewTvCommitCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    target.SLlayout = Utils.findRequiredViewAsType(source, R.id.sl_layout, "field 'SLlayout'", ShadowLayout02.class);
    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
    target.roomItemComment = Utils.findRequiredViewAsType(source, R.id.room_item_comment, "field 'roomItemComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field first, so a second unbind throws before
    // touching anything.
    CommentsDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvNickName = null;
    target.ipTextView = null;
    target.tvCotent = null;
    target.tvLikeNum = null;
    target.tvCreateDate = null;
    target.tvCommitComment = null;
    target.tvComment = null;
    target.editComment = null;
    target.SLlayout = null;
    target.rcylist = null;
    target.roomItemComment = null;

    // The anonymous listeners capture the activity, so they are detached before the stored views
    // are let go.
    viewTvCommitCommentClickView.setOnClickListener(null);
    viewTvCommitCommentClickView = null;

    viewTvLikeNumClickView.setOnClickListener(null);
    viewTvLikeNumClickView = null;
  }
}
