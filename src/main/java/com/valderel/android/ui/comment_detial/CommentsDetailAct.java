/*
 * Shows one main comment with its paged replies, and lets the user reply to it or to a reply, and
 * like either one. onCreate binds the views and reads aid and comment_pid from the intent.
 * initInfo then asks the presenter for page 1, which answers through onComment, or through
 * onHideLoading, onShowNull or onShowNetError. Reply and like requests also go through the
 * presenter, and their result comes back in onShowMessage. Three fields are shared between the
 * listeners and the callbacks: page picks between replacing and appending rows, type records which
 * action was sent last, and commentpid holds the current reply target. type must be set before
 * each request, because onShowMessage reads it to choose its messages.
 */
package com.valderel.android.ui.comment_detial;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.modle.CommentDatailBean;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.NavigationBarUtil;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;
import com.valderel.android.wight.ShadowLayout02;
import com.valderel.android.wight.SoftKeyBoardListener;
import com.valderel.android.wight.popwindow.PopWindow;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

public class CommentsDetailAct extends BaseActivity<CommentsDetailPresenter> implements CommentsDetailDate.View {

    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_commit_comment)
    TextView tvCommitComment;
    @BindView(R.id.sl_layout)
    ShadowLayout02 SLlayout;
    @BindView(R.id.img_head)
    BGAImageView imgHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_cotent)
    TextView tvCotent;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.room_item_comment)
    LinearLayout roomItemComment;
    /**
     * Read once from the launching intent. Every detail and reply request sends aid, and the
     * detail request also sends comment_pid.
     */
    private String aid;
    private String comment_pid;
    /**
     * 1-based page index. Load-more adds one, while pull-to-refresh and a successful send reset it
     * to 1. onComment reads it to decide between replacing and appending rows, and whether to
     * refresh the header.
     */
    int page = 1;
    private AdapterDetailComment adapter;
    /**
     * Reply target sent with a new comment. It starts as comment_pid, is set to a reply's id when
     * that reply is tapped, and goes back to comment_pid when tvComment is tapped.
     */
    private String commentpid;
    /**
     * Assigned just before each request, so it always describes the latest action sent.
     */
    private int type;//1,评论，2，点赞

    //积分弹框
    private PopWindow popWindow;
    /**
     * Image inside popWindow, swapped by onShowMessage to match the kind of points earned.
     */
    private ImageView imageView;

    @Override
    protected CommentsDetailPresenter createPresenter() {
        return new CommentsDetailPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause checks the same extra, so every start call here is paired with a pause call
        // there.
        if (getIntent().getStringExtra("time_type") != null && getIntent().getStringExtra("time_type").equals("information")) {
            App.app.starInformationTime(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getIntent().getStringExtra("time_type") != null && getIntent().getStringExtra("time_type").equals("information")) {
            App.app.OnInformationPause();
        }
    }

    @Override
    public void onComment(CommentDatailBean.DataBean commentBean) {
        pageStateManager.showContent();
        // Ends the list's refresh or load state before the rows change. The 10 matches the page
        // size sent with each request.
        rcylist.refreshComplete(10);
        if (commentBean.getCommentList() != null) {
            if (commentBean.getCommentList().size() > 0) {
                // Page 1, from the first load, a refresh or a post-send reload, replaces all rows.
                // Later pages are appended.
                if (page == 1) {
                    adapter.setDataList(commentBean.getCommentList());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addAll(commentBean.getCommentList());
                    adapter.notifyDataSetChanged();
                }
                // Example: countList is 23 and pages hold 10. After page 3 the adapter holds 23
                // rows, so load-more stops. A page that comes back empty skips this check.
                if (adapter.getDataList().size() == commentBean.getCountList()) {
                    rcylist.setNoMore(true);
                }
            }
        }
        //主评论
        if (commentBean.getCommentLists() != null && page == 1) {
            tvNickName.setText(commentBean.getCommentLists().getNickname());
            try {
                // Content arrives URL-encoded, matching the URLEncoder call on send. If decoding
                // fails, the raw content is shown.
                tvCotent.setText(URLDecoder.decode(commentBean.getCommentLists().getContent(), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
                tvCotent.setText(commentBean.getCommentLists().getContent());
            }
            tvCreateDate.setText(commentBean.getCommentLists().getAddtime());
            tvLikeNum.setText(String.valueOf(commentBean.getCommentLists().getPraise_num()));
            // With no head image URL, the image view keeps whatever it already shows.
            if (commentBean.getCommentLists().getHead_img() != null && !commentBean.getCommentLists().getHead_img().equals("")) {
                Picasso.with(this).load(commentBean.getCommentLists().getHead_img()).error(R.drawable.icon_default).into(imgHead);
            }
            if (commentBean.getCommentLists().getIs_praise() == 1) {//1 表示已赞过，0未赞过
                // setCompoundDrawables draws with the drawable's own bounds, which is why 40x40 is
                // set. Disabling the view blocks a second like of the main comment from this
                // screen.
                Drawable img_off = getResources().getDrawable(R.drawable.ic_thumb_up_press_24dp);
                img_off.setBounds(0, 0, 40, 40);//设置边界
                tvLikeNum.setCompoundDrawables(img_off, null, null, null);
                tvLikeNum.setEnabled(false);
            } else {
                Drawable img_off = getResources().getDrawable(R.drawable.ic_thumb_up_black_24dp);
                img_off.setBounds(0, 0, 40, 40);//设置边界
                tvLikeNum.setCompoundDrawables(img_off, null, null, null);
                tvLikeNum.setEnabled(true);
            }
        }
    }

    @Override
    public void onShowMessage(CommentSuFaBean model) {
        // Re-enabled on any result, undoing the disable done when a comment was sent.
        tvCommitComment.setEnabled(true);
        if (model.getCode() == 200) {
            // Tells the caller that something changed.
            setResult(RESULT_OK);
            // Only a sent comment clears the input, so a like leaves draft text in place.
            if (type == 1) {
                editComment.setText("");
            }
            tipLoadDialog.dismiss();
            // When points were awarded, a popup replaces the success toast, and its image depends
            // on whether a like or a comment earned them.
            if (model.getData().getIsadd_point() == 1) {
                if (type == 2) {
                    imageView.setImageResource(R.drawable.icon_points_one);
                } else {
                    imageView.setImageResource(R.drawable.icon_points_tow);
                }
                popWindow.show();
                // The points popup closes by itself after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popWindow.dismiss();
                    }
                }, 1000);
            } else {
                if (type == 2) {
                    tipLoadDialog.setMsgAndType("点赞成功", 2).show();
                } else {
                    tipLoadDialog.setMsgAndType("评论成功", 2).show();
                }
            }
            // Reloads page 1 without the loading state so new counts and replies appear.
            page = 1;
            rcylist.setNoMore(false);
            mvpPresenter.onCommentDetail(aid, comment_pid, false, "10", page);
        } else {
            // A failed like shows the server's message, while a failed comment shows fixed text.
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
        setContentView(R.layout.act_comments_detail);
        ButterKnife.bind(this);
        initInfo();
        initListener();
        initLRecy();
        // Builds popWindow and imageView, which onShowMessage uses.
        showIntegral();
        if (NavigationBarUtil.hasNavigationBar(this)) {
            NavigationBarUtil.initActivity(findViewById(R.id.feed_liner), this);
        }
        init_view(rcylist);
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Only the default hint is replaced. A hint naming a reply's author, set by the
                // reply click, is kept while the keyboard is up.
                if (editComment.getHint().equals("我也回复一句...")) {
                    editComment.setHint(new StringBuffer("评论 ").append(tvNickName.getText().toString()).toString());
                }
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard restores the default hint but leaves commentpid as it was,
                // so the next send still goes to the last chosen target.
                editComment.setHint("我也回复一句...");
            }
        });
    }

    /**
     * Issues the first detail request, the only one that passes true so the loading state is
     * shown.
     */
    private void initInfo() {
        setTitle("评论");
        showBackLable();
        aid = getIntent().getStringExtra("aid");
        comment_pid = getIntent().getStringExtra("comment_pid");
        commentpid = comment_pid;
        mvpPresenter.onCommentDetail(aid, comment_pid, true, "10", page);
        editComment.addTextChangedListener(editclick);
    }

    //键盘实时监听
    private TextWatcher editclick = new TextWatcher() {
        //编辑框内容变化之前触发

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        //编辑框内容变化当中触发
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        //编辑框内容变化之后触发
        @Override
        public void afterTextChanged(Editable editable) {
            // The send button is visible only while the input holds at least one character.
            if (editable.length() > 0) {
                tvCommitComment.setVisibility(View.VISIBLE);
            } else {
                tvCommitComment.setVisibility(View.GONE);
            }

        }
    };

    //键盘弹起逻辑
    private void showedit(View view) {
        // Opens the soft keyboard for the view after 1000 ms, on the Timer's thread. Cancelling
        // inside run ends that timer after its single run.
        final View mView = view;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mView.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mView, 0);
                timer.cancel();
            }
        }, 1000);
    }

    private void initListener() {
        editComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Moves the cursor to the end of the text. Returning false lets the EditText still
                // handle the touch for focus and the keyboard.
                editComment.setSelection(editComment.length());
                return false;
            }
        });
        // Writing to the main comment resets the reply target to comment_pid and clears the input
        // before focusing it.
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SLlayout.setVisibility(View.VISIBLE);
                commentpid = comment_pid;
                editComment.setHint(new StringBuffer("评论 ").append(tvNickName.getText().toString()).toString());
                editComment.setText("");
                editComment.setFocusable(true);
                editComment.requestFocus();
                editComment.setFocusableInTouchMode(true);
                showedit(editComment);
            }
        });

        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard's send key follows the same path as tvCommitComment and also hides
                // the keyboard. Only an exactly empty string is refused, so whitespace is sent.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    if (editComment.getText().toString().equals("")) {
                        toastShow("评论内容不能为空");
                        return true;
                    }
                    LogUtils.hideSoftInput(CommentsDetailAct.this);
                    tvCommitComment.setEnabled(false);
                    type = 1;
                    try {
                        // The text is URL-encoded as UTF-8 (for example "a b" becomes "a+b") and
                        // decoded again in onComment. Java always supports UTF-8, so the catch is
                        // not expected to run.
                        mvpPresenter.onCommentArticle(aid, commentpid, App.app.getUserInfo().getAccesstoken(), URLEncoder.encode(editComment.getText().toString(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    //点数
    private void showIntegral() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_alert_integral, null);
        imageView = (ImageView) view.findViewById(R.id.iv_integral);
        popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .create();
    }

    private void initLRecy() {
        rcylist.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .setLeftPadding(R.dimen.between_mppd_12)
                .build();
        rcylist.addItemDecoration(divider);
        rcylist.setRefreshHeader(new CoustomRefresh(this));
        rcylist.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterDetailComment(this);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        CoustomLoad coustomLoad = new CoustomLoad(this);
        coustomLoad.setHintBackgroundColor(R.color.white);
        rcylist.setLoadMoreFooter(coustomLoad, true);
        // Requests the next page without the loading state, and onComment appends what comes back.
        rcylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                mvpPresenter.onCommentDetail(aid, comment_pid, false, "10", page);
            }
        });
        rcylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1 and re-enables load-more, which onComment may have turned
                // off.
                page = 1;
                mvpPresenter.onCommentDetail(aid, comment_pid, false, "10", page);
                rcylist.setNoMore(false);
            }
        });
        adapter.setFeedBackClick(new AdapterDetailComment.FeedBackClick() {
            @Override
            public void onfeedbackclick(int post) {
                // post is the reply's index in the adapter's data list. That reply's id becomes
                // the reply target, and its author's name goes into the hint.
                SLlayout.setVisibility(View.VISIBLE);
                editComment.setHint(new StringBuffer("评论 ").append(adapter.getDataList().get(post).getNickname()).toString());
                commentpid = String.valueOf(adapter.getDataList().get(post).getId());
                editComment.setText("");
                editComment.setFocusable(true);
                editComment.requestFocus();
                editComment.setFocusableInTouchMode(true);
                showedit(editComment);
            }
        });
        adapter.setOnThumbsClick(new AdapterDetailComment.OnThumbsClick() {
            @Override
            public void onThumbs(int post) {
                // Likes a reply by its id. The response goes to onShowMessage, which reloads page
                // 1 on success.
                type = 2;
                mvpPresenter.onPraiseComment(App.app.getUserInfo().getAccesstoken(), String.valueOf(adapter.getDataList().get(post).getId()));
            }
        });

    }

    @OnClick({R.id.tv_like_num, R.id.tv_commit_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_like_num://点赞主评论
                type = 2;
                // Likes the main comment by comment_pid, whatever commentpid currently is.
                mvpPresenter.onPraiseComment(App.app.getUserInfo().getAccesstoken(), comment_pid);
                break;
            case R.id.tv_commit_comment:
                // Same empty check as the send key, without hiding the keyboard.
                if (editComment.getText().toString().equals("")) {
                    toastShow("评论内容不可为空");
                    return;
                }
                tvCommitComment.setEnabled(false);
                type = 1;
                try {
                    mvpPresenter.onCommentArticle(aid, commentpid, App.app.getUserInfo().getAccesstoken(), URLEncoder.encode(editComment.getText().toString(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
