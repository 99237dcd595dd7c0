// ButterKnife binding of NewDetailAct (written as the annotation processor would, from its @BindView and @OnClick).
package com.valderel.android.ui.news_detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.wight.LabelsView;
import com.valderel.android.wight.RichWeview;

/**
 * Fills the view fields of one NewDetailAct from a root view and routes six clicks to its
 * onViewClicked handlers. It is built once per bind and may be unbound at most once, after which
 * the activity's view fields are null again.
 */
public class NewDetailAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the flag that makes a second unbind
   * fail.
   */
  private NewDetailAct target;

  /**
   * Each of the six click-view fields keeps the clicked view only so unbind can detach its
   * listener later; this one is the same view that is also stored in target.footZan.
   */
  private View viewFootZanClickView;

  /**
   * The share view has no field on the activity, so this is the only reference the binding holds
   * to it.
   */
  private View viewIvShareClickView;

  private View viewTvCommitCommentClickView;

  private View viewTvFootZanNumClickView;

  private View viewTvMoreCommentClickView;

  private View viewFootImgClickView;

  /**
   * Uses the window's decor view as the lookup root, so the views are found only once the
   * activity's content view has been set; before that, the first required lookup throws.
   */
  public NewDetailAct_ViewBinding(NewDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another type, throws
   * IllegalStateException whose message uses the quoted field or method text. If one lookup
   * throws, the fields and listeners assigned before it stay on the activity, and no binding is
   * returned that could unbind them.
   */
  public NewDetailAct_ViewBinding(final NewDetailAct target, View source) {
    this.target = target;

    View view;
    target.ivAdvertising1 = Utils.findRequiredViewAsType(source, R.id.iv_advertising1, "field 'ivAdvertising1'", ImageView.class);
    target.ivAdvertising2 = Utils.findRequiredViewAsType(source, R.id.iv_advertising2, "field 'ivAdvertising2'", ImageView.class);
    target.ivClose1 = Utils.findRequiredViewAsType(source, R.id.iv_close1, "field 'ivClose1'", ImageView.class);
    target.ivClose2 = Utils.findRequiredViewAsType(source, R.id.iv_close2, "field 'ivClose2'", ImageView.class);
    target.load_layout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'load_layout'", ScrollView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReferUrl = Utils.findRequiredViewAsType(source, R.id.tv_refer_url, "field 'tvReferUrl'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.labelsSearchHistroy = Utils.findRequiredViewAsType(source, R.id.labels_search_histroy, "field 'labelsSearchHistroy'", LabelsView.class);
    target.rcylist = Utils.findRequiredViewAsType(source, R.id.rcylist, "field 'rcylist'", LRecyclerView.class);
    target.rcylistCommtents = Utils.findRequiredViewAsType(source, R.id.rcylist_commtents, "field 'rcylistCommtents'", LRecyclerView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    // The view is looked up once and then reused as the field value, the click source and the
    // saved reference, so those three always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_commit_comment, "field 'tvCommitComment' and method 'onViewClicked'");
    target.tvCommitComment = Utils.castView(view, R.id.tv_commit_comment, "field 'tvCommitComment'", TextView.class);
    viewTvCommitCommentClickView = view;
    // The anonymous listener captures target. ButterKnife's debouncing listener drops further
    // clicks on any debounced view until its re-enable post runs on the main thread, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the single shared handler can tell this source apart from the
        // others.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_comment, "field 'tvMoreComment' and method 'onViewClicked'");
    target.tvMoreComment = Utils.castView(view, R.id.tv_more_comment, "field 'tvMoreComment'", TextView.class);
    viewTvMoreCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentsNum = Utils.findRequiredViewAsType(source, R.id.comments_num, "field 'commentsNum'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", RichWeview.class);
    view = Utils.findRequiredView(source, R.id.foot_zan, "field 'footZan' and method 'onViewClicked'");
    target.footZan = Utils.castView(view, R.id.foot_zan, "field 'footZan'", ImageView.class);
    viewFootZanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.foot_img, "field 'footImg' and method 'onViewClicked'");
    target.footImg = Utils.castView(view, R.id.foot_img, "field 'footImg'", ImageView.class);
    viewFootImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other five click sources, the image's click calls the no-argument overload,
        // so that handler gets no view to branch on.
        target.onViewClicked();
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
    target.iv_pic_title = Utils.findRequiredViewAsType(source, R.id.iv_pic_title, "field 'iv_pic_title'", ImageView.class);
    // Share is bound only for its click. The description names just the method, and that text is
    // what a missing-view error reports.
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
    // Works on a local copy so the field can be cleared before any view is touched.
    NewDetailAct target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of the torn-down layout; any
    // later read of these fields sees null.
    target.ivAdvertising1 = null;
    target.ivAdvertising2 = null;
    target.ivClose1 = null;
    target.ivClose2 = null;
    target.load_layout = null;
    target.tvNull = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvReferUrl = null;
    target.tvCreateTime = null;
    target.labelsSearchHistroy = null;
    target.rcylist = null;
    target.rcylistCommtents = null;
    target.editComment = null;
    target.tvCommitComment = null;
    target.tvMoreComment = null;
    target.commentsNum = null;
    target.webView = null;
    target.footZan = null;
    target.footImg = null;
    target.tvFootZanNum = null;
    target.iv_pic_title = null;

    // Listeners are removed because each one captures target. The six saved views are non-null
    // here, because the constructor returns only after setting all of them.
    viewFootZanClickView.setOnClickListener(null);
    viewFootZanClickView = null;

    viewIvShareClickView.setOnClickListener(null);
    viewIvShareClickView = null;

    viewTvCommitCommentClickView.setOnClickListener(null);
    viewTvCommitCommentClickView = null;

    viewTvFootZanNumClickView.setOnClickListener(null);
    viewTvFootZanNumClickView = null;

    viewTvMoreCommentClickView.setOnClickListener(null);
    viewTvMoreCommentClickView = null;

    viewFootImgClickView.setOnClickListener(null);
    viewFootImgClickView = null;
  }
}
