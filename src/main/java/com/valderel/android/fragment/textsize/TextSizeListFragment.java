/*
 * Shows a fixed three-entry list in an LRecyclerView and lets the owner restyle it through
 * setTextSize. onCreateView reuses an inflated view if one is held, binds it, and builds the
 * adapter from the "index" argument. setTextSize works only after onCreateView has created the
 * adapter.
 */
package com.valderel.android.fragment.textsize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterDetailExample2;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.base.mvp.BasePresenter;

import java.util.ArrayList;

/**
 * First preview page of TextSizeSet: a sample list whose text follows the chosen font step.
 */
public class TextSizeListFragment extends BaseFragment {
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    private AdapterDetailExample2 adapter;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed: the rows are built locally and nothing is loaded.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // When view is already set, it is reused instead of inflating the layout again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_textsize_list, container, false);
        }
        ButterKnife.bind(this, view);
        // With no arguments, the index passed to the adapter defaults to 0.
        adapter = new AdapterDetailExample2(getContext(), getArguments() == null ? 0 : getArguments().getInt("index"));
        rcylist.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcylist.setAdapter(new LRecyclerViewAdapter(adapter));
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
        ArrayList<String> datas = new ArrayList<>();
        datas.add("资讯&行业动态");
        datas.add("数据库&药品注册与上市");
        datas.add("报告&市场分析");
        adapter.setDataList(datas);
        return view;
    }

    /**
     * Throws NullPointerException if called before onCreateView, because adapter is created there.
     */
    public void setTextSize(int result) {
        adapter.setTextSizef(result);
        adapter.notifyDataSetChanged();
    }
}
