/*
 * Shows the paged comment list for one article and lets the user like or post comments; the
 * article id arrives as the "aid" intent extra. Each request goes through CommentsPresenter, and
 * results come back through the CommentsDate.View callbacks. The shared page field decides whether
 * a loaded page replaces or extends the adapter's list. Pull-to-refresh, the empty and error retry
 * taps and a successful post all reset page to 1, while load-more advances it. A popup built in
 * showIntegral shows a points image after a like or post that awards points, and a global layout
 * listener pads the content above the soft keyboard.
 */
package com.valderel.android.ui.comments;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.AdapterComment;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.modle.CommentBean;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.ui.comment_detial.CommentsDetailAct;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.NavigationBarUtil;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;
import com.valderel.android.wight.popwindow.PopWindow;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CommentsAct extends BaseActivity<CommentsPresenter> implements CommentsDate.View, BaseActivity.OnStateListener {

    @BindView(R.id.rcylist_comments)
    LRecyclerView rcylistComments;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.tv_commit_comment)
    TextView tvCommitComment;
    /**
     * Holds the comment rows; mLRecyclerViewAdapter wraps it so the list can carry the refresh
     * header and load-more footer, and item clicks are registered on the wrapper.
     */
    private AdapterComment adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * The 1-based number of the page last requested, with ten comments per page. The refresh,
     * load-more, retry and post handlers all share it, and onComment reads it to choose between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * imageView and popWindow stay null until showIntegral runs in onCreate, so the like and post
     * result callbacks depend on it having run first.
     */
    private ImageView imageView;
    private String aid;
    private PopWindow popWindow;

    @Override
    protected CommentsPresenter createPresenter() {
        return new CommentsPresenter(this, this);
    }

    /**
     * Handles one page of comments using the adapters built in initLRecy. A non-empty list
     * replaces the rows on page 1 and is appended on later pages. refreshComplete is told how many
     * rows arrived so the header or footer stops. An empty list or a code other than 200 still
     * calls refreshComplete(0), so the spinner never stays running.
     */
    @Override
    public void onComment(CommentBean commentBean) {
        pageStateManager.showContent();
        if (commentBean.getCode() == 200) {
            if (commentBean.getData().getCommentList() != null && commentBean.getData().getCommentList().size() != 0) {
                rcylistComments.refreshComplete(commentBean.getData().getCommentList().size());
                mLRecyclerViewAdapter.notifyDataSetChanged();
                if (page == 1) {
                    adapter.setDataList(commentBean.getData().getCommentList());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addAll(commentBean.getData().getCommentList());
                    adapter.notifyDataSetChanged();
                }
                // Paging ends once the server's total is no more than the rows held. With a count
                // of 25, pages of 10, 10 and 5 give 10, 20 and 25 rows, and 25 <= 25 switches
                // load-more off.
                if (commentBean.getData().getCount() <= adapter.getDataList().size()) {
                    //设置禁止
                    rcylistComments.refreshComplete(0);
                    rcylistComments.setNoMore(true);
                }
            } else {
                rcylistComments.refreshComplete(0);
            }
        } else {
            rcylistComments.refreshComplete(0);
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

    /**
     * Result of liking a comment. On code 200 the list is force-refreshed so like counts reload.
     * If the server reports points were added, the popup shows the first points image and closes
     * itself after 3000 ms; otherwise a success tip shows. Any other code shows the server's
     * message.
     */
    @Override
    public void onShowMessage(CommentSuFaBean model) {
        if (model.getCode() == 200) {
            rcylistComments.forceToRefresh();
            if (model.getData().getIsadd_point() == 1) {
                popWindow.show();
                imageView.setImageResource(R.drawable.icon_points_one);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popWindow.dismiss();
                    }
                }, 3000);
            } else {
                tipLoadDialog.setMsgAndType("点赞成功", 2).show();
            }
        } else {
            tipLoadDialog.setMsgAndType(model.getMsg(), 3).show();
        }
    }

    /**
     * Result of posting a comment. The submit button is re-enabled before the code is checked, so
     * it works again after both success and failure. On success the input is cleared, and the
     * popup shows the second points image for 1000 ms.
     */
    @Override
    public void onCommentArticle(CommentSuFaBean model) {
        tvCommitComment.setEnabled(true);
        if (model.getCode() == 200) {
            editComment.setText("");
            if (model.getData().getIsadd_point() == 1) {
                imageView.setImageResource(R.drawable.icon_points_tow);
                popWindow.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popWindow.dismiss();
                    }
                }, 1000);
            } else {
                tipLoadDialog.setMsgAndType("评论成功", 2).show();
            }
            // Reloads from page 1 so the new comment shows without duplicating rows.
            page = 1;
            // An earlier load may have switched paging off, and the new comment raises the total,
            // so load-more is turned back on.
            rcylistComments.setNoMore(false);
            mvpPresenter.onComment(aid, "10", String.valueOf(page));
        } else {
            tipLoadDialog.setMsgAndType("评论失败...", 3).show();
        }
    }

    /**
     * Builds the points popup once from its own layout. It keeps the image view so the result
     * callbacks can swap its drawable before showing it.
     */
    private void showIntegral() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_alert_integral, null);
        imageView = view.findViewById(R.id.iv_integral);
        popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view).create();
    }

    /**
     * ButterKnife.bind must run before initInfo touches the bound views. showIntegral must run
     * before any like or post result arrives. The navigation bar helper is applied to the root
     * layout only on devices that report such a bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_comments);
        ButterKnife.bind(this);
        initInfo();
        initLRecy();
        showIntegral();
        if (NavigationBarUtil.hasNavigationBar(this)) {
            NavigationBarUtil.initActivity(findViewById(R.id.comments_relate), this);
        }
    }

    /**
     * Sets the title and back label, reads the article id, requests page 1 and wires the input
     * box. Each focus change moves the cursor to the end of the text.
     */
    private void initInfo() {
        setTitle("评论");
        showBackLable();
        init_view(rcylistComments);
        setOnStateListener(this);
        aid = getIntent().getStringExtra("aid");
        mvpPresenter.onComment(aid, "10",
                String.valueOf(page));
        editComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editComment.setSelection(editComment.length());
            }
        });
        editComment.addTextChangedListener(editclick);
        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The action id is compared with KeyEvent.KEYCODE_BACK. On a match with empty
                // text, a toast shows and the action is consumed. Otherwise the keyboard is
                // hidden, the button is disabled and the URL-encoded text is posted, as the submit
                // button does. Any other action returns false so the default handling runs.
                if (actionId == KeyEvent.KEYCODE_BACK) {
                    if (editComment.getText().toString().equals("")) {
                        toastShow("评论内容不能为空");
                        return true;
                    } else {
                        LogUtils.hideSoftInput(CommentsAct.this);
                        tvCommitComment.setEnabled(false);
                        try {
                            mvpPresenter.onCommentArticle(aid, App.app.getUserInfo().getAccesstoken(),
                                    URLEncoder.encode(editComment.getText().toString(), "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        // The listener goes on the decor view's tree and is given both views, so it can measure
        // the visible window and pad the content view.
        final View decorView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView , contentView));
    }

    /**
     * 监听软键盘的弹出和消失
     * @return listener
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView){
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The keyboard height is the screen height minus the bottom of the visible window
                // frame. With a 1920 px screen and a visible bottom of 1100, diff is 820, and the
                // content gets 820 px of bottom padding, keeping the input row above the keyboard.
                Rect r = new Rect();
                //decorView是window的顶级view，可以从window中通过getDecorView获取到
                decorView.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = decorView.getContext()
                        .getResources().getDisplayMetrics().heightPixels;
                //计算出键盘的高度
                int diff = screenHeight - r.bottom;
                // 高度有差值时说明键盘正在显示
                if (diff != 0) {
                    // 如果之前没有设置过属于键盘的Padding
                    // 则设置Padding
                    if (contentView.getPaddingBottom() != diff) {
                        // This listener runs on every layout pass, so padding is changed only when
                        // it differs rather than being set again each time.
                        contentView.setPadding(0, 0, 0, diff);
                    }
                } else {
                    // 如果没有差值,说明隐藏了键盘,则需要重置 paddingBottom 值
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * Sets up the list: divider, refresh header, load-more footer, and the callbacks for liking,
     * paging, refreshing and opening a comment.
     */
    private void initLRecy() {
        adapter = new AdapterComment(getApplicationContext());
        rcylistComments.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        final DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .setLeftPadding(R.dimen.between_mppd_12)
                .build();
        rcylistComments.addItemDecoration(divider);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        //添加头部和底部视图
        CoustomRefresh refreshHeadertop = new CoustomRefresh(getApplicationContext());
        rcylistComments.setRefreshHeader(refreshHeadertop);
        rcylistComments.setAdapter(mLRecyclerViewAdapter);
        CoustomLoad coustomLoad = new CoustomLoad(getApplicationContext());
        coustomLoad .setHintBackgroundColor(R.color.white);
        rcylistComments.setLoadMoreFooter(coustomLoad,true);
        //设置点赞监听
        adapter.setOnThumbsClick(new AdapterComment.OnThumbsClick() {
            @Override
            public void onThumbs(int post) {
                // The tapped index selects the comment from the adapter's data list. Its id is
                // sent with the user's access token, and the reply arrives in onShowMessage.
                mvpPresenter.onPraiseComment(App.app.getUserInfo().getAccesstoken(),
                        String.valueOf(adapter.getDataList().get(post).getId()));
            }
        });
        //加载更多
        rcylistComments.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more advances page before requesting, so onComment appends the result.
                page++;
                mvpPresenter.onComment(aid, "10",
                        String.valueOf(page));
            }
        });
        rcylistComments.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 and re-enables load-more, so onComment replaces the
                // rows.
                page = 1;
                rcylistComments.setNoMore(false);
                mvpPresenter.onComment(aid, "10",
                        String.valueOf(page));
            }
        });
        //查看详情
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail for the clicked row, passing the article id, the comment id and
                // the "information" time type. Request code 17 returns here, and onActivityResult
                // refreshes the list on RESULT_OK.
                Intent intent = new Intent(getApplicationContext(), CommentsDetailAct.class);
                intent.putExtra("aid", aid);
                intent.putExtra("time_type", "information");
                intent.putExtra("comment_pid", String.valueOf(adapter.getDataList().get(position).getId()));
                startActivityForResult(intent,17);
            }
        });
    }

    /**
     * Tracks the input text. A toast appears when the length reaches exactly 200. With any text,
     * the submit button turns the main colour and becomes visible; when empty, it turns grey and
     * is gone.
     */
    private TextWatcher editclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 200) {
                ToastUtils.showShort(CommentsAct.this, "最大输入长度为200个字符！");
            }
            if (s.length() > 0) {
                tvCommitComment.setTextColor(getResources().getColor(R.color.maintain_color));
            } else {
                tvCommitComment.setTextColor(getResources().getColor(R.color.c_99));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                tvCommitComment.setVisibility(View.VISIBLE);
            }else {
                tvCommitComment.setVisibility(View.GONE);
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK force-refreshes the list, whatever the request code.
        if(resultCode==RESULT_OK) {
            rcylistComments.forceToRefresh();
        }
    }


    /**
     * Empty and error retry taps both reload from page 1.
     */
    @Override
    public void onClickEmpty() {
        page = 1;
        mvpPresenter.onComment(aid, "10",
                String.valueOf(page));
    }

    @Override
    public void onClickErr() {
        page = 1;
        mvpPresenter.onComment(aid, "10",
                String.valueOf(page));
    }


    /**
     * Empty text only shows a toast. Otherwise the button is disabled until onCommentArticle
     * re-enables it, and the text is URL-encoded as UTF-8 before posting. If encoding throws, the
     * stack trace is printed and nothing is sent.
     */
    @OnClick(R.id.tv_commit_comment)
    public void onViewClicked() {
        if (editComment.getText().toString().equals("")) {
            toastShow("评论内容不可为空");
        } else {
            tvCommitComment.setEnabled(false);
            try {
                mvpPresenter.onCommentArticle(aid, App.app.getUserInfo().getAccesstoken(),
                        URLEncoder.encode(editComment.getText().toString(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading-time tracking runs only when the activity was started with "time_type" set to
        // "information". onPause checks the same condition, so start and pause stay paired.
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
}
