/*
 * Shows one news comment with its replies and lets the user reply to it, like it or like a reply.
 * onCreate reads the article id and comment id from the launching Intent and asks
 * NewsCommentDetailPresenter for the detail. onComment fills the header views and the reply list,
 * and the page-state callbacks switch between the empty, error and content layouts. Each reply or
 * like first records its kind in type, and onShowMessage reads it to pick the tip or points popup
 * before reloading the detail. A global layout listener pads the content view by the keyboard
 * height.
 */
package com.valderel.android.ui.new_core.news_comment;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.valderel.android.adapter.AdapterNewsDetailComment;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.modle.NewsCommentDetailBean;
import com.valderel.android.ui.new_core.news_detail.NewDetailAct;
import com.valderel.android.util.StringUtils;
import com.valderel.android.wight.ShadowLayout02;
import com.valderel.android.wight.popwindow.PopWindow;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NewsCommentDetailAct extends BaseActivity<NewsCommentDetailPresenter> implements NewsCommentDetailDate.View, BaseActivity.OnStateListener {

    @BindView(R.id.img_news)
    ImageView img_news; //标题缩略图
    @BindView(R.id.tv_comment)
    TextView tvComment;   //底部点击评论
    @BindView(R.id.edit_comment)
    EditText editComment;  //底部评论内容
    @BindView(R.id.tv_commit_comment)
    TextView tvCommitComment; //发布评论
    @BindView(R.id.sl_layout)
    ShadowLayout02 SLlayout; //发表评论布局
    @BindView(R.id.img_head)
    BGAImageView imgHead; //用户头像
    @BindView(R.id.tv_nick_name)
    TextView tvNickName; //昵称
    @BindView(R.id.tv_ip)
    TextView tvIp;    //ip地区
    @BindView(R.id.tv_cotent)
    TextView tvCotent; //评论内容
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate; //评论日期
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;  //  评论点赞数
    @BindView(R.id.tv_art)
    TextView tvArt;      //文章标题
    @BindView(R.id.lin_new)
    LinearLayout lin_new;  //新闻布局
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;  //列表

    /**
     * Every assignment here sets 1, so each load asks for the first page with a limit of "10".
     */
    private int page = 1; //页码
    private AdapterNewsDetailComment adapter;

    private String aid;
    /**
     * Article id taken from the loaded comment, not from the Intent; it is null until onComment
     * has run, and lin_new uses it to open the article.
     */
    private String a_id;

    /**
     * Id of the comment shown here, read from the Intent; it is sent as the target of replies and
     * of the header like.
     */
    private String comment_pid; //评论id
    /**
     * Copied from comment_pid when the comment bar is opened, then sent as the reply parent.
     */
    private String commentpid;

    //弹窗
    private PopWindow popWindow;
    /**
     * Picture inside the points popup; onShowMessage sets it according to type before showing the
     * popup.
     */
    private ImageView imageView;

    /**
     * Written just before each reply or like request and read in onShowMessage to choose the
     * message, the popup image and whether to clear the input.
     */
    private int type; //类型：1 评论，2 点赞

    @Override
    protected NewsCommentDetailPresenter createPresenter() {
        // The activity serves as both view and Context; the presenter builds its own loading
        // dialog from that context.
        return new NewsCommentDetailPresenter(this, this);
    }

    /**
     * 评论详情
     */
    @Override
    public void onComment(NewsCommentDetailBean.DataBean data) {

        // The header and like state come from getCommentLists, while the replies come from
        // getCommentList.
        a_id = data.getCommentLists().getAid();
        tvNickName.setText(data.getCommentLists().getNickname());

        if (data.getCommentLists().getIp_area() != null && !data.getCommentLists().getIp_area().isEmpty()) {

            tvIp.setText("来自" + data.getCommentLists().getIp_area());

        } else {
            tvIp.setText("");
        }

        tvCotent.setText(StringUtils.decode(data.getCommentLists().getContent()));

        tvCreateDate.setText(data.getCommentLists().getAddtime());

        tvLikeNum.setText(String.valueOf(data.getCommentLists().getPraise_num()));

        // is_praise 1 means the user already liked this comment: the pressed icon is shown and the
        // view is disabled so the header like can't be sent again. setBounds is required because
        // setCompoundDrawables draws a drawable only within bounds already set on it.
        if (data.getCommentLists().getIs_praise() == 1) {

            Drawable drawable = getResources().getDrawable(R.drawable.ic_thumb_up_press_24dp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLikeNum.setCompoundDrawables(drawable, null, null, null);
            tvLikeNum.setEnabled(false);

        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_thumb_up_black_24dp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLikeNum.setCompoundDrawables(drawable, null, null, null);
            tvLikeNum.setEnabled(true);

        }

        tvArt.setText(data.getCommentLists().getTitle()); //文章标题

        // An image is requested only for a non-empty URL; otherwise the view keeps what it showed
        // before, and icon_default replaces only a failed load.
        if (data.getCommentLists().getPic_title() != null && !data.getCommentLists().getPic_title().equals("")) {

            Picasso.with(this).load(data.getCommentLists().getPic_title()).
                    error(R.drawable.icon_default).into(img_news);

        }

        if (data.getCommentLists().getHead_img() != null && !data.getCommentLists().getHead_img().equals("")) {

            Picasso.with(this).load(data.getCommentLists().getHead_img()).
                    error(R.drawable.icon_default).into(imgHead);

        }

        //回复列表
        adapter.setDataList(data.getCommentList());
        adapter.notifyDataSetChanged();

        // Content is shown only when at least one reply exists; with no replies the current page
        // state is left as it is.
        if (data.getCommentList() != null && data.getCommentList().size() != 0) {

            pageStateManager.showContent();  //有数据
        }
    }

    /**
     * 评论回复结果
     */
    @Override
    public void onShowMessage(CommentSuFaBean message) {

        // Re-enables the submit button disabled in onViewClicked, on success and on failure alike.
        tvCommitComment.setEnabled(true);

        // Only code 200 counts as success; setResult(RESULT_OK) lets an activity that started this
        // one for a result see it.
        if (message.getCode() == 200) {
            setResult(RESULT_OK);
            if (type == 1) {
                editComment.setText("");
            }
            tipLoadDialog.dismiss();

            // isadd_point 1 shows the points popup instead of a text tip: type 2 uses
            // icon_points_one and any other type icon_points_tow.
            if (message.getData().getIsadd_point() == 1) {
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

            // Reloads page 1 so the new reply or like count appears.
            mvpPresenter.onCommentDetail(App.app.getUserInfo().getAccesstoken(), aid, comment_pid, String.valueOf(page), "10", false);

        } else {

            // A failed like shows the server's message; a failed comment shows a fixed message.
            if (type == 2) {
                tipLoadDialog.setMsgAndType(message.getMsg(), 3).show();

            } else {
                tipLoadDialog.setMsgAndType("评论失败...", 3).show();

            }

        }

    }

    @Override
    public void onHideLoading() {

        pageStateManager.showContent();
    }

    /**
     * 显示空
     */
    @Override
    public void onShowNull() {

        //无数据
        pageStateManager.showEmpty();
    }

    /**
     * 显示网络错误
     */
    @Override
    public void onShowNetError() {

        pageStateManager.showError();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initInfo and initLRecy, which use the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_news_comment);
        ButterKnife.bind(this);

        initInfo();
        initLRecy();
        init_view(rcylist);
        // Builds the points popup once; onShowMessage later only changes its image and shows it.
        showIntegral();

        //默认显示空的布局
        pageStateManager.showEmpty();

    }


    private void initInfo() {


        setTitle("评论");
        showBackLable();

        setOnStateListener(this);

        // Both extras feed every detail request; a missing extra is passed on as null.
        aid = getIntent().getStringExtra("aid");
        comment_pid = getIntent().getStringExtra("comment_pid");

        //评论详情接口
        mvpPresenter.onCommentDetail(App.app.getUserInfo().getAccesstoken(), aid, comment_pid, String.valueOf(page), "10", false);


        editComment.addTextChangedListener(editclick);
        // On focus change the cursor is moved to the end of any existing text.
        editComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                int position = editComment.length(); // 获得字符的长度

                editComment.setSelection(position); //将光标的位置移动到输入文字的后面

            }
        });


        //点击  评论
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the input bar for a reply to the shown comment and clears earlier text.
                SLlayout.setVisibility(View.VISIBLE);
                commentpid = comment_pid;
                editComment.setText("");
            }
        });

        // The content view is what gets padded, so views aligned to its bottom stay above the
        // keyboard.
        View decorView = this.getWindow().getDecorView();
        final View mButton = this.findViewById(android.R.id.content);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, mButton));

    }


    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View mButton) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                final Rect rect = new Rect();
                // The visible frame excludes the area the keyboard covers. Example: screenHeight
                // 2340 and rect.bottom 1500 give a bottom padding of 840; with the keyboard hidden
                // the difference is 0 and the padding is cleared.
                decorView.getWindowVisibleDisplayFrame(rect);
                // 获取屏幕的高度
                int screenHeight = decorView.getContext().getResources()
                        .getDisplayMetrics().heightPixels;
                // 计算键盘的高度
                int keyboardHeight = screenHeight - rect.bottom;

                if (keyboardHeight != 0) {
                    // Padding is set only when it differs, because setPadding requests a new
                    // layout and that fires this listener again.
                    if (mButton.getPaddingBottom() != keyboardHeight) {
                        mButton.setPadding(0, 0, 0, keyboardHeight);
                    }
                } else {
                    if (mButton.getPaddingBottom() != 0) {
                        mButton.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }


    /**
     * 输入框监听回调方法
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
            // The send button is visible only while the box has text; the click handler still
            // rejects empty text.
            if (s.length() > 0) {

                tvCommitComment.setVisibility(View.VISIBLE);

            } else {

                tvCommitComment.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 显示积分
     */
    private void showIntegral() {
        // Inflated with no parent because the view is placed in the popup, not in this layout.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_alert_integral, null);
        imageView = view.findViewById(R.id.iv_integral);
        popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .create();
    }


    /**
     * 初始化LRecyclerView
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
        // Pull refresh and load more are both switched off; if enabled, both listeners below would
        // reload page 1.
        rcylist.setLoadMoreEnabled(false);
        rcylist.setPullRefreshEnabled(false);

        rcylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                page = 1;

                //评论详情接口
                mvpPresenter.onCommentDetail(App.app.getUserInfo().getAccesstoken(), aid, comment_pid, String.valueOf(page), "10", false);
            }
        });
        rcylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                page = 1;

                //评论详情接口
                mvpPresenter.onCommentDetail(App.app.getUserInfo().getAccesstoken(), aid, comment_pid, String.valueOf(page), "10", false);
            }
        });

        // A reply's like sends that reply's id, looked up by position in the adapter's data list.
        adapter.setOnThumbsClick(new AdapterDetailComment.OnThumbsClick() {
            @Override
            public void onThumbs(int position) {

                type = 2;
                mvpPresenter.onPraiseComment(App.app.getUserInfo().getAccesstoken(), String.valueOf(adapter.getDataList().get(position).getId()));
            }
        });
    }

    @OnClick({R.id.lin_new, R.id.tv_commit_comment,R.id.tv_like_num})

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.lin_new:    //文章详情

                // Opens the article with the id taken from the loaded comment, with isfrom set to
                // 1.
                Intent intent = new Intent(getApplicationContext(), NewDetailAct.class);
                intent.putExtra("aid", a_id);
                intent.putExtra("isfrom", 1);
                startActivity(intent);

                break;

            case R.id.tv_commit_comment:

                //发布评论

                if (editComment.getText().toString().equals("")) {
                    toastShow("评论内容不可为空");
                    return;
                }

                // Disabled so repeated taps don't send duplicates; onShowMessage re-enables it.
                tvCommitComment.setEnabled(false);

                type = 1;

                try {

                    // The text is URL-encoded as UTF-8 before sending. comment_pid goes in the
                    // presenter's first parameter and commentpid as the reply parent. UTF-8 is
                    // always supported by Java, so the catch handles a case that doesn't arise.
                    mvpPresenter.onCommentArticle(comment_pid, commentpid, App.app.getUserInfo().getAccesstoken(), URLEncoder.encode(editComment.getText().toString(), "UTF-8"));

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                break;

            case R.id.tv_like_num :

                // The header like targets the shown comment itself.
                type = 2;


                mvpPresenter.onPraiseComment(App.app.getUserInfo().getAccesstoken(), comment_pid);

                break;


        }
    }


    /**
     * 点击空的布局
     */
    @Override
    public void onClickEmpty() {

        // Reloads from the Intent's comment id and starts again at page 1.
        page = 1;
        comment_pid = getIntent().getStringExtra("comment_pid");
        //评论详情接口
        mvpPresenter.onCommentDetail(App.app.getUserInfo().getAccesstoken(), aid, comment_pid, String.valueOf(page), "10", false);
    }

    /**
     * 点击网络错误布局
     */
    @Override
    public void onClickErr() {

        // Same reload as onClickEmpty, from the network error layout.
        page = 1;
        comment_pid = getIntent().getStringExtra("comment_pid");
        //评论详情接口
        mvpPresenter.onCommentDetail(App.app.getUserInfo().getAccesstoken(), aid, comment_pid, String.valueOf(page), "10", false);

    }

}
