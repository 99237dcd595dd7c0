/*
 * Android fragment that shows a company's winning-bid analysis: a horizontal strip of summary
 * cards and three ECharts charts (bar by variety, line by year, heatmap by region), each drawn in
 * a web view from a JavaScript option string built here. onViewCreated either starts loading
 * through the presenter or, when a visualization restriction was passed in, shows a placeholder
 * instead. The presenter's onMostNum reply seeds the shared "name" filter into two request maps,
 * which the two option pickers then extend with "first" or "year" before asking for refreshed
 * charts. Presenter callbacks switch each chart section between its chart and its empty
 * placeholder, and page states (loading, empty, error, permission) go through the manager built by
 * DBProession.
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
import com.google.gson.JsonObject;
import com.valderel.android.R;
import com.valderel.android.adapter.WindDbComAdapter;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.modle.WinDidDbDurgAnalyzeMostNumModel;
import com.valderel.android.modle.WindidDbYpfxQiYeModel;
import com.valderel.android.proession.DBProession;
import com.valderel.android.proession.PageStateManagerClick;
import com.valderel.android.ui.danbiao_databse.preview.DataBaseTempView;
import com.valderel.android.ui.intelligent_analysis_db.AnalySisDbSearchAct;
import com.valderel.android.util.DrawPictureUtil;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.web.EChartsWebView03;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter view for the company analysis screen; all data arrives through the
 * WinDidDbCommAnalyzeDate.View callbacks below and is pushed into the bound views.
 */
