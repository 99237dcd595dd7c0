/*
 * Drives a drug-bid analysis screen made of a horizontal summary card list and four collapsible
 * ECharts sections, each drawn by building a JavaScript option string and handing it to a chart
 * web view. The arguments supply a base query, a title, an href and commonId; unless they carry a
 * permission bean, the presenter is asked for the most frequent name and for the view config. The
 * name and the selected spec keys are copied into shared per-chart parameter maps, which the
 * pickers and the spec popup edit before asking for the charts again. Presenter callbacks switch
 * each section between chart and empty placeholder.
 */
package com.valderel.android.fragment.winbid_db;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterDataBaseDurgDidFliter;
import com.valderel.android.adapter.WindDbAdapter;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.modle.FilterListBean;
import com.valderel.android.modle.WinDidDbDurgAnalyzeModel;
import com.valderel.android.modle.WinDidDbDurgAnalyzeMostNumModel;
import com.valderel.android.modle.WindidDbYpfxfilterModel;
import com.valderel.android.proession.DBProession;
import com.valderel.android.proession.PageStateManagerClick;
import com.valderel.android.ui.danbiao_databse.preview.DataBaseTempView;
import com.valderel.android.ui.intelligent_analysis_db.AnalySisDbSearchAct;
import com.valderel.android.util.DrawPictureUtil;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.PutcheckUtil;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.web.EChartsWebView03;
import com.valderel.android.wight.popwindow.PopWindow;

