package com.valderel.android.fragment.mine_newsmsg;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterNewComment;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.event.OutLoginEvent;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.InformationModel;
import com.valderel.android.ui.message.MessageAct;
import com.valderel.android.ui.new_core.news_comment.NewsCommentDetailAct;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;
import com.valderel.android.wight.popwindow.PopWindow;
import com.valderel.android.wight.state.StateListener;
import com.valderel.android.wight.state.StateManager;

import org.simple.eventbus.EventBus;

public class InformationMessagFragment extends BaseFragment<InformationMessagPresenter> implements InformationMessagDate.View, BaseFragment.OnStateListener {

    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    @BindView(R.id.cb_read)
    CheckBox cb_read;
    private View view;
    private AdapterNewComment adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private int page = 1;
    private PopWindow popReadWindow;
    private MessageAct messageAct;
    /**
     * Unread count as a string from the server. It stays null until a non-empty page arrives.
     */
    private String noview;//未读消息
    private int dele_pos;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load, page 1 with 10 rows per page.
        mvpPresenter.onInformation(String.valueOf(page), "10");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_information_message, container, false);

        }
        // The cached view may still be attached to an old container, and Android refuses to add a
        // view that already has a parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        setOnStateListener(this);
        initLRecy();//初始化recycleview
        initReadPop();
        initNullTip();
        // The host activity must be a MessageAct, because the unread count title is set through
        // it.
        messageAct = (MessageAct) getActivity();

        return view;
    }

    private void initNullTip() {
        pageStateManager = StateManager.builder(getActivity())
                .setContent(rcylist)
                //设置加载loading图片
                .setLoadingView(R.layout.pager_load_aku)
                //设置空界面图片、点击事件

                .setEmptyView(R.layout.pager_empty_aku)
                .setEmptyText("暂无消息内容")
                .setEmptyImage(R.drawable.icon_null_message)

                .setEmptyOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Goes through the refresh listener, which resets page to 1 and clears the
                        // no-more flag.
                        rcylist.refresh();//加载新的
                    }
                })

                //设置错误页面图片、点击事件
                .setErrorView(R.layout.pager_error_aku)
                .setErrorImage(R.drawable.icon_null_net)
                .setErrorOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rcylist.refresh();//加载新的
                    }
                })
                .build();
    }

    private void initLRecy() {
        adapter = new AdapterNewComment(getActivity().getApplicationContext());
        rcylist.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        //列表分割线
        DividerDecoration divider = new DividerDecoration.Builder(getActivity().getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .setLeftPadding(R.dimen.between_mppd_10)
                .build();
        rcylist.addItemDecoration(divider);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setRefreshHeader(new CoustomRefresh(getActivity()));
        rcylist.setAdapter(mLRecyclerViewAdapter);

        CoustomLoad coustomLoad = new CoustomLoad(getActivity());
        coustomLoad.setHintBackgroundColor(R.color.white);
        rcylist.setLoadMoreFooter(coustomLoad, true);

        adapter.setOnDelListener(new AdapterNewComment.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // The row index is kept for onMessageDeleteStatus, which reads it when the reply
                // arrives. It must still point at the same row by then.
                dele_pos = pos;
                mvpPresenter.messageDelete(String.valueOf(adapter.getDataList().get(pos).getId()));
            }

            @Override
            public void onClick(int pos) {
                if (adapter.getDataList().get(pos).getIsview() == 0) {
                    EventBus.getDefault().post(new OutLoginEvent("4"));
                    // Opening an unread row lowers the unread count by one and marks the row read
                    // locally, so a second tap does not lower it again.
                    noview = String.valueOf(Integer.valueOf(noview) - 1);
                    ((MessageAct) getActivity()).setititle(Integer.parseInt(noview) < 100 ? noview : "99", 2);
                    adapter.getDataList().get(pos).setIsview(1);
                    adapter.notifyDataSetChanged();
                }

                Intent it_comment = new Intent(getContext(), NewsCommentDetailAct.class);
                it_comment.putExtra("aid", String.valueOf(adapter.getDataList().get(pos).getId()));
                it_comment.putExtra("comment_pid", String.valueOf(adapter.getDataList().get(pos).getPid()));
                startActivity(it_comment);
            }
        });

        // 加载监听
        rcylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter moves before the request so it matches the page being fetched.
                page++;
                mvpPresenter.onInformation(String.valueOf(page), "10");
            }
        });

        // 刷新加载监听
        rcylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging before the request so onInformation replaces rows instead of
                // appending.
                page = 1;
                rcylist.setNoMore(false);
                mvpPresenter.onInformation(String.valueOf(page), "10");
            }
        });
        rcylist.setAdapter(mLRecyclerViewAdapter);
    }


    @Override
    protected InformationMessagPresenter createPresenter() {
        return new InformationMessagPresenter(this, getActivity());
    }

    @Override
    public void onShowMessage(BaseModel model) {
        // After a 200 status reply, the checkbox stays checked and disabled, and the list reloads
        // from page 1.
        if (model.getCode() == 200) {
            cb_read.setChecked(true);
            cb_read.setEnabled(false);
            rcylist.refresh();

        } else {
            toastShow(model.getMsg());
        }

    }

    @Override
    public void onInformation(InformationModel model) {
        if (model.getCode() == 200) {
            // An empty page only ends the refresh, and on page 1 clears the list, before any count
            // update.
            if (model.getData().getCommentList() == null || model.getData().getCommentList().size() <= 0) {
                rcylist.refreshComplete(0);
                if (page == 1) {
                    adapter.getDataList().clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }
                return;
            }
            noview = model.getData().getNoview();
            if (noview != null) {
                EventBus.getDefault().post(new OutLoginEvent("4"));
                // Counts of 100 or more are shown as "99", so 150 shows "99".
                if (Integer.parseInt(noview) < 100) {
                    messageAct.setititle(noview, 2);
                } else {
                    messageAct.setititle("99", 2);
                }
            }
            rcylist.refreshComplete(model.getData().getCommentList().size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            if (page == 1) {
                adapter.setDataList(model.getData().getCommentList());
                adapter.notifyDataSetChanged();
            } else {
                adapter.addAll(model.getData().getCommentList());
                adapter.notifyDataSetChanged();
            }
            // Loading stops once all rows are shown. With countList 23 and pages of 10, the third
            // page brings the total to 23 and sets no more.
            if (adapter.getDataList().size() == model.getData().getCountList()) {
                rcylist.refreshComplete(0);
                rcylist.setNoMore(true);
            }
        }

    }

    @Override
    public void onMessageDeleteStatus(BaseModel model) {
        if (model.getCode() == 200) {
            // The unread flag is read before the row is removed. Only deleting an unread message
            // lowers the count.
            if (adapter.getDataList().get(dele_pos).getIsview() == 0) {
                if (noview != null) {
                    noview = String.valueOf(Integer.valueOf(noview) - 1);
                    if (Integer.parseInt(noview) < 100) {
                        messageAct.setititle(noview, 2);
                    } else {
                        messageAct.setititle("99", 2);
                    }
                }
            }
            adapter.remove(dele_pos);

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

    @OnClick(R.id.cb_read)
    public void onViewClicked() {
        // The checkbox acts as a button. It is unchecked at once and only checked again by
        // onShowMessage. With no unread messages, no popup appears.
        cb_read.setChecked(false);
        if (noview == null || noview.equals("0")) {
            toastShow("没有未读消息");
            return;
        }
        popReadWindow.show();
    }

    private void initReadPop() {
        // The popup content is set up once here. The title is hidden and only the message text is
        // shown.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_alert_tip, null);
        popReadWindow = new PopWindow.Builder(getActivity())
                .setStyle(PopWindow.PopWindowStyle.PopAlert)

                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.GONE);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setPadding(10, 0, 10, 0);
        tv_content.setText("此操作会将未读的动态提示，全部标记成已读");
        tv_content.setTextSize(14f);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        TextView tv_comfir = view.findViewById(R.id.tv_comfir);
        tv_comfir.setText("确定");

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popReadWindow.dismiss();
            }
        });
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming posts the "4" event and asks the server to mark everything read with
                // the current access token.
                EventBus.getDefault().post(new OutLoginEvent("4"));
                mvpPresenter.msgread(App.app.getUserInfo().getAccesstoken());
                popReadWindow.dismiss();
            }
        });
    }

    /**
     * Both retry paths restart at page 1 and request directly.
     */
    @Override
    public void onClickEmpty() {
        page = 1;
        mvpPresenter.onInformation(String.valueOf(page), "10");
    }

    @Override
    public void onClickErr() {
        page = 1;
        mvpPresenter.onInformation(String.valueOf(page), "10");
    }
}
