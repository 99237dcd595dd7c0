// ButterKnife binding of NewDetailAct (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.new_core.news_detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.web.RichWeview;
import com.valderel.android.wight.LabelsView;

/**
 * Binds twenty-two of the article screen's views into NewDetailAct fields and attaches click
 * handlers to six views: footImg goes to the no-argument onViewClicked, the other five to
 * onViewClicked(View), which must branch on the view's id.
 */
public class NewDetailAct_ViewBinding implements Unbinder {
  private NewDetailAct target;

  /**
   * Each of these six holds a view with a listener so unbind can detach it after the activity's
   * fields are cleared; ivShare's view is kept only here.
   */
  private View viewIvShareClickView;

  private View viewFootZanClickView;

  private View viewTvCommitCommentClickView;

  private View viewTvMoreCommentClickView;

  private View viewTvFootZanNumClickView;

  private View viewFootImgClickView;

  /**
   * Uses the decor view as the search root, which works only once the activity's content view is
   * set.
   */
  public NewDetailAct_ViewBinding(NewDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewDetailAct_ViewBinding(final NewDetailAct target, View source) {
    this.target = target;

    View view;
    // Every lookup is required; the first absent id throws IllegalStateException with the quoted
    // field name, leaving the fields assigned before it set on the activity.
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", NestedScrollView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_rich, "field 'webView'", RichWeview.class);
    // Found untyped so the same reference can be cast into footImg, stored for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.foot_img, "field 'footImg' and method 'onViewClicked'");
    target.footImg = Utils.castView(view, R.id.foot_img, "field 'footImg'", ImageView.class);
    viewFootImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other five clicks, footImg calls the overload that takes no view, so that
        // handler gets nothing to branch on.
        target.onViewClicked();
      }
    });
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvReferUrl = Utils.findRequiredViewAsType(source, R.id.tv_refer_url, "field 'tvReferUrl'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
    // Two advert images and their two close images are bound as plain fields; no click handler is
    // attached to the close images here.
    target.ivAdvertising1 = Utils.findRequiredViewAsType(source, R.id.iv_advertising1, "field 'ivAdvertising1'", ImageView.class);
    target.ivAdvertising2 = Utils.findRequiredViewAsType(source, R.id.iv_advertising2, "field 'ivAdvertising2'", ImageView.class);
    target.ivClose1 = Utils.findRequiredViewAsType(source, R.id.iv_close1, "field 'ivClose1'", ImageView.class);
    target.ivClose2 = Utils.findRequiredViewAsType(source, R.id.iv_close2, "field 'ivClose2'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    // rcylistCommtents is a second LRecyclerView alongside rcylist; both ids must be present in
    // the layout.
    target.rcylistCommtents = Utils.findRequiredViewAsType(source, R.id.rcylist_commtents, "field 'rcylistCommtents'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_comment, "field 'tvMoreComment' and method 'onViewClicked'");
    target.tvMoreComment = Utils.castView(view, R.id.tv_more_comment, "field 'tvMoreComment'", TextView.class);
    viewTvMoreCommentClickView = view;
    // The debouncing listener drops a second click that comes before clicks are re-enabled, so a
    // fast double tap on the more-comments text calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.labelsSearchHistroy = Utils.findRequiredViewAsType(source, R.id.labels_search_histroy, "field 'labelsSearchHistroy'", LabelsView.class);
    // footZan and tvFootZanNum each get their own listener, yet both reach onViewClicked(View), so
    // a tap on the icon or on the count is handled by the same method keyed on id.
    view = Utils.findRequiredView(source, R.id.foot_zan, "field 'footZan' and method 'onViewClicked'");
    target.footZan = Utils.castView(view, R.id.foot_zan, "field 'footZan'", ImageView.class);
    viewFootZanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_foot_zan_num, "field 'tvFootZanNum' and method 'onViewClicked'");
    target.tvFootZanNum = Utils.castView(view, R.id.tv_foot_zan_num, "field 'tvFootZanNum'", TextView.class);
    viewTvFootZanNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.iv_pic_title = Utils.findRequiredViewAsType(source, R.id.iv_pic_title, "field 'iv_pic_title'", ImageView.class);
    target.commentsNum = Utils.findRequiredViewAsType(source, R.id.comments_num, "field 'commentsNum'", TextView.class);
    // iv_share has no field: the lookup is untyped and the view is held only in
    // viewIvShareClickView, so it is the one clickable view that unbind can reach solely through
    // that reference.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran; the check throws so a second call cannot touch the
    // cleared fields.
    NewDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollLayout = null;
    target.webView = null;
    target.footImg = null;
    target.tvCreateTime = null;
    target.tvReferUrl = null;
    target.tvTitle = null;
    target.rcylist = null;
    target.ivAdvertising1 = null;
    target.ivAdvertising2 = null;
    target.ivClose1 = null;
    target.ivClose2 = null;
    target.tvNull = null;
    target.rcylistCommtents = null;
    target.tvMoreComment = null;
    target.editComment = null;
    target.tvCommitComment = null;
    target.labelsSearchHistroy = null;
    target.footZan = null;
    target.tvFootZanNum = null;
    target.tvLabel = null;
    target.iv_pic_title = null;
    target.commentsNum = null;

    // All six listeners are removed because each anonymous listener holds the activity through its
    // captured target.
    viewIvShareClickView.setOnClickListener(null);
    viewIvShareClickView = null;

    viewFootZanClickView.setOnClickListener(null);
    viewFootZanClickView = null;

    viewTvCommitCommentClickView.setOnClickListener(null);
    viewTvCommitCommentClickView = null;

    viewTvMoreCommentClickView.setOnClickListener(null);
    viewTvMoreCommentClickView = null;

    viewTvFootZanNumClickView.setOnClickListener(null);
    viewTvFootZanNumClickView = null;

    viewFootImgClickView.setOnClickListener(null);
    viewFootImgClickView = null;
  }
}
