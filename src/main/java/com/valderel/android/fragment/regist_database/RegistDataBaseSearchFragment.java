/*
 * Shows a search form for one registration database and turns it into a query for the result list.
 * onViewCreated loads the form fields for the href argument, and onLoadData fills the adapter and
 * stores base_sear_num, the count of leading basic fields. On search, the basic fields become map
 * entries and the remaining fields are joined into one words string that is sent only for VIP
 * users. The map then goes with href and title to RegistDataBaseList. A second list, rcylist,
 * shows suggestions from onloadtishi, and choosing one writes it into the first form field.
 */
package com.valderel.android.fragment.regist_database;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterHotSeachTi;
import com.valderel.android.adapter.AdapterSearchDataBase;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseFragment;
import com.valderel.android.fragment.danbiao_database.DataBaseSearchPresent;
import com.valderel.android.fragment.danbiao_database.DataBaseSearchView;
import com.valderel.android.modle.OnsearchTiBean;
import com.valderel.android.modle.SearchDataBaseModel;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseList;
import com.valderel.android.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegistDataBaseSearchFragment extends BaseFragment<DataBaseSearchPresent> implements DataBaseSearchView.View,BaseFragment.OnStateListener{
    @BindView(R.id.rec_search)
    LRecyclerView recSearch;
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    private AdapterSearchDataBase adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Number of leading adapter rows that are basic search fields; rows from this index on are
     * extra fields. It stays 0 until onLoadData sets it and is reset to 0 on reset, so a search
     * pressed before the fields reload sends an empty map.
     */
    private int base_sear_num = 0;
    SearchDataBaseModel model = new SearchDataBaseModel();
    private ArrayList<SearchDataBaseModel.DataBean.FilterBea> arraylist;
    private List<String> stringList=new ArrayList<>();
    AdapterHotSeachTi adapter02;
    String href;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments carrying "href"; it is kept for the reloads from reset and from the
        // empty and error states.
        href = getArguments().getString("href");
        mvpPresenter.OnSearchDB(href);
        mvpPresenter.ongetvip();
    }

    @OnClick({R.id.tv_reset, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // Reset drops the form rows and the basic-field count, then asks for the fields
                // again.
                recSearch.removeAllViews();
                base_sear_num = 0;
                adapter.clear();
                adapter.notifyDataSetChanged();
                mvpPresenter.OnSearchDB(href);
                break;
            case R.id.tv_search:
                //基本搜索条件
                HashMap<String, String> mLimitsMap = new HashMap<>();
                for (int i = 0; i < base_sear_num; i++) {
                    SearchDataBaseModel.DataBean.NormalBean basicSearchBean = adapter.getDataList().get(i);
                    // Types 1 and 2 hold their value in tableName, and type 3 holds a start and an
                    // end. For type 1 the exact-search check comes first, so a field whose
                    // Accurate is "精确搜索" is put under name + "_eq" whatever its value. Other
                    // type-1 fields and type-2 fields are put only when the value is non-empty.
                    if (basicSearchBean.getItemType() == 1) {

                        if (basicSearchBean.getAccurate() != null && basicSearchBean.getAccurate().equals("精确搜索")) {

                            mLimitsMap.put(new StringBuffer(basicSearchBean.getName()).append("_eq").toString(), basicSearchBean.getTableName());


                        } else {

                            if (!basicSearchBean.getTableName().equals("")) {
                                mLimitsMap.put(basicSearchBean.getName(), basicSearchBean.getTableName());
                            }
                        }

                    } else if(basicSearchBean.getItemType()==2){

                        if (!basicSearchBean.getTableName().toString().isEmpty()) {
                            mLimitsMap.put(adapter.getDataList().get(i).getName(), basicSearchBean.getTableName());
                        }
                    } else if(basicSearchBean.getItemType()==3){
                        // A range becomes "start:end", with 0 for a missing bound: start "2000"
                        // and no end give "2000:0". With both bounds missing the result is "0:0"
                        // and the field is left out.
                        StringBuffer stringBuffer = new StringBuffer();
                        if (basicSearchBean.getTime_satart() != null) {
                            stringBuffer.append(basicSearchBean.getTime_satart());
                        } else {
                            stringBuffer.append("0");
                        }
                        if (basicSearchBean.getTime_end() != null) {
                            stringBuffer.append(":").append(basicSearchBean.getTime_end());
                        } else {
                            stringBuffer.append(":").append("0");
                        }
                        if (!stringBuffer.toString().equals("0:0")) {
                            mLimitsMap.put(basicSearchBean.getName(), stringBuffer.toString());
                        }
                    }

                }
                //其余条件拼成words，仅会员生效
                StringBuffer word = new StringBuffer();
                // Extra fields are appended as "_and+name=value" pieces: a=x and b=y give
                // "_and+a=x_and+b=y". Unlike the basic loop, type 1 here is added only when its
                // value is non-empty, and exact search is not checked.
                for (int i = base_sear_num; i < adapter.getDataList().size(); i++) {
                    SearchDataBaseModel.DataBean.NormalBean basicSearchBean = adapter.getDataList().get(i);
                    if (basicSearchBean.getItemType() == 1) {

                        if (basicSearchBean.getTableName() != null && !basicSearchBean.getTableName().isEmpty()) {
                            word.append("_and+").append(basicSearchBean.getName()).append("=").append(basicSearchBean.getTableName());
                        }

                    } else if(basicSearchBean.getItemType()==2){
                        if (!basicSearchBean.getTableName().isEmpty()) {
                            word.append("_and+").append(basicSearchBean.getName()).append("=").append(String.valueOf(basicSearchBean.getTableName()));
                        }
                    }
                    else if (basicSearchBean.getItemType()==3){
                        StringBuffer stringBuffer = new StringBuffer();
                        if (basicSearchBean.getTime_satart() != null) {
                            stringBuffer.append(basicSearchBean.getTime_satart());
                        } else {
                            stringBuffer.append("0");
                        }
                        if (basicSearchBean.getTime_end() != null) {
                            stringBuffer.append(":").append(basicSearchBean.getTime_end());
                        } else {
                            stringBuffer.append(":").append("0");
                        }
                        if (!stringBuffer.toString().equals("0:0")) {
                            word.append("_and+").append(basicSearchBean.getName()).append("=").append(stringBuffer.toString());
                        }
                    }
                }
                // words is only sent when it is non-empty and the user's is_vip is 1; for other
                // users the extra fields are dropped and only the basic entries go out.
                if (!TextUtils.isEmpty(word) && App.app.getUserInfo().getIs_vip() == 1) {
                    mLimitsMap.put("words", word.toString());
                }
                Intent intent = new Intent(getActivity(), RegistDataBaseList.class);
                // The map travels as a Serializable HashMap extra; href and title are read from
                // the arguments again rather than from the href field.
                intent.putExtra("data", mLimitsMap);
                intent.putExtra("href", getArguments().getString("href"));
                intent.putExtra("title", getArguments().getString("title"));
                startActivityForResult(intent, 17);
                LogUtils.hideSoftInput(getActivity());
                break;
        }
    }

    @Override
    protected DataBaseSearchPresent createPresenter() {
        return new DataBaseSearchPresent(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused across calls. It is detached from any previous
        // parent first, because a view that still has a parent can't be added to a new container.
        // Binding and list setup then run on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_regits_db_sear, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        init_view(recSearch);
        ((ImageView) pageStateManager.getStateLayout().getEmptyView().findViewById(R.id.iv_empty_state)).setImageResource(R.drawable.icon_null_default);
        // Registers this fragment for onClickEmpty and onClickErr, which both retry loading the
        // form.
        setOnStateListener(this);
        initRecNormal();
        initRecPrompt();
        return view;
    }

    private void initRecNormal() {
        adapter = new AdapterSearchDataBase(getActivity().getApplicationContext(), getActivity());
        recSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        recSearch.setHasFixedSize(true);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity().getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_ef_ff)
                .setLeftPadding(R.dimen.between_mppd_10)
                .setRightPadding(R.dimen.between_mppd_10)
                .build();
        recSearch.addItemDecoration(divider);
        recSearch.setAdapter(mLRecyclerViewAdapter);
        recSearch.setPullRefreshEnabled(false);
        recSearch.setLoadMoreEnabled(false);

        // Tapping a form row hides the keyboard and the suggestion list, so suggestions close when
        // the user moves to another field.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                LogUtils.hideSoftInput(getActivity());
                rcylist.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onLoadData(SearchDataBaseModel model, int base_sear_num) {
        this.model = model;
        // When normal is null, the adapter and base_sear_num keep their old values, though model
        // is still replaced.
        if (model.getData().getNormal() != null) {
            this.base_sear_num = base_sear_num;
            // The adapter receives the same boundary through setPos before the rows.
            adapter.setPos(base_sear_num);
            adapter.setDataList(model.getData().getNormal());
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
        pageStateManager.showNetError();
    }

    @Override
    public void onClickEmpty() {
        mvpPresenter.OnSearchDB(href);
    }

    @Override
    public void onClickErr() {
        mvpPresenter.OnSearchDB(href);
    }

    @Override
    public void onloadtishi(OnsearchTiBean model) {
        stringList.clear();
        // stringList takes the response list, so its positions match adapter02's rows when a
        // suggestion is clicked.
        stringList= model.getData();
        adapter02.setDataList(model.getData());
        // The list is shown even when the response is empty or not 200; in that case
        // refreshComplete(0) and setNoMore(true) end its loading state.
        rcylist.setVisibility(View.VISIBLE);
        // 判断接口返回的code是否是200
        if (model.getCode() == 200&&model.getData().size()>0) {
            rcylist.refreshComplete(model.getData().size());
            adapter02.setDataList(model.getData());
            adapter02.notifyDataSetChanged();
        } else {
            rcylist.refreshComplete(0);
            rcylist.setNoMore(true);
        }

    }

    private void initRecPrompt() {
        DividerDecoration divider = new DividerDecoration.Builder(getContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .build();
        rcylist.addItemDecoration(divider);
        adapter02 = new AdapterHotSeachTi(getActivity());
        LRecyclerViewAdapter mLRecyclerViewAdapter02 = new LRecyclerViewAdapter(adapter02);
        rcylist.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcylist.setAdapter(mLRecyclerViewAdapter02);
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);

        mLRecyclerViewAdapter02.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                LogUtils.hideSoftInput(getActivity());
                rcylist.setVisibility(View.GONE);
                // A chosen suggestion always goes into the first form row (index 0), which is then
                // redrawn on its own with notifyItemChanged.
                adapter.getDataList().get(0).setTableName(stringList.get(position).toString());
                adapter.notifyItemChanged(0);
            }
        });
    }
}
