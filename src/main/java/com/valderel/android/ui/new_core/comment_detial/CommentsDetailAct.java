/*
 * Shows one comment with its nickname, IP area, content, date and like count, lists its replies in
 * a paged pull-to-refresh list, and lets the user reply or like. The aid and comment_pid extras
 * fix which comment is loaded, and commentpid holds the target of the next reply: the main
 * comment, or a reply tapped in the list. Requests go through CommentsDetailPresenter, which calls
 * back onComment with each page and onShowMessage with each reply or like result. The field type
 * records which action is in flight, so onShowMessage can tell a reply (1) from a like (2).
 */
package com.valderel.android.ui.new_core.comment_detial;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.valderel.android.base.mvp.BaseActivity;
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


    @BindView(R.id.img_head)
    BGAImageView imgHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_ip)
    TextView ipTextView;
    @BindView(R.id.tv_cotent)
    TextView tvCotent;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_commit_comment)
    TextView tvCommitComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.sl_layout)
    ShadowLayout02 SLlayout;
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    @BindView(R.id.room_item_comment)
    LinearLayout roomItemComment;

    /**
     * One-based page number sent with a page size of "10". It is reset to 1 on refresh and after a
     * successful reply or like, and incremented on load-more.
     */
    private int page = 1;
    private AdapterDetailComment adapter;
    private PopWindow popWindow;
    private ImageView imageView;
    private String aid;
    private String comment_pid;
    /**
     * Reply target. It starts equal to comment_pid and is switched to a reply's id when that reply
     * is tapped.
     */
    private String commentpid;
    /**
     * Set to 1 before a reply and to 2 before a like, then read by onShowMessage to choose the
     * message, the points image and whether to clear the input.
     */
    private int type;

    @Override
    protected CommentsDetailPresenter createPresenter() {
        return new CommentsDetailPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Timing runs only when the screen was opened with time_type "information". onPause below
        // pauses it under the same check.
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
    public void onComment(CommentDatailBean.DataBean bean) {
        pageStateManager.showContent();
        if (bean.getCommentList() != null && bean.getCommentList().size() > 0) {
            if (page == 1) {
                adapter.setDataList(bean.getCommentList());
                adapter.notifyDataSetChanged();
            } else {
                adapter.addAll(bean.getCommentList());
                adapter.notifyDataSetChanged();
            }
            rcylist.refreshComplete(0);
            // Load-more stops once the loaded count equals the server total. With 25 replies and
            // pages of 10, the count reaches 10, then 20, then 25, and only the third page
            // matches.
            if (adapter.getDataList().size() == bean.getCountList()) {
                rcylist.setNoMore(true);
            }
        }
        // The header is filled only from page 1, so load-more pages don't rewrite it.
        if (bean.getCommentLists() != null && page == 1) {
            tvNickName.setText(bean.getCommentLists().getNickname());
            if (bean.getCommentLists().getIp_area() != null && !bean.getCommentLists().getIp_area().isEmpty()) {
                ipTextView.setText("来自" + bean.getCommentLists().getIp_area());
            } else {
                ipTextView.setText("");
            }
            // Content arrives URL-encoded, the same way it is encoded when posting. If decoding
            // fails, the raw content is shown.
            try {
                tvCotent.setText(URLDecoder.decode(bean.getCommentLists().getContent(), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
                tvCotent.setText(bean.getCommentLists().getContent());
            }
            tvCreateDate.setText(bean.getCommentLists().getAddtime());
            tvLikeNum.setText(String.valueOf(bean.getCommentLists().getPraise_num()));
            if (bean.getCommentLists().getHead_img() != null && !bean.getCommentLists().getHead_img().equals("")) {
                Picasso.with(this).load(bean.getCommentLists().getHead_img()).error(R.drawable.icon_default).into(imgHead);
            }
            // When is_praise is 1, the pressed thumb is shown and the like count is disabled, so
            // tapping it can't send a second like. setBounds is needed because
            // setCompoundDrawables draws with the bounds already set on the drawable.
            if (bean.getCommentLists().getIs_praise() == 1) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_thumb_up_press_24dp);
                drawable.setBounds(0, 0, 40, 40);
                tvLikeNum.setCompoundDrawables(drawable, null, null, null);
                tvLikeNum.setEnabled(false);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_thumb_up_black_24dp);
                drawable.setBounds(0, 0, 40, 40);
                tvLikeNum.setCompoundDrawables(drawable, null, null, null);
                tvLikeNum.setEnabled(true);
            }

        }
    }

    @Override
    public void onShowMessage(CommentSuFaBean bean) {
        // The commit button is re-enabled for every result, success or failure, after it was
        // disabled when the reply was sent.
        tvCommitComment.setEnabled(true);
        if (bean.getCode() == 200) {
            // Signals to the calling screen that a reply or like succeeded.
            setResult(RESULT_OK);
            // The input is cleared only after a reply, so a like leaves any typed text in place.
            if (type == 1) {
                editComment.setText("");
            }
            tipLoadDialog.dismiss();
            // When points were awarded, the points popup is shown for 1000 ms, with its image
            // chosen by type. Otherwise a success message is shown.
            if (bean.getData().getIsadd_point() == 1) {
                if (type == 2) {
                    imageView.setImageResource(R.drawable.icon_points_one);
                } else {
                    imageView.setImageResource(R.drawable.icon_points_tow);
                }
                popWindow.show();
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

            // Reloads without the loading dialog so the new reply or like count appears. page goes
            // back to 1, which replaces the list and turns load-more back on.
            page = 1;
            rcylist.setNoMore(false);
            mvpPresenter.onCommentDetail(aid, comment_pid, false, "10", page);
        } else {
            // A failed like shows the server's message, while a failed reply shows a fixed failure
            // text.
            if (type == 2) {
                tipLoadDialog.setMsgAndType(bean.getMsg(), 3).show();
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
        // Views must be bound before initInfo, which touches editComment. showIntegral builds the
        // points popup that onShowMessage later shows.
        ButterKnife.bind(this);
        initInfo();
        initListener();
        initLRecy();
        showIntegral();
        if (NavigationBarUtil.hasNavigationBar(this)) {
            NavigationBarUtil.initActivity(findViewById(R.id.feed_liner), this);
        }
        init_view(rcylist);
        SoftKeyBoardListener.setListener(CommentsDetailAct.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // When the keyboard opens while the hint is still the default, the hint names the
                // main comment's author. When the keyboard closes, the default hint is restored.
                if (editComment.getHint().equals("我也回复一句...")) {

                    editComment.setHint(new StringBuffer("评论 ").append(tvNickName.getText().toString()).toString());
                }
            }

            @Override
            public void keyBoardHide(int height) {
                editComment.setHint("我也回复一句...");
            }
        });

    }

    private void initInfo() {
        setTitle("评论");
        showBackLable();
        aid = getIntent().getStringExtra("aid");
        // The reply target starts as the main comment.
        commentpid = comment_pid = getIntent().getStringExtra("comment_pid");
        // The first load passes true so the presenter shows its loading indicator. Later loads
        // pass false.
        mvpPresenter.onCommentDetail(aid, comment_pid, true, "10", page);

        editComment.addTextChangedListener(editclick);

    }

    private void showedit(final View view) {

        // Waits 1000 ms before asking for the keyboard, then cancels the timer so it runs only
        // once. run() executes on the timer's own thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) view
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(view, 0);
                timer.cancel();
            }
        }, 1000);
    }

    /**
     * 初始化事件
     */
    private void initListener() {
        editComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Moves the cursor to the end on touch. Returning false lets the EditText still
                // handle the touch for focus and the keyboard.
                editComment.setSelection(editComment.length());
                return false;
            }
        });
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SLlayout.setVisibility(View.VISIBLE);
                // Tapping the comment button always resets the reply target to the main comment.
                commentpid = comment_pid;
                editComment.setHint(new StringBuffer("评论 ").append(tvNickName.getText().toString()).toString());
                editComment.setText("");
                //允许使用requestFocus()获取焦点
                editComment.setFocusable(true);
                editComment.requestFocus();
                //使EditText触摸获取焦点
                editComment.setFocusableInTouchMode(true);
                //自动弹出键盘
                showedit(editComment);
            }
        });


        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send key follows the same path as the commit button, but also
                // hides the keyboard first. Empty text only shows a toast and consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND) {

                    if (editComment.getText().toString().equals("")) {

                        toastShow("评论内容不能为空");
                        return true;
                    } else {
                        LogUtils.hideSoftInput(CommentsDetailAct.this);
                        // The button stays disabled until onShowMessage re-enables it. The text is
                        // URL-encoded as UTF-8 before it is posted.
                        tvCommitComment.setEnabled(false);
                        type = 1;
                        try {
                            mvpPresenter.onCommentArticle(aid, commentpid, App.app.getUserInfo().getAccesstoken(), URLEncoder.encode(editComment.getText().toString(), "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        return true;
                    }


                }
                // Other editor actions are left to the default handling.
                return false;
            }
        });


    }

    //积分弹框
    private void showIntegral() {
        // Built once and reused: onShowMessage only swaps the image and shows and dismisses this
        // popup.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_alert_integral, null);
        imageView = (ImageView) view.findViewById(R.id.iv_integral);
        popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view).create();
    }


    private TextWatcher editclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The commit button is visible only while the input holds at least one character.
            if (editable.length() > 0) {
                tvCommitComment.setVisibility(View.VISIBLE);

            } else {
                tvCommitComment.setVisibility(View.GONE);

            }
        }
    };


    private void initLRecy() {
        // 给recy设置布局管理器
        rcylist.setLayoutManager(new LinearLayoutManager(this));
        // Thin divider between rows, inset on the left.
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
        CoustomLoad footer = new CoustomLoad(this);
        footer.setHintBackgroundColor(R.color.white);
        // The custom footer is shown while more pages are loading.
        rcylist.setLoadMoreFooter(footer, true);
        rcylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Fetches the next page without the loading dialog. onComment appends it because
                // page is no longer 1.
                page++;
                mvpPresenter.onCommentDetail(aid, comment_pid, false, "10", page);
            }
        });
        rcylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads from page 1 and re-enables load-more, which onComment may have turned
                // off.
                page = 1;
                mvpPresenter.onCommentDetail(aid, comment_pid, false, "10", page);
                rcylist.setNoMore(false);
            }
        });
        adapter.setFeedBackClick(new AdapterDetailComment.FeedBackClick() {
            @Override
            public void onfeedbackclick(int position) {
                SLlayout.setVisibility(View.VISIBLE);
                // Tapping a reply in the list makes that reply the target and puts its author's
                // name in the hint.
                editComment.setHint(new StringBuffer("评论 ").append(adapter.getDataList().get(position).getNickname()).toString());
                commentpid = String.valueOf(adapter.getDataList().get(position).getId());
                editComment.setText("");
                //允许使用requestFocus()获取焦点
                editComment.setFocusable(true);
                editComment.requestFocus();
                //使EditText触摸获取焦点
                editComment.setFocusableInTouchMode(true);
                //自动弹出键盘
                showedit(editComment);
            }
        });
        adapter.setOnThumbsClick(new AdapterDetailComment.OnThumbsClick() {
            @Override
            public void onThumbs(int position) {
                // A like from the list targets that reply's id. Its result reaches onShowMessage
                // like any other like.
                type = 2;
                mvpPresenter.onPraiseComment(App.app.getUserInfo().getAccesstoken(), String.valueOf(adapter.getDataList().get(position).getId()));
            }
        });


    }

    @OnClick({R.id.tv_commit_comment, R.id.tv_like_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This click path matches the IME send path, but does not hide the keyboard.
            case R.id.tv_commit_comment:
                if (editComment.getText().toString().equals("")) {
                    toastShow("评论内容不可为空");
                } else {
                    tvCommitComment.setEnabled(false);
                    type = 1;
                    try {
                        mvpPresenter.onCommentArticle(aid, commentpid, App.app.getUserInfo().getAccesstoken(), URLEncoder.encode(editComment.getText().toString(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
                break;
            case R.id.tv_like_num:
                type = 2;
                // The header like always targets the main comment, whatever commentpid holds.
                mvpPresenter.onPraiseComment(App.app.getUserInfo().getAccesstoken(), comment_pid);
                break;
        }
    }
}
