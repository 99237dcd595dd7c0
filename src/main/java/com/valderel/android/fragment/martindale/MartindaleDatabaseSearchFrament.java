/*
 * Shows a two-tab search form whose field definitions are loaded from the `href` argument:
 * "normal" fields in the component list and "high" fields in the preparations list. Typing in the
 * first normal field can request hint suggestions, which appear in `rcylist`; picking one writes
 * it back into that field. On search, the checked tab's fields are turned into a name→value map
 * and passed, with `href` and `title`, to `BaoJianShiPingDBListAct`. The presenter calls back
 * through `onLoadData`, `onloadtishi` and the page-state methods. Every list and adapter is built
 * in `onCreateView`, which runs before `onViewCreated` starts any request, so callbacks always
 * find the adapters ready.
 */
package com.valderel.android.fragment.martindale;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.AdapterHotSeachTi;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterMartindaleSearchDataBase;
import com.valderel.android.adapter.AdapterSearchDataBase;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseFragment;
import com.valderel.android.modle.OnsearchTiBean;
import com.valderel.android.modle.SearchDataBaseModel;
import com.valderel.android.ui.baojianshipin_database.baojianshipin_list.BaoJianShiPingDBListAct;
import com.valderel.android.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MartindaleDatabaseSearchFrament extends BaseFragment<MartindaleSearchPresent> implements MartindaleDataBaseSearchView.View, BaseFragment.OnStateListener {

    /**
     * Holds the "normal" fields. It is visible while the component tab is checked.
     */
    @BindView(R.id.rec_component)
    LRecyclerView rec_component;
    /**
     * Holds the "high" fields. It is visible while any other tab is checked.
     */
    @BindView(R.id.rec_preparations)
    LRecyclerView rec_preparations;
    /**
     * Read from the fragment arguments. It is forwarded unchanged to the result screen.
     */
    String title;
    /**
     * Endpoint for both the form request and the hint request. It is also forwarded to the result
     * screen.
     */
    String href;
    /**
     * Latest form from the presenter; it starts empty until the first load. The hint listener
     * reads it to find the first normal field's `search_hint`.
     */
    SearchDataBaseModel model = new SearchDataBaseModel();
    private AdapterMartindaleSearchDataBase adapter_preparations;
    private AdapterSearchDataBase adapter_component;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapterPre;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tab_component)
    RadioButton tabComponent;
    @BindView(R.id.tab_preparations)
    RadioButton tabPreparations;
    /**
     * Adapter for the hint suggestions shown in `rcylist`.
     */
    AdapterHotSeachTi adapter02;
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;

    @Override
    protected MartindaleSearchPresent createPresenter() {
        return new MartindaleSearchPresent(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // `getArguments()` must be non-null with both keys set, because the fields are read
        // unguarded.
        href = getArguments().getString("href");
        title = getArguments().getString("title");

        // Loads the form first and then refreshes VIP status. The two requests are independent,
        // and neither result waits on the other.
        mvpPresenter.OnSearchDB(href);
        mvpPresenter.ongetvip();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // `view` is kept between calls, so a recreated fragment inflates once and reuses the same
        // layout.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_martindaled_sear, container, false);
        }
        final ViewGroup parent = (ViewGroup) view.getParent();
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        if (parent != null) {
            parent.removeView(view);
        }


        // Binding must come before the init methods, because each of them uses the bound lists and
        // radio group.
        ButterKnife.bind(this, view);
        init_view(rec_component);
        setOnStateListener(this);
        initComponent();
        initPreparations();
        initRecPrompt();
        initClickRadio();
        return view;
    }

    /**
     * Switches which list is visible. Only the component id shows `rec_component`, and every other
     * checked id shows `rec_preparations`.
     */
    private void initClickRadio() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.tab_component) {
                    rec_component.setVisibility(View.VISIBLE);
                    rec_preparations.setVisibility(View.GONE);
                } else {
                    rec_preparations.setVisibility(View.VISIBLE);
                    rec_component.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The model is stored before the adapters are filled so the hint listener sees the new form. A
     * null normal or high list leaves that adapter's current rows in place.
     */
    @Override
    public void onLoadData(SearchDataBaseModel model) {
        this.model = model;
        if (model.getData().getNormal() != null) {
            adapter_component.setDataList(model.getData().getNormal());
        }
        if (model.getData().getHigh() != null) {
            adapter_preparations.setDataList(model.getData().getHigh());
        }
    }

    /**
     * Called by the presenter only for code 200 responses. In practice the else branch runs when
     * the hint list is empty.
     */
    @Override
    public void onloadtishi(OnsearchTiBean model) {
        stringList.clear();
        // Replaces the field with the response list, so a click on row n in `rcylist` reads entry
        // n of the same data the adapter shows.
        stringList = model.getData();
        adapter02.clear();//清空adapter数据
        rcylist.removeAllViews();
        rcylist.setVisibility(View.VISIBLE);
        // With, for example, three hints, `refreshComplete(3)` is called and the three rows are
        // shown. With zero hints, the list is marked as having no more rows.
        if (model.getCode() == 200 && model.getData().size() > 0) {
            rcylist.refreshComplete(model.getData().size());
            adapter02.setDataList(model.getData());
            adapter02.notifyDataSetChanged();
        } else {
            rcylist.refreshComplete(0);
            rcylist.setNoMore(true);
        }
    }

    /**
     * Current hint texts, indexed by the click position in `rcylist`.
     */
    private List<String> stringList=new ArrayList<>();

    private void initComponent() {
        // `String.valueOf` turns a missing title into the text "null" rather than passing null to
        // the adapter.
        adapter_component = new AdapterSearchDataBase(getActivity(), String.valueOf(title), null);
        rec_component.setLayoutManager(new LinearLayoutManager(getContext()));
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter_component);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity().getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_ef_ff)
                .setLeftPadding(R.dimen.between_mppd_10)
                .setRightPadding(R.dimen.between_mppd_10)
                .build();
        rec_component.addItemDecoration(divider);
        rec_component.setAdapter(mLRecyclerViewAdapter);
        // Pull-to-refresh and load-more are off because the whole form arrives in one response.
        rec_component.setPullRefreshEnabled(false);
        rec_component.setLoadMoreEnabled(false);

        // Fires as the user types in a component field. It requests hints only when the form's
        // first normal field declares a `search_hint`.
        adapter_component.setOnlistenrwater(new AdapterSearchDataBase.Onlistenrwater() {
            @Override
            public void onlistenwater(String str, String key, com.valderel.android.wight.NestRecyclerView recommendRecycler, android.widget.RelativeLayout tishiScroll) {
                // Only the first normal field is checked, so the normal list must have at least
                // one entry. Its `search_hint` becomes the query parameter name and the typed text
                // becomes the value. For example, hint "kw" and text "abc" send {kw=abc} to
                // `href`.
                if (model.getData().getNormal() != null &&model.getData().getNormal().get(0).getSearch_hint()!=null ) {
                    HashMap<String,String> paramsMap=new HashMap<>();
                    paramsMap.put(model.getData().getNormal().get(0).getSearch_hint(), str);
                    mvpPresenter.onsearchtishi(href,paramsMap);
                }
            }
        });
    }

    /**
     * Sets up the preparations list the same way as the component list, minus the hint listener,
     * so high fields never request hints.
     */
    private void initPreparations() {
        adapter_preparations = new AdapterMartindaleSearchDataBase(getActivity().getApplicationContext(), getActivity());
        rec_preparations.setLayoutManager(new LinearLayoutManager(getContext()));
        mLRecyclerViewAdapterPre = new LRecyclerViewAdapter(adapter_preparations);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity().getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_ef_ff)
                .setLeftPadding(R.dimen.between_mppd_10)
                .setRightPadding(R.dimen.between_mppd_10)
                .build();
        rec_preparations.addItemDecoration(divider);
        rec_preparations.setAdapter(mLRecyclerViewAdapterPre);
        rec_preparations.setPullRefreshEnabled(false);
        rec_preparations.setLoadMoreEnabled(false);
    }

    /**
     * Prepares the hint list with its own adapter wrapper. The wrapper is kept only as a local,
     * because it is needed just to attach the click listener.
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
            public void onItemClick(View view, final int position) {
                // Picking a hint closes the keyboard and hides the list before the chosen text is
                // written into the field.
                LogUtils.hideSoftInput(getActivity());
                rcylist.setVisibility(View.GONE);
                // A chosen hint fills the first "normal" field, whose search_hint asked for it.
                adapter_component.getDataList().get(0).setTableName(stringList.get(position));
                // Only row 0 is redrawn, since only the first field's value changes.
                adapter_component.notifyItemChanged(0);
            }
        });
    }


    /**
     * Loading, empty and error states are shown by `pageStateManager`. The presenter drives them,
     * and the empty and error pages call back into `onClickEmpty` and `onClickErr`.
     */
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

    /**
     * Handles the reset and search buttons. Reset clears both tabs and reloads the form. Search
     * builds a parameter map from the checked tab.
     */
    @OnClick({R.id.tv_reset, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                rcylist.setVisibility(View.GONE);
                rec_component.removeAllViews();
                rec_preparations.removeAllViews();
                // Both adapters are cleared and redrawn before reloading, so the old rows
                // disappear even if the reload fails.
                adapter_component.clear();
                adapter_component.notifyDataSetChanged();
                adapter_preparations.clear();
                adapter_preparations.notifyDataSetChanged();
                // Reloads the form from the server, which restores every field to the values the
                // server sends.
                mvpPresenter.OnSearchDB(href);
                break;
            case R.id.tv_search:
                rcylist.setVisibility(View.GONE);

                // Only the checked tab's fields are sent. Values typed into the other tab are
                // ignored.
                if (radioGroup.getCheckedRadioButtonId() == R.id.tab_component) {
                    HashMap<String, String> mLimitsMap = new HashMap<>();
                    // Walks every field and keeps only those with a value. Item types 1, 2, 3 and
                    // 5 produce entries, and any other type is skipped.
                    for (int i = 0; i < adapter_component.getDataList().size(); i++) {
                        SearchDataBaseModel.DataBean.NormalBean basicSearchBean = adapter_component.getDataList().get(i);
                        if (basicSearchBean.getItemType() == 1) {
                            // When `getAccurate` equals the literal checked here, the key gets an
                            // "_eq" suffix, so name "a" becomes "a_eq". That branch adds the entry
                            // even when `tableName` is empty; otherwise an empty `tableName` is
                            // left out.
                            if (basicSearchBean.getAccurate() != null && basicSearchBean.getAccurate().equals("精确搜索")) {
                                mLimitsMap.put(new StringBuffer(basicSearchBean.getName()).append("_eq").toString(), basicSearchBean.getTableName());
                            } else if (!basicSearchBean.getTableName().equals("")) {
                                mLimitsMap.put(basicSearchBean.getName(), basicSearchBean.getTableName());
                            }
                        } else if (basicSearchBean.getItemType() == 2) {
                            // Type 2 fields are included only when their `tableName` is non-empty.
                            // The key is the plain field name.
                            if (!basicSearchBean.getTableName().toString().isEmpty()) {
                                mLimitsMap.put(adapter_component.getDataList().get(i).getName(), basicSearchBean.getTableName());
                            }
                        } else if (basicSearchBean.getItemType() == 3) {
                            //日期
                            StringBuffer sBuffer = new StringBuffer();
                            // A range becomes "start:end" under the field name. With start "x" and
                            // end "y" the value is "x:y"; with only start it is "x:", with only
                            // end ":y". When both are null, nothing is added.
                            if (basicSearchBean.getTime_satart() != null && basicSearchBean.getTime_end() != null) {
                                sBuffer.append(basicSearchBean.getTime_satart()).append(":").append(basicSearchBean.getTime_end());
                                mLimitsMap.put(basicSearchBean.getName(), sBuffer.toString());
                            } else if (basicSearchBean.getTime_satart() != null && basicSearchBean.getTime_end() == null) {
                                sBuffer.append(basicSearchBean.getTime_satart()).append(":").append("");
                                mLimitsMap.put(basicSearchBean.getName(), sBuffer.toString());
                            } else if (basicSearchBean.getTime_satart() == null && basicSearchBean.getTime_end() != null) {
                                sBuffer.append("").append(":").append(basicSearchBean.getTime_end());
                                mLimitsMap.put(basicSearchBean.getName(), sBuffer.toString());
                            }
                        } else if (basicSearchBean.getItemType() == 5) {
                            //日期
                            StringBuffer sBuffer = new StringBuffer();
                            // Type 5 fields are encoded exactly like type 3 fields.
                            if (basicSearchBean.getTime_satart() != null && basicSearchBean.getTime_end() != null) {
                                sBuffer.append(basicSearchBean.getTime_satart()).append(":").append(basicSearchBean.getTime_end());
                                mLimitsMap.put(basicSearchBean.getName(), sBuffer.toString());
                            } else if (basicSearchBean.getTime_satart() != null && basicSearchBean.getTime_end() == null) {
                                sBuffer.append(basicSearchBean.getTime_satart()).append(":").append("");
                                mLimitsMap.put(basicSearchBean.getName(), sBuffer.toString());
                            } else if (basicSearchBean.getTime_satart() == null && basicSearchBean.getTime_end() != null) {
                                sBuffer.append("").append(":").append(basicSearchBean.getTime_end());
                                mLimitsMap.put(basicSearchBean.getName(), sBuffer.toString());
                            }
                        }
                    }
                    // The map travels as a Serializable extra under "data". Request code 17
                    // identifies the result of this screen.
                    Intent intent = new Intent(getActivity(), BaoJianShiPingDBListAct.class);
                    intent.putExtra("data", mLimitsMap);
                    intent.putExtra("href", href);
                    intent.putExtra("title", title);
                    // The component search adds "type" = "1". The preparations search below sends
                    // no "type" extra.
                    intent.putExtra("type", "1");
                    startActivityForResult(intent, 17);
                } else {
                    // Preparations fields use the same item-type rules, except that ranges carry
                    // an extra prefix.
                    HashMap<String, String> mLimitsMap = new HashMap<>();
                    for (int i = 0; i < adapter_preparations.getDataList().size(); i++) {
                        SearchDataBaseModel.DataBean.HighBean basicSearchBean = adapter_preparations.getDataList().get(i);
                        if (basicSearchBean.getItemType() == 1) {
                            if (basicSearchBean.getAccurate() != null && basicSearchBean.getAccurate().equals("精确搜索")) {
                                mLimitsMap.put(new StringBuffer(basicSearchBean.getName()).append("_eq").toString(), basicSearchBean.getTableName());
                            } else if (!basicSearchBean.getTableName().equals("")) {
                                mLimitsMap.put(basicSearchBean.getName(), basicSearchBean.getTableName());
                            }
                        } else if (basicSearchBean.getItemType() == 2) {
                            if (!basicSearchBean.getTableName().toString().isEmpty()) {
                                mLimitsMap.put(adapter_preparations.getDataList().get(i).getName(), basicSearchBean.getTableName());
                            }
                        } else if (basicSearchBean.getItemType() == 3) {
                            //日期
                            StringBuffer sBuffer = new StringBuffer();
                            // The range value repeats the field name behind a "+_and+" prefix. For
                            // name "t", start "x" and end "y", the key "t" maps to "+_and+t=x:y",
                            // and a missing bound leaves its side empty, as in "+_and+t=x:".
                            if (basicSearchBean.getTime_satart() != null && basicSearchBean.getTime_end() != null) {
                                sBuffer.append("+_and+")
                                        .append(basicSearchBean.getName())
                                        .append("=")
                                        .append(basicSearchBean.getTime_satart())
                                        .append(":")
                                        .append(basicSearchBean.getTime_end());
                                mLimitsMap.put(basicSearchBean.getName(), sBuffer.toString());
                            } else if (basicSearchBean.getTime_satart() != null && basicSearchBean.getTime_end() == null) {
                                sBuffer.append("+_and+")
                                        .append(basicSearchBean.getName())
                                        .append("=")
                                        .append(basicSearchBean.getTime_satart())
                                        .append(":")
                                        .append("");
                                mLimitsMap.put(basicSearchBean.getName(), sBuffer.toString());
                            } else if (basicSearchBean.getTime_satart() == null && basicSearchBean.getTime_end() != null) {
                                sBuffer.append("+_and+")
                                        .append(basicSearchBean.getName())
                                        .append("=")
                                        .append("")
                                        .append(":").append(basicSearchBean.getTime_end());
                                mLimitsMap.put(basicSearchBean.getName(), sBuffer.toString());
                            }
                        } else if (basicSearchBean.getItemType() == 5) {
                            //日期
                            StringBuffer sBuffer = new StringBuffer();
                            if (basicSearchBean.getTime_satart() != null && basicSearchBean.getTime_end() != null) {
                                sBuffer.append("+_and+")
                                        .append(basicSearchBean.getName())
                                        .append("=")
                                        .append(basicSearchBean.getTime_satart())
                                        .append(":")
                                        .append(basicSearchBean.getTime_end());
                                mLimitsMap.put(basicSearchBean.getName(), sBuffer.toString());
                            } else if (basicSearchBean.getTime_satart() != null && basicSearchBean.getTime_end() == null) {
                                sBuffer.append("+_and+")
                                        .append(basicSearchBean.getName())
                                        .append("=")
                                        .append(basicSearchBean.getTime_satart())
                                        .append(":")
                                        .append("");
                                mLimitsMap.put(basicSearchBean.getName(), sBuffer.toString());
                            } else if (basicSearchBean.getTime_satart() == null && basicSearchBean.getTime_end() != null) {
                                sBuffer.append("+_and+")
                                        .append(basicSearchBean.getName())
                                        .append("=")
                                        .append("")
                                        .append(":")
                                        .append(basicSearchBean.getTime_end());
                                mLimitsMap.put(basicSearchBean.getName(), sBuffer.toString());
                            }
                        }
                    }
                    // Only the preparations search adds the stored user's access token to the map.
                    // This requires a user to be present in `App.app`.
                    mLimitsMap.put("accesstoken", App.app.getUserInfo().getAccesstoken());
                    Intent intent = new Intent(getActivity(), BaoJianShiPingDBListAct.class);
                    // The keyboard is closed before leaving. The component search path leaves it
                    // as it is.
                    LogUtils.hideSoftInput(getActivity());
                    intent.putExtra("data", mLimitsMap);
                    intent.putExtra("href", href);
                    intent.putExtra("title", title);
                    startActivityForResult(intent, 17);
                }
                break;
        }
    }

    /**
     * The empty page and the error page both retry by reloading the form from the same `href`.
     */
    @Override
    public void onClickEmpty() {
        mvpPresenter.OnSearchDB(href);
    }

    @Override
    public void onClickErr() {
        mvpPresenter.OnSearchDB(href);
    }
}
