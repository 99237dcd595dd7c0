/*
 * Shows one comment with its replies, lets the user reply to it, like it or like a reply, and
 * opens the article the comment belongs to. The activity reads aid and comment_pid from its
 * Intent, asks the presenter for the comment detail, and fills its header views and reply list in
 * onComment. Before each reply or like it sets the type field, and onShowMessage reads that field
 * to choose the feedback before it reloads the detail. Page state moves between empty, content and
 * error through the presenter callbacks and the retry listeners.
 */
package com.valderel.android.ui.news_comment;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterDetailComment;
import com.valderel.android.adapter.AdapterNewsDetailComment;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.modle.NewsCommentDetailBean;
import com.valderel.android.ui.news_detail.NewDetailAct;
import com.valderel.android.util.StringUtils;
import com.valderel.android.wight.ShadowLayout02;
import com.valderel.android.wight.popwindow.PopWindow;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NewsCommentDetailAct extends BaseActivity<NewsCommentDetailPresenter> implements NewsCommentDetailDate.View, BaseActivity.OnStateListener {
    @BindView(R.id.sl_layout)
    ShadowLayout02 SLlayout;
    private AdapterNewsDetailComment adapter;
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_cotent)
    TextView tvCotent;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.img_head)
    BGAImageView imgHead;
    @BindView(R.id.img_news)
    ImageView img_news;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.tv_commit_comment)
    TextView tvCommitComment;
    @BindView(R.id.tv_art)
    TextView tvArt;
    @BindView(R.id.lin_new)
    LinearLayout lin_new;
    /**
     * Page number sent with every detail request; each path in this class sets it or leaves it at
     * 1, and the page size is always "10".
     */
    private int page = 1;
    /**
     * Both come from the launching Intent; comment_pid is the comment shown in the header and also
     * the id that the header like button sends.
     */
    private String aid, comment_pid;
    /**
     * Set to comment_pid when the comment entry is tapped, and null until then; it is passed as
     * the second id of onCommentArticle.
     */
    private String commentpid;//评论的评论ID
    /**
     * 1 while a reply is being sent and 2 while a like is being sent; onShowMessage reads it, so
     * it must be set before the presenter call.
     */
    private int type;
    /**
     * Filled in by onComment and null until the first detail response arrives.
     */
    private String a_id;//文章id
    /**
     * Built once in showIntegral together with imageView; shown when a reply or like earns points.
     */
    private PopWindow popWindow;
    private ImageView imageView;

    @Override
    protected NewsCommentDetailPresenter createPresenter() {
        // The activity is both the view and the Context the presenter uses for its loading dialog.
        return new NewsCommentDetailPresenter(this, this);
    }

    /**
     * Fills the header from commentLists and replaces the reply list with commentList; an empty
     * list leaves the page state as it was, which is empty on first load.
     */
    @Override
    public void onComment(NewsCommentDetailBean.DataBean model) {
        a_id = model.getCommentLists().getAid();
        tvNickName.setText(model.getCommentLists().getNickname());
        tvCotent.setText(StringUtils.decode(model.getCommentLists().getContent()));
        tvCreateDate.setText(model.getCommentLists().getAddtime());
        tvLikeNum.setText(String.valueOf(model.getCommentLists().getPraise_num()));
        // is_praise 1 means the user already liked this comment, so the pressed icon is shown and
        // the button is disabled to block another like.
        if (model.getCommentLists().getIs_praise() == 1) {
            Drawable img_off = getResources().getDrawable(R.drawable.ic_thumb_up_press_24dp);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first.
            img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
            tvLikeNum.setCompoundDrawables(img_off, null, null, null);
            tvLikeNum.setEnabled(false);
        } else {
            Drawable img_off = getResources().getDrawable(R.drawable.ic_thumb_up_black_24dp);
            img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
            tvLikeNum.setCompoundDrawables(img_off, null, null, null);
            tvLikeNum.setEnabled(true);
        }
        tvArt.setText(model.getCommentLists().getTitle());
        // An image loads only for a non-empty URL, and otherwise the view keeps what it showed
        // before; Picasso shows icon_default if the load fails.
        if (model.getCommentLists().getPic_title() != null && !model.getCommentLists().getPic_title().equals("")) {
            Picasso.with(this).load(model.getCommentLists().getPic_title()).error(R.drawable.icon_default).into(img_news);
        }
        if (model.getCommentLists().getHead_img() != null && !model.getCommentLists().getHead_img().equals("")) {
            Picasso.with(this).load(model.getCommentLists().getHead_img()).error(R.drawable.icon_default).into(imgHead);
        }
        adapter.setDataList(model.getCommentList());
        adapter.notifyDataSetChanged();
        if (model.getCommentList() != null && model.getCommentList().size() != 0) {
            pageStateManager.showContent();
        }
    }

    /**
     * Handles the result of a reply (type 1) or a like (type 2); the submit button is re-enabled
     * first so that a failed reply can be sent again.
     */
    @Override
    public void onShowMessage(CommentSuFaBean model) {
        tvCommitComment.setEnabled(true);
        if (model.getCode() == 200) {
            // RESULT_OK lets the calling screen know something changed here.
            setResult(RESULT_OK);
            if (type == 1) {
                editComment.setText("");
            }
            tipLoadDialog.dismiss();
            // isadd_point 1 means points were awarded: instead of a text tip, the popup shows
            // icon_points_one for a like or icon_points_tow for a reply.
            if (model.getData().getIsadd_point() == 1) {
                if (type == 2) {
                    imageView.setImageResource(R.drawable.icon_points_one);
                } else {
                    imageView.setImageResource(R.drawable.icon_points_tow);
                }
                popWindow.show();
            } else {
                if (type == 2) {
                    tipLoadDialog.setMsgAndType("点赞成功", 2).show();
                } else {
                    tipLoadDialog.setMsgAndType("评论成功", 2).show();
                }
            }
            // Reloads the detail so the like count, like state and reply list show the change.
            mvpPresenter.onCommentDetail(App.app.getUserInfo().getAccesstoken(), aid, comment_pid, String.valueOf(page), "10", false);
        } else {
            // A failed like shows the server's message, while a failed reply shows fixed failure
            // text.
            if (type == 2) {
                tipLoadDialog.setMsgAndType(model.getMsg(), 3).show();
            } else {
                tipLoadDialog.setMsgAndType("评论失败...", 3).show();
            }
        }
    }

    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        pageStateManager.showEmpty();
    }

    @Override
    public void onShowNetError() {
        pageStateManager.showError();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_news_comment);
        // Views must be bound before initInfo and initLRecy use them.
        ButterKnife.bind(this);
        initInfo();
        // Creates the adapter that onComment fills when the request started in initInfo returns.
        initLRecy();
        init_view(rcylist);
        showIntegral();
        // Starts in the empty state; onComment switches to content only when replies exist.
        pageStateManager.showEmpty();
    }

    private void initInfo() {
        setTitle("评论");
        showBackLable();
        setOnStateListener(this);
        aid = getIntent().getStringExtra("aid");
        comment_pid = getIntent().getStringExtra("comment_pid");
        mvpPresenter.onCommentDetail(App.app.getUserInfo().getAccesstoken(), aid, comment_pid, String.valueOf(page), "10", false);
        editComment.addTextChangedListener(editclick);
        // Moves the cursor to the end of the text when focus is gained and when it is lost.
        editComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editComment.setSelection(editComment.length());
            }
        });
        // Tapping the comment entry opens the reply box, aims the reply at comment_pid and clears
        // any draft.
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SLlayout.setVisibility(View.VISIBLE);
                commentpid = comment_pid;
                editComment.setText("");
            }
        });
        // Watches the window layout so the content can be padded above the soft keyboard.
        View decorView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));
    }

    /**
     * Keeps the content's bottom padding equal to the screen height minus the bottom of the
     * visible frame. For example, a 1920-pixel screen with the frame ending at 1100 gives diff
     * 820, so the content gets 820 pixels of padding and sits above the keyboard; when the frame
     * reaches the screen bottom again, diff is 0 and the padding is removed.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                decorView.getWindowVisibleDisplayFrame(r);
                int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                int diff = height - r.bottom;
                if (diff != 0) {
                    //软键盘出现-->针对有虚拟按键的
                    if (contentView.getPaddingBottom() != diff) {
                        // Left, top and right padding are reset to 0 as well.
                        contentView.setPadding(0, 0, 0, diff);
                    }
                } else {
                    //软键盘小时
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * Builds the points popup once; onShowMessage only swaps its image and shows it.
     */
    private void showIntegral() {
        View v = LayoutInflater.from(this).inflate(R.layout.pop_alert_integral, null);
        imageView = (ImageView) v.findViewById(R.id.iv_integral);
        popWindow = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopAlert).setView(v).create();
    }


    /**
     * Wraps the adapter for LRecyclerView, adds a thin left-padded divider, and turns
     * pull-to-refresh and load-more off.
     */
    private void initLRecy() {
        adapter = new AdapterNewsDetailComment(getApplicationContext());
        rcylist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .setLeftPadding(R.dimen.between_mppd_12)
                .build();
        rcylist.addItemDecoration(divider);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        rcylist.setLoadMoreEnabled(false);
        rcylist.setPullRefreshEnabled(false);
        rcylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both the refresh and the load-more listener request page 1 of the detail again.
                page = 1;
                mvpPresenter.onCommentDetail(App.app.getUserInfo().getAccesstoken(), aid, comment_pid, String.valueOf(page), "10", false);
            }
        });
        rcylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page = 1;
                mvpPresenter.onCommentDetail(App.app.getUserInfo().getAccesstoken(), aid, comment_pid, String.valueOf(page), "10", false);
            }
        });
        // Liking a reply sends the id of the reply at that adapter position; type 2 makes
        // onShowMessage show like feedback.
        adapter.setOnThumbsClick(new AdapterDetailComment.OnThumbsClick() {
            @Override
            public void onThumbs(int post) {
                type = 2;
                mvpPresenter.onPraiseComment(App.app.getUserInfo().getAccesstoken(), String.valueOf(adapter.getDataList().get(post).getId()));
            }
        });
    }

    /**
     * Shows the submit button only while the reply box has text; clearing the box hides it again.
     */
    private TextWatcher editclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                tvCommitComment.setVisibility(View.VISIBLE);
            } else {
                tvCommitComment.setVisibility(View.GONE);
            }
        }
    };

    @OnClick({R.id.tv_commit_comment, R.id.tv_like_num, R.id.lin_new})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_commit_comment:
                // An empty box only gets a toast; otherwise the button is disabled until
                // onShowMessage re-enables it, which blocks a double submit.
                if (editComment.getText().toString().equals("")) {
                    toastShow("评论内容不可为空");
                } else {
                    tvCommitComment.setEnabled(false);
                    type = 1;
                    try {
                        // The text is sent URL-encoded as UTF-8, so "a b" goes out as "a+b"; the
                        // first id is comment_pid and the second is the reply target set from the
                        // comment entry.
                        mvpPresenter.onCommentArticle(comment_pid, commentpid, App.app.getUserInfo().getAccesstoken(), URLEncoder.encode(editComment.getText().toString(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_like_num:
                type = 2;
                // The header like button likes the shown comment itself, by comment_pid.
                mvpPresenter.onPraiseComment(App.app.getUserInfo().getAccesstoken(), comment_pid);
                break;
            case R.id.lin_new:
                // Opens this comment's article with a_id, which is known only after a detail
                // response, and passes isfrom 1.
                Intent intent = new Intent(getApplicationContext(), NewDetailAct.class);
                intent.putExtra("aid", a_id);
                intent.putExtra("isfrom", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * Retry from the empty state: back to page 1, comment_pid read again from the Intent, then a
     * new request.
     */
    @Override
    public void onClickEmpty() {
        page = 1;
        comment_pid = getIntent().getStringExtra("comment_pid");
        mvpPresenter.onCommentDetail(App.app.getUserInfo().getAccesstoken(), aid, comment_pid, String.valueOf(page), "10", false);
    }

    /**
     * Same reload as onClickEmpty, started from the error state.
     */
    @Override
    public void onClickErr() {
        page = 1;
        comment_pid = getIntent().getStringExtra("comment_pid");
        mvpPresenter.onCommentDetail(App.app.getUserInfo().getAccesstoken(), aid, comment_pid, String.valueOf(page), "10", false);
    }


}
