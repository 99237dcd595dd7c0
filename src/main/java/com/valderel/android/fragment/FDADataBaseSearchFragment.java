/*
 * Search form for one database. The presenter loads the field definitions for the href argument,
 * and the fields appear as editable rows of AdapterSearchDataBase in recSearch. Tapping search
 * turns the filled rows into a HashMap that is sent to FDADataBaseListAct. Fields before
 * base_sear_num become separate map entries; later ones are chained into a single words entry that
 * is added only for VIP users. Typing in a field sends a hint request whose results fill rcylist,
 * and picking a hint writes it into the first field. Both adapters are built in onCreateView,
 * which Android calls before onViewCreated starts the requests.
 */
package com.valderel.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.AdapterHotSeachTi;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterSearchDataBase;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseFragment;
import com.valderel.android.fragment.tender_database.DataBaseSearchPresent;
import com.valderel.android.fragment.tender_database.DataBaseSearchView;
import com.valderel.android.modle.OnsearchTiBean;
import com.valderel.android.modle.SearchDataBaseModel;
import com.valderel.android.ui.fda_database.fda_db_list.FDADataBaseListAct;
import com.valderel.android.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FDADataBaseSearchFragment extends BaseFragment<DataBaseSearchPresent>
        implements DataBaseSearchView.View, BaseFragment.OnStateListener {


    @BindView(R.id.rec_search)
    LRecyclerView recSearch;
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private AdapterSearchDataBase adapter;
    private String href;
    /**
     * This is the number of leading fields treated as basic search, set by onLoadData. While it is
     * 0, the first loop in onViewClicked runs zero times and every row goes to the words string.
     */
    private int base_sear_num;
    private String title;
    /**
     * onLoadData replaces this model. The hint listener reads the search_hint key from its first
     * normal field.
     */
    SearchDataBaseModel model = new SearchDataBaseModel();//用于基本搜索与更多搜索
    /**
     * Holds the latest hint list, so that a click on a hint row maps its position back to the hint
     * text.
     */
    private List<String> stringList = new ArrayList<>();
    AdapterHotSeachTi adapter02;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        href = getArguments().getString("href");//加载fragment所需的数据列表
        title = getArguments().getString("title");
        // Asks for the field definitions of this database and also calls ongetvip. Results come
        // back through the View callbacks below.
        mvpPresenter.OnSearchDB(href);
        mvpPresenter.ongetvip();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept in the view field and reused. If it is still attached to an
        // earlier parent, it is detached first, because a view can have only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_tender_db_sear, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding, the state listener and both lists are set up on every call, including when the
        // view is reused.
        ButterKnife.bind(this, view);
        init_view(recSearch);
        setOnStateListener(this);
        initRecNormal();
        initRecPrompt();
        return view;
    }

    private void initRecNormal() {
        adapter = new AdapterSearchDataBase(getActivity(), String.valueOf(title), null);//listview双重监听  与发送搜索提示适配器
        recSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity().getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_ef_ff)
                .setLeftPadding(R.dimen.between_mppd_10)
                .setRightPadding(R.dimen.between_mppd_10)
                .build();
        recSearch.addItemDecoration(divider);
        recSearch.setAdapter(mLRecyclerViewAdapter);
        // Pull-to-refresh and load-more are off, because the field list arrives whole through
        // onLoadData.
        recSearch.setPullRefreshEnabled(false);
        recSearch.setLoadMoreEnabled(false);
        adapter.setOnlistenrwater(new AdapterSearchDataBase.Onlistenrwater() {
            @Override
            public void onlistenwater(String str, String key, com.valderel.android.wight.NestRecyclerView recommendRecycler, android.widget.RelativeLayout tishiScroll) {
                // A hint request goes out only when the loaded model has normal fields and the
                // first one names a search_hint key. The map pairs that key with the typed text
                // str, and the key always comes from field 0.
                if (model.getData().getNormal() != null && model.getData().getNormal().get(0).getSearch_hint() != null) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put(model.getData().getNormal().get(0).getSearch_hint(), str);
                    mvpPresenter.onsearchtishi(href, hashMap);
                }

            }
        });

    }

    //标签重置 开始搜索搜索
    @OnClick({R.id.tv_reset, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // Reset drops the rows and the adapter data, then reloads the field definitions,
                // so every field comes back in its initial state.
                recSearch.removeAllViews();
                adapter.clear();
                adapter.notifyDataSetChanged();
                mvpPresenter.OnSearchDB(href);
                break;
            case R.id.tv_search:
                HashMap<String, String> mLimitsMap = new HashMap<>();//基本搜索or更多搜索
                // Basic fields are indices 0 to base_sear_num-1, capped by the list size. For
                // example, base_sear_num 3 with 2 rows visits only rows 0 and 1.
                for (int i = 0; i < Math.min(base_sear_num, adapter.getDataList().size()); i++) {
                    SearchDataBaseModel.DataBean.NormalBean basicSearchBean = adapter.getDataList().get(i);
                    // A type 1 row whose getAccurate equals the fixed exact-match string gets an
                    // _eq suffix on its key; for example, name drug becomes drug_eq. Otherwise the
                    // row is added under its plain name, and an empty value is skipped.
                    if (basicSearchBean.getItemType() == 1) {
                        if (basicSearchBean.getAccurate() != null && basicSearchBean.getAccurate().equals("精确搜索")) {
                            mLimitsMap.put(new StringBuffer(basicSearchBean.getName()).append("_eq").toString(), basicSearchBean.getTableName());
                        } else {
                            if (!basicSearchBean.getTableName().equals("")) {
                                mLimitsMap.put(basicSearchBean.getName(), basicSearchBean.getTableName());//获得网站上面的name
                            }
                        }
                    } else if (basicSearchBean.getItemType() == 2) {
                        // Type 2 rows add their name and value only when the value is non-empty.
                        if (!basicSearchBean.getTableName().toString().isEmpty()) {
                            mLimitsMap.put((adapter.getDataList().get(i).getName()), basicSearchBean.getTableName());
                        }
                    } else if (basicSearchBean.getItemType() == 3) {
                        // Type 3 rows hold a range. Start and end are joined as start:end, with 0
                        // standing in for a missing side; for example, start 2010 with no end
                        // gives 2010:0. A result of exactly 0:0 is left out.
                        StringBuffer stringBuffer = new StringBuffer();
                        if (basicSearchBean.getTime_satart() != null) {
                            stringBuffer.append(basicSearchBean.getTime_satart());
                        } else {
                            stringBuffer.append("0");
                        }
                        if (basicSearchBean.getTime_end() != null) {
                            stringBuffer.append(":");
                            stringBuffer.append(basicSearchBean.getTime_end());
                        } else {
                            stringBuffer.append(":");
                            stringBuffer.append("0");
                        }

                        if (!stringBuffer.toString().equals("0:0")) {
                            mLimitsMap.put(basicSearchBean.getName(), stringBuffer.toString());
                        }
                    }
                }
                StringBuffer word = new StringBuffer();
                // Fields from base_sear_num onward are appended as _and+name=value segments into
                // one string. For example, fields a=1 and b=x give _and+a=1_and+b=x. Type 3 ranges
                // use the same start:end form as above.
                for (int i = base_sear_num; i < adapter.getDataList().size(); i++) {//基本搜索and更多搜索
                    SearchDataBaseModel.DataBean.NormalBean basicSearchBean = adapter.getDataList().get(i);
                    if (basicSearchBean.getItemType() == 1) {
                        if (basicSearchBean.getTableName() != null && !basicSearchBean.getTableName().isEmpty()) {
                            word.append("_and+");
                            word.append(basicSearchBean.getName());
                            word.append("=");
                            word.append(basicSearchBean.getTableName());
                        }
                    } else if (basicSearchBean.getItemType() == 2) {
                        if (!basicSearchBean.getTableName().isEmpty()) {
                            word.append("_and+");
                            word.append(basicSearchBean.getName());
                            word.append("=");
                            word.append(String.valueOf(basicSearchBean.getTableName()));
                        }
                    } else if (basicSearchBean.getItemType() == 3) {
                        StringBuffer stringBuffer = new StringBuffer();
                        if (basicSearchBean.getTime_satart() != null) {
                            stringBuffer.append(basicSearchBean.getTime_satart());
                        } else {
                            stringBuffer.append("0");
                        }
                        if (basicSearchBean.getTime_end() != null) {
                            stringBuffer.append(":");
                            stringBuffer.append(basicSearchBean.getTime_end());
                        } else {
                            stringBuffer.append(":");
                            stringBuffer.append("0");
                        }

                        if (!stringBuffer.toString().equals("0:0")) {
                            word.append("_and+");
                            word.append(basicSearchBean.getName());
                            word.append("=");
                            word.append(stringBuffer.toString());
                        }
                    }
                }

                // The words entry is added only when at least one extra field produced a segment
                // and the user info has is_vip equal to 1. Otherwise the extra fields are left out
                // of the search.
                if (!TextUtils.isEmpty(word) && App.app.getUserInfo().getIs_vip() == 1) {
                    mLimitsMap.put("words", word.toString());
                }//vip用户的更多搜索
                Intent intent = new Intent(getActivity(), FDADataBaseListAct.class);
                LogUtils.hideSoftInput(getActivity());
                intent.putExtra("data", mLimitsMap);
                intent.putExtra("title", title);
                intent.putExtra("href", href);
                // The map goes as the data extra, together with title and href, so the list screen
                // can query the same database. Request code 17 identifies the result for this
                // fragment.
                startActivityForResult(intent, 17);
                break;
        }
    }

    @Override
    protected DataBaseSearchPresent createPresenter() {
        return new DataBaseSearchPresent(this);
    }

    @Override
    public void onLoadData(SearchDataBaseModel model, int base_sear_num) {
        // The model is stored even when its normal list is null, so the hint listener always sees
        // the latest response. The split point and the rows change only when normal fields exist.
        this.model = model;
        if (model.getData().getNormal() != null) {
            this.base_sear_num = base_sear_num;
            // The adapter receives the split point before the rows, so the rows are bound with the
            // new value.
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
        // The old list is cleared, then the field points to the new data; hint clicks index into
        // this list.
        stringList.clear();
        stringList = model.getData();
        // The data goes to adapter02 and rcylist becomes visible before the code is checked, so a
        // non-200 response still shows whatever list it carries.
        adapter02.setDataList(model.getData());
        rcylist.setVisibility(View.VISIBLE);
        // On code 200 with items, refreshComplete gets the item count. An empty list or any other
        // code completes with 0 and marks the list as having no more items.
        if (model.getCode() == 200) {
            if (model.getData().size() > 0) {
                rcylist.refreshComplete(model.getData().size());
                adapter02.setDataList(model.getData());
                adapter02.notifyDataSetChanged();
            } else {
                rcylist.refreshComplete(0);
                rcylist.setNoMore(true);
            }
        } else {
            rcylist.refreshComplete(0);
            rcylist.setNoMore(true);
        }
    }

    private void initRecPrompt() {//即时提示
        DividerDecoration divider = new DividerDecoration.Builder(getContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .build();
        rcylist.addItemDecoration(divider);
        adapter02 = new AdapterHotSeachTi(getActivity());//搜索与搜索提示
        LRecyclerViewAdapter mLRecyclerViewAdapter02 = new LRecyclerViewAdapter(adapter02);//搜索提示
        rcylist.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcylist.setAdapter(mLRecyclerViewAdapter02);
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
        mLRecyclerViewAdapter02.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.hideSoftInput(getActivity());
                rcylist.setVisibility(View.GONE);
                // The picked hint becomes the value of row 0, and only that row is redrawn. The
                // click position indexes stringList, which holds the last hint list received.
                adapter.getDataList().get(0).setTableName(stringList.get(position).toString());
                adapter.notifyItemChanged(0);
            }
        });
    }


}
