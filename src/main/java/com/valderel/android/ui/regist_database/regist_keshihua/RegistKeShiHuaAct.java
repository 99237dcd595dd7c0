/*
 * Shows an analysis dashboard for one registration dataset: a paged row of summary cards above
 * nine collapsible sections, each drawing an ECharts chart inside an EChartsWebView. At creation
 * the request map and filters come from the launching Intent, and the presenter is asked for chart
 * data and secondary-filter options, unless a no-permission bean was passed, in which case a
 * placeholder view is shown instead. getkeshihuadata parses the response into KeShiHuaModel,
 * builds the summary cards for grouprgIndicator, and fills each section through one of the chart
 * builders or an empty-state ViewStub. Each builder serializes its Option to JSON into an optionN
 * field that the fullscreen buttons hand to LargetActivty, while the bar, pie and map buttons
 * rebuild a chart from the kept model. The filter popup edits the filter_condition entry of
 * hashMap and requests both data sets again.
 */
package com.valderel.android.ui.regist_database.regist_keshihua;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.abel533.echarts.Grid;
import com.github.abel533.echarts.Legend;
import com.github.abel533.echarts.Option;
import com.github.abel533.echarts.axis.Axis;
import com.github.abel533.echarts.axis.AxisLabel;
import com.github.abel533.echarts.axis.CategoryAxis;
import com.github.abel533.echarts.axis.ValueAxis;
import com.github.abel533.echarts.code.FontStyle;
import com.github.abel533.echarts.code.FontWeight;
import com.github.abel533.echarts.code.Orient;
import com.github.abel533.echarts.code.Position;
import com.github.abel533.echarts.code.SelectedMode;
import com.github.abel533.echarts.code.SeriesType;
import com.github.abel533.echarts.code.Trigger;
import com.github.abel533.echarts.code.X;
import com.github.abel533.echarts.data.Data;
import com.github.abel533.echarts.data.PieData;
import com.github.abel533.echarts.series.Bar;
import com.github.abel533.echarts.series.Line;
import com.github.abel533.echarts.series.Map;
import com.github.abel533.echarts.series.Pie;
import com.github.abel533.echarts.style.TextStyle;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterDataBaseKeySrceenResutl;
import com.valderel.android.adapter.AdapterKSHModel;
import com.valderel.android.adapter.ViewGKSHAdapter;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.fragment.winbid_db.LargetActivty;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.modle.KeShiHuaHeadModel;
import com.valderel.android.modle.KeShiHuaModel;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean;
import com.valderel.android.modle.ZhongBiaoModel;
import com.valderel.android.ui.danbiao_databse.preview.DataBaseTempView;
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct;
import com.valderel.android.util.DensityUtil;
import com.valderel.android.util.DrawPictureUtil;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.PutcheckUtil;
import com.valderel.android.web.EChartsWebView;
import com.valderel.android.wight.popwindow.PopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Acts as the presenter's view. The overridden callbacks getkeshihuadata, onScrennList,
 * onpression, onHideLoading and onShowNull are called from outside this class; the three state
 * callbacks near the end have empty bodies.
 */
public class RegistKeShiHuaAct extends BaseActivity<KeShiHuaPresenter> implements RegistKeShiDate.View, BaseActivity.OnStateListener {


    /**
     * Every view field below is injected by ButterKnife.bind in onCreate and is null before that
     * call. The two-digit suffix ties the views of one section together: relate_NN is the tappable
     * header, liner_NN the collapsible body, imgNN its expand icon, text_linerNN the action row,
     * web_NN the chart, viewstub_liner_NN the empty-state stub, and textNN_save, _bar, _pei and
     * _fullscreen its buttons.
     */
    @BindView(R.id.comm_back_lable)
    ImageView commBackLable;
    @BindView(R.id.comm_left_lable)
    TextView commLeftLable;
    @BindView(R.id.comm_right_lable)
    TextView commRightLable;
    @BindView(R.id.comm_title)
    TextView commTitle;
    @BindView(R.id.comm_history_lable)
    ImageView commHistoryLable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Sections by suffix, as filled in getkeshihuadata: 00 trend lines, 01 stacked status bars per
     * period, 02 and 03 vertical category bars, 05 status pie, 06 and 07 horizontal category bars,
     * 08 ranked company bars and 09 region map.
     */
    @BindView(R.id.web_00)
    EChartsWebView web00;
    @BindView(R.id.web_01)
    EChartsWebView web01;
    @BindView(R.id.web_02)
    EChartsWebView web02;
    @BindView(R.id.web_03)
    EChartsWebView web03;
    @BindView(R.id.web_05)
    EChartsWebView web05;
    @BindView(R.id.web_06)
    EChartsWebView web06;
    @BindView(R.id.web_07)
    EChartsWebView web07;
    @BindView(R.id.web_08)
    EChartsWebView web08;
    @BindView(R.id.web_09)
    EChartsWebView web09;
    @BindView(R.id.img00)
    ImageView img00;
    @BindView(R.id.liner_00)
    LinearLayout liner00;
    @BindView(R.id.img01)
    ImageView img01;
    @BindView(R.id.liner_01)
    LinearLayout liner01;
    @BindView(R.id.img02)
    ImageView img02;
    @BindView(R.id.liner_02)
    LinearLayout liner02;
    @BindView(R.id.img03)
    ImageView img03;
    @BindView(R.id.liner_03)
    LinearLayout liner03;
    @BindView(R.id.img05)
    ImageView img05;

    @BindView(R.id.liner_05)
    LinearLayout liner05;
    @BindView(R.id.img06)
    ImageView img06;
    @BindView(R.id.liner_06)
    LinearLayout liner06;
    @BindView(R.id.img07)
    ImageView img07;
    @BindView(R.id.liner_07)
    LinearLayout liner07;
    @BindView(R.id.img08)
    ImageView img08;
    @BindView(R.id.liner_08)
    LinearLayout liner08;
    @BindView(R.id.img09)
    ImageView img09;
    @BindView(R.id.liner_09)
    LinearLayout liner09;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Scrolled to the top when section 00 opens and to the bottom when section 09 opens; also
     * handed to init_view in initInfo.
     */
    @BindView(R.id.nested)
    ScrollView nested;

