/*
 * Shows a paged instruction list in an LRecyclerView with pull-to-refresh and load-more, fetched
 * through InstructionListPresenter with the fixed first argument "1" and 15 items per page. The
 * page field holds the paging state: refresh, pull-down and the empty/error handlers set it to 1,
 * load-more increments it, and onSuccessWithListData uses it to either replace or append rows. A
 * StateManager built in onViewCreated switches between loading, empty, error and content as the
 * presenter calls back through InstructionListDate.View. Tapping a row opens UploadInstructionAct
 * for that item, and the hosting activity receives the result.
 */
package com.valderel.android.ui.collect_instruction.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.modle.InstructionListModel;
import com.valderel.android.ui.collect_instruction.CollectionInstructionListAct;
import com.valderel.android.ui.collect_instruction.InstructionListDate;
import com.valderel.android.ui.collect_instruction.InstructionListPresenter;
import com.valderel.android.ui.collect_instruction.UploadInstructionAct;
import com.valderel.android.ui.collect_instruction.adapter.InstructionListAdapter;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;
import com.valderel.android.wight.state.StateListener;
import com.valderel.android.wight.state.StateManager;

import java.util.ArrayList;

/**
 * 已采纳
 */
public class InstructionAcceptFragment extends BaseFragment<InstructionListPresenter> implements InstructionListDate.View, BaseFragment.OnStateListener {
    /**
     * Set by ButterKnife.bind in onCreateView, so it can be used only after that call.
     */
    @BindView(R.id.recycler_view)
    LRecyclerView rcylist;
    //Adapter的包装类
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    //Adapter
    private InstructionListAdapter adapter;
    //数据的集合
    private ArrayList<InstructionListModel.Data.Item> dataArrayList = new ArrayList<>();
    //当前页
    private int page = 1;
    //页面的数据大小
    private final int pageSize = 15;

    //构造方法
    public InstructionAcceptFragment() {

    }

    public static InstructionAcceptFragment newInstance() {
        return new InstructionAcceptFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instruction_accept, container, false);
        // Binding has to happen before initLRecy, which configures rcylist.
        ButterKnife.bind(this,view);
        // Sends BaseFragment's empty and error taps to onClickEmpty and onClickErr.
        setOnStateListener(this);
        initLRecy();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpannableStringBuilder text = new SpannableStringBuilder("暂无数据，请点击下方“我要上传” \n                 提交说明书");
        text.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.c_99)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Indices 11 to 15 (end exclusive) cover the four characters inside the quotes, and this
        // later span recolors them over the first one; if the wording changes, these offsets must
        // change with it.
        text.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.c_33)), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //初始化空页面
        pageStateManager = StateManager.builder(getActivity())
                .setContent(rcylist)
                .setLoadingView(R.layout.pager_load_aku)
                .setEmptyView(R.layout.pager_empty_aku)
                .setEmptyText(text)
                .setEmptyOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setErrorView(R.layout.pager_error_aku)
                .setErrorImage(R.drawable.icon_null_net)
                .setErrorOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refresh();
                    }
                })
                .setNetErrorOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //刷新
                        refresh();
                    }
                })
                .build();
        // Requests page 1 and shows the loading view until onHideLoading, onShowNull or
        // onShowNetError switches the state.
        mvpPresenter.onInstructionList("1", page, pageSize);
        pageStateManager.showLoading();
    }

    public void refresh() {
        page = 1;
        // Clearing the no-more flag lets load-more work again after an earlier fetch reached the
        // end of the list.
        rcylist.setNoMore(false);
        mvpPresenter.onInstructionList("1", page, pageSize);
    }

    @Override
    protected InstructionListPresenter createPresenter() {
        return new InstructionListPresenter(this);
    }

    //RecyclerView的初始化
    private void initLRecy() {
        adapter = new InstructionListAdapter(getContext());
        rcylist.setLayoutManager(new LinearLayoutManager(getActivity()
                .getApplicationContext()));
        //adapter的包装类
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        CoustomRefresh refresh = new CoustomRefresh(getActivity());
        rcylist.setRefreshHeader(refresh);
        //给RecyclerView设置Adapter
        rcylist.setAdapter(mLRecyclerViewAdapter);
        //设置加载更多时候的的Footer样式
        CoustomLoad load = new CoustomLoad(getActivity());
        load.setHintBackgroundColor(R.color.transparent);
        rcylist.setLoadMoreFooter(load, true);
        //加载更多的监听
        rcylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is incremented before the request, so the reply is appended in
                // onSuccessWithListData.
                page++;
                mvpPresenter.onInstructionList("1", page, pageSize);
            }
        });
        //刷新的监听
        rcylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                rcylist.setNoMore(false);
                mvpPresenter.onInstructionList("1", page, pageSize);
            }
        });
        rcylist.setAdapter(mLRecyclerViewAdapter);
        //RecyclerView的点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Looks up the tapped item in the inner adapter's list by the position the wrapper
                // reports.
                InstructionListModel.Data.Item model = adapter.getDataList().get(position);
                //携带数据跳转到上传说明书页面
                Intent intent = new Intent(getContext(), UploadInstructionAct.class);
                intent.putExtra("id", model.getId());
                intent.putExtra("status", model.getStatus());
                intent.putExtra("time", model.getUpdate_time());
                // Started from the activity, not the fragment, so the result for request code 1112
                // arrives in the activity's onActivityResult.
                getActivity().startActivityForResult(intent, 1112);
            }
        });
    }

    @Override
    public void onClickEmpty() {
        page = 1;
        // Reloads page 1 but, unlike refresh, leaves the no-more flag as it was.
        mvpPresenter.onInstructionList("1", page, pageSize);
    }

    @Override
    public void onClickErr() {
        page = 1;
        mvpPresenter.onInstructionList("1", page, pageSize);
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
        pageStateManager.showNetError();
    }

    @Override
    public void onCheckLimit(InstructionListModel model) {
        // Copies the upload message and status onto the host's fields only when the host is
        // CollectionInstructionListAct and the response carries data.
        if (model != null && model.getData() != null && getActivity() instanceof CollectionInstructionListAct) {
            CollectionInstructionListAct act =  (CollectionInstructionListAct) getActivity();
            act.upload_msg = model.getData().getUpload_msg();
            act.upload_status = model.getData().getUpload_status();
        }
    }

    @Override
    public void onSuccessWithListData(InstructionListModel model) {
        // Finishes the refresh or load-more indicator with the number of rows this page returned.
        rcylist.refreshComplete(model.getData().getRes().size());
        mLRecyclerViewAdapter.notifyDataSetChanged();
        // Page 1 (first load or pull-down) replaces the rows; later pages are appended.
        if (page == 1) {
            adapter.setDataList(model.getData().getRes());
        } else {
            adapter.addAll(model.getData().getRes());
        }
        adapter.notifyDataSetChanged();
        // Turns off load-more once the loaded row count equals the server's total; e.g. a total of
        // 32 at 15 per page stops after page 3 (15 + 15 + 2).
        if (adapter.getDataList().size() == model.getData().getCount()) {
            rcylist.refreshComplete(0);
            rcylist.setNoMore(true);
        }
    }
}