import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public class WinDidDbDurgAnalyzeFragment extends BaseFragment<WinDidDbDurgAnalyzePresenter> implements WinDidDbDurgAnalyzeDate.View, PageStateManagerClick {
    /**
     * Shows the current search name, written by onMostNum and setName; tapping it opens the search
     * activity with this text prefilled.
     */
    @BindView(R.id.tv_home_search)
    TextView tvHomeSearch;

    @Override
    protected WinDidDbDurgAnalyzePresenter createPresenter() {
        // The presenter gets this fragment as its view, so its results come back through the
        // onLoadData, onMostNum, onLoadDataFilter and page-state callbacks below.
        return new WinDidDbDurgAnalyzePresenter(this);
    }

    @BindView(R.id.tv_comfir)
    TextView tvComfir;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Built in initInfo around scrollView; its pageStateManager is copied into the inherited field
     * that the loading, empty, error and permission callbacks use.
     */
    private DBProession mDbPerossPageState;
    /**
     * Used to label analytics events and the no-permission tip.
     */
    private String title;
    /**
     * Current search term, set by onMostNum or setName and copied into every parameter map under
     * "name"; it is also the argument to onYpfxtj and onYpfxfilter.
     */
    private String name;
    /**
     * Spec key in URL-encoded form, as produced by the one-argument URLEncoder.encode; chart
     * titles decode it again. Null means no spec prefix in the chart titles.
     */
    private String guige;
    /**
     * Forwarded to onConfigView and to the search activity.
     */
    private String href;
    /**
     * Taken from the arguments in both initInfo and onViewCreated, defaulting to an empty string
     * there; passed to DBProession, the temp view and every analytics call.
     */
    private String commonId;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Drawn as a read-only scroll indicator for the recycler; initRec disables all interaction and
     * drives its progress from the scroll offset.
     */
    @BindView(R.id.slide_indicator_point)
    SeekBar seekBar;

    /**
     * Content containers of the four sections; relate_00 to relate_03 collapse and expand them,
     * and each chart callback makes its container visible again.
     */
    @BindView(R.id.liner_00)
    LinearLayout liner00;
    @BindView(R.id.liner_01)
    LinearLayout liner01;
    @BindView(R.id.liner_02)
    LinearLayout liner02;
    @BindView(R.id.liner_03)
    LinearLayout liner03;

    /**
     * Holds the summary cards that onLoadData(WinDidDbDurgAnalyzeModel) builds; shown in the
     * horizontal recycler.
     */
    private WindDbAdapter windDbAdapter;
    @BindView(R.id.view)
    View view0;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;

    @BindView(R.id.img00)
    ImageView img00;
    @BindView(R.id.img01)
    ImageView img01;
    @BindView(R.id.img02)
    ImageView img02;
    @BindView(R.id.img03)
    ImageView img03;

    /**
     * Chart views for the time, company, region and heatmap sections, in that order; each is
     * filled by one of the setreliweb methods and saved or shown full screen from its section's
     * buttons.
     */
    @BindView(R.id.web_00)
    EChartsWebView03 web00;

    @BindView(R.id.web_01)
    EChartsWebView03 web01;

    @BindView(R.id.web_02)
    EChartsWebView03 web02;
    @BindView(R.id.web_03)
    EChartsWebView03 web03;
    /**
     * Each picker serves two sections; the matching is_*_first flag, set in onViewClicked just
     * before show, decides which parameter map and label the selection updates.
     */
    private OptionsPickerView pvAreaOptions, pvComOptions, pvTimeOptions;
    /**
     * Labels of the picker buttons: the plain ids belong to the first section that uses that
     * picker, the ones ending in 2 to the second.
     */
    @BindView(R.id.tv_bidding_area)
    TextView tvBiddingArea;
    @BindView(R.id.tv_bidding_area2)
    TextView tvBiddingArea2;
    @BindView(R.id.tv_bidding_com)
    TextView tvBiddingCom;
    @BindView(R.id.tv_bidding_com2)
    TextView tvBiddingCom2;
    @BindView(R.id.tv_bidding_time)
    TextView tvBiddingTime;
    @BindView(R.id.tv_bidding_time2)
    TextView tvBiddingTime2;

    /**
     * Picker entries, rebuilt by onLoadDataFilter with a catch-all entry inserted at index 0;
     * choosing index 0 removes the filter key from the map instead of setting it.
     */
    private ArrayList<String> optionsAreaItem = new ArrayList<>();
    private ArrayList<String> optionsTimeItem = new ArrayList<>();
    private ArrayList<String> optionsComItem = new ArrayList<>();

    /**
     * Routing flags for the pickers, read inside their select listeners; a flag stays as the last
     * button left it until another button for the same picker is tapped.
     */
    private boolean is_area_first = false;
    private boolean is_com_first = false;
    private boolean is_time_first = false;
    /**
     * Last option string built for each chart: option0 time, option1 company, option2 region,
     * option3 heatmap. The full-screen buttons hand these to LargetActivty, so a chart that was
     * never drawn sends null.
     */
    private String option0, option1, option3, option2;
    /**
     * Request parameters, one map per chart request: hashMapTime goes to onYpfxTime, hashMapCom to
     * onYpfxCom, hashMapFirtst to onYpfxFirst and hashMapArea to onYpfxArea. Each map is filtered
     * by the two pickers that are not its own dimension, for example hashMapTime by area ("first")
     * and company ("qiye").
     */
    private HashMap<String, String> hashMapTime;
    private HashMap<String, String> hashMapCom;
    private HashMap<String, String> hashMapFirtst;
    private HashMap<String, String> hashMapArea;
    /**
     * Receives "name" and "bzguige" like the others but never "guige".
     */
    private HashMap<String, String> hashMapTj;
    /**
     * Recreated on every initPopFilter call; the popup buttons dismiss whichever instance is
     * current.
     */
    private PopWindow popWindow;
    /**
     * Base query taken from the "data" argument; it is sent only to onMostNum, and setFilter adds
     * or removes its "filter_condition" entry.
     */
    private HashMap<String, String> hashMap;
    private int screenWidth, screenHeight;
    /**
     * Placeholders shown in place of a chart when its data is empty; the text_liner views hold
     * each chart's save and full-screen row and are hidden together with the chart.
     */
    @BindView(R.id.viewstub_liner_00)
    LinearLayout viewstubLiner00;
    @BindView(R.id.viewstub_liner_01)
    LinearLayout viewstubLiner01;
    @BindView(R.id.viewstub_liner_02)
    LinearLayout viewstubLiner02;
    @BindView(R.id.viewstub_liner_03)
    LinearLayout viewstubLiner03;
    @BindView(R.id.text_liner00)
    LinearLayout textLiner00;
    @BindView(R.id.text_liner01)
    LinearLayout textLiner01;
    @BindView(R.id.text_liner02)
    LinearLayout textLiner02;
    @BindView(R.id.text_liner03)
    LinearLayout textLiner03;

    @BindView(R.id.temp_view)
    DataBaseTempView tempView;

    /**
     * When the arguments carry this bean, no data is requested and the temp view shows its tips
     * and rule instead.
     */
    private ConfigViewModel.DataBean.NorulesBean.NoPerssionBean noPerssionBean;


    /**
     * Runs after onCreateView, so the pickers, adapter, parameter maps and page state exist before
     * any request is sent. The first load depends on the arguments: with a permission bean only
     * the temp view is shown; otherwise the most-num and config requests start.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "data" extra must be a HashMap of strings; the cast is unchecked.
            hashMap = (HashMap<String, String>) bundle.getSerializable("data");
            title = bundle.getString("title");
            href = bundle.getString("href");
            Serializable no = bundle.getSerializable("visualization");
            if (no != null) {
                noPerssionBean = (ConfigViewModel.DataBean.NorulesBean.NoPerssionBean) no;
            }
            commonId = bundle.getString("commonId");
            // commonId is normalised to an empty string so the analytics and temp-view calls never
            // see a null id from a bundle that lacks it.
            if (commonId == null) {
                commonId = "";
            }
            if (hashMap == null) {
                hashMap = new HashMap<>();
            }
        }

        if (noPerssionBean == null) {
            mvpPresenter.onMostNum(hashMap);
            mvpPresenter.onConfigView(href);
        } else {
            tempView.showTempView(getActivity(), noPerssionBean.getTips(), noPerssionBean.getRule(), R.drawable.zb_ypfx, commonId);
        }


    }

    /**
     * Reuses the root kept in the inherited view field across view recreation; a View can have
     * only one parent, so it is detached from the old container before being returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_windiddurg_analy, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (null != parent) {
            parent.removeView(view);
        }
        // Binding must come before the init calls, because initInfo and initRec use scrollView,
        // web03, recycler and seekBar.
        ButterKnife.bind(this, view);
        initInfo();
        initRec();
        initPv();
        return view;
    }

    /**
     * Sets up page-state handling around scrollView and reads the screen size. Only web03, the
     * heatmap, gets a wide viewport with overview mode; its option uses font sizes 20 to 25,
     * against 10 to 13 in the other charts.
     */
    private void initInfo() {
        // onViewCreated reads the arguments only after this, so commonId is taken here first.
        if (getArguments() != null) {
            commonId = getArguments().getString("commonId", "");
        }
        mDbPerossPageState = new DBProession(getActivity(), scrollView, null, commonId, this);
        pageStateManager = mDbPerossPageState.pageStateManager;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        web03.getSettings().setUseWideViewPort(true);
        web03.getSettings().setLoadWithOverviewMode(true);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }


    /**
     * Prepares the horizontal summary list and its indicator, then creates the parameter maps. The
     * maps must exist before the presenter calls back, since onMostNum and the picker listeners
     * write to them without null checks.
     */
    private void initRec() {
        windDbAdapter = new WindDbAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(windDbAdapter);
        // All touch, click and focus paths are switched off so the bar only reflects the list
        // position.
        seekBar.setThumbOffset(0);
        seekBar.setClickable(false);
        seekBar.setEnabled(false);
        seekBar.setSelected(false);
        seekBar.setFocusable(false);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int computeHorizontalScrollExtent = recycler.computeHorizontalScrollExtent();
                int computeHorizontalScrollRange = recycler.computeHorizontalScrollRange();
                int computeHorizontalScrollOffset = recycler.computeHorizontalScrollOffset();
                seekBar.setMax(computeHorizontalScrollRange - computeHorizontalScrollExtent);
                // RecyclerView reports dx and dy of 0 after a layout pass rather than a user
                // scroll, for example when new data arrives, and the bar then goes back to the
                // start.
                if (dx == 0) {
                    seekBar.setProgress(0);
                } else if (dx > 0) {
                    seekBar.setProgress(computeHorizontalScrollOffset);
                } else if (dx < 0) {
                    seekBar.setProgress(computeHorizontalScrollOffset);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // One map per chart request; the name and spec keys are later written into all of them.
        hashMapTime = new HashMap<>();
        hashMapCom = new HashMap<>();
        hashMapFirtst = new HashMap<>();
        hashMapArea = new HashMap<>();
        hashMapTj = new HashMap<>();
    }

    /**
     * Builds the three option pickers. Each listener takes options1 as an index into its option
     * list, so the list must already hold the entries shown by the picker; index 0 is the
     * catch-all entry and clears the key.
     */
    private void initPv() {
        pvAreaOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // True when the first section's area button opened the picker: the area filter
                // goes to the time chart's map. Otherwise, from the second section, it goes to the
                // company chart's map. Example: the entries are the catch-all and two areas, and
                // picking index 2 puts the second area under "first".
                if (is_area_first) {
                    if (options1 == 0) {
                        hashMapTime.remove("first");
                    } else {
                        hashMapTime.put("first", optionsAreaItem.get(options1));
                    }
                    mvpPresenter.onYpfxTime(hashMapTime);
                    tvBiddingArea.setText(optionsAreaItem.get(options1));
                } else {
                    if (options1 == 0) {
                        hashMapCom.remove("first");
                    } else {
                        hashMapCom.put("first", optionsAreaItem.get(options1));
                    }
                    mvpPresenter.onYpfxCom(hashMapCom);
                    tvBiddingArea2.setText(optionsAreaItem.get(options1));
                }
            }
        }).build();

        pvComOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The first section's company button sends the company filter ("qiye") to the time
                // chart's map; the third section's button sends it to hashMapFirtst and reloads
                // through onYpfxFirst.
                if (is_com_first) {
                    if (options1 == 0) {
                        hashMapTime.remove("qiye");
                    } else {
                        hashMapTime.put("qiye", optionsComItem.get(options1));
                    }
                    mvpPresenter.onYpfxTime(hashMapTime);
                    tvBiddingCom.setText(optionsComItem.get(options1));
                } else {
                    if (options1 == 0) {
                        hashMapFirtst.remove("qiye");
                    } else {
                        hashMapFirtst.put("qiye", optionsComItem.get(options1));
                    }
                    mvpPresenter.onYpfxFirst(hashMapFirtst);
                    tvBiddingCom2.setText(optionsComItem.get(options1));
                }
            }
        }).build();


        pvTimeOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The second section's time button sets "year" on the company chart's map; the
                // third section's button sets it on hashMapFirtst.
                if (is_time_first) {
                    if (options1 == 0) {
                        hashMapCom.remove("year");
                    } else {

                        hashMapCom.put("year", optionsTimeItem.get(options1));
                    }
                    mvpPresenter.onYpfxCom(hashMapCom);
                    // The label shows the chosen entry itself, so picking index 0 shows the
                    // catch-all text.
                    tvBiddingTime.setText(optionsTimeItem.get(options1));
                } else {
                    if (options1 == 0) {
                        hashMapFirtst.remove("year");
                    } else {
                        hashMapFirtst.put("year", optionsTimeItem.get(options1));
                    }
                    mvpPresenter.onYpfxFirst(hashMapFirtst);
                    tvBiddingTime2.setText(optionsTimeItem.get(options1));
                }

            }
        }).build();
    }

    /**
     * Copies only "filter_condition" from the given map into the base query. A null map or a
     * missing key removes the condition. Both paths ask for the most-num name again.
     */
    public void setFilter(HashMap<String, String> intent) {
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        if (intent != null && intent.get("filter_condition") != null) {
            hashMap.put("filter_condition", intent.get("filter_condition"));
            mvpPresenter.onMostNum(hashMap);
        } else {
            hashMap.remove("filter_condition");
            mvpPresenter.onMostNum(hashMap);
        }


    }

    /**
     * Page-state callbacks from the presenter; pageStateManager is assigned in initInfo, so they
     * rely on onCreateView having run.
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

    @Override
    public void onLoadData(WinDidDbDurgAnalyzeModel mReListData) {
        ArrayList<WinDidDbDurgAnalyzeModel.DataBean.ListBean.NewsBean> mDataList = new ArrayList<>();
        if (mReListData.getData() != null && mReListData.getData().getCount() != null) {
            WinDidDbDurgAnalyzeModel.DataBean.ListBean.NewsBean mBean = new WinDidDbDurgAnalyzeModel.DataBean.ListBean.NewsBean();
            // Each count card carries only a count, stored as text in approvaldate; concatenating
            // with an empty string turns a null count into the text "null".
            mBean.setApprovaldate(mReListData.getData().getCount().getFirst() + "");
            mDataList.add(mBean);
        }
        if (mReListData.getData() != null && mReListData.getData().getCount() != null) {
            WinDidDbDurgAnalyzeModel.DataBean.ListBean.NewsBean mBean = new WinDidDbDurgAnalyzeModel.DataBean.ListBean.NewsBean();
            mBean.setApprovaldate(mReListData.getData().getCount().getGuifanqiyezhongbiao() + "");
            mDataList.add(mBean);
        }
        if (mReListData.getData() != null && mReListData.getData().getCount() != null) {
            WinDidDbDurgAnalyzeModel.DataBean.ListBean.NewsBean mBean = new WinDidDbDurgAnalyzeModel.DataBean.ListBean.NewsBean();
            mBean.setApprovaldate(mReListData.getData().getCount().getGuifanguige() + "");
            mDataList.add(mBean);
        }
        if (mReListData.getData() != null && mReListData.getData().getList().getNews() != null) {
            // The news entry is already a NewsBean and goes in as is, while old, top and low are
            // copied field by field into new beans below.
            mDataList.add(mReListData.getData().getList().getNews());
        }

        if (mReListData.getData() != null && mReListData.getData().getList().getOld() != null) {
            WinDidDbDurgAnalyzeModel.DataBean.ListBean.NewsBean mBean = new WinDidDbDurgAnalyzeModel.DataBean.ListBean.NewsBean();
            mBean.setApprovaldate(mReListData.getData().getList().getOld().getApprovaldate());
            mBean.setFeiyong(mReListData.getData().getList().getOld().getFeiyong());
            mBean.setFirst(mReListData.getData().getList().getOld().getFirst());
            mBean.setGuifanguige(mReListData.getData().getList().getOld().getGuifanguige());
            mBean.setGuifanqiyezhongbiao(mReListData.getData().getList().getOld().getGuifanqiyezhongbiao());
            mDataList.add(mBean);
        }

        if (mReListData.getData() != null && mReListData.getData().getList().getTop() != null) {
            WinDidDbDurgAnalyzeModel.DataBean.ListBean.NewsBean mBean = new WinDidDbDurgAnalyzeModel.DataBean.ListBean.NewsBean();
            mBean.setApprovaldate(mReListData.getData().getList().getTop().getApprovaldate());
            mBean.setFeiyong(mReListData.getData().getList().getTop().getFeiyong());
            mBean.setFirst(mReListData.getData().getList().getTop().getFirst());
            mBean.setGuifanguige(mReListData.getData().getList().getTop().getGuifanguige());
            mBean.setGuifanqiyezhongbiao(mReListData.getData().getList().getTop().getGuifanqiyezhongbiao());
            mDataList.add(mBean);
        }

        if (mReListData.getData() != null && mReListData.getData().getList().getLow() != null) {
            WinDidDbDurgAnalyzeModel.DataBean.ListBean.NewsBean mBean = new WinDidDbDurgAnalyzeModel.DataBean.ListBean.NewsBean();
            mBean.setApprovaldate(mReListData.getData().getList().getLow().getApprovaldate());
            mBean.setFeiyong(mReListData.getData().getList().getLow().getFeiyong());
            mBean.setFirst(mReListData.getData().getList().getLow().getFirst());
            mBean.setGuifanguige(mReListData.getData().getList().getLow().getGuifanguige());
            mBean.setGuifanqiyezhongbiao(mReListData.getData().getList().getLow().getGuifanqiyezhongbiao());

            mDataList.add(mBean);
        }
        // With no cards the adapter keeps whatever it showed before.
        if (mDataList.size() > 0) {
            windDbAdapter.setDataList(mDataList);
            windDbAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes the key of the first guifanname entry as the current name and writes it into all five
     * maps. No chart request is sent from here.
     */
    @Override
    public void onMostNum(WinDidDbDurgAnalyzeMostNumModel winDidDbDurgAnalyzeMostNumModel) {
        name = winDidDbDurgAnalyzeMostNumModel.getData().getGuifanname().get(0).getKey();
        tvHomeSearch.setText(name);
        if (name != null) {
            hashMapTime.put("name", name);
            hashMapCom.put("name", name);
            hashMapFirtst.put("name", name);
            hashMapArea.put("name", name);
            hashMapTj.put("name", name);
        }
    }

    /**
     * Makes notifyEchart run at most once per fragment instance.
     */
    private boolean is_notifyed = false;
    /**
     * Last filter groups received; the popup needs at least two, since initPopFilter rewrites the
     * second group's menu.
     */
    private ArrayList<FilterListBean> arrayListFilter = new ArrayList<>();

    /**
     * Rebuilds the three picker lists and the default spec from a new filter result, then asks for
     * all charts again. A list with no entries gets no catch-all and no setPicker call, so its
     * picker keeps the earlier entries.
     */
    @Override
    public void onLoadDataFilter(WindidDbYpfxfilterModel winDidDbDurgAnylyze, ArrayList<FilterListBean> filterListBeans) {
        optionsAreaItem.clear();
        optionsComItem.clear();
        optionsTimeItem.clear();
        for (WindidDbYpfxfilterModel.DataBean.FirstBean item : winDidDbDurgAnylyze.getData().getFirst()) {
            optionsAreaItem.add(item.getKey());
        }
        if (optionsAreaItem.size() > 0) {
            // Inserting at index 0 moves every real entry up by one, which is why the listeners
            // treat index 0 as "no filter".
            optionsAreaItem.add(0, "全部");
            pvAreaOptions.setPicker(optionsAreaItem);
        }

        for (WindidDbYpfxfilterModel.DataBean.GuifanqiyezhongbiaoBean item : winDidDbDurgAnylyze.getData().getGuifanqiyezhongbiao()) {
            optionsComItem.add(item.getKey());
        }
        if (optionsComItem.size() > 0) {
            optionsComItem.add(0, "全部");
            pvComOptions.setPicker(optionsComItem);
        }

        for (WindidDbYpfxfilterModel.DataBean.YearBean item : winDidDbDurgAnylyze.getData().getYear()) {
            optionsTimeItem.add(item.getKey());
        }
        if (optionsTimeItem.size() > 0) {
            // Years are sorted newest first by plain string comparison; "2019", "2021", "2020"
            // become "2021", "2020", "2019". This holds only while all years have the same number
            // of digits.
            Collections.sort(optionsTimeItem, new Comparator<String>() {

                @Override
                public int compare(String lhs, String rhs) {
                    return rhs.compareTo(lhs);
                }
            });
            optionsTimeItem.add(0, "全部");
            pvTimeOptions.setPicker(optionsTimeItem);
        }


        if (filterListBeans != null && filterListBeans.size() != 0) {
            // The default spec is the first menu entry of the first group, written into four maps
            // but not hashMapTj. The label saved through PutcheckUtil is the group's cname
            // followed by that key.
            guige = URLEncoder.encode(filterListBeans.get(0).getDrupMenu().get(0).getKey());
            hashMapTime.put("guige", guige);
            hashMapCom.put("guige", guige);
            hashMapFirtst.put("guige", guige);
            hashMapArea.put("guige", guige);

            String selecterguige = filterListBeans.get(0).getCname() + filterListBeans.get(0).getDrupMenu().get(0).getKey();
            PutcheckUtil.save(selecterguige);
            // The second group, when present, is the one initPopFilter rewrites.
            if (filterListBeans.size() > 1) {
                String selectbzguige = filterListBeans.get(1).getCname() + filterListBeans.get(1).getDrupMenu().get(0).getKey();
                PutcheckUtil.save(selectbzguige);
            }
            arrayListFilter.clear();
            arrayListFilter.addAll(filterListBeans);
            // The popup is set up now so its second group already reflects the default spec before
            // tv_comfir is tapped.
            if (arrayListFilter.size() > 1) {
                initPopFilter(arrayListFilter);
            }
        } else {
            // With no filter groups the titles lose their spec prefix; the maps keep the "guige"
            // values they already had.
            guige = null;
        }

        // The summary request goes first, then the four chart requests with the maps just updated;
        // setName sends the same request with true when the name changes.
        mvpPresenter.onYpfxtj(name, false);
        mvpPresenter.onYpfxTime(hashMapTime);
        mvpPresenter.onYpfxCom(hashMapCom);
        mvpPresenter.onYpfxFirst(hashMapFirtst);
        mvpPresenter.onYpfxArea(hashMapArea);

    }

    @Override
    public void onLoadData(String title1, ArrayList<String> xArrayList, ArrayList<String> lowArrayList
            , ArrayList<String> aveArrayList, ArrayList<String> highArrayList, ArrayList<String> drup_num) {
        liner00.setVisibility(View.VISIBLE);
        if (xArrayList.size() == 0) {
            viewstubLiner00.setVisibility(View.VISIBLE);
            textLiner00.setVisibility(View.GONE);
            web00.setVisibility(View.GONE);
        } else {
            viewstubLiner00.setVisibility(View.GONE);
            web00.setVisibility(View.VISIBLE);
            textLiner00.setVisibility(View.VISIBLE);
            // Arguments are handed on by position: in setreliWebTime the four series are filled,
            // in order, from drup_num, low, high and ave.
            setreliWebTime(title1, xArrayList, lowArrayList, aveArrayList, highArrayList, drup_num, web00);
        }
    }

    @Override
    public void onLoadData(String title2, ArrayList<String> xArrayList, ArrayList<String> lowArrayList, ArrayList<String> aveArrayList
            , ArrayList<String> highArrayList, ArrayList<String> keyArrayList, ArrayList<String> yearArrayList) {
        liner01.setVisibility(View.VISIBLE);
        if (xArrayList.size() == 0) {
            viewstubLiner01.setVisibility(View.VISIBLE);
            web01.setVisibility(View.GONE);
            textLiner01.setVisibility(View.GONE);
        } else {
            viewstubLiner01.setVisibility(View.GONE);
            web01.setVisibility(View.VISIBLE);
            textLiner01.setVisibility(View.VISIBLE);
            setreliwebCom(title2, xArrayList, lowArrayList, aveArrayList, highArrayList, keyArrayList, yearArrayList, web01);
        }
    }

    @Override
    public void onLoadData2(String title3, ArrayList<String> xArrayList, ArrayList<String> lowArrayList, ArrayList<String> aveArrayList
            , ArrayList<String> highArrayList, ArrayList<String> num) {
        liner02.setVisibility(View.VISIBLE);
        if (xArrayList.size() == 0) {
            viewstubLiner02.setVisibility(View.VISIBLE);
            web02.setVisibility(View.GONE);
            textLiner02.setVisibility(View.GONE);
        } else {
            viewstubLiner02.setVisibility(View.GONE);
            web02.setVisibility(View.VISIBLE);
            textLiner02.setVisibility(View.VISIBLE);
            setreliwebWin(title3, xArrayList, lowArrayList, aveArrayList, highArrayList, num, web02);
        }
    }

    @Override
    public void onLoadData(String title4, List<String> provinces, List<String> years, ArrayList<Integer[]> data) {
        liner03.setVisibility(View.VISIBLE);
        if (provinces.size() == 0) {
            viewstubLiner03.setVisibility(View.VISIBLE);
            web03.setVisibility(View.GONE);
            textLiner03.setVisibility(View.GONE);
        } else {
            viewstubLiner03.setVisibility(View.GONE);
            web03.setVisibility(View.VISIBLE);
            textLiner03.setVisibility(View.VISIBLE);
            setreliwebArea(title4, provinces, years, data, web03);
        }
    }

    @Override
    public void noPression(BaseModel noPerssionModel) {
        mDbPerossPageState.setNoPessionTip(noPerssionModel, title, 1);
        pageStateManager.showPermissionDenied();
    }


    @Override
    public void onConfigView(JsonObject object) {
        ConfigViewModel configViewModel = null;
        ConfigViewModel.DataBean.NorulesBean.NoPerssionBean temp = null;
        try {
            configViewModel = JsonUtils.jsonToObject(object.toString(), ConfigViewModel.class);
            if (configViewModel != null && configViewModel.getData() != null) {
                if (configViewModel.getData().getNorules() != null) {
                    if (configViewModel.getData().getNorules().getExclusive() != null) {
                        for (ConfigViewModel.DataBean.NorulesBean.NoPerssionBean item : configViewModel.getData().getNorules().getExclusive()) {
                            if (item.getAction() != null && item.getAction().equals("visualization")) {
                                temp = item;
                            }
                        }
                    }
                }

            }

            if (temp != null) {
                tempView.showTempView(getActivity(), temp.getTips(), temp.getRule(), R.drawable.zb_ypfx, commonId);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Builds the spec popup. The second group's menu is replaced by cached entries whose guige
     * equals the current spec, behind a catch-all entry. The list passed in is arrayListFilter, so
     * this rewrite persists; it needs at least two groups.
     */
    public void initPopFilter(ArrayList<FilterListBean> arraySreenList) {
        ArrayList<FilterListBean.DrupMenuBean> mDataListCache = new ArrayList<>();
        ArrayList<FilterListBean.DrupMenuBean> mDataList = new ArrayList<>();
        try {

            // The cache is a JSON array stored under "windb_filter"; a parse failure is printed
            // and the cache stays empty, leaving only the catch-all entry.
            mDataListCache.addAll(JsonUtils.jsonToArray(SharePrenceHelper.getStringData("windb_filter"), FilterListBean.DrupMenuBean.class));
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
        View _view = View.inflate(getActivity(), R.layout.pop_windiddurg_fitler, null);
        LRecyclerView popRecycler = _view.findViewById(R.id.rec_list);
        TextView tvClear = _view.findViewById(R.id.tv_clear);
        TextView tvSearch = _view.findViewById(R.id.tv_search);

        popRecycler.addItemDecoration(new DividerDecoration.Builder(_view.getContext())
                .setHeight(R.dimen.height_10)
                .setColorResource(R.color.white)
                .build());
        adapterfilter = new AdapterDataBaseDurgDidFliter(getActivity());

        popRecycler.setLayoutManager(new LinearLayoutManager(_view.getContext()));
        popRecycler.setAdapter(new LRecyclerViewAdapter(adapterfilter));
        popRecycler.setPullRefreshEnabled(false);
        popRecycler.setLoadMoreEnabled(false);

        // The match key defaults to the first group's first entry and follows the current guige
        // once it is set, decoded back from its URL form.
        String selectKey = arraySreenList.get(0).getDrupMenu().get(0).getKey();
        if (guige != null) {
            selectKey = URLDecoder.decode(guige);
        }

        for (int i = 0; mDataListCache.size() > i; i++) {
            FilterListBean.DrupMenuBean drupMenuBean = mDataListCache.get(i);
            if (drupMenuBean.getGuige() != null)
                if (drupMenuBean.getGuige().equals(selectKey)) {
                    mDataList.add(drupMenuBean);
                }

        }
        FilterListBean.DrupMenuBean drupMenuBean = new FilterListBean.DrupMenuBean();
        drupMenuBean.setKey("全部");
        mDataList.add(0, drupMenuBean);
        LogUtil.e("--json-" + mDataList.size());
        arraySreenList.get(1).getDrupMenu().clear();
        arraySreenList.get(1).getDrupMenu().addAll(mDataList);
        adapterfilter.setDataList(arraySreenList);
        adapterfilter.notifyDataSetChanged();
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear returns to the defaults: selections are wiped, the first group's first key
                // is saved again as the spec, the second group's first entry label is saved,
                // bzguige is dropped from the four chart maps, and the four charts are requested
                // again.
                PutcheckUtil.delteall();
                tvComfir.setText("请选择具体规格");
                bzguige = null;

                String selecterguige = arraySreenList.get(0).getCname() + arraySreenList.get(0).getDrupMenu().get(0).getKey();
                String selectbzguige = arraySreenList.get(1).getCname() + arraySreenList.get(1).getDrupMenu().get(0).getKey();
                PutcheckUtil.save(selecterguige);
                PutcheckUtil.save(selectbzguige);
                guige = URLEncoder.encode(arraySreenList.get(0).getDrupMenu().get(0).getKey());
                hashMapTime.put("guige", guige);
                hashMapCom.put("guige", guige);
                hashMapFirtst.put("guige", guige);
                hashMapArea.put("guige", guige);
                hashMapTime.remove("bzguige");
                hashMapCom.remove("bzguige");
                hashMapFirtst.remove("bzguige");
                hashMapArea.remove("bzguige");

                mvpPresenter.onYpfxTime(hashMapTime);
                mvpPresenter.onYpfxCom(hashMapCom);
                mvpPresenter.onYpfxFirst(hashMapFirtst);
                mvpPresenter.onYpfxArea(hashMapArea);

                popWindow.dismiss();
            }
        });
        // A new popup is built on every call, so the listeners above dismiss the instance created
        // here.
        popWindow = new PopWindow
                .Builder(getActivity())
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(_view)
                .setIsShowCircleBackground(false)
                .create();
        popWindow.isMatch();
        popWindow.mIsUpShadow(true);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search applies the adapter's selection: a null spec removes "guige" and a null
                // sub-spec removes "bzguige". The bzguige field keeps the encoded display value
                // for titles, while the maps receive getStringBzGuigeUrl.
                tvComfir.setText("重选具体规则");

                if (adapterfilter.getStringGuige() != null) {
                    guige = URLEncoder.encode(adapterfilter.getStringGuige());
                    hashMapTime.put("guige", guige);
                    hashMapCom.put("guige", guige);
                    hashMapFirtst.put("guige", guige);
                    hashMapArea.put("guige", guige);

                } else {
                    guige = null;

                    hashMapTime.remove("guige");
                    hashMapCom.remove("guige");
                    hashMapFirtst.remove("guige");
                    hashMapArea.remove("guige");
                }

                if (adapterfilter.getStringBzGuige() != null) {

                    bzguige = URLEncoder.encode(adapterfilter.getStringBzGuige());
                    hashMapTime.put("bzguige", adapterfilter.getStringBzGuigeUrl());
                    hashMapCom.put("bzguige", adapterfilter.getStringBzGuigeUrl());
                    hashMapFirtst.put("bzguige", adapterfilter.getStringBzGuigeUrl());
                    hashMapArea.put("bzguige", adapterfilter.getStringBzGuigeUrl());
                    hashMapTj.put("bzguige", adapterfilter.getStringBzGuigeUrl());


                } else {

                    bzguige = null;
                    hashMapTime.remove("bzguige");
                    hashMapCom.remove("bzguige");
                    hashMapFirtst.remove("bzguige");
                    hashMapArea.remove("bzguige");
                    hashMapTj.remove("bzguige");
                }

                mvpPresenter.onYpfxTime(hashMapTime);
                mvpPresenter.onYpfxCom(hashMapCom);
                mvpPresenter.onYpfxFirst(hashMapFirtst);
                mvpPresenter.onYpfxArea(hashMapArea);
                popWindow.dismiss();
            }
        });

        // On dismissal only the guige field follows the adapter; the maps are not touched until
        // Search or Clear runs.
        popWindow.setPopisdiss(new PopWindow.Popisdiss() {
            @Override
            public void popisdiess() {
                popWindow.dismiss();

                if (adapterfilter.getStringGuige() != null) {
                    guige = URLEncoder.encode(adapterfilter.getStringGuige());

                }
            }
        });
    }

    private AdapterDataBaseDurgDidFliter adapterfilter;
    private String bzguige;

    /**
     * Builds the time chart as a line chart with filled areas; the x values and series values are
     * quoted through joinJsStrings, and the title is the decoded spec, two spaces, then key.
     * Because bzguige is checked second, it replaces the guige prefix when both are set. Example:
     * guige "10mg", no bzguige and key "K" give the title "10mg  K".
     */
    private void setreliWebTime(String key, ArrayList<String> yearStringBuffer, ArrayList<String> keyArrayList
            , ArrayList<String> priceArrayList, ArrayList<String> hospitalArrayList, ArrayList<String> averageArrayList, EChartsWebView03 web) {
        web.clear();


        String yseYear = joinJsStrings(yearStringBuffer);
        String yseKey = joinJsStrings(keyArrayList);
        String yseAve = joinJsStrings(priceArrayList);
        String yseHos = joinJsStrings(hospitalArrayList);
        String yseNum = joinJsStrings(averageArrayList);
        String newGuigeStr = key;
        if (guige != null) {
            newGuigeStr = new StringBuffer(URLDecoder.decode(guige)).append("  ").append(key).toString();
        }
        if (bzguige != null) {
            newGuigeStr = new StringBuffer(URLDecoder.decode(bzguige)).append("  ").append(key).toString();
        }
        String bbZBzuStr = splitString(newGuigeStr);

        String option = " {  title:{ text:'" + bbZBzuStr + "',  left:'center',   textStyle:{fontSize:10} },tooltip: {    trigger: 'axis', containLabel: true},legend: {top: 'bottom',data: ['中标价（最高价）','中标价（中位数）','中标价（平均价）','中标价（最低价）' ]},    grid: { left: '3%',   right: '4%',  bottom: '13%',    containLabel: true},    xAxis: [{type: 'category'  ,axisLabel: {interval:'0',rotate:'60',fontSize:10 ,showMaxLabel:true},boundaryGap: false,data: ["
                + yseYear
                + "] } ],"

                + "yAxis: [{splitLine:{show: false},type: 'value', name: '中标价(元)',axisLabel: {fontSize:12 ,formatter: function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}],"
                + "series: [{name: '中标价（最高价）',            type: 'line',          itemStyle:{normal : { color:'#C4D3FE'}} , areaStyle:{normal : {color:'#C4D3FE'}},            data: ["
                + yseNum
                + "]},{name: '中标价（中位数）',type: 'line',itemStyle:{normal : {color:'#A59AEE'}},"

                + " areaStyle: {normal:{color:'#A59AEE'}}, data: ["
                + yseKey
                + "]},{name: '中标价（平均价）',"
                + "            type: 'line',             itemStyle:{normal : {color:'#76A3EE'}}, areaStyle: {normal:{color:'#76A3EE'}},            data: ["
                + yseHos
                + "]  },{name: '中标价（最低价）',            type: 'line',          itemStyle:{normal : {color:'#3A57ED'}},  areaStyle: {normal:{color:'#3A57ED'}},            data: ["
                + yseAve
                + "]}]}";
        option0 = option;
        LogUtil.e("option1--->" + option0);
        upLoadFirebaseAnalytics("时间维度分析");

        // The second argument to setOption is 1 when there is more than one point, otherwise 0.
        if (averageArrayList.size() > 1) {
            web.setOption(option, 1);
        } else {
            web.setOption(option, 0);
        }
        // While a finger is down or moving, the scroll view is told not to intercept, so drags
        // reach the chart; on release interception is allowed again. Returning false lets the web
        // view still handle the event.
        web.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }

                return false;
            }
        });
    }


    /**
     * Builds the company chart: four bar series on the left axis and a line series on the right
     * axis through yAxisIndex 1, with a zoom window starting on the first ten categories. The
     * lists go through JsonUtils.arrayToJson and are inserted without surrounding brackets; a JSON
     * error is printed and leaves the chart as it was.
     */
    private void setreliwebCom(String key, ArrayList<String> zbjArrayList, ArrayList<String> maxStrArrayList, ArrayList<String> minArrayList
            , ArrayList<String> avgeArrayList, ArrayList<String> midArrayList, ArrayList<String> dqlArrayList, EChartsWebView03 web) {
        try {
            String maxStr = JsonUtils.arrayToJson(maxStrArrayList);
            String minStr = JsonUtils.arrayToJson(midArrayList);
            String averageStr = JsonUtils.arrayToJson(avgeArrayList);
            String dragNumStr = JsonUtils.arrayToJson(zbjArrayList);
            String maxPhStr = JsonUtils.arrayToJson(minArrayList);
            String hospitalPhStr = JsonUtils.arrayToJson(dqlArrayList);
            String newGuigeStr = key;
            if (guige != null) {
                newGuigeStr = new StringBuffer(URLDecoder.decode(guige)).append("  ").append(key).toString();
            }
            if (bzguige != null) {
                newGuigeStr = new StringBuffer(URLDecoder.decode(bzguige)).append("  ").append(key).toString();
            }
            String bbZBzuStr = splitString(newGuigeStr);
            // The axis-label formatter breaks each category name into lines of 7 characters; a
            // 16-character name needs ceil(16/7) = 3 lines: 7, 7 and 2.
            String option = " {  title:{ text:'" + bbZBzuStr + "',left:'center',textStyle:{fontSize:10}},grid:{left:'10%',right:'10%',bottom:'43%'}, legend: {top: 'bottom',height:60,data: ['中标价（最高价）','中标价（中位数）','中标价（平均价）','中标价（最低价）','中标地区数量' ]},dataZoom:[{height:20,show: true,zoomLock:true,left: 'center',bottom:'18%', startValue:0,endValue:9}],"

                    + "xAxis: [{type: 'category',axisTick: {alignWithLabel: true},axisLabel: {interval:'0',rotate:'80',fontSize:10 ,showMaxLabel: true,  formatter:function(params) {   var newParamsName ='';var paramsNameNumber = params.length; var provideNumber = 7;       var rowNumber = Math.ceil(paramsNameNumber / provideNumber); if (paramsNameNumber > provideNumber) { for (var p = 0; p < rowNumber; p++) {          var tempStr = \"\";   var start = p * provideNumber;var end = start + provideNumber;if (p == rowNumber - 1) { tempStr = params.substring(start, paramsNameNumber);             } else {  tempStr = params.substring(start, end) + \"\\n\"; } newParamsName += tempStr;} } else {   newParamsName = params;}  return newParamsName ;}},   data:"
                    + dragNumStr
                    + "}], tooltip: {trigger: 'axis',textStyle:{fontSize:13} },  yAxis: [{type: 'value',name: '中标价（元）',splitLine:{show: false},axisLabel: {interval:'0',fontSize:11 ,showMaxLabel:true},position: 'left'},{type: 'value',splitLine:{show: false},axisLabel: {interval:'0',fontSize:12 ,showMaxLabel:true},name: '中标地区数量', position:'right'}],series: [{ name: '中标价（最高价）', type: 'bar',itemStyle:{normal:{color:'#3A57ED'}} , areaStyle:{normal:{color:'#3A57ED'}},            data:"
                    + minStr
                    + "},{ name: '中标价（中位数）',  type: 'bar',  itemStyle:{normal:{ color:'#9181F5'}} , areaStyle:{normal:{color:'#9181F5'}},            data: "
                    + maxStr
                    + "},{ name: '中标价（平均价）',type: 'bar',itemStyle:{normal:{ color:'#76A3EE'}} , areaStyle:{normal:{color:'#76A3EE'}},            data: "
                    + averageStr
                    + "},{ name: '中标价（最低价）',type: 'bar',itemStyle:{normal:{ color:'#C4D3FE'}} , areaStyle:{normal:{color:'#C4D3FE'}},            data:"
                    + maxPhStr
                    + "},{name: '中标地区数量',type: 'line',yAxisIndex: 1, itemStyle:{normal:{ color:'#FAD448'}},            data: "
                    + hospitalPhStr
                    + "}]}";
            option1 = option;
            upLoadFirebaseAnalytics("企业维度分析");
            // Single-point or multi-point mode is chosen from midArrayList, the list that feeds
            // the first bar series.
            if (midArrayList.size() > 1) {
                web.setOption(option, 1);
            } else {
                web.setOption(option, 0);
            }
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds the region chart: the x labels are JSON-encoded, the four bar series are quoted
     * through joinJsStrings, and a zoom window starts on the first ten categories. The option is
     * cached in option2 before setOption, and the web view is cleared first.
     */
    private void setreliwebWin(String key, ArrayList<String> dateStr, ArrayList<String> minStr
            , ArrayList<String> averageStr, ArrayList<String> maxStr, ArrayList<String> hospitalStr, EChartsWebView03 web) {
        web.clear();
        try {
            String dateStr1 = JsonUtils.arrayToJson(dateStr);
            String minStr1 = joinJsStrings(minStr);
            String averageStr1 = joinJsStrings(averageStr);
            String maxStr1 = joinJsStrings(maxStr);
            String hospitalStr1 = joinJsStrings(hospitalStr);

            String newGuigeStr = key;
            if (guige != null) {

                newGuigeStr = new StringBuffer(URLDecoder.decode(guige)).append("  ").append(key).toString();
            }
            if (bzguige != null) {

                newGuigeStr = new StringBuffer(URLDecoder.decode(bzguige)).append("  ").append(key).toString();
            }

            option2 = " {title:{text: '" + splitString(newGuigeStr) + "',left:'center',textStyle:{fontSize:10}},tooltip: {trigger: 'axis', textStyle:{fontSize:13}},calculable : true,legend: {top: 'bottom',data: ['中标价（最高价）','中标价（中位数）','中标价（平均价）','中标价（最低价）' ]}, "

                    + "xAxis: [{type:'category', axisTick:{alignWithLabel:true},axisLabel:{interval:'0',fontSize:12 ,rotate:'60',showMaxLabel: true }, data:"
                    + dateStr1
                    + ",}],"
                    + "yAxis:[{type: 'value',axisLabel: {interval:'0',fontSize:11  ,showMaxLabel:true},name: '中标价（元）',splitLine:{show: false},position: 'left'}],grid:{left:'11%',right: '5%',bottom: '33%'},dataZoom:[{height:20,show: true,left: 'center',zoomLock:true,bottom:'15%', startValue:0, endValue:9}],"

                    + "series:[ {name: '中标价（最高价）', type: 'bar',itemStyle:{normal : { color:'#3A57ED'}} , areaStyle:{normal : {color:'#3A57ED'}},         data:["
                    + hospitalStr1
                    + "] },     { name: '中标价（中位数）', type: 'bar',itemStyle:{normal : { color:'#9181F5'}} , areaStyle:{normal : {color:'#9181F5'}},          data: ["
                    + minStr1
                    + "] },     { name: '中标价（平均价）', type: 'bar',itemStyle:{normal : { color:'#76A3EE'}} , areaStyle:{normal : {color:'#76A3EE'}},            data: ["
                    + maxStr1
                    + " ]},     { name: '中标价（最低价）', type: 'bar',itemStyle:{normal : { color:'#C4D3FE'}} , areaStyle:{normal : {color:'#C4D3FE'}},            data: ["
                    + averageStr1
                    + "] }]}";

            LogUtil.e("option-->" + option2);
            if (hospitalStr.size() > 1) {
                web.setOption(option2, 1);
            } else {
                web.setOption(option2, 0);
            }
            upLoadFirebaseAnalytics("地区维度分析");
            web.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        scrollView.requestDisallowInterceptTouchEvent(false);
                    } else {
                        scrollView.requestDisallowInterceptTouchEvent(true);
                    }

                    return false;
                }
            });
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds the heatmap with provinces on x and years on y. The tooltip reads the second-to-last
     * element of each data point as an index into the year list and the last element as the value
     * shown.
     */
    private void setreliwebArea(String title, List<String> provinces, List<String> years, ArrayList<Integer[]> data, EChartsWebView03 web) {
        web.clear();
        try {
            String newGuigeStr = title;
            if (guige != null) {
                newGuigeStr = new StringBuffer(URLDecoder.decode(guige)).append("  ").append(title).toString();
            }
            if (bzguige != null) {
                newGuigeStr = new StringBuffer(URLDecoder.decode(bzguige)).append("  ").append(title).toString();
            }
            String keyStr = JsonUtils.arrayToJson(provinces);
            String yearStr = JsonUtils.arrayToJson(years);
            String dataStr = JsonUtils.arrayToJson(data);
            LogUtil.e(" --keyStr1--->" + keyStr);
            LogUtil.e(" --yearStr--->" + yearStr);
            LogUtil.e(" --dataStr--->" + dataStr);
            String bbZBzuStr = splitString(newGuigeStr);
            // Title and axis fonts here are about twice those of the other charts; the
            // wide-viewport settings in initInfo apply only to this view.
            option3 = "{title:{text: '" + bbZBzuStr + "',left:'center',textStyle:{fontSize:25}}, tooltip: {        position: 'top',        formatter: function(params) {            var res = '省份:'+ params.name +'<br/>';            let valueStr = params.value;            let n =  valueStr.length;            for (var i = 0; i < n; i++) {                if (i == n - 2) {                    let yn = valueStr[i];                    var ydata = " + yearStr + ";                    res = res + '年份:' + ydata[yn] + '<br/>';                }                if (i == n - 1) {                    res = res + '数值:' + valueStr[i] + '<br/>';                }            }            return res;        },    textStyle:{fontSize:25}}, xAxis: {type: 'category' ,axisLabel: {interval:'0',fontSize:20 ,rotate:'60',showMaxLabel:true},data: "
                    + keyStr
                    + ",splitArea: {show: true}},yAxis: {type: 'category',axisLabel: {interval:'0',fontSize:20,   showMaxLabel:true},splitLine:{show: false},data: "
                    + yearStr
                    + ",splitArea: {show: true}},visualMap: {itemHeight: 300,min: 0,max: 83,calculable: true,left: 'right',y: 'center' ,color: ['#3A57ED','#ffffff']},series: [{name: '',type: 'heatmap',data: "
                    + dataStr
                    + " ,label: {normal: {show: true,color:'#333333'}},itemStyle: {emphasis: {shadowBlur: 10, color:'#FF3352'}}}]}";

            LogUtil.e("options-s->" + option3);
            if (data.size() > 1) {
                web.setOption(option3, 1);
            } else {
                web.setOption(option3, 0);
            }
            upLoadFirebaseAnalytics("中标地区热力图");
            web.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        scrollView.requestDisallowInterceptTouchEvent(false);
                    } else {
                        scrollView.requestDisallowInterceptTouchEvent(true);
                    }
                    return false;
                }
            });

        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }

    }


    @OnClick({R.id.relate_00, R.id.relate_01, R.id.relate_02, R.id.relate_03,
            R.id.text00_save, R.id.text00_fullscreen,
            R.id.text01_save, R.id.text01_fullscreen,
            R.id.text02_save, R.id.text02_fullscreen,
            R.id.text03_save, R.id.text03_fullscreen
            , R.id.ll00_text_area, R.id.ll00_text_com, R.id.ll01_text_area, R.id.ll01_text_time
            , R.id.ll02_text_com, R.id.ll02_text_time
            , R.id.tv_comfir, R.id.tv_home_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comfir:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("精准分析", "选择具体规格", commonId,
                        new StringBuffer(title).append("_企业_精准分析").toString());
                // The popup is rebuilt before showing so its second group matches the current
                // spec.
                if (arrayListFilter.size() > 1) {
                    initPopFilter(arrayListFilter);
                    popWindow.show();
                }
                break;


            case R.id.tv_home_search:
                Intent intent = new Intent(getActivity(), AnalySisDbSearchAct.class);
                intent.putExtra("type", "drug_yaopinzhongbiao");
                intent.putExtra("href", href);
                intent.putExtra("search", tvHomeSearch.getText().toString());
                // Request code 17; the result is handled outside this method.
                startActivityForResult(intent, 17);
                break;
            // Each picker button sets its routing flag before showing, because the shared picker's
            // listener reads the flag on selection.
            case R.id.ll00_text_area:
                is_area_first = true;
                pvAreaOptions.show();
                break;
            case R.id.ll00_text_com:
                is_com_first = true;
                pvComOptions.show();
                break;
            case R.id.ll01_text_area:
                is_area_first = false;
                pvAreaOptions.show();
                break;
            case R.id.ll01_text_time:
                is_time_first = true;
                pvTimeOptions.show();
                break;
            case R.id.ll02_text_com:
                is_com_first = false;
                pvComOptions.show();
                break;
            case R.id.ll02_text_time:
                is_time_first = false;
                pvTimeOptions.show();
                break;
            case R.id.relate_00:
                upLoadFirebaseAnalytics("时间维度分析");
                // Each toggle flips the section, its divider view and its plus or minus icon
                // together, and logs the section name whichever way it goes.
                if (liner00.getVisibility() == View.VISIBLE) {
                    img00.setImageResource(R.drawable.icon_add_litter);
                    liner00.setVisibility(View.GONE);
                    view0.setVisibility(View.GONE);

                } else {
                    img00.setImageResource(R.drawable.icon_minus);
                    liner00.setVisibility(View.VISIBLE);
                    view0.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.relate_01:
                upLoadFirebaseAnalytics("企业维度分析");
                if (liner01.getVisibility() == View.VISIBLE) {
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner01.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);

                } else {
                    img01.setImageResource(R.drawable.icon_minus);
                    liner01.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.relate_02:
                upLoadFirebaseAnalytics("地区维度分析");
                if (liner02.getVisibility() == View.VISIBLE) {
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                } else {
                    img02.setImageResource(R.drawable.icon_minus);
                    liner02.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.relate_03:
                upLoadFirebaseAnalytics("中标地区热力图");
                if (liner03.getVisibility() == View.VISIBLE) {
                    img03.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                } else {
                    img03.setImageResource(R.drawable.icon_minus);
                    liner03.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.text00_save:
                upLoadonFirebaseAnalyticsClick("时间维度分析", "保存");
                // Saves an image of the chart's web view under a fixed name for that section.
                DrawPictureUtil.canvasBitmap(getContext(), web00, "药品中标_药品分析_时间维度分析");
                break;
            case R.id.text00_fullscreen:
                Intent intent1 = new Intent(getActivity(), LargetActivty.class);
                intent1.putExtra("title", "时间维度分析");
                intent1.putExtra("option", option0);
                startActivity(intent1);
                break;
            case R.id.text01_save:
                upLoadonFirebaseAnalyticsClick("企业维度分析", "保存");
                DrawPictureUtil.canvasBitmap(getContext(), web01, "药品中标_药品分析_企业维度分析");
                break;
            case R.id.text01_fullscreen:
                Intent intent2 = new Intent(getActivity(), LargetActivty.class);
                intent2.putExtra("option", option1);
                startActivity(intent2);
                break;
            case R.id.text02_save:
                upLoadonFirebaseAnalyticsClick("地区维度分析", "保存");
                DrawPictureUtil.canvasBitmap(getContext(), web02, "药品中标_药品分析_地区维度分析");
                break;
            case R.id.text02_fullscreen:
                Intent intent4 = new Intent(getActivity(), LargetActivty.class);
                intent4.putExtra("type", "area");
                intent4.putExtra("option", option2);
                startActivity(intent4);
                break;
            case R.id.text03_save:
                upLoadonFirebaseAnalyticsClick("中标地区热力图", "保存");
                DrawPictureUtil.canvasBitmap(getContext(), web03, "药品中标_药品分析_中标地区热力图");
                break;
            case R.id.text03_fullscreen:
                Intent intent5 = new Intent(getActivity(), LargetActivty.class);
                intent5.putExtra("option", option3);
                startActivity(intent5);
                break;
        }

    }

    /**
     * A null argument re-runs everything for the current name and keeps the spec filters. A new
     * name replaces it, clears guige and bzguige from every map and field, and sends the summary
     * request with true. Both paths ask for new filters and all four charts.
     */
    public void setName(String data) {
        if (data == null) {
            tvHomeSearch.setText(name);
            hashMapTime.put("name", name);
            hashMapCom.put("name", name);
            hashMapFirtst.put("name", name);
            hashMapArea.put("name", name);
            hashMapTj.put("name", name);
            mvpPresenter.onYpfxfilter(name);
            mvpPresenter.onYpfxtj(name, false);
            mvpPresenter.onYpfxTime(hashMapTime);
            mvpPresenter.onYpfxCom(hashMapCom);
            mvpPresenter.onYpfxFirst(hashMapFirtst);
            mvpPresenter.onYpfxArea(hashMapArea);
        } else {
            name = data;
            tvHomeSearch.setText(data);
            mvpPresenter.onYpfxfilter(data);
            guige = null;
            hashMapTime.remove("guige");
            hashMapCom.remove("guige");
            hashMapFirtst.remove("guige");
            hashMapArea.remove("guige");

            // bzguige is removed from hashMapTj both here and a few lines below.
            hashMapTj.remove("bzguige");

            bzguige = null;
            hashMapTime.remove("bzguige");
            hashMapCom.remove("bzguige");
            hashMapFirtst.remove("bzguige");
            hashMapArea.remove("bzguige");
            hashMapTj.remove("bzguige");

            mvpPresenter.onYpfxtj(name, true);
            hashMapTime.put("name", name);
            hashMapCom.put("name", name);
            hashMapFirtst.put("name", name);
            hashMapArea.put("name", name);
            hashMapTj.put("name", name);
            mvpPresenter.onYpfxTime(hashMapTime);
            mvpPresenter.onYpfxCom(hashMapCom);
            mvpPresenter.onYpfxFirst(hashMapFirtst);
            mvpPresenter.onYpfxArea(hashMapArea);
        }
    }

    @Override
    public void onClickEmpty() {
        pageStateManager.showLoading();
        if (hashMap != null) {
            mvpPresenter.onMostNum(hashMap);
        } else {
            hashMap = new HashMap<>();
            mvpPresenter.onMostNum(hashMap);
        }
        if (noPerssionBean == null) {
            mvpPresenter.onConfigView(href);
        }

    }

    @Override
    public void onClickErr() {
        pageStateManager.showLoading();
        if (hashMap != null) {
            mvpPresenter.onMostNum(hashMap);
        } else {
            hashMap = new HashMap<>();
            mvpPresenter.onMostNum(hashMap);
        }

        if (noPerssionBean == null) {
            mvpPresenter.onConfigView(href);
        }

    }

    /**
     * Logs a view event under a fixed category, using the section name as the label.
     */
    private void upLoadFirebaseAnalytics(String params) {
        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("药品_精准分析", params, commonId, title);
    }

    /**
     * Logs a click on a section control, with the fragment title plus a fixed suffix as the page
     * label.
     */
    private void upLoadonFirebaseAnalyticsClick(String blockno, String locale) {
        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(blockno, locale, commonId, new StringBuffer(title).append("_药品_精准分析").toString());
    }

    /**
     * Forwards notifyEchart to all four chart views once; later calls do nothing.
     */
    public void notifyEchart() {

        if (!is_notifyed) {
            is_notifyed = true;
            web00.notifyEchart();
            web01.notifyEchart();
            web02.notifyEchart();
            web03.notifyEchart();
        }


    }

    /**
     * Quotes each value as a JavaScript string for a literal array body. Nulls become empty
     * strings, and escapeEcmaScript escapes quotes and backslashes. Example: "12.5", null and O'x
     * give '12.5','','O\'x'. An empty list gives an empty string, so the option gets [].
     */
    private static String joinJsStrings(List<String> values) {
        List<String> quoted = new ArrayList<>();
        for (String value : values) {
            quoted.add("'" + StringEscapeUtils.escapeEcmaScript(StringUtils.defaultString(value)) + "'");
        }
        return StringUtils.join(quoted, ",");
    }

    /**
     * Maximum characters per chart-title line used by splitString.
     */
    private static final int CNT = 40;

    // Breaks a chart title into CNT-character chunks joined by an escaped "\n" for the JS option string.
    public String splitString(String str) {
        // Splits before escaping, so 40 counts raw characters and no escape sequence is cut apart.
        // Example: 95 characters give (95 + 39) / 40 = 3 pieces of 40, 40 and 15. A string of
        // exactly 40 characters takes the else branch and stays one line; null returns an empty
        // title.
        String newStr = "";
        if (str == null) {
            return "";
        }
        if (str.length() > CNT) {
            int len = (str.length() + CNT - 1) / CNT;
            for (int i = 0; i < len; i++) {
                if (i == len - 1) {
                    newStr = newStr + StringEscapeUtils.escapeEcmaScript(str.substring(i * CNT));
                } else {
                    newStr = newStr + StringEscapeUtils.escapeEcmaScript(str.substring(i * CNT, (i * CNT) + CNT)) + "\\n";
                }
            }
        } else {
            newStr = StringEscapeUtils.escapeEcmaScript(str);
        }
        return newStr;
    }

}