    /**
     * Takes the place of every chart when the Intent carries a visualization no-permission bean;
     * in that case no request is sent.
     */
    @BindView(R.id.temp_view)
    DataBaseTempView tempView;
    /**
     * Page-indicator dots for viewpager, rebuilt by grouprgIndicator; each button id is its page
     * index plus one.
     */
    @BindView(R.id.rg_indicator)
    RadioGroup radioGroup;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.text_liner00)
    LinearLayout textLiner00;
    @BindView(R.id.text_liner01)
    LinearLayout textLiner01;
    @BindView(R.id.text_liner02)
    LinearLayout textLiner02;
    @BindView(R.id.text_liner03)
    LinearLayout textLiner03;
    @BindView(R.id.text_liner05)
    LinearLayout textLiner05;
    @BindView(R.id.text_liner06)
    LinearLayout textLiner06;
    @BindView(R.id.text_liner07)
    LinearLayout textLiner07;
    @BindView(R.id.text_liner08)
    LinearLayout textLiner08;
    @BindView(R.id.text_liner09)
    LinearLayout textLiner09;
    @BindView(R.id.text00_save)
    TextView text00Save;

    @BindView(R.id.text01_save)
    TextView text01Save;
    @BindView(R.id.text02_save)
    TextView text02Save;
    /**
     * A section shows at most one of its _bar and _pei buttons: the one for the chart type not
     * drawn at the moment.
     */
    @BindView(R.id.text02_bar)
    TextView text02Bar;
    @BindView(R.id.text02_pei)
    TextView text02Pei;
    @BindView(R.id.text03_save)
    TextView text03Save;
    @BindView(R.id.text03_bar)
    TextView text03Bar;
    @BindView(R.id.text03_pei)
    TextView text03Pei;
    @BindView(R.id.text05_save)
    TextView text05Save;
    @BindView(R.id.text05_bar)
    TextView text05Bar;
    @BindView(R.id.text05_pei)
    TextView text05Pei;
    @BindView(R.id.text06_save)
    TextView text06Save;
    @BindView(R.id.text06_bar)
    TextView text06Bar;
    @BindView(R.id.text06_pei)
    TextView text06Pei;
    @BindView(R.id.text07_save)
    TextView text07Save;
    @BindView(R.id.text07_bar)
    TextView text07Bar;
    @BindView(R.id.text07_pei)
    TextView text07Pei;
    @BindView(R.id.text08_save)
    TextView text08Save;
    @BindView(R.id.text08_bar)
    TextView text08Bar;
    @BindView(R.id.text08_pei)
    TextView text08Pei;

    @BindView(R.id.text09_save)
    TextView text09Save;
    @BindView(R.id.text09_bar)
    TextView text09Bar;
    @BindView(R.id.text09_pei)
    TextView text09Pei;
    /**
     * Rebuilds the region map and leaves the visibility of text09Bar and text09Pei as it was.
     */
    @BindView(R.id.text09_map)
    TextView text09Map;
    /**
     * Empty-state stubs inflated by shownodata. A ViewStub can inflate only once, so later loads
     * only switch the visibility of the view it produced.
     */
    @BindView(R.id.viewstub_liner_00)
    ViewStub viewstubLiner00;
    @BindView(R.id.viewstub_liner_01)
    ViewStub viewstubLiner01;
    @BindView(R.id.viewstub_liner_02)
    ViewStub viewstubLiner02;
    @BindView(R.id.viewstub_liner_03)
    ViewStub viewstubLiner03;
    @BindView(R.id.viewstub_liner_05)
    ViewStub viewstubLiner05;
    @BindView(R.id.viewstub_liner_06)
    ViewStub viewstubLiner06;
    @BindView(R.id.viewstub_liner_07)
    ViewStub viewstubLiner07;
    @BindView(R.id.viewstub_liner_08)
    ViewStub viewstubLiner08;
    @BindView(R.id.viewstub_liner_09)
    ViewStub viewstubLiner09;
    @BindView(R.id.relate_00)
    RelativeLayout relate00;
    @BindView(R.id.relate_01)
    RelativeLayout relate01;
    @BindView(R.id.relate_02)
    RelativeLayout relate02;
    @BindView(R.id.relate_03)
    RelativeLayout relate03;
    @BindView(R.id.relate_05)
    RelativeLayout relate05;
    @BindView(R.id.relate_06)
    RelativeLayout relate06;
    @BindView(R.id.relate_07)
    RelativeLayout relate07;
    @BindView(R.id.relate_08)
    RelativeLayout relate08;
    @BindView(R.id.relate_09)
    RelativeLayout relate09;
    /**
     * Outer container, made visible once a response has been parsed.
     */
    @BindView(R.id.relate)
    RelativeLayout relate;

    /**
     * Stub for the no-permission prompt that onpression inflates.
     */
    @BindView(R.id.viewstub_test)
    ViewStub viewstubTest;
    /**
     * commonId and title are sent with every analytics event this screen reports.
     */
    private String commonId;
    private String title;
    /**
     * Last parsed response. The bar, pie and map handlers read from it, so it is null until
     * getkeshihuadata has parsed one successfully.
     */
    KeShiHuaModel model;
    /**
     * Request parameters from the Intent. The filter popup adds or removes its filter_condition
     * entry before asking the presenter again.
     */
    private HashMap<String, String> hashMap;
    private Gson gson;
    private int screenWidth;
    private int screenHeight;
    /**
     * JSON of the last Option built for each section, keyed by the same suffix. The fullscreen
     * buttons pass these to LargetActivty, so a section that never drew a chart sends a null
     * extra.
     */
    private String option0;
    private String option1;
    private String option2;
    private String option3;
    private String option5;
    private String option6;
    private String option7;
    private String option8;
    private String option9;
    /**
     * 用于存筛选数据
     */
    private ArrayList<ScrennListBean> arraySreenList = new ArrayList<>();

    /**
     * Secondary-filter popup, built anew by initPopSrceen; stays null until onScrennList receives
     * a non-empty list.
     */
    private PopWindow popWindow;
    /**
     * Set by the popup's clear button and reset by its search button; while set, closing the popup
     * with nothing selected requests data again without a filter.
     */
    private boolean ischcek = false;
    /**
     * Adapter of the current popup. Its getString() gives the chosen filter condition, or null
     * when nothing is selected.
     */
    private AdapterDataBaseKeySrceenResutl adapter02;
    /**
     * filterStr and filterlist hold the filter_condition value and filterArray extra as received
     * at launch; onDestroy writes them back to PutcheckUtil.
     */
    private String filterStr;
    private ArrayList<String> filterlist;
    /**
     * From the is_atc extra; when set and the ATC section has no data, shownodata swaps in a
     * specific empty-state message.
     */
    private boolean is_atc;
    /**
     * Non-null means the user lacks permission: no request is sent and tempView shows its tips and
     * rule.
     */
    private ConfigViewModel.DataBean.NorulesBean.NoPerssionBean noPerssionBean;
    /**
     * Page views and their adapters, filled side by side in grouprgIndicator, so index i of both
     * lists refers to the same page.
     */
    public ArrayList mPagerList;
    private ArrayList<AdapterKSHModel> mPagerAList;

    @Override
    protected KeShiHuaPresenter createPresenter() {
        // The presenter gets this activity as its view.
        return new KeShiHuaPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set and the views bound before initInfo runs, because it touches
        // tempView, nested and the title views.
        setContentView(R.layout.act_keshihua);
        ButterKnife.bind(this);

        initInfo();


    }

    /**
     * Splits keShiHuaHeadModelList into pages of three cards, each page a three-column grid, and
     * adds one indicator dot per page when there is more than one page. Example: 8 cards give 8/3
     * = 2 plus 1 for the remainder 2, so three pages holding 3, 3 and 2 cards. Called at the end
     * of getkeshihuadata, after the card list has been refilled.
     */
    private void grouprgIndicator() {
        // Removes old dots so a reload after filtering does not append a second set.
        if (radioGroup.getChildCount() > 0) {
            radioGroup.removeAllViews();
        }
        // Fresh lists on each call; the previous page views are dropped together with the previous
        // pager adapter.
        mPagerList = new ArrayList();
        mPagerAList = new ArrayList();
        int totalPagerCount = keShiHuaHeadModelList.size();//item总数量
        int getPagerCount = totalPagerCount / 3 + (totalPagerCount % 3 > 0 ? 1 : 0);//拿到总的页数
        // An empty card list still gets one page; subList(0, 0) below then yields an empty grid.
        if (totalPagerCount == 0) getPagerCount = 1;//如果空布局的话pager 也得显示
        LayoutInflater inflater = LayoutInflater.from(this);
        //初始化layout布局 用于承载中间部分布局
        for (int i = 0; i < getPagerCount; i++) {
            List list = new ArrayList();
            // Full pages take three items and the last page takes whatever remains. With 7 cards:
            // i = 0 takes 0 to 3, i = 1 takes 3 to 6 because 6 < 7, and i = 2 takes 6 to 7. With
            // exactly 6, i = 1 falls to the else branch and takes 3 to 6 all the same.
            if (3 * i + 3 < totalPagerCount) {
                list.addAll(keShiHuaHeadModelList.subList(3 * i, 3 * i + 3));
            } else {
                list.addAll(keShiHuaHeadModelList.subList(3 * i, keShiHuaHeadModelList.size()));
            }
            // Inflated with the pager as parent for layout parameters but not attached here;
            // attachToRoot is false.
            View mCardView = inflater.inflate(R.layout.layout_list03,
                    viewpager, false);
            LRecyclerView recyclerView = mCardView.findViewById(R.id.rcylist);
            // Each card adapter is told its page index.
            AdapterKSHModel adapter = new AdapterKSHModel(this, i);
            adapter.setDataList(list);
            LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            // Three grid columns match the three cards each page holds.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(lRecyclerViewAdapter);
            // Pull-to-refresh and load-more are switched off because each grid is a fixed set of
            // cards.
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
            mPagerList.add(mCardView);
            mPagerAList.add(adapter);
        }


        ViewGKSHAdapter mViewPagerAdapter = new ViewGKSHAdapter(mPagerList);
        viewpager.setAdapter(mViewPagerAdapter);
        // Keeps up to ten pages on each side of the current one alive, so built grids are not torn
        // down while swiping.
        viewpager.setOffscreenPageLimit(10);
        // The dots are synced on every scroll callback rather than on selection. position is the
        // first page being displayed, and the dot with id position + 1 is checked; page also
        // records it for the next rebuild.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                page = position;
                radioGroup.check(position + 1);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Dots are built only for two or more pages; a single page hides the group.
        if (mPagerList.size() > 1) {
            int index = 0;
            while (index < mPagerList.size()) {
                //小圆点设置
                RadioButton radioButton = new RadioButton(this);
                radioButton.setBackgroundResource(R.drawable.banner_select);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                        getResources().getDimensionPixelSize(R.dimen.width_10), getResources().getDimensionPixelSize(R.dimen.height_1));

                radioButton.setLayoutParams(params);
                radioButton.setButtonDrawable(new ColorDrawable(0));
                // Ids start at 1 to line up with radioGroup.check(position + 1) in the scroll
                // listener.
                radioButton.setId(index + 1);
                params.setMargins(10, 0, 0, 0);
                //选中当前页对应的圆点
                if (page == index)
                    radioButton.setChecked(true);
                int finalI = index;
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured index makes each dot jump to its own page.
                        viewpager.setCurrentItem(finalI);
                    }
                });


                radioGroup.addView(radioButton);//将RadioButton添加到RadioGroup中
                radioGroup.setVisibility(View.VISIBLE);
                index++;
            }
        } else {
            radioGroup.setVisibility(View.GONE);
        }


    }


    /**
     * Reads the launch Intent and starts loading. Extras used: data (request map), filter,
     * commonId, title, visualization (no-permission bean), filterArray and is_atc.
     */
    private void initInfo() {
        DisplayMetrics dm = new DisplayMetrics();
        // Screen size in pixels taken from the default display.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        Intent intent = getIntent();
        if (intent != null) {
            hashMap = (HashMap<String, String>) intent.getSerializableExtra("data");
            List filter = (List) intent.getSerializableExtra("filter");
            commonId = intent.getStringExtra("commonId");
            title = intent.getStringExtra("title");
            Serializable serializableExtra = intent.getSerializableExtra("visualization");
            // Cast only when the extra exists; without it noPerssionBean stays null and data is
            // requested.
            if (serializableExtra != null) {
                noPerssionBean = (ConfigViewModel.DataBean.NorulesBean.NoPerssionBean) serializableExtra;
            }
            if (noPerssionBean == null) {
                // Requests chart data, gives the filter list to the presenter, then requests the
                // secondary-filter options for the same map.
                mvpPresenter.OnRegistDatakeshihua(hashMap);
                mvpPresenter.setFilterBeaList(filter);
                mvpPresenter.onSecondOption(hashMap);
            } else {
                // Shows the bean's tips and rule with a fixed image and the commonId instead of
                // any chart.
                tempView.showTempView(this, noPerssionBean.getTips(), noPerssionBean.getRule(), R.drawable.zc_ksh, commonId);
            }
            filterlist = (ArrayList<String>) intent.getSerializableExtra("filterArray");
            // Copy of the launch filter condition for onDestroy, read before the popup can change
            // hashMap.
            filterStr = hashMap.get("filter_condition");
        }
        // Read from getIntent() again, outside the null check above.
        is_atc = getIntent().getBooleanExtra("is_atc", false);
        init_view(nested);
        setTitle("智能分析");
        showBackLable();
        // Loading appears only when a request was actually sent; getkeshihuadata hides it again.
        if (noPerssionBean == null)
            showLoading();
        // Every chart builder serializes its Option with gson, so it must be set before the first
        // response is handled.
        gson = new Gson();

    }

    /**
     * Summary cards for the pager, rebuilt on each response.
     */
    private List<KeShiHuaHeadModel> keShiHuaHeadModelList = new ArrayList<>();

    /**
     * Handles each data response: refills the summary cards, then for every section either draws
     * its chart and hides the empty stub, or hides the chart and shows the stub. Only
     * JsonUtils.JsonException is caught; in that case the card list has been cleared and loading
     * hidden, but grouprgIndicator is not reached, so the old pages and charts stay on screen.
     */
    @Override
    public void getkeshihuadata(JsonObject jsonObject) {
        // Cleared first so a filtered reload does not append to the previous cards.
        keShiHuaHeadModelList.clear();
        hideLoading();
        try {
            model = JsonUtils.jsonToObject(jsonObject.toString(), KeShiHuaModel.class);
            relate.setVisibility(View.VISIBLE);
            KeShiHuaModel.DataBean.BasicBean basic = model.getData().getBasic();
            List<Integer> total = basic.getTotal();
            // This card reads entries 0, 1 and 2, so a non-empty total list is expected to hold at
            // least three values.
            if (total != null) {
                if (total.size() > 0) {
                    KeShiHuaHeadModel model1 = new KeShiHuaHeadModel();
                    model1.setType("total");
                    model1.setName("申报量");
                    model1.setNum(total.get(0).toString());
                    model1.setNum2(total.get(1).toString());
                    model1.setNum3(total.get(2).toString());

                    keShiHuaHeadModelList.add(model1);
                }
            }
            List<String> shenbaonum2 = basic.getShenbaonum();
            if (shenbaonum2 != null) {
                if (shenbaonum2.size() > 0) {
                    // Two positional values here, num and num2.
                    KeShiHuaHeadModel model1 = new KeShiHuaHeadModel();
                    model1.setType("shenbaonum");
                    model1.setName("申报最多");
                    model1.setNum(shenbaonum2.get(0));
                    model1.setNum2(shenbaonum2.get(1));
                    keShiHuaHeadModelList.add(model1);
                }
            }
            List<String> pizhun2 = basic.getPizhun();
            if (pizhun2 != null) {
                if (pizhun2.size() > 0) {
                    KeShiHuaHeadModel model1 = new KeShiHuaHeadModel();
                    model1.setType("pizhun");
                    model1.setName("已批准");
                    model1.setNum(pizhun2.get(0));
                    model1.setNum2(pizhun2.get(1));
                    keShiHuaHeadModelList.add(model1);
                }
            }

            // Four positional values: num, num2, huayao and num3, in that order.
            List<String> shenbaoname2 = basic.getShenbaoname();
            if (shenbaoname2 != null) {
                if (shenbaoname2.size() > 0) {
                    KeShiHuaHeadModel model1 = new KeShiHuaHeadModel();
                    model1.setType("shenbaoname");
                    model1.setName("产品");
                    model1.setNum(shenbaoname2.get(0));
                    model1.setNum2(shenbaoname2.get(1));
                    model1.setHuayao(shenbaoname2.get(2));
                    model1.setNum3(shenbaoname2.get(3));
                    keShiHuaHeadModelList.add(model1);
                }
            }
            List<String> shenbaoshengfen2 = basic.getShenbaoshengfen();
            if (shenbaoshengfen2 != null) {
                // Three positional values: num, num2 and num3.
                if (shenbaoshengfen2.size() > 0) {
                    KeShiHuaHeadModel model1 = new KeShiHuaHeadModel();
                    model1.setType("shenbaoshengfen");
                    model1.setName("省份");
                    model1.setNum(shenbaoshengfen2.get(0));
                    model1.setNum2(shenbaoshengfen2.get(1));
                    model1.setNum3(shenbaoshengfen2.get(2));
                    keShiHuaHeadModelList.add(model1);
                }
            }

            List<String> shenbaoqiye2 = basic.getShenbaoqiye();
            if (shenbaoqiye2 != null) {
                if (shenbaoqiye2.size() > 0) {
                    // Three positional values mapped to num, huayao and num3; num2 is not set for
                    // this card.
                    KeShiHuaHeadModel model1 = new KeShiHuaHeadModel();
                    model1.setType("shenbaoqiye");
                    model1.setName("申报企业");
                    model1.setNum(shenbaoqiye2.get(0));
                    model1.setHuayao(shenbaoqiye2.get(1));
                    model1.setNum3(shenbaoqiye2.get(2));
                    keShiHuaHeadModelList.add(model1);
                }
            }
            // Both branches add a card with the same value, so the four count cards that follow
            // are added on every response, showing 0 for a zero count. With them the pager always
            // has at least four cards, so at least two pages.
            int yxsp = basic.getYxsp();
            if (yxsp != 0) {
                KeShiHuaHeadModel model1 = new KeShiHuaHeadModel();
                model1.setType("yxsp");
                model1.setName("优先审评");
                model1.setNum("" + yxsp);
                keShiHuaHeadModelList.add(model1);
            } else {
                KeShiHuaHeadModel model1 = new KeShiHuaHeadModel();
                model1.setType("yxsp");
                model1.setName("优先审评");
                model1.setNum("" + 0);
                keShiHuaHeadModelList.add(model1);
            }
            int tspz = basic.getTspz();
            if (tspz != 0) {
                KeShiHuaHeadModel model1 = new KeShiHuaHeadModel();
                model1.setType("tspz");
                model1.setName("特殊审评");
                model1.setNum("" + tspz);
                keShiHuaHeadModelList.add(model1);
            } else {
                KeShiHuaHeadModel model1 = new KeShiHuaHeadModel();
                model1.setType("tspz");
                model1.setName("特殊审评");
                model1.setNum("" + 0);
                keShiHuaHeadModelList.add(model1);
            }
            int zdzx = basic.getZdzx();
            if (zdzx != 0) {
                KeShiHuaHeadModel model1 = new KeShiHuaHeadModel();
                model1.setType("zdzx");
                model1.setName("重大专项");
                model1.setNum("" + zdzx);
                keShiHuaHeadModelList.add(model1);
            } else {
                KeShiHuaHeadModel model1 = new KeShiHuaHeadModel();
                model1.setType("zdzx");
                model1.setName("重大专项");
                model1.setNum("" + 0);
                keShiHuaHeadModelList.add(model1);
            }
            int yzxpj = basic.getYzxpj();
            if (yzxpj != 0) {
                KeShiHuaHeadModel model1 = new KeShiHuaHeadModel();
                model1.setType("yzxpj");
                model1.setName("一致性评价");
                model1.setNum("" + yzxpj);
                keShiHuaHeadModelList.add(model1);
            } else {
                KeShiHuaHeadModel model1 = new KeShiHuaHeadModel();
                model1.setType("yzxpj");
                model1.setName("一致性评价");
                model1.setNum("" + 0);
                keShiHuaHeadModelList.add(model1);
            }


            //批准趋势
            if ((model.getData().getPizhun() != null && model.getData().getPizhun().size() > 0)
                    || (model.getData().getShenbaobanli() != null && model.getData().getShenbaobanli().size() > 0)) {
                textLiner00.setVisibility(View.VISIBLE);
                web00.setVisibility(View.VISIBLE);
                // Hides an empty-state view inflated by an earlier load that had no data.
                viewstubLiner00.setVisibility(View.GONE);
                if (model.getData().getPizhun() == null) {
                    setweb(new ArrayList<>(), model.getData().getShenbaobanli());
                } else if (model.getData().getShenbaobanli() == null) {
                    ArrayList<KeShiHuaModel.DataBean.ShenbaobanliBean> shenbaobanliBeans = new ArrayList<>();
                    setweb(model.getData().getPizhun(), shenbaobanliBeans);
                } else {
                    setweb(model.getData().getPizhun(), model.getData().getShenbaobanli());
                }

            } else {
                // Here the body is forced open so the empty message can be seen.
                relate00.setVisibility(View.VISIBLE);
                liner00.setVisibility(View.VISIBLE);
                textLiner00.setVisibility(View.GONE);
                web00.setVisibility(View.GONE);
                shownodata(viewstubLiner00, false);
            }
            //申报数量
            if (model.getData().getShenbaobanli() != null && model
                    .getData().getShenbaobanli().size() > 0 && model.getData().getShenbaobanli().get(0).getGuifanzhuangtaizhongwen() != null && model.getData().getShenbaobanli()
                    .get(0).getGuifanzhuangtaizhongwen().size() > 0) {
                relate01.setVisibility(View.VISIBLE);
                textLiner01.setVisibility(View.VISIBLE);
                web01.setVisibility(View.VISIBLE);
                viewstubLiner01.setVisibility(View.GONE);
                setweb01(model.getData().getShenbaobanli());
                upLoadFirebaseAnalytics("申报数量");
            } else {
                relate01.setVisibility(View.VISIBLE);
                textLiner01.setVisibility(View.GONE);
                web01.setVisibility(View.GONE);
                shownodata(viewstubLiner01, false);
            }


            //申请类型
            if (model.getData().getShenqingleixing() != null && model.getData().getShenqingleixing().size() > 0) {
                relate02.setVisibility(View.VISIBLE);
                textLiner02.setVisibility(View.VISIBLE);
                web02.setVisibility(View.VISIBLE);
                viewstubLiner02.setVisibility(View.GONE);
                // Counts and labels go into two parallel lists; setverbarweb sorts them together
                // and draws section 2 as vertical bars.
                List<String> strings02 = new ArrayList<>();
                List<String> strings022 = new ArrayList<>();
                for (KeShiHuaModel.DataBean.ShenqingleixingBeanX keShiHuaBean : model.getData().getShenqingleixing()) {
                    strings022.add(keShiHuaBean.getDoc_count() + "");
                }
                for (KeShiHuaModel.DataBean.ShenqingleixingBeanX keShiHuaBean : model.getData().getShenqingleixing()) {
                    strings02.add(keShiHuaBean.getLabel());
                }

                setverbarweb(strings022, strings02, 2, web02);
                upLoadFirebaseAnalytics("申请类型");
                // Bars are drawn first, so only the pie button is offered.
                text02Bar.setVisibility(View.GONE);
                text02Pei.setVisibility(View.VISIBLE);
            } else {
                relate02.setVisibility(View.VISIBLE);
                textLiner02.setVisibility(View.GONE);
                web02.setVisibility(View.GONE);
                shownodata(viewstubLiner02, false);
            }

            //药品类型
            if (model.getData().getYaopinleixing() != null && model.getData().getYaopinleixing().size() > 0) {
                // Same steps as section 2, stored as option3 through title 3.
                relate03.setVisibility(View.VISIBLE);
                textLiner03.setVisibility(View.VISIBLE);
                web03.setVisibility(View.VISIBLE);
                viewstubLiner03.setVisibility(View.GONE);
                List<String> strings03 = new ArrayList<>();
                List<String> strings033 = new ArrayList<>();
                for (KeShiHuaModel.DataBean.YaopinleixingBeanX keShiHuaBean : model.getData().getYaopinleixing()) {
                    strings033.add(keShiHuaBean.getDoc_count() + "");
                }
                for (KeShiHuaModel.DataBean.YaopinleixingBeanX keShiHuaBean : model.getData().getYaopinleixing()) {
                    strings03.add(keShiHuaBean.getLabel());
                }

                setverbarweb(strings033, strings03, 3, web03);
                upLoadFirebaseAnalytics("药品类型");
                text03Bar.setVisibility(View.GONE);
                text03Pei.setVisibility(View.VISIBLE);
            } else {
                relate03.setVisibility(View.VISIBLE);
                textLiner03.setVisibility(View.GONE);
                web03.setVisibility(View.GONE);
                shownodata(viewstubLiner03, false);
            }
            //办理状态
            if (model.getData().getGuifanzhuangtaizhongwen() != null && model.getData().getGuifanzhuangtaizhongwen().size() > 0) {
                relate05.setVisibility(View.VISIBLE);
                textLiner05.setVisibility(View.VISIBLE);
                web05.setVisibility(View.VISIBLE);
                viewstubLiner05.setVisibility(View.GONE);
                List<String> strings05 = new ArrayList<>();
                List<String> strings055 = new ArrayList<>();
                List<KeShiHuaModel.DataBean.GuifanzhuangtaizhongwenBeanXX> guifanzhuangtaizhongwen = model.getData().getGuifanzhuangtaizhongwen();
                //对List内部排序
                Collections.sort(guifanzhuangtaizhongwen, new Comparator<KeShiHuaModel.DataBean.GuifanzhuangtaizhongwenBeanXX>() {
                    @Override
                    public int compare(KeShiHuaModel.DataBean.GuifanzhuangtaizhongwenBeanXX p1, KeShiHuaModel.DataBean.GuifanzhuangtaizhongwenBeanXX p2) {
                        if (p1.getDoc_count() > p2.getDoc_count()) {
                            return -1;
                        }
                        if (p1.getDoc_count() == p2.getDoc_count()) {
                            return 0;
                        }


                        return 1;

                    }
                }); //对List排序
                // More than ten statuses keeps the top ten and folds the rest into one 其他 (other)
                // slice. Example: 13 statuses give ten slices plus 其他 with the sum of ranks 11 to
                // 13; exactly ten statuses are all shown unchanged.
                if (guifanzhuangtaizhongwen.size() > 10) {
                    for (int i = 0; i < 10; i++) {
                        strings05.add("" + guifanzhuangtaizhongwen.get(i).getKey());
                        strings055.add("" + guifanzhuangtaizhongwen.get(i).getDoc_count());
                    }
                    int num = 0;
                    for (int i = 10; i < guifanzhuangtaizhongwen.size(); i++) {
                        num = num + guifanzhuangtaizhongwen.get(i).getDoc_count();
                    }
                    strings05.add("其他");
                    strings055.add(num + "");

                } else {
                    for (int i = 0; i < guifanzhuangtaizhongwen.size(); i++) {
                        strings05.add("" + guifanzhuangtaizhongwen.get(i).getKey());
                        strings055.add("" + guifanzhuangtaizhongwen.get(i).getDoc_count());
                    }
                }

                // setpeilinweb takes labels first and counts second, the reverse of the bar
                // builders.
                setpeilinweb(strings05, strings055, web05, 5);
                upLoadFirebaseAnalytics("办理状态");
                text05Bar.setVisibility(View.VISIBLE);
                text05Pei.setVisibility(View.GONE);


            } else {
                relate05.setVisibility(View.VISIBLE);
                textLiner05.setVisibility(View.GONE);
                web05.setVisibility(View.GONE);
                shownodata(viewstubLiner05, false);
            }

            // Same top-ten-plus-其他 reduction as section 05. sethorbarweb then sorts again by
            // count, so the 其他 bar lands wherever its sum ranks.
            if (model.getData().getAtc() != null && model.getData().getAtc().size() > 0) {
                relate06.setVisibility(View.VISIBLE);
                textLiner06.setVisibility(View.VISIBLE);
                web06.setVisibility(View.VISIBLE);
                viewstubLiner06.setVisibility(View.GONE);
                List<String> strings06 = new ArrayList<>();
                List<String> strings066 = new ArrayList<>();
                List<KeShiHuaModel.DataBean.AtcBean> atcModelList = model.getData().getAtc();
                //对List内部排序
                Collections.sort(atcModelList, new Comparator<KeShiHuaModel.DataBean.AtcBean>() {
                    @Override
                    public int compare(KeShiHuaModel.DataBean.AtcBean p1, KeShiHuaModel.DataBean.AtcBean p2) {
                        if (p1.getDoc_count() > p2.getDoc_count()) {
                            return -1;
                        }
                        if (p1.getDoc_count() == p2.getDoc_count()) {
                            return 0;
                        }


                        return 1;

                    }
                }); //对List排序
                if (atcModelList.size() > 10) {
                    for (int i = 0; i < 10; i++) {
                        strings06.add("" + atcModelList.get(i).getKey());
                        strings066.add("" + atcModelList.get(i).getDoc_count());
                    }
                    int num = 0;
                    for (int i = 10; i < atcModelList.size(); i++) {
                        num = num + atcModelList.get(i).getDoc_count();
                    }
                    strings06.add("其他");
                    strings066.add(num + "");


                } else {
                    for (int i = 0; i < atcModelList.size(); i++) {
                        strings06.add("" + atcModelList.get(i).getKey());
                        strings066.add("" + atcModelList.get(i).getDoc_count());
                    }
                }


                // Bar builders take counts first and labels second.
                sethorbarweb(strings066, strings06, web06, 6);
                upLoadFirebaseAnalytics("药理分类");
                text06Bar.setVisibility(View.GONE);
                text06Pei.setVisibility(View.VISIBLE);

            } else {
                relate06.setVisibility(View.VISIBLE);
                textLiner06.setVisibility(View.GONE);
                web06.setVisibility(View.GONE);
                // true marks the ATC section, so shownodata can show the main-ATC-only message
                // when is_atc is set.
                shownodata(viewstubLiner06, true);
            }
            //规范剂型
            if (model.getData().getGuifanjixing() != null && model.getData().getGuifanjixing().size() > 0) {
                relate07.setVisibility(View.VISIBLE);
                textLiner07.setVisibility(View.VISIBLE);
                web07.setVisibility(View.VISIBLE);
                viewstubLiner07.setVisibility(View.GONE);
                // Scrollbars of this chart view are turned off.
                web07.setVerticalScrollBarEnabled(false);
                web07.setVerticalScrollbarOverlay(false);
                List<String> strings07 = new ArrayList<>();
                List<String> strings077 = new ArrayList<>();
                // This list holds the getGuifanjixing entries, whatever its variable name
                // suggests.
                List<KeShiHuaModel.DataBean.GuifanjixingBeanX> atcModelList = model.getData().getGuifanjixing();
                //对List内部排序
                Collections.sort(atcModelList, new Comparator<KeShiHuaModel.DataBean.GuifanjixingBeanX>() {
                    @Override
                    public int compare(KeShiHuaModel.DataBean.GuifanjixingBeanX p1, KeShiHuaModel.DataBean.GuifanjixingBeanX p2) {
                        if (p1.getDoc_count() > p2.getDoc_count()) {
                            return -1;
                        }
                        if (p1.getDoc_count() == p2.getDoc_count()) {
                            return 0;
                        }
                        return 1;

                    }
                }); //对List排序
                // Needs more than eleven entries, so exactly eleven are all shown. The data may
                // already hold a 其他 key: if it falls in the top ten, its slot is filled by the
                // entry at index 10, its count seeds num, and the tail summed into the new 其他
                // starts at index 11. Example: 14 entries with 其他 = 50 at index 3 show indices 0
                // to 2, 10, 4 to 9, then 其他 = 50 plus the counts at 11 to 13.
                if (atcModelList.size() > 11) {

                    int num = 0;
                    for (int i = 0; i < 10; i++) {
                        if (atcModelList.get(i).getKey().equals("其他")) {
                            num = atcModelList.get(i).getDoc_count();
                            strings07.add("" + atcModelList.get(10).getKey());
                            strings077.add("" + atcModelList.get(10).getDoc_count());
                        } else {
                            strings07.add("" + atcModelList.get(i).getKey());
                            strings077.add("" + atcModelList.get(i).getDoc_count());
                        }
                    }
                    // num is non-zero only when a 其他 entry with a non-zero count was met in the
                    // top ten; otherwise the tail starts at index 10.
                    if (num != 0) {
                        for (int i = 11; i < atcModelList.size(); i++) {
                            num = atcModelList.get(i).getDoc_count() + num;
                        }


                    } else {
                        for (int i = 10; i < atcModelList.size(); i++) {
                            num = atcModelList.get(i).getDoc_count() + num;
                        }

                    }
                    strings07.add("其他");
                    strings077.add(num + "");

                } else {
                    for (int i = 0; i < atcModelList.size(); i++) {
                        strings07.add("" + atcModelList.get(i).getKey());
                        strings077.add("" + atcModelList.get(i).getDoc_count());
                    }
                }


                sethorbarweb(strings077, strings07, web07, 7);
                upLoadFirebaseAnalytics("剂型");
                text07Bar.setVisibility(View.GONE);
                text07Pei.setVisibility(View.VISIBLE);


            } else {
                relate07.setVisibility(View.VISIBLE);
                textLiner07.setVisibility(View.GONE);
                web07.setVisibility(View.GONE);
                shownodata(viewstubLiner07, false);
            }
            //企业排名//申报地区
            if (model.getData().getQiyemingcheng() != null && model.getData().getQiyemingcheng().size() > 0) {
                relate08.setVisibility(View.VISIBLE);
                textLiner08.setVisibility(View.VISIBLE);
                web08.setVisibility(View.VISIBLE);
                viewstubLiner08.setVisibility(View.GONE);
                setWeb08(model.getData().getQiyemingcheng());
            } else {
                relate08.setVisibility(View.VISIBLE);
                textLiner08.setVisibility(View.GONE);
                web08.setVisibility(View.GONE);
                shownodata(viewstubLiner08, false);
            }
            // Drawn as a map first. setWeb09 reads element 0 to seed its maximum, which this size
            // check makes sure exists.
            if (model.getData().getShengfen() != null && model.getData().getShengfen().size() > 0) {
                relate09.setVisibility(View.VISIBLE);
                textLiner09.setVisibility(View.VISIBLE);
                web09.setVisibility(View.VISIBLE);
                viewstubLiner09.setVisibility(View.GONE);
                setWeb09(model.getData().getShengfen());
                upLoadFirebaseAnalytics("申报地区");
            } else {
                relate09.setVisibility(View.VISIBLE);
                textLiner09.setVisibility(View.GONE);
                web09.setVisibility(View.GONE);
                shownodata(viewstubLiner09, false);
            }
            // Pages are rebuilt only after the card list is complete.
            grouprgIndicator();
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the secondary-filter choices. The stored list is replaced even when the new one is
     * null or empty; in that case the filter label keeps its previous state and no popup is built.
     */
    @Override
    public void onScrennList(ArrayList arraySreenList) {
        this.arraySreenList = arraySreenList;
        if (arraySreenList != null && arraySreenList.size() > 0) {
            commRightLable.setVisibility(View.VISIBLE);
            commRightLable.setText("筛选");
            // setCompoundDrawables draws with the drawable's own bounds, so they are set first
            // from its minimum size.
            Drawable drawable = getResources().getDrawable(R.drawable.icon_screen02);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            commRightLable.setCompoundDrawables(drawable, null, null, null);
            // A new popup is built for every non-empty list received.
            initPopSrceen();
        }
    }

    /**
     * Shows the permission prompt; tapping its text opens VipMembersAct.
     */
    @Override
    public void onpression() {
        try {
            // inflate() succeeds only the first time. A later call throws, and the catch then
            // makes the already inflated prompt visible again, because ViewStub forwards
            // visibility to the view it produced.
            TextView findViewById = (TextView) viewstubTest.inflate().findViewById(R.id.tv_nopression_state);
            findViewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(RegistKeShiHuaAct.this, VipMembersAct.class);
                    startActivity(intent);
                }
            });
            viewstubTest.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            viewstubTest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches the base page-state manager back to content.
     */
    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    /**
     * Resets every filter item's duppos, wipes PutcheckUtil and rebuilds the popup, so the next
     * time it opens nothing is selected. Does nothing when the stored list is empty.
     */
    @Override
    public void onShowNull() {
        if (arraySreenList.size() > 0) {
            for (int i = 0; i < arraySreenList.size(); i++) {
                arraySreenList.get(i).setDuppos(null);
            }
            PutcheckUtil.delteall();
            initPopSrceen();
        }
    }


    /**
     * Draws vertical bars for section 2 or 3. strings holds counts and strings2 labels in matching
     * order; both caller lists are reordered in place by descending count. Counts must parse as
     * int. Example: counts 5, 12, 8 with labels a, b, c end as 12, 8, 5 and b, c, a. Any title
     * other than 2 stores into option3.
     */
    private void setverbarweb(List<String> strings, List<String> strings2, int title, EChartsWebView webView) {
        List<ZhongBiaoModel> zhongBiaoModels = new ArrayList<>();
        // strings2 must be at least as long as strings, or get(i) fails.
        for (int i = 0; i < strings.size(); i++) {
            ZhongBiaoModel zhongBiaoModel = new ZhongBiaoModel();
            zhongBiaoModel.setNum(strings.get(i));
            zhongBiaoModel.setTitle(strings2.get(i));
            zhongBiaoModels.add(zhongBiaoModel);
        }

        // Parses each count on every comparison; a non-numeric count would throw
        // NumberFormatException out of the sort.
        Collections.sort(zhongBiaoModels, new Comparator<ZhongBiaoModel>() {
            @Override
            public int compare(ZhongBiaoModel p1, ZhongBiaoModel p2) {
                if (Integer.parseInt(p1.getNum()) > Integer.parseInt(p2.getNum())) {
                    return -1; //p1大
                }
                if (Integer.parseInt(p1.getNum()) == Integer.parseInt(p2.getNum())) {
                    return 0;
                }

                return 1; //p1 小

            }
        }); //对List排序
        // The caller's lists are emptied and refilled in sorted order, which is what the chart
        // axes then read.
        strings.clear();
        strings2.clear();

        for (ZhongBiaoModel model : zhongBiaoModels) {
            strings2.add(model.getTitle()); //添加X轴数据
            strings.add(model.getNum());
        }
        // Clears the previous chart before a new option is set on the same view.
        webView.clear();
        Option option = new Option();
        option.title().text("数量").x(X.left).textStyle(new TextStyle().fontSize(13).fontWeight(FontWeight.bolder));
        // In the ECharts template, {b} is the category name and {c} the bar value.
        option.tooltip()
                .trigger(Trigger.axis)
                .formatter("{b}<br/>数量 : {c}")

                .textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder));
        // containLabel keeps the axis labels inside the grid area.
        option.grid().containLabel(true);
        option.grid().show(false).bottom(55);
        Bar bar = new Bar("");

        // One bar series holding the counts, styled with value labels above each bar.
        bar.setData(strings);
        bar.barWidth(20);

        bar.itemStyle()
                .normal()
                .color("#3A57ED")
                .label()
                .show(true)
                .position(Position.top)
                .textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.normal).fontStyle(FontStyle.oblique));

        bar.stack("管控");


        //X轴
        CategoryAxis category = new CategoryAxis();

        category.boundaryGap(true);
        // Labels are rotated 45 degrees, and interval 0 below makes ECharts draw every category
        // label instead of skipping crowded ones.
        category.axisLabel(new AxisLabel().textStyle(new TextStyle().fontSize(11)).rotate(45));

        // Category order on the x-axis is the descending count order built above.
        category.setData(strings2);

        category.axisTick().show(false);
        category.axisLabel().interval(0);//类目间隔为0，显示全部标签
        option.xAxis(category);
        //Y轴
        ValueAxis value = new ValueAxis();
        value.axisLabel(new AxisLabel().textStyle(new TextStyle().fontSize(11)));
        option.yAxis(value);
        option.series(bar);
        option.legend().orient(Orient.horizontal).x("left").y("top").itemGap(5);

        // The second argument is 1 when there is more than one category and 0 otherwise;
        // EChartsWebView decides what it does with it.
        if (strings2.size() > 1) {
            webView.setOption(gson.toJson(option), 1);
        } else {
            webView.setOption(gson.toJson(option), 0);
        }
        // Serialized again for fullscreen; option is unchanged since it was sent, so both JSON
        // strings match.
        if (title == 2)
            option2 = gson.toJson(option);
        else
            option3 = gson.toJson(option);
    }


    /**
     * Draws horizontal bars: counts on the value x-axis, labels on the category y-axis. Same
     * parallel-list contract as setverbarweb, but sorted ascending. Types 5, 6, 7 and 9 store
     * their option; any other type draws without storing.
     */
    private void sethorbarweb(List<String> strings, List<String> strings2, EChartsWebView webViews, int type) {
        List<ZhongBiaoModel> zhongBiaoModels = new ArrayList<>();

        for (int i = 0; i < strings.size(); i++) {
            ZhongBiaoModel zhongBiaoModel = new ZhongBiaoModel();
            zhongBiaoModel.setNum(strings.get(i));
            zhongBiaoModel.setTitle(strings2.get(i));
            zhongBiaoModels.add(zhongBiaoModel);
        }


        //升序排列，数量最多的显示在最上方
        Collections.sort(zhongBiaoModels, new Comparator<ZhongBiaoModel>() {
            @Override
            public int compare(ZhongBiaoModel p1, ZhongBiaoModel p2) {
                if (Integer.parseInt(p1.getNum()) < Integer.parseInt(p2.getNum())) {
                    return -1; //p1 小
                }
                if (Integer.parseInt(p1.getNum()) == Integer.parseInt(p2.getNum())) {
                    return 0;
                }

                return 1; //p1大

            }
        }); //对List排序
        // Caller lists are rewritten in ascending order, as in setverbarweb.
        strings.clear();
        strings2.clear();

        for (ZhongBiaoModel model : zhongBiaoModels) {
            strings2.add(model.getTitle()); //添加X轴数据
            strings.add(model.getNum());
        }
        webViews.clear();
        Option option;

        option = new Option();
        // Axis-triggered tooltip showing the category name and count.
        option.tooltip().trigger(Trigger.axis).formatter("{b}<br/>数量 : {c}")
                .textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder));


        Bar bar = new Bar("");
        Grid grid = option.grid();
        option.grid().containLabel(true);
        grid.x("left").show(false);
        grid.bottom(10);
        // Value labels sit to the right of each bar.
        bar.setData(strings);
        bar.itemStyle()
                .normal()
                .color("#3A57ED")
                .label()
                .show(true)
                .position(Position.right)
                .textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder));
        bar.barWidth(20);
        option.calculable(true);
        bar.stack("管控");
        //X轴
        ValueAxis valueAxis = new ValueAxis();

        valueAxis.axisLabel(new AxisLabel().textStyle(new TextStyle().fontSize(11)));
        option.xAxis(valueAxis);
        //Y轴
        CategoryAxis category = new CategoryAxis();

        category.axisLabel(new AxisLabel().textStyle(new TextStyle().fontSize(11)));

        // Category order on the y-axis is the ascending order built above.
        category.setData(strings2);
        option.yAxis(category);
        option.series(bar);
        option.legend().itemGap(5);
        // Logs the full option JSON.
        LogUtil.e("option--->" + gson.toJson(option));
        if (strings2.size() > 1) {
            webViews.setOption(gson.toJson(option), 1);
        } else {
            webViews.setOption(gson.toJson(option), 0);
        }
        // Any other type leaves all option fields as they were.
        switch (type) {
            case 5:
                option5 = gson.toJson(option);
                break;
            case 6:
                option6 = gson.toJson(option);
                break;
            case 7:
                option7 = gson.toJson(option);
                break;
            case 9:
                option9 = gson.toJson(option);
                break;
        }
    }

    /**
     * Draws a pie. The argument order differs from the bar builders: strings is labels and
     * strings2 counts. The labels also become the legend entries. Cases 2, 3, 5, 6, 7 and 9 store
     * the option; section 8 never comes here.
     */
    private void setpeilinweb(List<String> strings, List<String> strings2, EChartsWebView webView2, int title) {
        webView2.clear();
        PieData pieData;
        Pie pie;
        List<String> titles = new ArrayList<>();
        List<PieData> nums = new ArrayList<>();
        for (int i = 0; i < strings.size(); i++) {
            // One PieData per label and count pair, kept in the order given; this builder does not
            // sort.
            pieData = new PieData(strings.get(i), strings2.get(i));
            titles.add(strings.get(i)); //添加图例数据
            nums.add(pieData);
        }

        Option option = new Option();
        // In the pie tooltip template, {a} is the series name, {b} the slice name, {c} its count
        // and {d} its percentage of the total.
        option.tooltip().trigger(Trigger.item).formatter("{a} <br/>{b}<br/>数量 : {c}<br/> 占比：({d}%)")
                .textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder));

        option.legend()
                .orient(Orient.horizontal).data(titles)
                .textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder)).itemHeight(10).itemWidth(18);
        pie = new Pie("");


        pie.itemStyle()
                .normal()
                .label()
                .show(true).textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder));

        pie.setCenter(nums.toArray());
        // Single selection mode lets one slice at a time be selected.
        pie.setSelectedMode(SelectedMode.single);
        pie.setData(nums);

        // The pie's centre sits below the middle, while the legend is placed at the top left.
        pie.radius("50%");
        pie.center("50%", "60%");

        // Sections 5, 6, 7 and 9 pass at most eleven slices after reduction, so each gets its own
        // color; longer lists, possible for sections 2 and 3, reuse colors from the start.
        option.color("#fad448", "#eaa678", "#f1607b", "#dc80d1", "#965ee2", "#9f8bee", "#40a2fc", "#8bd1ea", "#53cb76", "#aedf87", "#40ccca", "#86dfc0");

        option.series(pie);
        option.legend().orient(Orient.horizontal).x("left").y("top").itemGap(5);
        // Same 1 or 0 flag as the bar builders, taken from the size of the count list.
        if (strings2.size() > 1) {
            webView2.setOption(gson.toJson(option), 1);
        } else {
            webView2.setOption(gson.toJson(option), 0);
        }
        switch (title) {
            case 2:
                option2 = gson.toJson(option);
                break;
            case 3:
                option3 = gson.toJson(option);
                break;
            case 5:
                option5 = gson.toJson(option);
                break;
            case 6:
                option6 = gson.toJson(option);
                break;
            case 7:
                option7 = gson.toJson(option);
                break;
            case 9:
                option9 = gson.toJson(option);
                break;
        }
        // Logs option3 on every pie build, whatever section was drawn.
        LogUtil.e("option3-->" + option3);
    }


    @Override
    public void onClickEmpty() {

    }

    @Override
    public void onClickErr() {

    }

    @Override
    public void onShowNetError() {

    }

    /**
     * Wipes the shared PutcheckUtil selection state and then puts back the filter condition and
     * list that came with the Intent, so selections made in this screen's popup do not remain in
     * PutcheckUtil after it closes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PutcheckUtil.delteall();
        if (filterStr != null)
            PutcheckUtil.setFilterCondition(filterStr);
        if (filterlist != null) {
            PutcheckUtil.setList(filterlist);
        }

    }

    /**
     * Current pager position, written while scrolling and read when dots are rebuilt.
     */
    private int page = 0;


    /**
     * One click handler for every section. Headers act as an accordion: opening one collapses
     * every other body and resets its icon, and tapping an open header closes it. Fullscreen
     * buttons send the stored option JSON, save buttons render a chart view through
     * DrawPictureUtil with a file label, and bar, pie and map buttons rebuild one chart from
     * model.
     */
    @OnClick({R.id.relate_00, R.id.text00_save, R.id.relate_01, R.id.text01_save, R.id.relate_02, R.id.text02_save, R.id.text02_bar, R.id.text02_pei, R.id.relate_03, R.id.text03_save, R.id.text03_bar, R.id.text03_pei, R.id.relate_05, R.id.text05_save, R.id.text05_bar, R.id.text05_pei, R.id.relate_06, R.id.text06_save, R.id.text06_bar, R.id.text06_pei, R.id.relate_07, R.id.text07_save, R.id.text07_bar, R.id.text07_pei, R.id.relate_08, R.id.text08_save, R.id.text08_bar, R.id.text08_pei, R.id.relate_09, R.id.text09_save, R.id.text09_bar, R.id.text09_pei, R.id.text09_map, R.id.comm_right_lable, R.id.text00_fullscreen, R.id.text01_fullscreen, R.id.text02_fullscreen, R.id.text03_fullscreen, R.id.text05_fullscreen, R.id.text06_fullscreen, R.id.text07_fullscreen, R.id.text08_fullscreen, R.id.text09_fullscreen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relate_00:
                // The analytics event is sent on every tap, whether the body opens or closes.
                upLoadFirebaseAnalytics("申报趋势");
                // Opening switches the icon to icon_minus and calls notifyEchart on the chart that
                // just became visible.
                if (liner00.getVisibility() == View.GONE) {
                    // Section 00 scrolls the page to the top before opening.
                    nested.fullScroll(View.FOCUS_UP);
                    liner00.setVisibility(View.VISIBLE);
                    web00.notifyEchart();
                    img00.setImageResource(R.drawable.icon_minus);
                    liner01.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                    liner06.setVisibility(View.GONE);
                    img06.setImageResource(R.drawable.icon_add_litter);
                    liner07.setVisibility(View.GONE);
                    img07.setImageResource(R.drawable.icon_add_litter);
                    liner08.setVisibility(View.GONE);
                    img08.setImageResource(R.drawable.icon_add_litter);
                    liner09.setVisibility(View.GONE);
                    img09.setImageResource(R.drawable.icon_add_litter);

                } else {
                    // A tap on an open header only closes it; other sections stay as they are.
                    liner00.setVisibility(View.GONE);
                    img00.setImageResource(R.drawable.icon_add_litter);
                }
                break;
            // Same accordion steps for section 01.
            case R.id.relate_01:
                upLoadFirebaseAnalytics("申报数量");
                if (liner01.getVisibility() == View.GONE) {
                    liner01.setVisibility(View.VISIBLE);
                    img01.setImageResource(R.drawable.icon_minus);
                    web01.notifyEchart();
                    liner00.setVisibility(View.GONE);
                    img00.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                    liner06.setVisibility(View.GONE);
                    img06.setImageResource(R.drawable.icon_add_litter);
                    liner07.setVisibility(View.GONE);
                    img07.setImageResource(R.drawable.icon_add_litter);
                    liner08.setVisibility(View.GONE);
                    img08.setImageResource(R.drawable.icon_add_litter);
                    liner09.setVisibility(View.GONE);
                    img09.setImageResource(R.drawable.icon_add_litter);

                } else {
                    liner01.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                }
                break;
            // Same accordion steps for section 02.
            case R.id.relate_02:
                upLoadFirebaseAnalytics("申请类型");
                if (liner02.getVisibility() == View.GONE) {
                    liner02.setVisibility(View.VISIBLE);
                    img02.setImageResource(R.drawable.icon_minus);
                    web02.notifyEchart();
                    liner00.setVisibility(View.GONE);
                    img00.setImageResource(R.drawable.icon_add_litter);
                    liner01.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                    liner06.setVisibility(View.GONE);
                    img06.setImageResource(R.drawable.icon_add_litter);
                    liner07.setVisibility(View.GONE);
                    img07.setImageResource(R.drawable.icon_add_litter);
                    liner08.setVisibility(View.GONE);
                    img08.setImageResource(R.drawable.icon_add_litter);
                    liner09.setVisibility(View.GONE);
                    img09.setImageResource(R.drawable.icon_add_litter);

                } else {
                    liner02.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                }
                break;
            case R.id.relate_03:
                upLoadFirebaseAnalytics("药品类型");
                if (liner03.getVisibility() == View.GONE) {
                    liner03.setVisibility(View.VISIBLE);
                    img03.setImageResource(R.drawable.icon_minus);
                    web03.notifyEchart();
                    liner00.setVisibility(View.GONE);
                    img00.setImageResource(R.drawable.icon_add_litter);
                    liner01.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                    liner06.setVisibility(View.GONE);
                    img06.setImageResource(R.drawable.icon_add_litter);
                    liner07.setVisibility(View.GONE);
                    img07.setImageResource(R.drawable.icon_add_litter);
                    liner08.setVisibility(View.GONE);
                    img08.setImageResource(R.drawable.icon_add_litter);
                    liner09.setVisibility(View.GONE);
                    img09.setImageResource(R.drawable.icon_add_litter);

                } else {
                    liner03.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                }
                break;
            // Same accordion steps for section 05.
            case R.id.relate_05:
                upLoadFirebaseAnalytics("办理状态");
                if (liner05.getVisibility() == View.GONE) {
                    liner05.setVisibility(View.VISIBLE);
                    img05.setImageResource(R.drawable.icon_minus);
                    web05.notifyEchart();
                    liner00.setVisibility(View.GONE);
                    img00.setImageResource(R.drawable.icon_add_litter);
                    liner01.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                    liner06.setVisibility(View.GONE);
                    img06.setImageResource(R.drawable.icon_add_litter);
                    liner07.setVisibility(View.GONE);
                    img07.setImageResource(R.drawable.icon_add_litter);
                    liner08.setVisibility(View.GONE);
                    img08.setImageResource(R.drawable.icon_add_litter);
                    liner09.setVisibility(View.GONE);
                    img09.setImageResource(R.drawable.icon_add_litter);

                } else {
                    liner05.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                }
                break;
            case R.id.relate_06:
                upLoadFirebaseAnalytics("药理分类");
                if (liner06.getVisibility() == View.GONE) {
                    liner06.setVisibility(View.VISIBLE);
                    img06.setImageResource(R.drawable.icon_minus);
                    web06.notifyEchart();
                    liner00.setVisibility(View.GONE);
                    img00.setImageResource(R.drawable.icon_add_litter);
                    liner01.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                    liner07.setVisibility(View.GONE);
                    img07.setImageResource(R.drawable.icon_add_litter);
                    liner08.setVisibility(View.GONE);
                    img08.setImageResource(R.drawable.icon_add_litter);
                    liner09.setVisibility(View.GONE);
                    img09.setImageResource(R.drawable.icon_add_litter);

                } else {
                    liner06.setVisibility(View.GONE);
                    img06.setImageResource(R.drawable.icon_add_litter);
                }
                break;
            case R.id.relate_07:
                upLoadFirebaseAnalytics("剂型");
                if (liner07.getVisibility() == View.GONE) {
                    liner07.setVisibility(View.VISIBLE);
                    img07.setImageResource(R.drawable.icon_minus);
                    web07.notifyEchart();
                    liner00.setVisibility(View.GONE);
                    img00.setImageResource(R.drawable.icon_add_litter);
                    liner01.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                    liner06.setVisibility(View.GONE);
                    img06.setImageResource(R.drawable.icon_add_litter);
                    liner08.setVisibility(View.GONE);
                    img08.setImageResource(R.drawable.icon_add_litter);
                    liner09.setVisibility(View.GONE);
                    img09.setImageResource(R.drawable.icon_add_litter);

                } else {
                    liner07.setVisibility(View.GONE);
                    img07.setImageResource(R.drawable.icon_add_litter);
                }
                break;
            // Same accordion steps for section 08.
            case R.id.relate_08:
                upLoadFirebaseAnalytics("企业排名");
                if (liner08.getVisibility() == View.GONE) {
                    liner08.setVisibility(View.VISIBLE);
                    img08.setImageResource(R.drawable.icon_minus);
                    web08.notifyEchart();
                    liner00.setVisibility(View.GONE);
                    img00.setImageResource(R.drawable.icon_add_litter);
                    liner01.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                    liner06.setVisibility(View.GONE);
                    img06.setImageResource(R.drawable.icon_add_litter);
                    liner07.setVisibility(View.GONE);
                    img07.setImageResource(R.drawable.icon_add_litter);
                    liner09.setVisibility(View.GONE);
                    img09.setImageResource(R.drawable.icon_add_litter);

                } else {
                    liner08.setVisibility(View.GONE);
                    img08.setImageResource(R.drawable.icon_add_litter);
                }
                break;
            case R.id.relate_09:
                upLoadFirebaseAnalytics("申报地区");
                if (liner09.getVisibility() == View.GONE) {
                    liner09.setVisibility(View.VISIBLE);
                    img09.setImageResource(R.drawable.icon_minus);
                    web09.notifyEchart();
                    // Section 09 sits last, so the page scrolls to the bottom to bring it into
                    // view.
                    nested.fullScroll(View.FOCUS_DOWN);
                    liner00.setVisibility(View.GONE);
                    img00.setImageResource(R.drawable.icon_add_litter);
                    liner01.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                    liner06.setVisibility(View.GONE);
                    img06.setImageResource(R.drawable.icon_add_litter);
                    liner07.setVisibility(View.GONE);
                    img07.setImageResource(R.drawable.icon_add_litter);
                    liner08.setVisibility(View.GONE);
                    img08.setImageResource(R.drawable.icon_add_litter);

                } else {
                    liner09.setVisibility(View.GONE);
                    img09.setImageResource(R.drawable.icon_add_litter);
                }

                break;
            case R.id.comm_right_lable:
                upLoadFirebaseAnalytics("筛选");
                // The popup exists only after onScrennList got a non-empty list; the size check
                // and the null guard skip the tap before that.
                if (arraySreenList.size() > 0) {
                    if (popWindow != null)
                        popWindow.show();
                }
                break;
            case R.id.text00_fullscreen:
                // Each fullscreen button sends its section's stored option JSON under the key
                // option.
                Intent intent = new Intent(getApplicationContext(), LargetActivty.class);
                intent.putExtra("option", option0);
                startActivity(intent);
                break;
            case R.id.text01_fullscreen:
                Intent intent1 = new Intent(getApplicationContext(), LargetActivty.class);
                intent1.putExtra("option", option1);
                startActivity(intent1);
                break;
            case R.id.text08_fullscreen:
                Intent intent8 = new Intent(getApplicationContext(), LargetActivty.class);
                intent8.putExtra("option", option8);
                startActivity(intent8);
                break;
            case R.id.text02_fullscreen:
                Intent intent2 = new Intent(getApplicationContext(), LargetActivty.class);
                intent2.putExtra("option", option2);
                startActivity(intent2);
                break;
            case R.id.text03_fullscreen:
                Intent intent3 = new Intent(getApplicationContext(), LargetActivty.class);
                intent3.putExtra("option", option3);
                startActivity(intent3);
                break;
            case R.id.text05_fullscreen:
                Intent intent5 = new Intent(getApplicationContext(), LargetActivty.class);
                intent5.putExtra("option", option5);
                startActivity(intent5);
                break;
            case R.id.text06_fullscreen:
                Intent intent6 = new Intent(getApplicationContext(), LargetActivty.class);
                intent6.putExtra("option", option6);
                startActivity(intent6);
                break;
            case R.id.text07_fullscreen:
                Intent intent7 = new Intent(getApplicationContext(), LargetActivty.class);
                intent7.putExtra("option", option7);
                startActivity(intent7);
                break;
            case R.id.text09_fullscreen:
                Intent intent10 = new Intent(getApplicationContext(), LargetActivty.class);
                intent10.putExtra("option", option9);
                startActivity(intent10);
                break;
            case R.id.text00_save:
                upLoadonFirebaseAnalyticsClick("申报趋势", "保存");
                // Saves the chart view as an image under a fixed file label.
                DrawPictureUtil.canvasBitmap(this, web00, "药品注册与受理_智能分析_申报趋势");
                break;
            case R.id.text01_save:
                upLoadonFirebaseAnalyticsClick("申报数量", "保存");
                DrawPictureUtil.canvasBitmap(this, web01, "药品注册与受理_智能分析_申报数量");
                break;
            case R.id.text02_save:
                upLoadonFirebaseAnalyticsClick("申报类型", "保存");
                DrawPictureUtil.canvasBitmap(this, web02, "药品注册与受理_智能分析_申请类型");
                break;
            // Rebuilds section 2 as a pie in the model's order; setpeilinweb does not sort, so
            // slices follow the response order.
            case R.id.text02_pei:
                if (model.getData().getShenqingleixing() != null && model.getData().getShenqingleixing().size() > 0) {
                    liner02.setVisibility(View.VISIBLE);
                    relate02.setVisibility(View.VISIBLE);
                    List<String> strings02 = new ArrayList<>();
                    List<String> strings022 = new ArrayList<>();
                    for (KeShiHuaModel.DataBean.ShenqingleixingBeanX keShiHuaBean : model.getData().getShenqingleixing()) {
                        strings022.add(keShiHuaBean.getDoc_count() + "");
                    }
                    for (KeShiHuaModel.DataBean.ShenqingleixingBeanX keShiHuaBean : model.getData().getShenqingleixing()) {
                        strings02.add(keShiHuaBean.getLabel());
                    }
                    setpeilinweb(strings02, strings022, web02, 2);
                    upLoadonFirebaseAnalyticsClick("申请类型", "饼状");
                    // Swaps the buttons so the bar button is now offered.
                    text02Bar.setVisibility(View.VISIBLE);
                    text02Pei.setVisibility(View.GONE);
                }
                break;
            case R.id.text02_bar:
                if (model.getData().getShenqingleixing() != null && model.getData().getShenqingleixing().size() > 0) {
                    liner02.setVisibility(View.VISIBLE);
                    relate02.setVisibility(View.VISIBLE);
                    List<String> strings02 = new ArrayList<>();
                    List<String> strings022 = new ArrayList<>();
                    for (KeShiHuaModel.DataBean.ShenqingleixingBeanX keShiHuaBean : model.getData().getShenqingleixing()) {
                        strings022.add(keShiHuaBean.getDoc_count() + "");
                    }
                    for (KeShiHuaModel.DataBean.ShenqingleixingBeanX keShiHuaBean : model.getData().getShenqingleixing()) {
                        strings02.add(keShiHuaBean.getLabel());
                    }
                    // Back to bars; setverbarweb sorts by count again.
                    setverbarweb(strings022, strings02, 2, web02);
                    upLoadonFirebaseAnalyticsClick("申请类型", "柱状");
                    text02Bar.setVisibility(View.GONE);
                    text02Pei.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.text03_save:
                upLoadonFirebaseAnalyticsClick("药品类型", "保存");
                DrawPictureUtil.canvasBitmap(this, web03, "药品注册与受理_智能分析_药品类型");
                break;
            // Labels are gathered before counts here, but the two lists stay aligned because both
            // loops walk the same list.
            case R.id.text03_pei:
                if (model.getData().getYaopinleixing() != null && model.getData().getYaopinleixing().size() > 0) {
                    liner03.setVisibility(View.VISIBLE);
                    relate03.setVisibility(View.VISIBLE);
                    List<String> strings03 = new ArrayList<>();
                    List<String> strings033 = new ArrayList<>();
                    for (KeShiHuaModel.DataBean.YaopinleixingBeanX keShiHuaBean : model.getData().getYaopinleixing()) {
                        strings03.add(keShiHuaBean.getLabel());
                    }
                    for (KeShiHuaModel.DataBean.YaopinleixingBeanX keShiHuaBean : model.getData().getYaopinleixing()) {
                        strings033.add(keShiHuaBean.getDoc_count() + "");
                    }
                    setpeilinweb(strings03, strings033, web03, 3);
                    upLoadonFirebaseAnalyticsClick("药品类型", "饼状");
                    text03Bar.setVisibility(View.VISIBLE);
                    text03Pei.setVisibility(View.GONE);
                }
                break;
            case R.id.text03_bar:
                if (model.getData().getYaopinleixing() != null && model.getData().getYaopinleixing().size() > 0) {
                    liner03.setVisibility(View.VISIBLE);
                    relate03.setVisibility(View.VISIBLE);
                    liner03.setVisibility(View.VISIBLE);
                    relate03.setVisibility(View.VISIBLE);
                    List<String> strings03 = new ArrayList<>();
                    List<String> strings033 = new ArrayList<>();
                    for (KeShiHuaModel.DataBean.YaopinleixingBeanX keShiHuaBean : model.getData().getYaopinleixing()) {
                        strings033.add(keShiHuaBean.getDoc_count() + "");
                    }
                    for (KeShiHuaModel.DataBean.YaopinleixingBeanX keShiHuaBean : model.getData().getYaopinleixing()) {
                        strings03.add(keShiHuaBean.getLabel());
                    }
                    setverbarweb(strings033, strings03, 3, web03);
                    upLoadonFirebaseAnalyticsClick("药品类型", "柱状");
                    text03Bar.setVisibility(View.GONE);
                    text03Pei.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.text05_save:
                upLoadonFirebaseAnalyticsClick("办理状态", "保存");
                DrawPictureUtil.canvasBitmap(this, web05, "药品注册与受理-智能分析_办理状态");
                break;
            // Same top-ten-plus-其他 reduction as in getkeshihuadata, then drawn as horizontal bars
            // with option5 replaced.
            case R.id.text05_bar:
                if (model.getData().getGuifanzhuangtaizhongwen() != null && model.getData().getGuifanzhuangtaizhongwen().size() > 0) {
                    liner05.setVisibility(View.VISIBLE);
                    relate05.setVisibility(View.VISIBLE);
                    List<String> strings05 = new ArrayList<>();
                    List<String> strings055 = new ArrayList<>();
                    List<KeShiHuaModel.DataBean.GuifanzhuangtaizhongwenBeanXX> guifanzhuangtaizhongwen = model.getData().getGuifanzhuangtaizhongwen();
                    //对List内部排序
                    Collections.sort(guifanzhuangtaizhongwen, new Comparator<KeShiHuaModel.DataBean.GuifanzhuangtaizhongwenBeanXX>() {
                        @Override
                        public int compare(KeShiHuaModel.DataBean.GuifanzhuangtaizhongwenBeanXX p1, KeShiHuaModel.DataBean.GuifanzhuangtaizhongwenBeanXX p2) {
                            if (p1.getDoc_count() > p2.getDoc_count()) {
                                return -1;
                            }
                            if (p1.getDoc_count() == p2.getDoc_count()) {
                                return 0;
                            }


                            return 1;

                        }
                    }); //对List排序
                    if (guifanzhuangtaizhongwen.size() > 10) {
                        for (int i = 0; i < 10; i++) {
                            strings05.add("" + guifanzhuangtaizhongwen.get(i).getKey());
                            strings055.add("" + guifanzhuangtaizhongwen.get(i).getDoc_count());
                        }
                        int num = 0;
                        for (int i = 10; i < guifanzhuangtaizhongwen.size(); i++) {
                            num = num + guifanzhuangtaizhongwen.get(i).getDoc_count();
                        }
                        strings05.add("其他");
                        strings055.add(num + "");

                    } else {
                        for (int i = 0; i < guifanzhuangtaizhongwen.size(); i++) {
                            strings05.add("" + guifanzhuangtaizhongwen.get(i).getKey());
                            strings055.add("" + guifanzhuangtaizhongwen.get(i).getDoc_count());
                        }
                    }

                    sethorbarweb(strings055, strings05, web05, 5);
                    upLoadonFirebaseAnalyticsClick("办理状态", "柱状");
                    text05Bar.setVisibility(View.GONE);
                    text05Pei.setVisibility(View.VISIBLE);

                }
                break;
            // Back to the pie used on first load for this section.
            case R.id.text05_pei:
                if (model.getData().getGuifanzhuangtaizhongwen() != null && model.getData().getGuifanzhuangtaizhongwen().size() > 0) {
                    liner05.setVisibility(View.VISIBLE);
                    relate05.setVisibility(View.VISIBLE);
                    List<String> strings05 = new ArrayList<>();
                    List<String> strings055 = new ArrayList<>();
                    List<KeShiHuaModel.DataBean.GuifanzhuangtaizhongwenBeanXX> guifanzhuangtaizhongwen = model.getData().getGuifanzhuangtaizhongwen();
                    //对List内部排序
                    Collections.sort(guifanzhuangtaizhongwen, new Comparator<KeShiHuaModel.DataBean.GuifanzhuangtaizhongwenBeanXX>() {
                        @Override
                        public int compare(KeShiHuaModel.DataBean.GuifanzhuangtaizhongwenBeanXX p1, KeShiHuaModel.DataBean.GuifanzhuangtaizhongwenBeanXX p2) {
                            if (p1.getDoc_count() > p2.getDoc_count()) {
                                return -1;
                            }
                            if (p1.getDoc_count() == p2.getDoc_count()) {
                                return 0;
                            }
                            return 1;
                        }
                    }); //对List排序
                    if (guifanzhuangtaizhongwen.size() > 10) {
                        for (int i = 0; i < 10; i++) {
                            strings05.add("" + guifanzhuangtaizhongwen.get(i).getKey());
                            strings055.add("" + guifanzhuangtaizhongwen.get(i).getDoc_count());
                        }
                        int num = 0;
                        for (int i = 10; i < guifanzhuangtaizhongwen.size(); i++) {
                            num = num + guifanzhuangtaizhongwen.get(i).getDoc_count();
                        }
                        strings05.add("其他");
                        strings055.add(num + "");
                    } else {
                        for (int i = 0; i < guifanzhuangtaizhongwen.size(); i++) {
                            strings05.add("" + guifanzhuangtaizhongwen.get(i).getKey());
                            strings055.add("" + guifanzhuangtaizhongwen.get(i).getDoc_count());
                        }
                    }
                    setpeilinweb(strings05, strings055, web05, 5);
                    upLoadonFirebaseAnalyticsClick("办理状态", "饼状");
                    text05Bar.setVisibility(View.VISIBLE);
                    text05Pei.setVisibility(View.GONE);
                }
                break;
            case R.id.text06_save:
                upLoadonFirebaseAnalyticsClick("药理分类", "保存");
                DrawPictureUtil.canvasBitmap(this, web06, "药品注册与受理_智能分析_ATC分类");
                break;
            // ATC section redrawn as bars with the top-ten reduction.
            case R.id.text06_bar:
                if (model.getData().getAtc() != null && model.getData().getAtc().size() > 0) {
                    liner06.setVisibility(View.VISIBLE);
                    relate06.setVisibility(View.VISIBLE);
                    List<String> strings06 = new ArrayList<>();
                    List<String> strings066 = new ArrayList<>();
                    List<KeShiHuaModel.DataBean.AtcBean> atcModelList = model.getData().getAtc();
                    //对List内部排序
                    Collections.sort(atcModelList, new Comparator<KeShiHuaModel.DataBean.AtcBean>() {
                        @Override
                        public int compare(KeShiHuaModel.DataBean.AtcBean p1, KeShiHuaModel.DataBean.AtcBean p2) {
                            if (p1.getDoc_count() > p2.getDoc_count()) {
                                return -1;
                            }
                            if (p1.getDoc_count() == p2.getDoc_count()) {
                                return 0;
                            }
                            return 1;
                        }
                    }); //对List排序
                    if (atcModelList.size() > 10) {
                        for (int i = 0; i < 10; i++) {
                            strings06.add("" + atcModelList.get(i).getKey());
                            strings066.add("" + atcModelList.get(i).getDoc_count());
                        }
                        int num = 0;
                        for (int i = 10; i < atcModelList.size(); i++) {
                            num = num + atcModelList.get(i).getDoc_count();
                        }
                        strings06.add("其他");
                        strings066.add(num + "");
                    } else {
                        for (int i = 0; i < atcModelList.size(); i++) {
                            strings06.add("" + atcModelList.get(i).getKey());
                            strings066.add("" + atcModelList.get(i).getDoc_count());
                        }
                    }
                    sethorbarweb(strings066, strings06, web06, 6);
                    upLoadonFirebaseAnalyticsClick("药理分类", "柱状");
                    text06Bar.setVisibility(View.GONE);
                    text06Pei.setVisibility(View.VISIBLE);
                }
                break;
            // ATC section drawn as a pie, using the same reduction as the bar view.
            case R.id.text06_pei:
                if (model.getData().getAtc() != null && model.getData().getAtc().size() > 0) {
                    liner06.setVisibility(View.VISIBLE);
                    relate06.setVisibility(View.VISIBLE);
                    List<String> strings06 = new ArrayList<>();
                    List<String> strings066 = new ArrayList<>();
                    List<KeShiHuaModel.DataBean.AtcBean> atcModelList = model.getData().getAtc();
                    //对List内部排序
                    Collections.sort(atcModelList, new Comparator<KeShiHuaModel.DataBean.AtcBean>() {
                        @Override
                        public int compare(KeShiHuaModel.DataBean.AtcBean p1, KeShiHuaModel.DataBean.AtcBean p2) {
                            if (p1.getDoc_count() > p2.getDoc_count()) {
                                return -1;
                            }
                            if (p1.getDoc_count() == p2.getDoc_count()) {
                                return 0;
                            }
                            return 1;

                        }
                    }); //对List排序
                    if (atcModelList.size() > 10) {
                        for (int i = 0; i < 10; i++) {
                            strings06.add("" + atcModelList.get(i).getKey());
                            strings066.add("" + atcModelList.get(i).getDoc_count());
                        }
                        int num = 0;
                        for (int i = 10; i < atcModelList.size(); i++) {
                            num = num + atcModelList.get(i).getDoc_count();
                        }
                        strings06.add("其他");
                        strings066.add(num + "");
                    } else {
                        for (int i = 0; i < atcModelList.size(); i++) {
                            strings06.add("" + atcModelList.get(i).getKey());
                            strings066.add("" + atcModelList.get(i).getDoc_count());
                        }
                    }
                    setpeilinweb(strings06, strings066, web06, 6);
                    upLoadonFirebaseAnalyticsClick("药理分类", "饼状");
                    text06Bar.setVisibility(View.VISIBLE);
                    text06Pei.setVisibility(View.GONE);
                }

                break;
            case R.id.text07_save:
                upLoadonFirebaseAnalyticsClick("剂型", "保存");
                DrawPictureUtil.canvasBitmap(this, web07, "药品注册与受理_智能分析_剂型");
                break;
            // Repeats the reduction from getkeshihuadata, including the swap for a 其他 entry found
            // in the top ten.
            case R.id.text07_bar:
                if (model.getData().getGuifanjixing() != null && model.getData().getGuifanjixing().size() > 0) {
                    liner07.setVisibility(View.VISIBLE);
                    relate07.setVisibility(View.VISIBLE);
                    List<String> strings07 = new ArrayList<>();
                    List<String> strings077 = new ArrayList<>();
                    List<KeShiHuaModel.DataBean.GuifanjixingBeanX> atcModelList = model.getData().getGuifanjixing();
                    //对List内部排序
                    Collections.sort(atcModelList, new Comparator<KeShiHuaModel.DataBean.GuifanjixingBeanX>() {
                        @Override
                        public int compare(KeShiHuaModel.DataBean.GuifanjixingBeanX p1, KeShiHuaModel.DataBean.GuifanjixingBeanX p2) {
                            if (p1.getDoc_count() > p2.getDoc_count()) {
                                return -1;
                            }
                            if (p1.getDoc_count() == p2.getDoc_count()) {
                                return 0;
                            }
                            return 1;

                        }
                    }); //对List排序
                    if (atcModelList.size() > 11) {

                        int num = 0;
                        for (int i = 0; i < 10; i++) {
                            if (atcModelList.get(i).getKey().equals("其他")) {
                                num = atcModelList.get(i).getDoc_count();
                                strings07.add("" + atcModelList.get(10).getKey());
                                strings077.add("" + atcModelList.get(10).getDoc_count());
                            } else {
                                strings07.add("" + atcModelList.get(i).getKey());
                                strings077.add("" + atcModelList.get(i).getDoc_count());
                            }
                        }
                        if (num != 0) {
                            for (int i = 11; i < atcModelList.size(); i++) {
                                num = atcModelList.get(i).getDoc_count() + num;
                            }
                        } else {
                            for (int i = 10; i < atcModelList.size(); i++) {
                                num = atcModelList.get(i).getDoc_count() + num;
                            }

                        }

                        strings07.add("其他");
                        strings077.add(num + "");

                    } else {
                        for (int i = 0; i < atcModelList.size(); i++) {
                            strings07.add("" + atcModelList.get(i).getKey());
                            strings077.add("" + atcModelList.get(i).getDoc_count());
                        }
                    }

                    sethorbarweb(strings077, strings07, web07, 7);
                    upLoadonFirebaseAnalyticsClick("剂型", "柱状");
                    text07Bar.setVisibility(View.GONE);
                    text07Pei.setVisibility(View.VISIBLE);
                }
                break;
            // Same reduction, drawn as a pie; the analytics event is sent after the buttons are
            // switched.
            case R.id.text07_pei:
                if (model.getData().getGuifanjixing() != null && model.getData().getGuifanjixing().size() > 0) {
                    liner07.setVisibility(View.VISIBLE);
                    relate07.setVisibility(View.VISIBLE);
                    List<String> strings07 = new ArrayList<>();
                    List<String> strings077 = new ArrayList<>();
                    List<KeShiHuaModel.DataBean.GuifanjixingBeanX> atcModelList = model.getData().getGuifanjixing();
                    //对List内部排序
                    Collections.sort(atcModelList, new Comparator<KeShiHuaModel.DataBean.GuifanjixingBeanX>() {
                        @Override
                        public int compare(KeShiHuaModel.DataBean.GuifanjixingBeanX p1, KeShiHuaModel.DataBean.GuifanjixingBeanX p2) {
                            if (p1.getDoc_count() > p2.getDoc_count()) {
                                return -1;
                            }
                            if (p1.getDoc_count() == p2.getDoc_count()) {
                                return 0;
                            }
                            return 1;
                        }
                    }); //对List排序
                    if (atcModelList.size() > 11) {
                        int num = 0;
                        for (int i = 0; i < 10; i++) {
                            if (atcModelList.get(i).getKey().equals("其他")) {
                                num = atcModelList.get(i).getDoc_count();
                                strings07.add("" + atcModelList.get(10).getKey());
                                strings077.add("" + atcModelList.get(10).getDoc_count());
                            } else {
                                strings07.add("" + atcModelList.get(i).getKey());
                                strings077.add("" + atcModelList.get(i).getDoc_count());
                            }
                        }
                        if (num != 0) {
                            for (int i = 11; i < atcModelList.size(); i++) {
                                num = atcModelList.get(i).getDoc_count() + num;
                            }
                        } else {
                            for (int i = 10; i < atcModelList.size(); i++) {
                                num = atcModelList.get(i).getDoc_count() + num;
                            }
                        }
                        strings07.add("其他");
                        strings077.add(num + "");
                    } else {
                        for (int i = 0; i < atcModelList.size(); i++) {
                            strings07.add("" + atcModelList.get(i).getKey());
                            strings077.add("" + atcModelList.get(i).getDoc_count());
                        }
                    }
                    setpeilinweb(strings07, strings077, web07, 7);
                    text07Bar.setVisibility(View.VISIBLE);
                    text07Pei.setVisibility(View.GONE);
                    upLoadonFirebaseAnalyticsClick("剂型", "饼状");
                }
                break;
            case R.id.text08_save:
                upLoadonFirebaseAnalyticsClick("企业排名", "保存");
                DrawPictureUtil.canvasBitmap(this, web08, "药品注册与受理_智能分析_企业排名");
                break;
            case R.id.text09_save:
                upLoadonFirebaseAnalyticsClick("申报地区", "保存");
                DrawPictureUtil.canvasBitmap(this, web09, "药品注册与受理_智能分析_申报地区");
                break;
            // Region counts reduced to the top ten plus 其他 before being drawn as bars; the map
            // built on load uses every entry instead.
            case R.id.text09_bar:
                if (model.getData().getShengfen() != null && model.getData().getShengfen().size() > 0) {
                    liner09.setVisibility(View.VISIBLE);
                    relate09.setVisibility(View.VISIBLE);
                    List<String> strings09 = new ArrayList<>();
                    List<String> strings099 = new ArrayList<>();
                    List<KeShiHuaModel.DataBean.ShengfenBean> atcModelList = model.getData().getShengfen();
                    Collections.sort(atcModelList, new Comparator<KeShiHuaModel.DataBean.ShengfenBean>() {
                        @Override
                        public int compare(KeShiHuaModel.DataBean.ShengfenBean p1, KeShiHuaModel.DataBean.ShengfenBean p2) {
                            if (p1.getDoc_count() > p2.getDoc_count()) {
                                return -1;
                            }
                            if (p1.getDoc_count() == p2.getDoc_count()) {
                                return 0;
                            }
                            return 1;
                        }
                    }); //对List排序
                    if (atcModelList.size() > 10) {
                        for (int i = 0; i < 10; i++) {
                            strings09.add("" + atcModelList.get(i).getKey());
                            strings099.add("" + atcModelList.get(i).getDoc_count());
                        }
                        int num = 0;
                        for (int i = 10; i < atcModelList.size(); i++) {
                            num = num + atcModelList.get(i).getDoc_count();
                        }
                        strings09.add("其他");
                        strings099.add(num + "");
                    } else {
                        for (int i = 0; i < atcModelList.size(); i++) {
                            strings09.add("" + atcModelList.get(i).getKey());
                            strings099.add("" + atcModelList.get(i).getDoc_count());
                        }
                    }
                    sethorbarweb(strings099, strings09, web09, 9);
                    upLoadonFirebaseAnalyticsClick("申报地区", "柱状");
                    text09Bar.setVisibility(View.GONE);
                    text09Pei.setVisibility(View.VISIBLE);

                }
                break;
            // Same reduction, drawn as a pie.
            case R.id.text09_pei:
                if (model.getData().getShengfen() != null && model.getData().getShengfen().size() > 0) {
                    liner09.setVisibility(View.VISIBLE);
                    relate09.setVisibility(View.VISIBLE);
                    List<String> strings09 = new ArrayList<>();
                    List<String> strings099 = new ArrayList<>();
                    List<KeShiHuaModel.DataBean.ShengfenBean> atcModelList = model.getData().getShengfen();
                    Collections.sort(atcModelList, new Comparator<KeShiHuaModel.DataBean.ShengfenBean>() {
                        @Override
                        public int compare(KeShiHuaModel.DataBean.ShengfenBean p1, KeShiHuaModel.DataBean.ShengfenBean p2) {
                            if (p1.getDoc_count() > p2.getDoc_count()) {
                                return -1;
                            }
                            if (p1.getDoc_count() == p2.getDoc_count()) {
                                return 0;
                            }

                            return 1;

                        }
                    }); //对List排序
                    if (atcModelList.size() > 10) {
                        for (int i = 0; i < 10; i++) {
                            strings09.add("" + atcModelList.get(i).getKey());
                            strings099.add("" + atcModelList.get(i).getDoc_count());
                        }
                        int num = 0;
                        for (int i = 10; i < atcModelList.size(); i++) {
                            num = num + atcModelList.get(i).getDoc_count();
                        }
                        strings09.add("其他");
                        strings099.add(num + "");
                    } else {
                        for (int i = 0; i < atcModelList.size(); i++) {
                            strings09.add("" + atcModelList.get(i).getKey());
                            strings099.add("" + atcModelList.get(i).getDoc_count());
                        }
                    }
                    setpeilinweb(strings09, strings099, web09, 9);
                    upLoadonFirebaseAnalyticsClick("申报地区", "饼状");
                    text09Bar.setVisibility(View.VISIBLE);
                    text09Pei.setVisibility(View.GONE);
                }
                break;
            // The map uses all entries without any reduction, replacing option9.
            case R.id.text09_map:
                if (model.getData().getShengfen() != null && model.getData().getShengfen().size() > 0) {
                    liner09.setVisibility(View.VISIBLE);
                    relate09.setVisibility(View.VISIBLE);
                    setWeb09(model.getData().getShengfen());
                    upLoadonFirebaseAnalyticsClick("申报地区", "地图");
                }
                break;
        }
    }


    /**
     * Builds a fresh popup over the current arraySreenList and wires its buttons. Clear resets
     * every item's duppos and PutcheckUtil but sends nothing; search writes or removes
     * filter_condition and requests again; closing after a clear, with nothing chosen, requests
     * again without the filter.
     */
    public void initPopSrceen() {
        // 用于PopupWindow的View
        View contentView = View.inflate(this, R.layout.pop_srceen, null);
        // The popup's own header views, looked up in the inflated popup layout.
        ImageView comm_back_lable = (ImageView) contentView.findViewById(R.id.comm_back_lable);
        TextView comm_title = (TextView) contentView.findViewById(R.id.comm_title);
        comm_back_lable.setVisibility(View.VISIBLE);
        comm_title.setText("二次筛选");
        RecyclerView rec_list = (RecyclerView) contentView.findViewById(R.id.rec_list);
        TextView tv_clear = (TextView) contentView.findViewById(R.id.tv_clear);
        TextView tv_search = (TextView) contentView.findViewById(R.id.tv_search);
        // A new adapter per popup; adapter02 always points at the latest one.
        adapter02 = new AdapterDataBaseKeySrceenResutl(this);

        rec_list.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
        rec_list.setAdapter(adapter02);
        adapter02.setDataList(arraySreenList);

        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the rows, clears the adapter and sets the reset list again so every item
                // is drawn unselected.
                rec_list.removeAllViews();
                adapter02.clear();
                PutcheckUtil.delteall();
                for (int i = 0; i < arraySreenList.size(); i++) {
                    arraySreenList.get(i).setDuppos(null);
                }
                adapter02.setDataList(arraySreenList);
                adapter02.notifyDataSetChanged();
                // Marks that selections were cleared without a search.
                ischcek = true;
            }
        });

        // 创建一个PopuWidow对象
        popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(contentView)
                .setIsShowCircleBackground(false)
                .create();

        // Turns on the popup's upper shadow.
        popWindow.mIsUpShadow(true);

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null string means no selection, so the condition is removed rather than stored
                // as null.
                if (adapter02.getString() != null) {
                    hashMap.put("filter_condition", adapter02.getString());
                } else {
                    hashMap.remove("filter_condition");
                }
                // Both the chart data and the filter options are requested again with the updated
                // map.
                mvpPresenter.OnRegistDatakeshihua(hashMap);
                mvpPresenter.onSecondOption(hashMap);
                popWindow.dismiss();
                // The new condition is now applied, so the cleared state no longer needs handling.
                ischcek = false;
            }
        });


        comm_back_lable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests again only when a clear was the last action and nothing is selected
                // now; otherwise closing keeps the current charts.
                if (ischcek && adapter02.getString() == null) {
                    hashMap.remove("filter_condition");
                    mvpPresenter.OnRegistDatakeshihua(hashMap);
                    mvpPresenter.onSecondOption(hashMap);
                }

                popWindow.dismiss();
            }
        });


        // Runs the same check when the popup reports that it was dismissed.
        popWindow.setPopisdiss(new PopWindow.Popisdiss() {
            @Override
            public void popisdiess() {
                if (ischcek && adapter02.getString() == null) {
                    hashMap.remove("filter_condition");
                    mvpPresenter.OnRegistDatakeshihua(hashMap);
                    mvpPresenter.onSecondOption(hashMap);
                }

            }
        });
    }

    /**
     * Ranked horizontal bars of companies. After the descending sort, entries are added from the
     * lowest shown rank back to rank one. More than ten companies yields eleven bars, indices 10
     * down to 0. Example: 15 companies show ranks 11 to 1 from bottom to top; 4 companies show all
     * four.
     */
    private void setWeb08(List<KeShiHuaModel.DataBean.QiyemingchengBean> qiyemingchengs) {
        List<String> nums = new ArrayList<>();
        List<String> names = new ArrayList<>();
        //对List内部排序
        Collections.sort(qiyemingchengs, new Comparator<KeShiHuaModel.DataBean.QiyemingchengBean>() {
            @Override
            public int compare(KeShiHuaModel.DataBean.QiyemingchengBean p1, KeShiHuaModel.DataBean.QiyemingchengBean p2) {
                if (p1.getDoc_count() > p2.getDoc_count()) {
                    return -1;
                }
                if (p1.getDoc_count() == p2.getDoc_count()) {
                    return 0;
                }
                return 1;
            }
        }); //对List排序
        //倒序加入，使排名第一的企业显示在最上方
        if (qiyemingchengs.size() > 10) {
            // Starts at index 10, so eleven companies are drawn when more than ten exist.
            for (int i = 10; i >= 0; i--) {
                names.add("" + qiyemingchengs.get(i).getKey());
                nums.add(String.valueOf(qiyemingchengs.get(i).getDoc_count()));
            }
        } else {
            for (int i = qiyemingchengs.size() - 1; i >= 0; i--) {
                names.add("" + qiyemingchengs.get(i).getKey());
                nums.add(String.valueOf(qiyemingchengs.get(i).getDoc_count()));
            }
        }
        Option option = new Option();
        option.title().text("");
        option.tooltip().trigger(Trigger.item).formatter("{b}<br/>数量 : {c}")
                .textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder));
        Grid grid = option.grid();
        grid.containLabel(true);
        // containLabel with small side margins keeps long company names inside the view.
        grid.show(false).left(6).right(6).bottom(30);
        Bar bar = new Bar("企业排名");
        bar.itemStyle()
                .normal()
                .color("#3A57ED")
                .label()
                .show(true)
                .position(Position.right)
                .textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder));
        bar.setData(nums);
        bar.barWidth(12);
        option.calculable(true);
        bar.stack("管控");
        //X轴
        ValueAxis valueAxis = new ValueAxis();
        valueAxis.axisLabel(new AxisLabel().textStyle(new TextStyle().fontSize(11)));
        option.xAxis(valueAxis);
        //Y轴
        CategoryAxis category = new CategoryAxis();
        AxisLabel axisLabel = new AxisLabel();
        axisLabel.setTextStyle(new TextStyle().fontSize(11));
        category.axisLabel(axisLabel);
        category.setData(names);
        option.yAxis(category);
        option.series(bar);
        option.legend().orient(Orient.horizontal).x("left").y("top").itemGap(5);
        // Stored before drawing, so fullscreen gets exactly what is sent to the view.
        option8 = gson.toJson(option);
        // The 1 or 0 flag uses the full company count, not the number of bars drawn.
        if (qiyemingchengs.size() > 1) {
            web08.setOption(option8, 1);
        } else {
            web08.setOption(option8, 0);
        }
        upLoadFirebaseAnalytics("企业排名");
    }

    /**
     * China map of counts per region name. maxnum starts at element 0 and rises to the largest
     * count, which becomes the top of the color scale. Example: counts 5, 42, 17 give a color
     * range of 0 to 42. The list must not be empty.
     */
    private void setWeb09(List<KeShiHuaModel.DataBean.ShengfenBean> shengfens) {
        web09.clear();
        List<Data> list = new ArrayList<>();
        Data data;
        int maxnum = shengfens.get(0).getDoc_count();
        for (int i = 0; i < shengfens.size(); i++) {
            data = new Data();
            data.setName(shengfens.get(i).getKey());
            // Each value is passed as a string made from the count.
            data.setValue("" + shengfens.get(i).getDoc_count());
            //单独设置选项样式
            data.itemStyle().normal().label().show(false)
                    .textStyle().fontSize(11).fontWeight(FontWeight.bolder);
            data.itemStyle().emphasis().borderColor("white").label().show(true)
                    .textStyle().fontSize(11).fontWeight(FontWeight.bolder)
                    .color("#FF3B30");
            list.add(data);
            if (maxnum < shengfens.get(i).getDoc_count()) {
                maxnum = shengfens.get(i).getDoc_count();
            }

        }
        Option option;
        // 初始化option
        option = new Option();
        // 悬浮框内容样式
        option.tooltip().trigger(Trigger.item).formatter("{a} {b}<br/>数量 :  {c}")
                .textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder));

        // 说明图标设置白色字体
        Legend legend = option.legend();
        legend.data("申报区域");
        legend.textStyle().color("white").fontSize(11).fontWeight(FontWeight.bolder);

        Grid grid = option.grid();
        grid.containLabel(true);
        grid.show(false).left(20).right(6).bottom(30);

        // 设置地图数据
        Map map = new Map("");

        // Region names must match the names of the china map ECharts draws, or their values are
        // not shown.
        map.data(list.toArray());


        // 设置颜色范围
        option.visualMapNew().min(0).max(maxnum).calculable(true)
                .orient(Orient.horizontal).left(X.center).bottom("5%").text(new Object[]{"高", "低"})
                .textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder))
                .color(new Object[]{"#3A57ED", "#D2EDFF"}).itemHeight(400)
                .itemWidth(20);
        // 选择中国地图
        map.setMapType("china");
        map.setRoam(true);
        map.setType(SeriesType.map);
        map.roam(false);
        map.selectedMode(SelectedMode.single);
        option.series(map);
        Legend legend1 = option.legend();

        legend1.orient(Orient.horizontal).x("left").y("top").itemGap(5);
        // Stored for fullscreen before being sent to web09.
        option9 = gson.toJson(option);
        if (shengfens.size() > 1) {
            web09.setOption(option9, 1);
        } else {
            web09.setOption(option9, 0);
        }
    }

    /**
     * Two smooth lines over the union of period keys from both lists. A TreeSet gives sorted,
     * de-duplicated keys; each key's count is looked up in each list, with -- where a list has no
     * entry. Example: approvals for A and B and applications for B and C give an x-axis of A, B,
     * C, 批准 values a, b, -- and 申报数量 values --, b, c.
     */
    private void setweb(List<KeShiHuaModel.DataBean.PizhunBean> pizhunBean, List<KeShiHuaModel.DataBean.ShenbaobanliBean> shenbaobanliBean) {
        //申报数量
        List<String> listY = new ArrayList<>();
        //批准
        List<String> listContact = new ArrayList<>();
        //X轴值加工
        Set set = new TreeSet();
        // Both lists are non-null here, because getkeshihuadata passes an empty list in place of a
        // missing one.
        for (int i1 = 0; i1 < pizhunBean.size(); i1++) {
            set.add(pizhunBean.get(i1).getKey_as_string());
        }
        for (int i = 0; i < shenbaobanliBean.size(); i++) {
            set.add(shenbaobanliBean.get(i).getKey_as_string());
        }


        // Keys in TreeSet order, which is string order; the axis follows it.
        ArrayList listSet = new ArrayList(set);


        for (int i = 0; i < listSet.size(); i++) {
            String xValue = (String) listSet.get(i);
            String yValue = "--";
            // The first matching key wins, so a duplicated key in either list uses its first
            // count.
            for (int i1 = 0; i1 < pizhunBean.size(); i1++) {
                if (pizhunBean.get(i1).getKey_as_string().equals(xValue)) {
                    yValue = pizhunBean.get(i1).getDoc_count() + "";
                    break;
                }
            }
            listContact.add(yValue);
            String yValue2 = "--";
            for (int i2 = 0; i2 < shenbaobanliBean.size(); i2++) {
                if (shenbaobanliBean.get(i2).getKey_as_string().equals(xValue)) {
                    yValue2 = shenbaobanliBean.get(i2).getDoc_count() + "";
                    break;
                }
            }
            listY.add(yValue2);
        }

        Option option = new Option();
        option.title().text("");
        option.tooltip().trigger(Trigger.axis).show(true)
                .textStyle(new TextStyle().fontSize(11));
        // Legend names match the two series names set below.
        option.legend().data("申报数量", "批准")
                .textStyle(new TextStyle().fontSize(11));
        Grid grid = option.grid();
        grid.containLabel(true);
        grid.show(false).left(6).right(6).bottom(30);

        Line line = new Line("申报数量");
        line.setData(listY);
        line.setSmooth(true);
        line.itemStyle().normal().color("#2C3BE8").label().show(false);

        Line line1 = new Line("批准");
        line1.setData(listContact);
        line1.setSmooth(true);
        line1.itemStyle().normal().color("#86dfc0").label().show(false);

        //X轴
        CategoryAxis category = new CategoryAxis();
        category.boundaryGap(true);
        category.setData(listSet);
        category.axisTick().show(false);
        category.axisLabel().interval(0);
        category.axisLabel(new AxisLabel().textStyle(new TextStyle().fontSize(10)));
        option.xAxis(category);
        //Y轴
        ValueAxis value = new ValueAxis();
        value.axisLabel(new AxisLabel().textStyle(new TextStyle().fontSize(10)));
        option.yAxis(value);
        // The applications line is listed first, then the approvals line.
        option.series(line, line1);

        option0 = gson.toJson(option);
        // The 1 or 0 flag depends only on the number of application periods.
        if (shenbaobanliBean.size() > 1) {
            web00.setOption(option0, 1);
        } else {
            web00.setOption(option0, 0);
        }

        // Notifies the chart right after its option is set.
        web00.notifyEchart();
        upLoadFirebaseAnalytics("申报趋势");
    }

    /**
     * Stacked horizontal bars, one row per period and one series per handling status. For each
     * period a 0 is added at index i of all sixteen status lists, then every status key found in
     * that period's breakdown has its count added at index i of the matching list through
     * add(index, value). All series share the stack 总量.
     */
    private void setweb01(List<KeShiHuaModel.DataBean.ShenbaobanliBean> shenbaobanliBeans) {

        //Y轴类目值
        List<String> listX = new ArrayList<>();
        //各办理状态数量
        List<String> listY = new ArrayList<>();
        List<String> listY1 = new ArrayList<>();
        List<String> listY2 = new ArrayList<>();
        List<String> listY3 = new ArrayList<>();
        List<String> listY4 = new ArrayList<>();
        List<String> listY5 = new ArrayList<>();
        List<String> listY6 = new ArrayList<>();
        List<String> listY7 = new ArrayList<>();
        List<String> listY8 = new ArrayList<>();
        List<String> listY9 = new ArrayList<>();
        List<String> listY10 = new ArrayList<>();
        List<String> listY11 = new ArrayList<>();
        List<String> listY12 = new ArrayList<>();
        List<String> listY13 = new ArrayList<>();
        List<String> listY14 = new ArrayList<>();
        List<String> listY15 = new ArrayList<>();


        //图例
        List<String> listContact2 = new ArrayList<>();
        // Legend names; each must equal the name of one Bar below for the legend to toggle that
        // series.
        listContact2.add("待受理");
        listContact2.add("已受理");
        listContact2.add("待审评");
        listContact2.add("在审批");
        listContact2.add("在审评审批中");
        listContact2.add("审批完毕－待制证");
        listContact2.add("待审批");
        listContact2.add("在审评");
        listContact2.add("制证完毕－待发批件");
        listContact2.add("制证完毕－等待交回旧证");
        listContact2.add("制证完毕－已发批件");
        listContact2.add("已备案");
        listContact2.add("已发通知件");
        listContact2.add("已取批件");
        listContact2.add("资料在邮寄");
        listContact2.add("已缴费");

        for (KeShiHuaModel.DataBean.ShenbaobanliBean data : shenbaobanliBeans) {
            // Row labels, one per period, in the order the periods arrive.
            listX.add(data.getKey_as_string());
        }
        // removeDuplicate hands back the same list reordered by HashSet iteration, so the legend
        // order is not the order written above.
        List<String> legendList = removeDuplicate(listContact2);


        for (int i = 0; i < shenbaobanliBeans.size(); i++) {
            listY.add(i, "0");
            listY1.add(i, "0");
            listY2.add(i, "0");
            listY3.add(i, "0");
            listY4.add(i, "0");
            listY5.add(i, "0");
            listY6.add(i, "0");
            listY7.add(i, "0");
            listY8.add(i, "0");
            listY9.add(i, "0");
            listY10.add(i, "0");
            listY11.add(i, "0");
            listY12.add(i, "0");
            listY13.add(i, "0");
            listY14.add(i, "0");
            listY15.add(i, "0");

            // Keys are matched exactly, including the full-width dash in the 制证完毕 and 审批完毕 names;
            // a key outside the sixteen listed is ignored.
            for (int i1 = 0; i1 < shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().size(); i1++) {
                if (shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getKey().equals("待受理")) {
                    listY.add(i, shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getDoc_count() + "");
                }
                if (shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getKey().equals("已受理")) {
                    listY1.add(i, shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getDoc_count() + "");
                }
                if (shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getKey().equals("待审评")) {
                    listY2.add(i, shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getDoc_count() + "");
                }
                if (shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getKey().equals("在审评审批中")) {
                    listY3.add(i, shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getDoc_count() + "");
                }

                if (shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getKey().equals("待审批")) {
                    listY4.add(i, shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getDoc_count() + "");
                }
                if (shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getKey().equals("在审评")) {
                    listY5.add(i, shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getDoc_count() + "");
                }
                if (shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getKey().equals("制证完毕－待发批件")) {
                    listY6.add(i, shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getDoc_count() + "");
                }
                if (shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getKey().equals("制证完毕－等待交回旧证")) {
                    listY7.add(i, shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getDoc_count() + "");
                }
                if (shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getKey().equals("制证完毕－已发批件")) {
                    listY8.add(i, shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getDoc_count() + "");
                }
                if (shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getKey().equals("已备案")) {
                    listY9.add(i, shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getDoc_count() + "");
                }

                if (shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getKey().equals("已发通知件")) {
                    listY10.add(i, shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getDoc_count() + "");
                }

                if (shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getKey().equals("已取批件")) {
                    listY11.add(i, shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getDoc_count() + "");
                }
                if (shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getKey().equals("资料在邮寄")) {
                    listY12.add(i, shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getDoc_count() + "");
                }

                if (shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getKey().equals("已缴费")) {
                    listY13.add(i, shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getDoc_count() + "");
                }
                if (shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getKey().equals("审批完毕－待制证")) {
                    listY14.add(i, shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getDoc_count() + "");
                }
                if (shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getKey().equals("在审批")) {
                    listY15.add(i, shenbaobanliBeans.get(i).getGuifanzhuangtaizhongwen().get(i1).getDoc_count() + "");
                }

            }


        }

        Option option = new Option();
        // 说明图标
        Legend legend2 = option.legend();
        // Legend shows all sixteen statuses with small markers.
        legend2.orient(Orient.horizontal).data(legendList).textStyle(new TextStyle().fontSize(10).fontWeight(FontWeight.bold)).itemHeight(10).itemWidth(18);

        // 悬浮框内容样式
        option.tooltip().trigger(Trigger.axis)
                .textStyle(new TextStyle().fontSize(10).fontWeight(FontWeight.bolder))
                .position(new Object[]{"55%", "20%"});

        Grid grid = option.grid();
        grid.containLabel(true);
        // The grid starts at 25% from the top, below the legend placed at the top.
        grid.show(true).top("25%");

        Bar bar = null;
        bar = new Bar("待受理");
        // Every series shares this stack name, so a row's full length is the sum of its statuses.
        bar.setStack("总量");
        bar.data(listY.toArray());

        Bar bar1 = null;
        bar1 = new Bar("已受理");
        bar1.setStack("总量");
        bar1.data(listY1.toArray());

        Bar bar2 = null;
        bar2 = new Bar("待审评");
        bar2.setStack("总量");
        bar2.data(listY2.toArray());

        Bar bar3 = null;
        bar3 = new Bar("在审评审批中");
        bar3.setStack("总量");
        bar3.data(listY3.toArray());

        Bar bar4 = null;
        bar4 = new Bar("待审批");
        bar4.setStack("总量");
        bar4.data(listY4.toArray());

        Bar bar5 = null;
        bar5 = new Bar("在审评");
        bar5.setStack("总量");
        bar5.data(listY5.toArray());

        Bar bar6 = null;
        bar6 = new Bar("制证完毕－待发批件");
        bar6.setStack("总量");
        bar6.data(listY6.toArray());

        Bar bar7 = null;
        bar7 = new Bar("制证完毕－等待交回旧证");
        bar7.setStack("总量");
        bar7.data(listY7.toArray());

        Bar bar8 = null;
        bar8 = new Bar("制证完毕－已发批件");
        bar8.setStack("总量");
        bar8.data(listY8.toArray());

        Bar bar9 = null;
        bar9 = new Bar("已备案");
        bar9.setStack("总量");
        bar9.data(listY9.toArray());

        Bar bar10 = null;
        bar10 = new Bar("已发通知件");
        bar10.setStack("总量");
        bar10.data(listY10.toArray());

        Bar bar11 = null;
        bar11 = new Bar("已取批件");
        bar11.setStack("总量");
        bar11.data(listY11.toArray());

        Bar bar12 = null;
        bar12 = new Bar("资料在邮寄");
        bar12.setStack("总量");
        bar12.data(listY12.toArray());

        Bar bar13 = null;
        bar13 = new Bar("已缴费");
        bar13.setStack("总量");
        bar13.data(listY13.toArray());

        Bar bar14 = null;
        bar14 = new Bar("审批完毕－待制证");
        bar14.setStack("总量");
        bar14.data(listY14.toArray());

        Bar bar15 = null;
        bar15 = new Bar("在审批");
        bar15.setStack("总量");
        bar15.data(listY15.toArray());
        Axis[] axes = new Axis[1];
        ValueAxis valueAxis = new ValueAxis();
        valueAxis.axisLabel(new AxisLabel().textStyle(new TextStyle().fontSize(11)));
        axes[0] = valueAxis;
        // A single value axis, set as an array.
        option.xAxis(axes);

        CategoryAxis categoryAxis = new CategoryAxis();
        AxisLabel axisLabel = new AxisLabel();
        TextStyle textStyle = new TextStyle().fontSize(11);
        axisLabel.setTextStyle(textStyle);
        categoryAxis.axisLabel(axisLabel);
        // Periods go on the category y-axis.
        categoryAxis.setData(listX);
        option.yAxis(categoryAxis);
        // This order, not the order of the lists above, sets which status sits at the base of each
        // stack and which palette color it takes.
        option.series(bar, bar1, bar2, bar5, bar3, bar4, bar15, bar14, bar6, bar7, bar8, bar9, bar10, bar11, bar12, bar13);
        // Fifteen colors for sixteen series: the sixteenth, bar13, wraps around to the first
        // color.
        option.color("#fad448", "#eaa678", "#f1607b", "#dc80d1", "#965ee2", "#9f8bee", "#40a2fc", "#8bd1ea", "#53cb76", "#aedf87", "#40ccca", "#86dfc0", "#638c0b", "#eb6100", "#e97a8f");


        Legend legend1 = option.legend();

        legend1.orient(Orient.horizontal).x("left").y("top").itemGap(5);
        // Stored for fullscreen, then sent with a flag from the number of periods.
        option1 = gson.toJson(option);
        if (shenbaobanliBeans.size() > 1) {
            web01.setOption(option1, 1);
        } else {
            web01.setOption(option1, 0);
        }
        upLoadFirebaseAnalytics("申报数量");

    }

    /**
     * Removes duplicates by passing the items through a HashSet and writing them back into the
     * same list, which is returned; the original order is lost. The argument must be a mutable
     * list.
     */
    public static List removeDuplicate(List list) {
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }


    private void upLoadFirebaseAnalytics(String title) {
        // Reports a section view under the 智能分析 category with commonId and the screen title.
        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("智能分析", title, commonId, this.title);
    }

    /**
     * The event label is the screen title followed by _智能分析; the section name and the action, such
     * as 保存, 柱状, 饼状 or 地图, go in the first two arguments.
     */
    private void upLoadonFirebaseAnalyticsClick(String title, String data) {
        StringBuffer stringBuffer = new StringBuffer(this.title).append("_智能分析");
        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(title, data, commonId, stringBuffer.toString());
    }


    /**
     * Shows a section's empty state. The first call inflates the stub; a ViewStub allows that
     * once, so later calls throw inside inflate and the catch only makes the inflated view visible
     * again, leaving its text as set before.
     */
    public void shownodata(ViewStub viewStub, boolean yaoli) {
        try {
            View view = viewStub.inflate();
            // The custom message is used only for the ATC section when is_atc is set: it says
            // analysis supports only a drug's main ATC class and asks to clear multi-class
            // choices.
            if (is_atc && yaoli) {
                TextView tv_text = view.findViewById(R.id.tv_empty_state);
                tv_text.setText("可视化仅支持分析药物主ATC分类，请清除多分类选项");
            }
            // After inflation, setVisibility on the stub is passed on to the view it produced.
            viewStub.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            viewStub.setVisibility(View.VISIBLE);
        }

    }


}
