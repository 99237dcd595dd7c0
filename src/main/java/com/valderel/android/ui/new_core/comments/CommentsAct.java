/*
 * Shows the comments for one article, whose id comes from the "aid" intent extra, and lets the
 * user post a comment, praise a comment and open a tapped comment's detail screen.
 * Pull-to-refresh, load-more and taps on the empty or error page each send the current page number
 * to the presenter, which answers through onComment, onShowMessage or onCommentArticle. The shared
 * page field drives this paging: refresh and retries reset it to 1, load-more increments it, and
 * an empty later page rolls it back. A successful post or praise forces a refresh, so the list
 * reloads from page 1.
 */
package com.valderel.android.ui.new_core.comments;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterComment;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.modle.CommentBean;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.ui.new_core.comment_detial.CommentsDetailAct;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.NavigationBarUtil;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;
import com.valderel.android.wight.popwindow.PopWindow;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 资讯详情评论
 */
public class CommentsAct extends BaseActivity<CommentsPresenter> implements CommentsDate.View, BaseActivity.OnStateListener {
    @BindView(R.id.rcylist_comments)
    LRecyclerView rcylistComments;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.tv_commit_comment)
    TextView tvCommitComment;

    /**
     * Article id from the launching intent; it is sent with every list request, every posted
     * comment and every detail-screen launch.
     */
    private String aid;
    private AdapterComment adapter;
    /**
     * 1-based number of the last requested page; every path that requests comments reads or
     * changes it first.
     */
    private int page = 1;
    //评论输入框
    private TextWatcher editclick =
            new TextWatcher() {
                @Override
                public void beforeTextChanged(
                        CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //最大输入长度为200
                    if (s.length() == 200) {
                        // The warning fires only when the length is exactly 200, for example when
                        // the 200th character is typed; this listener does not trim longer text.
                        ToastUtils.showShort(CommentsAct.this, "最大输入长度为200个字符！");
                    }
                    // The send label is tinted with the theme color while there is any text and
                    // greyed when the box is empty.
                    if (s.length() > 0) {
                        tvCommitComment.setTextColor(getResources().getColor(R.color.maintain_color));
                    } else {
                        tvCommitComment.setTextColor(getResources().getColor(R.color.c_99));
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs after onTextChanged, so empty text leaves the label both greyed and
                    // hidden.
                    if (editable.length() > 0) {
                        tvCommitComment.setVisibility(View.VISIBLE);
                    } else {
                        tvCommitComment.setVisibility(View.GONE);
                    }
                }
            };

    @Override
    protected CommentsPresenter createPresenter() {
        // The activity is passed twice, as the view that receives callbacks and as the Activity
        // the presenter's dialog is built on.
        return new CommentsPresenter(this, this);
    }

    @Override
    public void onComment(CommentBean bean) {
        // The content state is shown before the response is checked, so even an empty page leaves
        // the list visible rather than the empty page.
        pageStateManager.showContent();
        // A page counts as loaded only when the code is 200 and the list is present and non-empty.
        if (bean.getCode() == 200
                && bean.getData() != null
                && bean.getData().getCommentList() != null
                && bean.getData().getCommentList().size() != 0) {
            // 展示
            rcylistComments.refreshComplete(bean.getData().getCommentList().size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // Page 1 replaces the rows, as after a refresh; any later page appends to them.
            if (page == 1) {
                adapter.setDataList(bean.getData().getCommentList());
                adapter.notifyDataSetChanged();
            } else {
                adapter.addAll(bean.getData().getCommentList());
                adapter.notifyDataSetChanged();
            }
            // Load-more stops once the loaded row count reaches the server count.
            if (bean.getData().getCount() <= adapter.getDataList().size()) {
                // Example: if the server count is 12 and 12 rows are loaded, the footer is
                // finished and load-more is switched off until the next refresh.
                rcylistComments.refreshComplete(0);
                rcylistComments.setNoMore(true);
            }
        } else {
            // An empty or failed later page steps page back, so the next load-more asks for the
            // same page again; for example, if page 3 is empty, page becomes 2 and the next scroll
            // requests 3 again.
            if (page > 1) {
                page--;
            }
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

    @Override
    public void onShowMessage(CommentSuFaBean bean) {
        if (bean.getCode() == 200) {
            // Result of a praise; forceToRefresh goes through onRefresh, so the list reloads from
            // page 1 with the new state.
            rcylistComments.forceToRefresh();
            // When the server reports added points, the shared popup shows the first points image
            // and closes itself after 3 s; otherwise a type 2 dialog confirms the praise.
            if (bean.getData().getIsadd_point() == 1) { // 添加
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
            // On any code other than 200, the server's own message is shown as a type 3 dialog.
            tipLoadDialog.setMsgAndType(bean.getMsg(), 3).show();
        }
    }

    @Override
    public void onCommentArticle(CommentSuFaBean bean) {
        // The send label was disabled when the request was sent, and it is enabled again here
        // whatever the result.
        tvCommitComment.setEnabled(true);
        if (bean.getCode() == 200) {
            // Clearing the box also fires the text watcher, which greys and hides the send label.
            editComment.setText("");
            if (bean.getData().getIsadd_point() == 1) { // 添加
                imageView.setImageResource(R.drawable.icon_points_tow);
                popWindow.show();
                // This popup shows the second points image and closes after 1 s, shorter than the
                // 3 s used after a praise.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popWindow.dismiss();
                    }
                }, 1000);
            } else {
                tipLoadDialog.setMsgAndType("评论成功", 2).show();
            }
            rcylistComments.forceToRefresh();
        } else {
            tipLoadDialog.setMsgAndType("评论失败...", 3).show();
        }
    }

    /**
     * Points popup and its image, built once by showIntegral and reused by both result handlers,
     * which set the image to match the action.
     */
    private PopWindow popWindow;
    private ImageView imageView;

    private void showIntegral() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_alert_integral, null);
        imageView = view.findViewById(R.id.iv_integral);
        popWindow = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopAlert).setView(view).create();
    }

    /**
     * ButterKnife.bind must run before initInfo and initLRecy, because both use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_comments);
        ButterKnife.bind(this);
        initInfo();
        initLRecy();
        showIntegral();
        // Extra handling for the navigation bar is applied only on devices that report one.
        if (NavigationBarUtil.hasNavigationBar(this))
            NavigationBarUtil.initActivity(findViewById(R.id.comments_relate), this);
    }

    private void initInfo() {
        setTitle("评论");
        showBackLable();
        init_view(rcylistComments);

        // Routes taps on the empty and error pages to onClickEmpty and onClickErr.
        setOnStateListener(this);
        aid = getIntent().getStringExtra("aid");
        // Requests the first page as soon as the screen opens.
        mvpPresenter.onComment(aid, "10", String.valueOf(page));
        //使输入框在最后
        editComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On every focus change the cursor moves to the end of the text, so typing
                // continues after the existing text.
                editComment.setSelection(editComment.length());
            }
        });
        editComment.addTextChangedListener(editclick);
        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard's send action follows the same steps as the send label: empty text
                // is rejected, the keyboard is hidden and the label is disabled until
                // onCommentArticle enables it again.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    if (editComment.getText().toString().equals("")) {
                        toastShow("评论内容不能为空");
                        return true;
                    }
                    LogUtils.hideSoftInput(CommentsAct.this);
                    tvCommitComment.setEnabled(false);
                    try {
                        // The text is URL-encoded as UTF-8 before it is sent; for example, a space
                        // becomes "+".
                        mvpPresenter.onCommentArticle(aid, App.app.getUserInfo().getAccesstoken(), URLEncoder.encode(editComment.getText().toString(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Any other editor action is not consumed, so the default handling applies.
                return false;
            }
        });

        View decorView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);

        // The listener is attached to the decor view and runs after every layout pass for as long
        // as the activity lives.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));
    }

    // 软键盘弹出时给内容区域留出底部间距
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                // Example: with a screen height of 2000 and a visible frame whose bottom is 1200
                // while the keyboard is open, the bottom padding becomes 800; when the keyboard
                // closes the bottom returns to 2000 and the padding returns to 0.
                int diff = height - r.bottom;
                if (diff != 0) {
                    // Padding is set only when it differs, because setPadding requests a new
                    // layout and would otherwise trigger this callback again. The left, top and
                    // right padding are always forced to 0.
                    if (contentView.getPaddingBottom() != diff) {
                        contentView.setPadding(0, 0, 0, diff);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private void initLRecy() {
        adapter = new AdapterComment(getApplicationContext());
        rcylistComments.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(this.getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .setLeftPadding(R.dimen.between_mppd_12)
                .build();
        rcylistComments.addItemDecoration(divider);
        // The wrapper adapter is what the list actually uses; it carries the refresh header, the
        // load-more footer and item clicks, while rows are read from the inner adapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylistComments.setRefreshHeader(new CoustomRefresh(this.getApplicationContext()));
        rcylistComments.setAdapter(mLRecyclerViewAdapter);
        CoustomLoad footerView = new CoustomLoad(this.getApplicationContext());

        footerView.setHintBackgroundColor(R.color.white);
        rcylistComments.setLoadMoreFooter(footerView, true);
        adapter.setOnThumbsClick(new AdapterComment.OnThumbsClick() {
            @Override
            public void onThumbs(int position) {
                // Praise uses the id of the row at the tapped position in the inner adapter's
                // data.
                mvpPresenter.onPraiseComment(App.app.getUserInfo().getAccesstoken(), String.valueOf(adapter.getDataList().get(position).getId()));
            }
        });
        rcylistComments.setOnLoadMoreListener(new OnLoadMoreListener() {
                                                  @Override
                                                  public void onLoadMore() {
                                                      // The page is incremented before the request;
                                                      // onComment undoes this when the page comes back
                                                      // empty.
                                                      page++;
                                                      mvpPresenter.onComment(aid, "10", String.valueOf(page));
                                                  }
                                              }
        );

        rcylistComments.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and lifts the no-more flag that onComment sets once
                // every row is loaded.
                page = 1;
                rcylistComments.setNoMore(false);
                mvpPresenter.onComment(aid, "10", String.valueOf(page));
            }
        });
        // 设置进入评论详情
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent act = new Intent(getApplicationContext(), CommentsDetailAct.class); // 评论详情以及二级评论
                act.putExtra("aid", aid);
                act.putExtra("time_type", "information");
                act.putExtra("comment_pid", String.valueOf(adapter.getDataList().get(position).getId()));
                // Request code 17 is not checked in onActivityResult; any RESULT_OK returned from
                // a child screen reloads the list.
                startActivityForResult(act, 17);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            rcylistComments.forceToRefresh();
        }
    }

    @Override
    public void onClickEmpty() {
        // Retries from the empty or error page always start again at page 1.
        page = 1;
        mvpPresenter.onComment(aid, "10", String.valueOf(page));
    }

    @Override
    public void onClickErr() {
        page = 1;
        mvpPresenter.onComment(aid, "10", String.valueOf(page));
    }

    @OnClick(R.id.tv_commit_comment)
    public void onViewClicked() {
        // Same checks as the keyboard send action, except that the keyboard is not hidden here.
        if (editComment.getText().toString().equals("")) {
            toastShow("评论内容不可为空");
            return;
        }
        tvCommitComment.setEnabled(false);
        try {
            mvpPresenter.onCommentArticle(aid, App.app.getUserInfo().getAccesstoken(), URLEncoder.encode(editComment.getText().toString(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading time is tracked only when the screen was opened with time_type "information":
        // onResume starts the timer and onPause stops it.
        if (getIntent().getStringExtra("time_type") != null) {
            if (getIntent().getStringExtra("time_type").equals("information")) {
                App.app.starInformationTime(this);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getIntent().getStringExtra("time_type") != null) {
            if (getIntent().getStringExtra("time_type").equals("information")) {
                App.app.OnInformationPause();//统计时长
            }
        }
    }
}
