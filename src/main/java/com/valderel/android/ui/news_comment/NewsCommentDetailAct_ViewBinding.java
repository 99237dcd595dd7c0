// ButterKnife binding of NewsCommentDetailAct (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.news_comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Fills this package's NewsCommentDetailAct with thirteen view fields and sends clicks on the like
 * count, the commit text and lin_new to one onViewClicked(View), which must branch on the clicked
 * view's id.
 */
public class NewsCommentDetailAct_ViewBinding implements Unbinder {
  private NewsCommentDetailAct target;

  /**
   * Views carrying listeners are stored apart from the activity fields, so unbind can still reach
   * them after those fields are nulled.
   */
  private View viewTvCommitCommentClickView;

  private View viewTvLikeNumClickView;

  private View viewLinNewClickView;

  /**
   * The decor view is the search root, so this constructor must run after the content view is set;
   * before that, the first required lookup throws.
   */
  public NewsCommentDetailAct_ViewBinding(NewsCommentDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and typed: a missing id or a view of another class throws
   * IllegalStateException naming the quoted field.
   */
  public NewsCommentDetailAct_ViewBinding(final NewsCommentDetailAct target, View source) {
    this.target = target;

    View view;
    target.SLlayout = Utils.findRequiredViewAsType(source, R.id.sl_layout, "field 'SLlayout'", ShadowLayout02.class);
    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCotent = Utils.findRequiredViewAsType(source, R.id.tv_cotent, "field 'tvCotent'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    // Looked up untyped so one reference serves the field cast, the stored handle and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum' and method 'onViewClicked'");
    target.tvLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    viewTvLikeNumClickView = view;
    // The debouncing listener ignores a click that comes before clicks are re-enabled on the main
    // thread, so a double tap on the like count reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", BGAImageView.class);
    target.img_news = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'img_news'", ImageView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_comment, "field 'tvCommitComment' and method 'onViewClicked'");
    target.tvCommitComment = Utils.castView(view, R.id.tv_commit_comment, "field 'tvCommitComment'", TextView.class);
    viewTvCommitCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvArt = Utils.findRequiredViewAsType(source, R.id.tv_art, "field 'tvArt'", TextView.class);
    // lin_new is a clickable LinearLayout; the LinearLayout itself takes the listener.
    view = Utils.findRequiredView(source, R.id.lin_new, "field 'lin_new' and method 'onViewClicked'");
    target.lin_new = Utils.castView(view, R.id.lin_new, "field 'lin_new'", LinearLayout.class);
    viewLinNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking the target into a local and nulling the field first makes a second unbind throw
    // before any field is touched.
    NewsCommentDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SLlayout = null;
    target.rcylist = null;
    target.tvNickName = null;
    target.tvComment = null;
    target.tvCotent = null;
    target.tvCreateDate = null;
    target.tvLikeNum = null;
    target.imgHead = null;
    target.img_news = null;
    target.editComment = null;
    target.tvCommitComment = null;
    target.tvArt = null;
    target.lin_new = null;

    // Each anonymous listener captures the activity, so all three are detached here.
    viewTvCommitCommentClickView.setOnClickListener(null);
    viewTvCommitCommentClickView = null;

    viewTvLikeNumClickView.setOnClickListener(null);
    viewTvLikeNumClickView = null;

    viewLinNewClickView.setOnClickListener(null);
    viewLinNewClickView = null;
  }
}
