/*
 * Loads a search form for the href argument, shows its entries in one list and turns the filled
 * entries into query parameters for a results screen. The first base_sear_num entries each become
 * their own map key. Later entries are joined into one "words" string, which is added only when
 * the user info's is_vip equals 1. When the form adapter's listener fires with a value, the
 * presenter is asked for suggestions keyed by entry 0's search hint, and tapping a suggestion
 * writes it into entry 0. onCreateView binds the views and sets up both lists before onViewCreated
 * first calls the presenter.
 */
package com.valderel.android.fragment.tender_database;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.valderel.android.modle.OnsearchTiBean;
import com.valderel.android.modle.SearchDataBaseModel;
import com.valderel.android.ui.tender_database.tender_db_list.TenderDataBaseListAct;
import com.valderel.android.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TenderDataBaseSearchFragment extends BaseFragment<DataBaseSearchPresent> implements DataBaseSearchView.View, BaseFragment.OnStateListener {
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    private AdapterSearchDataBase adapter;
    /**
     * Split index between separate keys and the "words" string; set by onLoadData and reset to 0
     * on tv_reset.
     */
    private int base_sear_num = 0;
    /**
     * Read from the arguments once, then reused for every presenter call and passed to the results
     * screen.
     */
    String href;

    /**
     * Starts empty so the listener has an object to read until onLoadData replaces it.
     */
    SearchDataBaseModel model = new SearchDataBaseModel();


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the fragment was created with arguments holding "href".
        href = getArguments().getString("href");
        // The form arrives later through onLoadData.
        mvpPresenter.OnSearchDB(href);
        mvpPresenter.ongetvip();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused; a reused view still attached to an old parent is
        // detached, because a view can have only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_tender_db_sear, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        init_view(recSearch);
        // Registers this fragment so the empty and error screens call back into onClickEmpty and
        // onClickErr.
        setOnStateListener(this);
        // Must run before onViewCreated starts a load, since onLoadData uses the adapter created
        // here.
        initRecNormal();
        initRecPrompt();

        return view;
    }

    private void initRecNormal() {
        adapter = new AdapterSearchDataBase(getActivity().getApplicationContext(),getActivity());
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
        // The form is a fixed list, so pull-to-refresh and load-more stay off.
        recSearch.setPullRefreshEnabled(false);
        recSearch.setLoadMoreEnabled(false);
        adapter.setOnlistenrwater(new AdapterSearchDataBase.Onlistenrwater() {
            @Override
            public void onlistenwater(String s, String key, com.valderel.android.wight.NestRecyclerView recommendRecycler, android.widget.RelativeLayout tishiScroll) {
              // Suggestions are requested only when entry 0 has a search hint; the hint is the
              // only key, e.g. hint "k" and s "ab" send {k=ab}.
              if (model.getData().getNormal()!=null &&
                      model.getData().getNormal().get(0).getSearch_hint()!=null){
                  HashMap<String,String> hashMap  = new HashMap<>();
                  hashMap.put(model.getData().getNormal().get(0).getSearch_hint(),s);
                  mvpPresenter.onsearchtishi(href,hashMap);
              }
            }
        });



    }


    @OnClick({R.id.tv_reset, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:

                // Clears the rows and the split, then reloads the form, so every input goes back
                // to what the presenter returns.
                recSearch.removeAllViews();
                base_sear_num = 0;
                adapter.clear();
                adapter.notifyDataSetChanged();
                mvpPresenter.OnSearchDB(href);
                break;
            case R.id.tv_search:
                // Keys and values for the results screen, filled from entries 0 to
                // base_sear_num-1.
                HashMap<String, String> mLimitsMap = new HashMap<>();
                for (int i = 0; i < base_sear_num; i++) {
                    SearchDataBaseModel.DataBean.NormalBean basicSearchBean = adapter.getDataList().get(i);
                    if (basicSearchBean.getItemType() == 1) {
                        // Type 1: when getAccurate equals the literal checked here, the key gets
                        // "_eq" appended, e.g. name "area" and value "x" give area_eq=x; otherwise
                        // a non-empty value is put under the plain name.
                        if (basicSearchBean.getAccurate() != null && basicSearchBean.getAccurate().equals("精确搜索")) {
                            mLimitsMap.put(new StringBuffer(basicSearchBean.getName()).append("_eq").toString(), basicSearchBean.getTableName());

                        } else if (!basicSearchBean.getTableName().equals("")) {
                            mLimitsMap.put(basicSearchBean.getName(), basicSearchBean.getTableName());
                        }
                    } else if (basicSearchBean.getItemType() == 2) {
                        // Type 2 adds its value only when it is non-empty.
                        if (!basicSearchBean.getTableName().toString().isEmpty()) {
                            mLimitsMap.put(adapter.getDataList().get(i).getName(), basicSearchBean.getTableName());
                        }
                    } else if (basicSearchBean.getItemType() == 3) {
                        // Type 3 is a range written as "start:end", with a missing side written as
                        // "0": start "5" and no end give "5:0". Both missing gives "0:0", which
                        // adds nothing.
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
                // Gathers the entries from base_sear_num to the end of the list.
                StringBuffer word = new StringBuffer();
                // remaining fields are joined into "words", sent only for VIP users
                for (int i = base_sear_num; i < adapter.getDataList().size(); i++) {
                    SearchDataBaseModel.DataBean.NormalBean basicSearchBean = adapter.getDataList().get(i);
                    if (basicSearchBean.getItemType() == 1) {
                        if (!basicSearchBean.getTableName().isEmpty()) {
                            // Each non-empty entry appends "_and+name=value", so a=1 and b=2 give
                            // "_and+a=1_and+b=2", leading separator included.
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
                        // Same range rules as the type 3 case above, appended in the "_and+" form.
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
                // Empty when no later entry had a value, and then no "words" key is added.
                if (!TextUtils.isEmpty(word)) {
                    if (App.app.getUserInfo().getIs_vip() == 1)
                        mLimitsMap.put("words", word.toString());
                }
                Intent intent = new Intent(getActivity(), TenderDataBaseListAct.class);
                // HashMap is Serializable, so the whole map travels as one extra.
                intent.putExtra("data", mLimitsMap);
                intent.putExtra("href", getArguments().getString("href"));
                // Hides the keyboard before leaving for the results screen.
                LogUtils.hideSoftInput(getActivity());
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
        this.model = model;
        if (model.getData().getNormal()!=null){
            this.base_sear_num = base_sear_num;
            // The adapter gets the same split index the click handler uses.
            adapter.setPos(base_sear_num);
            adapter.setDataList(model.getData().getNormal());
        }
    }

    @Override
    public void onHideLoading() {
        // The page state manager switches between content, empty and network-error screens.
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
        // Retry from the empty screen reloads the form with the same href.
        mvpPresenter.OnSearchDB(href);
    }

    @Override
    public void onClickErr() {
        // Retry from the error screen also reloads with the same href.
        mvpPresenter.OnSearchDB(href);
    }
    /**
     * Current suggestions; item clicks index into it by position, so it must hold the same list
     * adapter02 shows.
     */
    private List<String> stringList = new ArrayList<>();

    @Override
    public void onloadtishi(OnsearchTiBean model) {
        stringList.clear();
        // Replaced by the response's list, so it points at the list handed to adapter02.
        stringList = model.getData();
        adapter02.setDataList(model.getData()
        );
        // The suggestion list is shown for every response. Code 200 with items reports their
        // count; anything else reports 0 and marks no more.
        rcylist.setVisibility(View.VISIBLE);
        if (model.getCode() == 200 &&
                model.getData().size()>0 ) {
            rcylist.refreshComplete(model.getData().size());
            adapter02.setDataList(model.getData());
            adapter02.notifyDataSetChanged();
        } else {
            rcylist.refreshComplete(0);
            rcylist.setNoMore(true);
        }
    }

    /**
     * Form list, bound by ButterKnife in onCreateView.
     */
    @BindView(R.id.rec_search)
    LRecyclerView recSearch;
    /**
     * Suggestion adapter, created in initRecPrompt.
     */
    AdapterHotSeachTi adapter02;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Sets up the suggestion list; its item clicks depend on the form adapter from initRecNormal.
     */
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
            public void onItemClick(View view, int position) {
                // Hides the keyboard and the suggestions, then writes the tapped text into entry
                // 0's value, which tv_search reads, and redraws only row 0.
                LogUtils.hideSoftInput(getActivity());
                rcylist.setVisibility(View.GONE);
                adapter.getDataList().get(0).setTableName(stringList.get(position).toString());
                adapter.notifyItemChanged(0);
            }
        });

    }


}