public class WinDidDbCommAnalyzeFragment extends BaseFragment<WinDidDbCommAnalyzePresenter> implements PageStateManagerClick, WinDidDbCommAnalyzeDate.View{


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.slide_indicator_point)
    SeekBar seekBar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.web_00)
    EChartsWebView03 web00;
    @BindView(R.id.web_01)
    EChartsWebView03 web01;
    @BindView(R.id.web_02)
    EChartsWebView03 web02;

    @BindView(R.id.img00)
    ImageView img00;
    @BindView(R.id.view0)
    View view0;
    @BindView(R.id.text_liner00)
    LinearLayout textLiner00;
    @BindView(R.id.img01)
    ImageView img01;
    @BindView(R.id.view01)
    View view01;
    @BindView(R.id.text_liner01)
    LinearLayout textLiner01;
    @BindView(R.id.img02)
    ImageView img02;
    @BindView(R.id.view02)
    View view02;
    @BindView(R.id.text_liner02)
    LinearLayout textLiner02;
    @BindView(R.id.liner_00)
    LinearLayout liner00;
    @BindView(R.id.liner_01)
    LinearLayout liner_01;
    @BindView(R.id.liner_02)
    LinearLayout liner_02;

    @BindView(R.id.viewstub_liner_00)
    LinearLayout viewstubLiner00;
    @BindView(R.id.viewstub_liner_01)
    LinearLayout viewstubLiner01;
    @BindView(R.id.viewstub_liner_02)
    LinearLayout viewstubLiner02;
    @BindView(R.id.tv_bidding_area)
    TextView tvBiddingArea;
    @BindView(R.id.tv_bidding_time)
    TextView tvBiddingTime;
    @BindView(R.id.tv_home_search)
    TextView tvHomeSearch;
    @BindView(R.id.temp_view)
    DataBaseTempView tempView;

    /**
     * Backs the horizontal summary-card list; filled by onLoadData(WindidDbYpfxQiYeModel) with at
     * most four cards.
     */
    private WindDbComAdapter windDbComAdapter;
    /**
     * Two single-column pickers; ll01_text_area opens pvPzOptions and ll00_text_time opens
     * pvTimeOptions.
     */
    private OptionsPickerView pvPzOptions, pvTimeOptions;
    /**
     * Picker rows rebuilt on each onLoadData(WindidDbYpfxQiYeModel); index 0 is always "全部", which
     * the listeners treat as "no filter".
     */
    private ArrayList<String> optionsPzItem = new ArrayList<>();
    private ArrayList<String> optionsTimeItem = new ArrayList<>();
    /**
     * Name picked from the onMostNum reply; setName falls back to it when no filter condition is
     * given.
     */
    private String name;
    /**
     * Request map for onYpfxQiYepz: "name" plus an optional "year" set by the time picker.
     * Recreated empty by each initRec call.
     */
    private HashMap<String, String> hashMapPZ;
    /**
     * Request map for onYpfxQiYetime: "name" plus an optional "first" set by the variety picker.
     * Recreated empty by each initRec call.
     */
    private HashMap<String, String> hashMapTime;
    /**
     * option0 to option2 keep the last option string sent to each chart so the fullscreen buttons
     * can pass it on; they stay null until that chart has been drawn.
     */
    private String option0, option1, option2, commonId, title, href;


    //屏幕高度
    private int screenHeight ;
    //屏幕宽度
    private int screenWidth ;



    /**
     * Guards notifyEchart so the three charts are notified at most once per fragment instance.
     */
    private boolean is_notifyed=false;


    /**
     * Request map for onMostNum, taken from the "data" argument; setFilter adds or removes its
     * "filter_condition" entry.
     */
    private HashMap<String, String> hashMap;
    /**
     * Restriction passed in as the "visualization" argument; when set, onViewCreated shows the
     * placeholder and skips loading, and the retry handlers skip the config request.
     */
    private ConfigViewModel.DataBean.NorulesBean.NoPerssionBean noPerssionBean;

    /**
     * Owns the page-state manager wrapped around the scroll view; noPression also uses it to set
     * the permission tip.
     */
    private DBProession mDbPerossPageState;

    @Override
    protected WinDidDbCommAnalyzePresenter createPresenter() {
        // The presenter receives this fragment as its view, so every request below is answered
        // through this class's callbacks.
        return new WinDidDbCommAnalyzePresenter(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the arguments: the request map, href, title, commonId and an optional restriction
        // bean; missing commonId and map become an empty string and an empty map.
        Bundle arguments = getArguments();
        if (arguments != null) {
            hashMap = (HashMap<String, String>) arguments.getSerializable("data");
            href = arguments.getString("href");
            title = arguments.getString("title");

            commonId = arguments.getString("commonId");
            Serializable visualization = arguments.getSerializable("visualization");
            if(null != visualization)
                noPerssionBean=(ConfigViewModel.DataBean.NorulesBean.NoPerssionBean)visualization;

            if (commonId == null) {
                commonId = "";
            }
            if (hashMap == null) {
                hashMap = new HashMap<>();
            }

        }
        // With no restriction, loading starts with the most-frequent-name request and the config
        // request; otherwise only the placeholder with the restriction's tips and rule is shown.
        if(null == noPerssionBean  ) {
            mvpPresenter.onMostNum(hashMap);
            mvpPresenter.onConfigView(href);

        }else{
            tempView.showTempView(getActivity(),noPerssionBean.getTips(),noPerssionBean.getRule(),R.drawable.zb_qyfx,commonId);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused across onCreateView calls; before it is returned it
        // is detached from any earlier parent, because a view can have only one parent.
        if (view == null)
            view = inflater.inflate(R.layout.fragment_windidcomm_analy, container, false);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding must come before the init methods, which all touch bound views. initRec also
        // creates the two filter maps that onMostNum later writes to.
        ButterKnife.bind(this, view);
        initInfo();
        initRec();
        initPv();
        return view;
    }

    private void initInfo() {
        Bundle args = getArguments();
        // An argument commonId wins; otherwise an existing value is kept, and only a null becomes
        // an empty string, so DBProession never gets null.
        if (args != null && args.getString("commonId") != null) {
            commonId = args.getString("commonId");
        } else if (commonId == null) {
            commonId = "";
        }
        mDbPerossPageState=new DBProession(getActivity(),scrollView,null,commonId,this);
        // Exposes the DBProession manager through the inherited pageStateManager field used by the
        // loading, empty, error and permission callbacks.
        pageStateManager=mDbPerossPageState.pageStateManager;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(dm);
        // The heatmap uses large fonts (22 to 25), so its web view lays out at a wide viewport and
        // zooms out to fit the screen.
        web02.getSettings().setUseWideViewPort(true);
        web02.getSettings().setLoadWithOverviewMode(true);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

    }


    /**
     * 初始化recycler
     */
    private void initRec() {

        windDbComAdapter = new WindDbComAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(windDbComAdapter);
        // The seek bar is only a scroll indicator under the card list, so every kind of user input
        // on it is turned off.
        seekBar.setThumbOffset(0);
        seekBar.setClickable(false);
        seekBar.setEnabled(false);
        seekBar.setSelected(false);
        seekBar.setFocusable(false);

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int offset = recycler.computeHorizontalScrollExtent();//当前屏幕可见区域
                int range = recycler.computeHorizontalScrollRange();//总长度
                int offset1 = recycler.computeHorizontalScrollOffset();//当前滚动偏移量
                // The maximum is the largest possible scroll offset (total length minus visible
                // width). For example, range 1500 and extent 1000 give max 500, and after
                // scrolling 200 px the progress is 200, so the thumb sits at 40%.
                seekBar.setMax(range - offset);
                // RecyclerView reports dx of 0 after a layout pass, for example when data changes;
                // the indicator then goes back to the start. Scrolling either way sets it to the
                // real offset.
                if (dx == 0) {
                    seekBar.setProgress(0);
                } else if (dx > 0) {
                    seekBar.setProgress(offset1);
                } else if (dx < 0) {
                    seekBar.setProgress(offset1);
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        //两个条件集合
        hashMapPZ = new HashMap<>();
        hashMapTime = new HashMap<>();

    }

    /**
     * Puts the "filter_condition" entry from map into the request map, or removes it when map or
     * that entry is null. Either way the most-frequent-name request is sent again with the updated
     * map.
     */
    public void setFilter(HashMap<String, String> map) {
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        if (map != null && map.get("filter_condition") != null) {
            hashMap.put("filter_condition", map.get("filter_condition"));
            mvpPresenter.onMostNum(hashMap);

        } else {
            hashMap.remove("filter_condition");
            mvpPresenter.onMostNum(hashMap);
        }

    }

    @Override
    public void onMostNum(WinDidDbDurgAnalyzeMostNumModel winDidDbDurgAnalyzeMostNumModel) {
        // Only the first entry's key is used. A null or empty list leaves name, the search text
        // and both filter maps unchanged.
        if (winDidDbDurgAnalyzeMostNumModel.getData().getGuifanqiyezhongbiao() != null && winDidDbDurgAnalyzeMostNumModel.getData().getGuifanqiyezhongbiao().size() > 0) {
            this.name = winDidDbDurgAnalyzeMostNumModel.getData().getGuifanqiyezhongbiao().get(0).getKey();
            tvHomeSearch.setText(name);
            // A null key is shown as the search text but never written into the filter maps.
            if (name != null) {
                hashMapTime.put("name", name);
                hashMapPZ.put("name", name);
            }
        }
    }

    @Override
    public void onLoadData(WindidDbYpfxQiYeModel windidDbYpfxQiYeModel) {
        // Both picker lists are rebuilt from scratch, so options from an earlier reply never
        // remain.
        optionsPzItem.clear();
        optionsTimeItem.clear();
        for (WindidDbYpfxQiYeModel.DataBean.FirstOptionBean optionBean : windidDbYpfxQiYeModel.getData().getFirst_option()) {
            optionsPzItem.add(optionBean.getKey());
        }
        optionsPzItem.add(0, "全部");
        pvPzOptions.setPicker(optionsPzItem);
        for (WindidDbYpfxQiYeModel.DataBean.YearBean yearBean : windidDbYpfxQiYeModel.getData().getYear()) {
            optionsTimeItem.add(yearBean.getKey());
        }
        // Years are sorted as strings in descending order before "全部" goes in front. For example,
        // 2019, 2021, 2020 become 全部, 2021, 2020, 2019.
        Collections.sort(optionsTimeItem, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o2.compareTo(o1);
            }
        });
        optionsTimeItem.add(0, "全部");
        pvTimeOptions.setPicker(optionsTimeItem);

        // Cards are added in a fixed order: the yppg value, the first value, the res top bean as
        // it is, then a copy of the res low bean. Each one is skipped when its source is null.
        ArrayList<WindidDbYpfxQiYeModel.DataBean.ResBean.TopBean> topBeans = new ArrayList<>();
        if (windidDbYpfxQiYeModel.getData() != null && windidDbYpfxQiYeModel.getData().getYppg() != null) {
            WindidDbYpfxQiYeModel.DataBean.ResBean.TopBean topBean = new WindidDbYpfxQiYeModel.DataBean.ResBean.TopBean();
            topBean.setFeiyong(String.valueOf(windidDbYpfxQiYeModel.getData().getYppg().getValue()));

            topBeans.add(topBean);
        }

        if (windidDbYpfxQiYeModel.getData() != null && windidDbYpfxQiYeModel.getData().getFirst() != null) {
            WindidDbYpfxQiYeModel.DataBean.ResBean.TopBean topBean = new WindidDbYpfxQiYeModel.DataBean.ResBean.TopBean();
            topBean.setFeiyong(String.valueOf(windidDbYpfxQiYeModel.getData().getFirst().getValue()));
            topBeans.add(topBean);
        }

        if (windidDbYpfxQiYeModel.getData() != null && windidDbYpfxQiYeModel.getData().getRes() != null && windidDbYpfxQiYeModel.getData().getRes().getTop() != null) {

            topBeans.add(windidDbYpfxQiYeModel.getData().getRes().getTop());
        }
        if (windidDbYpfxQiYeModel.getData() != null && windidDbYpfxQiYeModel.getData().getRes() != null && windidDbYpfxQiYeModel.getData().getRes().getLow() != null) {
            WindidDbYpfxQiYeModel.DataBean.ResBean.TopBean topBean = new WindidDbYpfxQiYeModel.DataBean.ResBean.TopBean();
            topBean.setApprovaldate(windidDbYpfxQiYeModel.getData().getRes().getLow().getApprovaldate());
            topBean.setFeiyong(windidDbYpfxQiYeModel.getData().getRes().getLow().getFeiyong());
            topBean.setFirst(windidDbYpfxQiYeModel.getData().getRes().getLow().getFirst());
            topBean.setGuifanguige(windidDbYpfxQiYeModel.getData().getRes().getLow().getGuifanguige());
            topBean.setGuifanname(windidDbYpfxQiYeModel.getData().getRes().getLow().getGuifanname());

            topBeans.add(topBean);
        }
        // When no card source is present, the adapter is not touched and the previous cards stay
        // on screen.
        if (topBeans.size() > 0) {
            windDbComAdapter.setDataList(topBeans);
            windDbComAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onLoadData(String chartTitle, ArrayList<String> downData, ArrayList<String> upData) {

        // An empty category list shows the "no data" stub and hides the chart and its save and
        // fullscreen row. Data forces the section open before the chart is drawn. The same pattern
        // repeats for the other two sections.
        if (downData.size() == 0) {
            viewstubLiner00.setVisibility(View.VISIBLE);
            web00.setVisibility(View.GONE);
            textLiner00.setVisibility(View.GONE);

        } else {
            liner00.setVisibility(View.VISIBLE);
            viewstubLiner00.setVisibility(View.GONE);
            web00.setVisibility(View.VISIBLE);
            textLiner00.setVisibility(View.VISIBLE);
            setreliWebPz(chartTitle,downData, upData);
        }


    }

    @Override
    public void onLoadData1(String chartTitle, ArrayList<String> downData, ArrayList<String> upData) {

        if (downData.size() == 0) {
            viewstubLiner01.setVisibility(View.VISIBLE);
            web01.setVisibility(View.GONE);
            textLiner01.setVisibility(View.GONE);

        } else {
            liner_01.setVisibility(View.VISIBLE);
            viewstubLiner01.setVisibility(View.GONE);
            web01.setVisibility(View.VISIBLE);
            textLiner01.setVisibility(View.VISIBLE);

            setreliwebTime(chartTitle,downData,upData);

        }
    }

    /**
     * data holds the heatmap's x categories, data1 its y categories and data2 the cell triples;
     * only an empty data selects the stub.
     */
    @Override
    public void onLoadData(String chartTitle, List<String> data, List<String> data1, ArrayList<Integer[]> data2) {
        if (data.size() == 0) {
            viewstubLiner02.setVisibility(View.VISIBLE);
            web02.setVisibility(View.GONE);
            textLiner02.setVisibility(View.GONE);

        } else {
            liner_02.setVisibility(View.VISIBLE);
            viewstubLiner02.setVisibility(View.GONE);
            web02.setVisibility(View.VISIBLE);
            textLiner02.setVisibility(View.VISIBLE);
            setreliwebArea(chartTitle,data, data1, data2);
        }
    }


    @Override
    public void noPression(BaseModel model) {
        // Sets the permission tip from the model and title with type 1, then switches the page to
        // the permission-denied state.
        mDbPerossPageState.setNoPessionTip(model,title,1);
        pageStateManager.showPermissionDenied();
    }

    private void initPv() {
        pvPzOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Row 0 ("全部") removes the "first" key so the request is not filtered by variety;
                // any other row stores that row's text. The time request is then sent and the
                // label updated.
                if (options1 == 0) {
                    hashMapTime.remove("first");
                } else {
                    hashMapTime.put("first", optionsPzItem.get(options1));
                }

                mvpPresenter.onYpfxQiYetime(hashMapTime);
                tvBiddingArea.setText(optionsPzItem.get(options1));

            }
        }).build();

        pvTimeOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Row 0 removes "year"; any other row stores that year. Then onYpfxQiYepz is sent
                // with hashMapPZ and the time label is updated.
                if (options1 == 0) {
                    hashMapPZ.remove("year");
                } else {
                    hashMapPZ.put("year", optionsTimeItem.get(options1));
                }
                mvpPresenter.onYpfxQiYepz(hashMapPZ);
                tvBiddingTime.setText(optionsTimeItem.get(options1));
            }
        }).build();
    }

    private void setreliWebPz(String chartTitle,ArrayList<String> downData, ArrayList<String> upData) {
        web00.clear();
        try {

            // chartTitle goes into the JavaScript between single quotes as it is; downData becomes
            // the x categories and upData the bar values. dataZoom starts on categories 0 to 9,
            // and zoomLock keeps that window's width fixed, so the user can only pan.
            option0 ="{" +
                    "title: {text: '" + chartTitle + "',left:'center',textStyle:{fontSize:12}}," +
                    "grid: {left: '10%',right: '2%',bottom: '42%'}," +
                    "dataZoom: [{height:20,show: true,zoomLock:true,left: 'center',bottom:30,startValue:0,endValue:9}],"+
                    "tooltip: {" +
                    "trigger: 'axis' " +
                    "}," +
                    "legend: [{ orient: 'horizontal',top: 'bottom', textStyle:{fontSize:11}, align: 'left',  data: ['中标地区数量'] }]," +
                    " xAxis: [" +
                    "{" +
                    "type: 'category'," +
                    "axisTick: {alignWithLabel: true}," +
                    "    axisLabel: {interval:'0',fontSize:11,rotate:'60',showMaxLabel: true }," +
                    "data:    " + JsonUtils.arrayToJson(downData) +
                    " }" +
                    "]," +
                    "yAxis: [{" +
                    "splitLine:{show: false}," +
                    "type: 'value'," +
                    "name: '中标品种数\\n量（个）',axisLabel: {interval:'0',fontSize:11 ,showMaxLabel:true}," +
                    "position: 'left'}]," +
                    "series: [" +
                    "{name: '中标地区数量'," +
                    "type: 'bar',color:'#3A57ED',                    data: " + JsonUtils.arrayToJson(upData) + "}]}";
            // The second argument to setOption is 1 when there is more than one value and 0
            // otherwise; the analytics event is sent only after a successful setOption.
            if (upData.size() > 1) {
                web00.setOption(option0,1);
            } else {
                web00.setOption(option0,0);
            }
            upLoadFirebaseAnalytics("品种维度分析");
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }

    }

    private void setreliwebTime(String chartTitle,ArrayList<String> downData, ArrayList<String> upData) {

        web01.clear();
        try {
            // Same structure as the variety chart, but as a single line series: downData holds the
            // x labels and upData the y values.
            option1 = " {" +
                    "title: {text: '" + chartTitle + "',left:'center',textStyle:{fontSize:12}}," +
                    "grid: {left:'10%',right: '2%',bottom:'28%'} " +
                    ",tooltip: {trigger: 'axis' , textStyle:{fontSize:12}}," +
                    "dataZoom: [{height:20,show: true,zoomLock:true,startValue:0,endValue:9 ,bottom:30}], " +
                    "legend: [{ orient: 'horizontal', top: 'bottom',textStyle:{fontSize:11}, align: 'left',  data: ['中标品种数量'] }]," +
                    "xAxis: {" +
                    "axisTick: {alignWithLabel: true}," +
                    "axisLabel:{interval:'0',fontSize:12 ,rotate:'60',showMaxLabel: true }," +
                    "type: 'category'," +
                    "data:" + JsonUtils.arrayToJson(downData) +
                    "}," +
                    "yAxis: {axisLabel: {interval:'0',fontSize:11 ,showMaxLabel:true}," +
                    "type: 'value',splitLine:{show: false}," +
                    "name: '中标品种数\\n量（个）',"+
                    "position: 'left'}," +
                    "series: { " +
                    "name: '中标品种数量',itemStyle:{normal : { color:'#46B2FC'}}  ," +
                    "type: 'line'," +
                    "data: " +
                    JsonUtils.arrayToJson(upData) +
                    "}}";
            if (upData.size() > 1) {
                web01.setOption(option1,1);
            } else {
                web01.setOption(option1,0);
            }
            upLoadFirebaseAnalytics("时间维度分析");
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
    }

    private void setreliwebArea(String chartTitle,List<String> data, List<String> data1, ArrayList<Integer[]> data2) {
        web02.clear();
        try {
            String xValuejson = JsonUtils.arrayToJson(data);
            String Yvalue = JsonUtils.arrayToJson(data1);
            // The tooltip formatter reads params.value as a cell array. Its second-to-last element
            // is an index into the y categories embedded as ydata, and its last element is the
            // value. For example, [3,1,57] with ydata ["2019","2020"] shows 年份:2020 and 数值:57.
            option2 = "{" +
                    "title:{text: '" + chartTitle + "',left:'center',textStyle:{fontSize:25}}, " +
                    "tooltip: {" +
                    "        position: 'top',"
                    + "        formatter: function(params) {" +
                    "            var res = '省份:'+ params.name +'<br/>';" +
                    "            let valueStr = params.value;" +
                    "            let n =  valueStr.length;" +
                    "            for (var i = 0; i < n; i++) {" +
                    "                if (i == n - 2) {" +
                    "                    let yn = valueStr[i];" +
                    "                    var ydata = " + Yvalue + ";" +
                    "                    res = res + '年份:' + ydata[yn] + '<br/>';" +
                    "                }" +
                    "                if (i == n - 1) {" +
                    "                    res = res + '数值:' + valueStr[i] + '<br/>';" +
                    "                }" +
                    "            }" +
                    "            return res;" +
                    "        }," +
                    "    textStyle:{fontSize:25}}," +
                    " xAxis: {" +
                    "type: 'category' ," +
                    "axisLabel: {interval:'0',fontSize:22 ,rotate:'60',showMaxLabel:true}," +
                    "data: " + xValuejson + "," +
                    "splitArea: {show: true}" +
                    "}," +
                    "yAxis: {" +
                    "type: 'category'," +
                    "axisLabel: {interval:'0',fontSize:22,   showMaxLabel:true},"
                    + "splitLine:{show: false},"
                    + "data: " + Yvalue + "," +
                    "splitArea: {show: true}" +
                    "}," +
                    "visualMap: {itemHeight: 300,min: 0,max: 83,calculable: true,left: 'right',y: 'center' ,color: ['#3A57ED','#ffffff']}," +
                    "series: [{" +
                    "name: ''," +
                    "type: 'heatmap'," +
                    "data: " + JsonUtils.arrayToJson(data2) + " ," +
                    "label: {normal: {show: true,color:'#333333'}}," +
                    "itemStyle: {emphasis: {shadowBlur: 10, color:'#FF3352'}}" +
                    "}]" +
                    "}";
            // Here the 1-or-0 argument depends on the number of cells in data2, not on the
            // category count.
            if (data2.size() > 1) {
                web02.setOption(option2,1);
            } else {
                web02.setOption(option2,0);
            }

            upLoadFirebaseAnalytics("中标地区热力图");
            // While a finger is on the heatmap, the ScrollView is told not to intercept, so drags
            // move the chart instead of the page. On ACTION_UP interception is allowed again, and
            // returning false leaves the event to the WebView.
            web02.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) { //当手指离开屏幕
                        scrollView.requestDisallowInterceptTouchEvent(false);
                    } else {
                        scrollView.requestDisallowInterceptTouchEvent(true);
                    }
                    return false;//不消费事件，继续交给WebView处理
                }
            });
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.relate_00, R.id.relate_01, R.id.relate_02, R.id.ll00_text_time,
            R.id.ll01_text_area, R.id.text00_save, R.id.text00_fullscreen, R.id.text01_save,
            R.id.text01_fullscreen, R.id.text02_save, R.id.text02_fullscreen, R.id.tv_home_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relate_00:

                // Each header click logs its section and toggles the section body and divider
                // together, swapping the icon between plus and minus.
                upLoadFirebaseAnalytics("品种维度分析");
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
                upLoadFirebaseAnalytics("时间维度分析");
                if (liner_01.getVisibility() == View.VISIBLE) {
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner_01.setVisibility(View.GONE);
                    view01.setVisibility(View.GONE);
                } else {
                    img01.setImageResource(R.drawable.icon_minus);
                    liner_01.setVisibility(View.VISIBLE);
                    view01.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.relate_02:
                upLoadFirebaseAnalytics("中标地区热力图");
                if (liner_02.getVisibility() == View.VISIBLE) {
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner_02.setVisibility(View.GONE);
                    view02.setVisibility(View.GONE);
                } else {
                    img02.setImageResource(R.drawable.icon_minus);
                    liner_02.setVisibility(View.VISIBLE);
                    view02.setVisibility(View.VISIBLE);
                }
                break;
            // ll00_text_time opens the time picker and ll01_text_area opens the variety picker.
            case R.id.ll00_text_time:
                pvTimeOptions.show();
                break;
            case R.id.ll01_text_area:
                pvPzOptions.show();
                break;

            // Save buttons log a click event, then pass the chart's web view and a fixed label to
            // DrawPictureUtil.canvasBitmap.
            case R.id.text00_save:
                upLoadonFirebaseAnalyticsClick("品种维度分析", "保存");
                DrawPictureUtil.canvasBitmap(getContext(), web00, "药品中标_企业分析_品种维度分析");
                break;
            // Fullscreen buttons pass the last option string; it is null if that chart was never
            // drawn. Only this one adds a title; the other two pass a "type" of "time" or "hot"
            // instead.
            case R.id.text00_fullscreen:
                Intent intent00 = new Intent(getActivity(), LargetActivty.class);
                intent00.putExtra("title", "品质维度分析");
                intent00.putExtra("option", option0);
                startActivity(intent00);
                break;
            case R.id.text01_save:
                upLoadonFirebaseAnalyticsClick("时间维度分析", "保存");
                DrawPictureUtil.canvasBitmap(getContext(), web01, "药品中标_企业分析_时间维度分析");
                break;
            case R.id.text01_fullscreen:
                Intent intent01 = new Intent(getActivity(), LargetActivty.class);
                intent01.putExtra("option", option1);
                intent01.putExtra("type", "time");
                startActivity(intent01);
                break;
            case R.id.text02_save:
                upLoadonFirebaseAnalyticsClick("中标地区热力图", "保存");

                DrawPictureUtil.canvasBitmap(getContext(), web02, "药品中标_企业分析_中标地区热力图");

                break;
            case R.id.text02_fullscreen:

                Intent intentText02 = new Intent(getActivity(), LargetActivty.class);
                intentText02.putExtra("type", "hot");
                intentText02.putExtra("option", option2);
                startActivity(intentText02);
                break;
            case R.id.tv_home_search:
                // Opens the search screen with the current search text and href, using request
                // code 18.
                Intent intent = new Intent(getActivity(), AnalySisDbSearchAct.class);
                intent.putExtra("type", "company_yaopinzhongbiao");
                intent.putExtra("href", href);
                intent.putExtra("search", tvHomeSearch.getText().toString());
                startActivityForResult(intent, 18);
                break;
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

    /**
     * Sends all four chart requests for one company name. A null argument uses the stored name and
     * passes false to onYpfxQiYefx; otherwise the argument is shown and passes true. Updating
     * "name" in place keeps any "year" or "first" picker selection in the maps.
     */
    public void setName(String filter_condition) {

        if (filter_condition == null) {
            tvHomeSearch.setText(name);
            mvpPresenter.onYpfxQiYefx(name, false);
            hashMapTime.put("name", name);
            hashMapPZ.put("name", name);
            mvpPresenter.onYpfxQiYepz(hashMapPZ);
            mvpPresenter.onYpfxQiYetime(hashMapTime);
            mvpPresenter.onYpfxQiYeHot(name);
        } else {
            tvHomeSearch.setText(filter_condition);
            mvpPresenter.onYpfxQiYefx(filter_condition, true);

            hashMapTime.put("name", filter_condition);
            hashMapPZ.put("name", filter_condition);

            mvpPresenter.onYpfxQiYepz(hashMapPZ);
            mvpPresenter.onYpfxQiYetime(hashMapTime);
            mvpPresenter.onYpfxQiYeHot(filter_condition);

        }
    }

    /**
     * Retry after an empty page: show loading, send onMostNum again (with a new empty map if
     * needed), and send the config request only when no restriction bean was passed in.
     */
    @Override
    public void onClickEmpty() {
        pageStateManager.showLoading();
        if (hashMap != null) {
            mvpPresenter.onMostNum(hashMap);
        } else {
            hashMap = new HashMap<>();
            mvpPresenter.onMostNum(hashMap);
        }
        if(null == noPerssionBean ){
            mvpPresenter.onConfigView(href);
        }
    }

    /**
     * Retry after a network error, with the same steps as onClickEmpty.
     */
    @Override
    public void onClickErr() {
        pageStateManager.showLoading();
        if (hashMap != null) {
            mvpPresenter.onMostNum(hashMap);
        } else {
            hashMap = new HashMap<>();
            mvpPresenter.onMostNum(hashMap);
        }
        if(null == noPerssionBean )
            mvpPresenter.onConfigView(href);

    }


    /**
     * 统计分析上报
     *
     * @param chargory 分类
     */
    private void upLoadFirebaseAnalytics(String chargory) {

        // Logs an event under the fixed category "企业_精准分析" with the given label, commonId and
        // title.
        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("企业_精准分析", chargory, commonId, title);
    }


    /**
     * 统计分析上报
     *
     * @param chargory  消息名称
     * @param chargory1 消息label
     */
    private void upLoadonFirebaseAnalyticsClick(String chargory, String chargory1) {

        // Logs the section name as the event and the action as its label, with commonId and the
        // title plus the suffix "_企业_精准分析".
        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(chargory, chargory1, commonId, new StringBuffer(title).append("_企业_精准分析").toString());
    }

    public void notifyEchart(){
        // The flag is set before notifying, so later calls do nothing even though the charts may
        // be redrawn.
        if(!is_notifyed){
            is_notifyed=true;
            web00.notifyEchart();
            web01.notifyEchart();
            web02.notifyEchart();
        }

    }


    @Override
    public void onConfigView(JsonObject json) {
        // If several exclusive rules have action "visualization", the last one wins. The bean
        // found is only shown; it is not stored in noPerssionBean, so the retry handlers still
        // send the config request.
        ConfigViewModel.DataBean.NorulesBean.NoPerssionBean localnoPerssionBean = null;
        try {
            ConfigViewModel model=JsonUtils.jsonToObject(json.toString(), ConfigViewModel.class);
            if(model.getData() != null && model.getData().getNorules() != null &&  model.getData().getNorules().getExclusive() != null){

                for(ConfigViewModel.DataBean.NorulesBean.NoPerssionBean bean:model.getData().getNorules().getExclusive()){
                    if(bean.getAction() != null && bean.getAction().equals("visualization")){
                        localnoPerssionBean= bean;
                    }
                }

            }

            if(null != localnoPerssionBean )
                tempView.showTempView(getActivity(),localnoPerssionBean.getTips(),localnoPerssionBean.getRule(),R.drawable.zb_qyfx,commonId);
        }catch (Exception e){}
    }
}
