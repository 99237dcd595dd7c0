/*
 * Shows a paged list of instruction uploads and keeps it in step with the presenter. onCreateView
 * binds the views and sets up the list, then onViewCreated asks for page 1 and builds the loading,
 * empty and error state views. Each request passes the fixed filter "-1" and a page size of 15.
 * onSuccessWithListData replaces the list for page 1 and appends later pages. The shared page
 * counter is raised by load-more and reset to 1 by pull-to-refresh and by the retry callbacks.
 * Tapping a row opens the upload screen for that item.
 */
package com.valderel.android.ui.collect_instruction.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public class InstructionAllListFragment extends BaseFragment<InstructionListPresenter> implements InstructionListDate.View, BaseFragment.OnStateListener {
    @BindView(R.id.recycler_view)
    LRecyclerView rcylist;
    @BindView(R.id.ll)
    LinearLayout ll;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Sent with every request; end-of-list detection compares the loaded size with the server
     * total, not with this value.
     */
    private final int pageSize = 15;
    /**
     * One-based; the value 1 tells onSuccessWithListData to replace the list rather than append to
     * it.
     */
    private int page = 1;
    private InstructionListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instruction_all_list, container, false);
        ButterKnife.bind(this, view);
        // Registers this fragment so the base fragment's empty and error click callbacks reach
        // onClickEmpty and onClickErr below.
        setOnStateListener(this);
        // Must run after ButterKnife.bind, because it uses rcylist.
        initLRecy();

        return view;
    }

    @Override
    protected InstructionListPresenter createPresenter() {
        return new InstructionListPresenter(this);
    }

    public static InstructionAllListFragment newInstance() {
        return new InstructionAllListFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is requested before pageStateManager is assigned further down this
        // method, so the view callbacks that use it rely on the response arriving after this
        // method returns.
        mvpPresenter.onInstructionList("-1", page, pageSize);

        SpannableStringBuilder spannableString = new SpannableStringBuilder("暂无数据，请点击下方“我要上传” \n                 提交说明书");
        ForegroundColorSpan baseForegroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.c_99));
        ForegroundColorSpan appSearchForegroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.c_33));
        // The whole empty-state text gets the c_99 colour, then characters 11 to 14 (the end index
        // 15 is exclusive), which are the quoted button label, get a c_33 span as well.
        spannableString.setSpan(baseForegroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(appSearchForegroundColorSpan, 11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        pageStateManager = StateManager.builder(getActivity())
                .setContent(rcylist)
                .setLoadingView(R.layout.pager_load_aku)
                .setEmptyView(R.layout.pager_empty_aku)
                .setEmptyText(spannableString)
                .setEmptyOnClickListener(new StateListener.OnClickListener() {
                    // Clicking the empty view does nothing; only the error and network-error views
                    // offer a retry.
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setErrorView(R.layout.pager_error_aku)
                .setErrorImage(R.drawable.icon_null_net)
                .setErrorOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both error retries go through refresh(), which also clears the no-more
                        // flag. A plain page reset would leave that flag set.
                        refresh();
                    }
                })
                .setNetErrorOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refresh();
                    }
                })
                .build();
        // The page starts in the loading state until a presenter callback switches it to content,
        // empty or network error.
        pageStateManager.showLoading();

    }

    private void initLRecy() {
        // The inner adapter owns the data list; LRecyclerViewAdapter wraps it so the refresh
        // header and load-more footer can be added.
        adapter = new InstructionListAdapter(getContext());
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rcylist.setLayoutManager(layoutManager);

//设置适配器
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

//设置下拉刷新头部
        rcylist.setRefreshHeader(new CoustomRefresh(getActivity()));
        rcylist.setAdapter(mLRecyclerViewAdapter);
//设置底部加载颜色
        CoustomLoad coustomLoad = new CoustomLoad(getActivity());
        coustomLoad.setHintBackgroundColor(R.color.transparent);
        // The load-more footer gets a transparent hint background.
        rcylist.setLoadMoreFooter(coustomLoad, true);
        rcylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so the response handler sees a page
                // above 1 and appends instead of replacing.
                page++;
                mvpPresenter.onInstructionList("-1", page, pageSize);
            }
        });
//设置下拉刷新监听
        rcylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        rcylist.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the inner adapter's list directly.
                InstructionListModel.Data.Item item = adapter.getDataList().get(position);
                Intent intent=new Intent(getActivity(), UploadInstructionAct.class);
                intent.putExtra("id",item.getId());
                intent.putExtra("status",item.getStatus());
                intent.putExtra("time",item.getUpdate_time());
                // Started from the host activity with request code 1111, so the result goes to the
                // activity's onActivityResult and not to this fragment's.
                getActivity().startActivityForResult(intent,1111);

            }
        });

    }

    public void refresh() {
        page = 1;
        // Re-enables load-more, which onSuccessWithListData turns off once every item has been
        // loaded.
        rcylist.setNoMore(false);
        mvpPresenter.onInstructionList("-1", page, pageSize);
    }

    @Override
    public void onHideLoading() {
        //隐藏Loading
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
    public void onSuccessWithListData(InstructionListModel instructionListModel) {
        //刷新成功
        rcylist.refreshComplete(instructionListModel.getData().getRes().size());
        mLRecyclerViewAdapter.notifyDataSetChanged();

        // For example, page 1 replaces the list with up to 15 rows, and page 2 appends the next
        // batch after them.
        if (page == 1) {
            adapter.setDataList(instructionListModel.getData().getRes());
        } else {
            adapter.addAll(instructionListModel.getData().getRes());
        }
        adapter.notifyDataSetChanged();

        // Only exact equality ends paging. With a total of 32, the list holds 15, then 30, then 32
        // rows, and paging stops after page 3.
        if (adapter.getDataList().size() == instructionListModel.getData().getCount()) {
            rcylist.refreshComplete(0);
            rcylist.setNoMore(true);
        }
    }

    @Override
    public void onCheckLimit(InstructionListModel instructionListModel) {
        // Copies the upload message and upload status onto the host activity only when the
        // response has data and the host is CollectionInstructionListAct; otherwise nothing is
        // stored.
        if (instructionListModel != null && instructionListModel.getData() != null && getActivity() instanceof CollectionInstructionListAct) {
            CollectionInstructionListAct activity = (CollectionInstructionListAct) getActivity();
            activity.upload_msg = instructionListModel.getData().getUpload_msg();
            activity.upload_status = instructionListModel.getData().getUpload_status();
        }
    }

    @Override
    public void onClickEmpty() {
        // Reloads the first page but leaves the no-more flag as it is, unlike refresh().
        page = 1;
        mvpPresenter.onInstructionList("-1", page, pageSize);
    }

    @Override
    public void onClickErr() {
        // Same reload as onClickEmpty: page 1 without clearing the no-more flag.
        page = 1;
        mvpPresenter.onInstructionList("-1", page, pageSize);
    }
}
