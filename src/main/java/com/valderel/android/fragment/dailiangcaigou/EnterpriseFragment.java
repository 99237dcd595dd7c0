/*
 * Shows the enterprise analysis page for national volume-based drug procurement. The page has an
 * overview of figures, a price bar-and-line chart, a first-year agreed sales line chart and a
 * per-variety sales bar chart, and each chart is drawn by passing an ECharts option string to an
 * EChartsWebView03. Loading starts in onViewCreated with the presenter's most-winning-enterprise
 * request. Its callback stores companyName, then request() fans out to four presenter calls whose
 * callbacks fill the views, and the batch-list callback in turn calls request1 for the bar chart.
 * companyName and selectedBatch are shared by the search box, the batch picker and these requests,
 * and setName or a picker choice re-runs part of the same chain. Page states go through
 * pageStateManager, and a no-permission reply fills the overview and price chart from a bundled
 * asset instead.
 */
package com.valderel.android.fragment.dailiangcaigou;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.modle.dlcg.DlcgBatchAnalysisQiyeModel;
import com.valderel.android.modle.dlcg.DlcgFirstPiciSelectModel;
import com.valderel.android.modle.dlcg.DlcgInputAnalyModel;
import com.valderel.android.modle.dlcg.DlcgMostEnterprisesModel;
import com.valderel.android.modle.dlcg.DlcgNameZhongxuanJiageModel;
import com.valderel.android.modle.dlcg.DlcgShounianXiaoshoueZhexianModel;
import com.valderel.android.modle.dlcg.DlcgShounianXiaoshoueZhuzhuangModel;
import com.valderel.android.proession.DBProession;
import com.valderel.android.proession.PageStateManagerClick;
import com.valderel.android.ui.danbiao_databse.dlcg.DlcgEnterpriseAnalysisDate;
import com.valderel.android.ui.danbiao_databse.dlcg.DlcgEnterpriseAnalysisPresenter;
import com.valderel.android.ui.danbiao_databse.preview.DataBaseCoverView;
import com.valderel.android.ui.intelligent_analysis_db.AnalySisDbSearchAct;
import com.valderel.android.util.DrawPictureUtil;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.PhotoUtils;
import com.valderel.android.web.EChartsWebView03;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the View of the DlcgEnterpriseAnalysisDate contract, so the presenter delivers every
 * reply through the callbacks below. It also serves as the PageStateManagerClick, so taps on the
 * empty or error state come back here and restart loading.
 */
public class EnterpriseFragment extends BaseFragment<DlcgEnterpriseAnalysisPresenter> implements DlcgEnterpriseAnalysisDate.View, PageStateManagerClick {
    /**
     * The layout handed to DBProession in onViewCreated, which builds the page-state manager
     * around it.
     */
    @BindView(R.id.content)
    LinearLayout contentView;
    @BindView(R.id.h_scroll_view)
    HorizontalScrollView h_scroll_view;
    /**
     * The seek bar is used only as an indicator of how far the horizontal strip is scrolled;
     * initView disables input on it.
     */
    @BindView(R.id.slide_indicator_point)
    SeekBar seekBar;

    /**
     * All three come from the arguments in onCreate. href is passed to the search screen, and
     * commonId goes to DBProession and to the cover view.
     */
    private String href, title, commonId;
    private DBProession mDbPerossPageState;
    private int screenWidth, screenHeight;

    @BindView(R.id.temp_view)
    DataBaseCoverView tempView;
    /**
     * Set in onCreate to the exclusive no-permission entry whose action is "visualization". It
     * stays null when there is no such entry, and noPression then shows no cover view.
     */
    private ConfigViewModel.DataBean.NorulesBean.NoPerssionBean visualization;
    private ConfigViewModel configViewModel;

    /**
     * Packs the arguments under the same keys onCreate reads back. configViewModel goes in as a
     * Serializable, so it is kept with the arguments when the fragment is re-created.
     */
    public static EnterpriseFragment newInstance(String href, String title, String commonId, ConfigViewModel configViewModel) {
        Bundle args = new Bundle();
        args.putString("href", href);
        args.putString("title", title);
        args.putString("commonId", commonId);
        args.putSerializable("configViewModel", configViewModel);
        EnterpriseFragment fragment = new EnterpriseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            href = getArguments().getString("href");
            title = getArguments().getString("title");
            commonId = getArguments().getString("commonId");
            Serializable serializable = getArguments().getSerializable("configViewModel");
            if (serializable != null) {
                // Reads the same key a second time and casts it to ConfigViewModel. Every level of
                // the chain below is null-checked before getExclusive is iterated.
                configViewModel = (ConfigViewModel) getArguments().getSerializable("configViewModel");
                if (configViewModel != null && configViewModel.getData() != null && configViewModel.getData().getNorules() != null &&
                        configViewModel.getData().getNorules().getExclusive() != null){
                    List<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean> exclusive = configViewModel.getData().getNorules().getExclusive();
                    // The loop does not break, so when several exclusive entries have action
                    // "visualization", the last one wins. Entries with a null action are skipped
                    // rather than compared.
                    for (ConfigViewModel.DataBean.NorulesBean.NoPerssionBean noPerssionBean : exclusive) {
                        if (noPerssionBean.getAction()!=null && noPerssionBean.getAction().equals("visualization")) {
                            visualization = noPerssionBean;
                        }
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated hierarchy is kept in the view field, so a later onCreateView returns the
        // same views instead of inflating new ones.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_enterprise, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        // A reused view may still be attached to its previous container. Detaching it first avoids
        // the exception ViewGroup throws when a child that already has a parent is added again.
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding has to come before initView, which uses the bound views. Because this runs on
        // every onCreateView, the scroll listener, picker and batch click listener are rebuilt
        // each time.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }
    /**
     * Built in initView and given its items in onQyFirstPiciSelect, so that callback relies on
     * initView having run first.
     */
    private OptionsPickerView<String> mBatchOptions;
    @BindView(R.id.ll_batch)
    LinearLayout batchLayout;
    @BindView(R.id.tv_batch)
    TextView tv_batch;
    /**
     * The picker entries. They are replaced by the server's batch list with "全部" at index 0, and
     * the index the picker reports is used to read this list.
     */
    private List<String> mBatchOptionsList = new ArrayList<>();
    /**
     * The batch last chosen or defaulted, which is the value handed to request1.
     */
    private String selectedBatch = "";
    private void initView() {
        defaultSet();
        //设置滑动进度条不能拖动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            seekBar.setThumbOffset(0);
            seekBar.setClickable(false);
            seekBar.setEnabled(false);
            seekBar.setSelected(false);
            seekBar.setFocusable(false);
            h_scroll_view.getMeasuredWidth();
            h_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int measuredWidth = ((HorizontalScrollView) view).getChildAt(0).getMeasuredWidth() - view.getMeasuredWidth();
                    // Progress is scrollX as a percentage of the scroll range (content width minus
                    // the view's own width). With a 1080 px range scrolled to 540, it is 50; full
                    // scroll reaches 100.
                    if (measuredWidth > 0) {
                        seekBar.setProgress((scrollX * 100)/measuredWidth);
                    }
                }
            });
        }
        // On selection, the label at the chosen first-column index is shown and the sales bar
        // chart is reloaded for the current companyName and that batch. The second and third
        // option indexes are ignored because only one list is supplied.
        mBatchOptions = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            selectedBatch = mBatchOptionsList.get(options1);
            tv_batch.setText(selectedBatch);
            request1(companyName,selectedBatch);
        })
                .build();
        // Opens the batch picker. Before onQyFirstPiciSelect has supplied items, it shows whatever
        // the picker holds.
        batchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBatchOptions.show();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // DBProession receives contentView, commonId and this fragment as the click handler, so
        // its empty and error buttons land in onClickEmpty and onClickErr. pageStateManager must
        // be assigned here, before any presenter callback calls showContent or showEmpty on it.
        mDbPerossPageState = new DBProession(getActivity(), contentView, null, commonId, this);
        pageStateManager = mDbPerossPageState.pageStateManager;

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Starts the load chain. Nothing else is requested until this reply supplies a company
        // name.
        mvpPresenter.onMostEnterprises();//最多中标企业

    }

    /**
     * ll0/line0/img00 and ll1/line1/img01 form two collapsible sections, each with a content
     * block, a divider and a toggle icon.
     */
    @BindView(R.id.liner_00)
    LinearLayout ll0;
    @BindView(R.id.view)
    View line0;
    @BindView(R.id.img00)
    ImageView img00;
    @BindView(R.id.liner_01)
    LinearLayout ll1;
    @BindView(R.id.view1)
    View line1;
    @BindView(R.id.img01)
    ImageView img01;

    /**
     * Collapses the second section and gives it the add icon. The first section keeps the
     * visibility it was inflated with.
     */
    private void defaultSet() {
        ll1.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        img01.setImageResource(R.drawable.icon_add_litter);
    }

    /**
     * ButterKnife routes clicks on these six ids to this method.
     */
    @OnClick({R.id.tv_home_search, R.id.img00, R.id.img01, R.id.text00_save,R.id.text01_save, R.id.text02_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_search:
                // Opens the search screen with type "qy_dlcg", href and the current search text.
                // Request code 17 identifies its result when it comes back to this fragment.
                Intent intent = new Intent(getActivity(), AnalySisDbSearchAct.class);
                intent.putExtra("type", "qy_dlcg");
                intent.putExtra("href", href);
                intent.putExtra("search", tv_home_search.getText().toString());
                startActivityForResult(intent, 17);
                break;
            case R.id.img00:
                // Flips the section: if it is visible, the content and divider are hidden and the
                // add icon is set; otherwise both are shown with the minus icon. Either way, the
                // icon matches the state after the click.
                if (ll0.getVisibility() == View.VISIBLE) {
                    ll0.setVisibility(View.GONE);
                    line0.setVisibility(View.GONE);
                    img00.setImageResource(R.drawable.icon_add_litter);
                } else {
                    ll0.setVisibility(View.VISIBLE);
                    line0.setVisibility(View.VISIBLE);
                    img00.setImageResource(R.drawable.icon_minus);
                }
                break;
            case R.id.img01:

                if (ll1.getVisibility() == View.VISIBLE) {
                    ll1.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                } else {
                    ll1.setVisibility(View.VISIBLE);
                    line1.setVisibility(View.VISIBLE);
                    img01.setImageResource(R.drawable.icon_minus);
                }
                break;
            // Each save button exports the chart of its own web view, and the title string is
            // passed along to be drawn into the saved picture.
            case R.id.text00_save:
                canvasBitmap(web0, "国家药品集中带量采购_企业分析_药品中选价格分析");
                break;
            case R.id.text01_save:
                canvasBitmap(web1, "国家药品集中带量采购_企业分析_首年约定销售额分析");
                break;
            case R.id.text02_save:
                canvasBitmap(web2, "国家药品集中带量采购_企业分析_首年约定销售额分析");
                break;
        }
    }

    /**
     * A null key is ignored. Otherwise the four requests are independent, and their replies reach
     * their own callbacks in whatever order they arrive. The batch-list reply is the one that
     * triggers request1, so the bar chart waits for it.
     */
    private void request(String key) {
        if (key == null)return;
        mvpPresenter.onBatchAnalysisQiye(key);//企业带量采购数据概览
        mvpPresenter.onNameZhongxuanJiage(key);
        mvpPresenter.onQyFirstPiciSelect(key);
        mvpPresenter.onShounianXiaoshoueZhexian(key);
    }
    private void request1(String qiye,String pici) {
        // "全部" is sent as an empty batch parameter and makes llweb01 visible; any other batch
        // hides llweb01. For example, picking "全部" calls onShounianXiaoshoueZhuzhuang(companyName,
        // ""). pici must be non-null, because equals is called on it.
        if(pici.equals("全部")){
            llweb01.setVisibility(View.VISIBLE);
            pici = "";
        }else{
            llweb01.setVisibility(View.GONE);
        }//等于全部显示 第二个pici 没有值
        mvpPresenter.onShounianXiaoshoueZhuzhuang(qiye, pici);
    }
    @BindView(R.id.tv_home_search)
    TextView tv_home_search;
    private String companyName = "";

    /**
     * Public entry for choosing a company. A null name changes nothing; any other name replaces
     * companyName and the search text, then reloads the four company requests.
     */
    public void setName(String name) {
        if(name != null){
            companyName = name;
            tv_home_search.setText(name);
            request(name);
        }
    }


    @Override
    protected DlcgEnterpriseAnalysisPresenter createPresenter() {
        return new DlcgEnterpriseAnalysisPresenter(this);
    }


    /**
     * 最多中选企业
     * @param dlcgMostEnterprisesModel
     */
    @Override
    public void onMostEnterprises(DlcgMostEnterprisesModel dlcgMostEnterprisesModel) {
        //最多中标企业
        companyName = dlcgMostEnterprisesModel.getData().getGuifanqiyezhongbiao();
        tv_home_search.setText(companyName);

        // Following the same steps as setName keeps both paths alike: companyName is stored first,
        // so that later picker choices pass this company to request1.
        request(companyName);
    }

    @BindView(R.id.tv_one_count)
    TextView tv_one_count;
    @BindView(R.id.tv_two_count)
    TextView tv_two_count;
    @BindView(R.id.tv_three_price)
    TextView tv_three_price;
    @BindView(R.id.tv_four_price)
    TextView tv_four_price;
    @BindView(R.id.tv_five_price)
    TextView tv_five_price;//降幅
    @BindView(R.id.tv_six_price)
    TextView tv_six_price;
    @BindView(R.id.tv_five_content)
    TextView tv_five_content;
    @BindView(R.id.tv_six_content)
    TextView tv_six_content;
    @BindView(R.id.tv_seven_content)
    TextView tv_seven_content;
    @BindView(R.id.tv_seven_price)
    TextView tv_seven_price;

    /**
     * 企业带量采购数据概览
     */
    @Override
    public void onBatchAnalysisQiye(DlcgBatchAnalysisQiyeModel dlcgBatchAnalysisQiyeModel) {
        try {
            // One color span and one size span are created here and attached to several strings
            // below. Any exception, for example from a null getData(), is caught at the end, and
            // the text views not yet reached keep their old text.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.maintain_color));
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);

            SpannableString spannableString = new SpannableString("总计" + dlcgBatchAnalysisQiyeModel.getData().getZxpici_count() + "个");
            // The span from index 2 to length-1 covers just the number between "总计" and "个". With
            // a count of 12, "总计12个" has length 5, so only indexes 2 and 3 ("12") are colored and
            // enlarged.
            spannableString.setSpan(colorSpan, 2, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(relativeSizeSpan, 2, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            //带量采购批次数
            tv_one_count.setText(spannableString);

            //带量采购品种数
            SpannableString spannableString1 = new SpannableString("总计" + dlcgBatchAnalysisQiyeModel.getData().getZxguifanname_count() + "个");
            spannableString1.setSpan(colorSpan, 2, spannableString1.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(relativeSizeSpan, 2, spannableString1.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_two_count.setText(spannableString1);

            //中选最高单价
            String data1 = dlcgBatchAnalysisQiyeModel.getData().getDanjian_of_max_selected_unit_price() +
                    "元\n" + dlcgBatchAnalysisQiyeModel.getData().getGuifanname_of_max_selected_unit_price() + "(" +
                    dlcgBatchAnalysisQiyeModel.getData().getGuifanguige_of_max_selected_unit_price() + ")\n" +
                    dlcgBatchAnalysisQiyeModel.getData().getType_of_max_selected_unit_price();
            // Each price text has three lines: the price followed by 元, a name or company with the
            // spec in brackets, and the type. A null field shows as "null" through string
            // concatenation.
            tv_three_price.setText(data1);


            //中选最低单价
            String data2 = dlcgBatchAnalysisQiyeModel.getData().getDanjian_of_min_selected_unit_price() +
                    "元\n" + dlcgBatchAnalysisQiyeModel.getData().getQiye_of_min_selected_unit_price() + "(" +
                    dlcgBatchAnalysisQiyeModel.getData().getGuifanguige_of_min_selected_unit_price() + ")\n" +
                    dlcgBatchAnalysisQiyeModel.getData().getType_of_min_selected_unit_price();
            tv_four_price.setText(data2);

            //最高降幅
            String higgest_rate_of_decrease = dlcgBatchAnalysisQiyeModel.getData().getHighest_rate_of_decrease();
            SpannableString spannableString2 = new SpannableString(higgest_rate_of_decrease);
            // The rate text is colored over its whole length but is not enlarged, unlike the
            // counts above.
            spannableString2.setSpan(colorSpan, 0, spannableString2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_five_price.setText(spannableString2);

            String data3 = dlcgBatchAnalysisQiyeModel.getData().getGuifanname_of_the_highest_decline() + "(" +
                    dlcgBatchAnalysisQiyeModel.getData().getGuifanguige_the_highest_decline() + ")\n" +
                    dlcgBatchAnalysisQiyeModel.getData().getType_the_highest_decline();
            tv_five_content.setText(data3);

            //最低降幅
            String minimum_rate_of_decrease = dlcgBatchAnalysisQiyeModel.getData().getMinimum_rate_of_decrease();
            SpannableString spannableString3 = new SpannableString(minimum_rate_of_decrease);
            spannableString3.setSpan(colorSpan, 0, spannableString3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_six_price.setText(spannableString3);

            String data4 = dlcgBatchAnalysisQiyeModel.getData().getGuifanname_of_the_minimum_decline() + "(" +
                    dlcgBatchAnalysisQiyeModel.getData().getGuifanguige_the_minimum_decline() + ")\n" +
                    dlcgBatchAnalysisQiyeModel.getData().getType_the_minimum_decline();
            tv_six_content.setText(data4);

            //未进入集中采购目录品种数
            SpannableString spannableString4 = new SpannableString(dlcgBatchAnalysisQiyeModel.getData().getYzxpj_jindu() + "个");
            // The span from 0 to length-1 colors and enlarges the number and leaves the trailing
            // "个" plain.
            spannableString4.setSpan(colorSpan, 0, spannableString4.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString4.setSpan(relativeSizeSpan, 0, spannableString4.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_seven_price.setText(spannableString4);

            SpannableString spannableString5 = new SpannableString("未进入集中采购目录\n品种" +
                    dlcgBatchAnalysisQiyeModel.getData().getYzxpj_jindu_weijinru() + "个");
            // The prefix "未进入集中采购目录\n品种" is 12 characters long (nine characters, a newline and two
            // characters), so index 12 is where the count starts. With a count of 7, the text has
            // 14 characters and only index 12 is colored; this string gets no size span.
            spannableString5.setSpan(colorSpan, 12, spannableString5.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tv_seven_content.setText(spannableString5);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @BindView(R.id.web_00)
    EChartsWebView03 web0;

    /**
     * 中选品种单价
     */
    @Override
    public void onNameZhongxuanJiage(DlcgNameZhongxuanJiageModel dlcgNameZhongxuanJiageModel) {
        try {
            // The five lists are built in parallel, one entry per data item in response order.
            // This keeps the i-th value of every series aligned with the i-th category label.
            ArrayList<Double> danjianList = new ArrayList<>();
            ArrayList<String> guifannameList = new ArrayList<>();
            ArrayList<Double> xianjiaList = new ArrayList<>();
            ArrayList<Double> sanniantongyiList = new ArrayList<>();
            ArrayList<String> guigeList = new ArrayList<>();
            for (DlcgNameZhongxuanJiageModel.Data data : dlcgNameZhongxuanJiageModel.getData()) {
                double danjia = data.getDanjia();
                String xianjia = data.getXianjia();
                double sanniantongyi = data.getFeiyong_uint_avg_res();
                double jiangfudu = data.getJiangfu();
                // Each category label has the form name(spec,type), and these labels become the
                // x-axis data.
                String guigename = data.getGuifanname()+"("+data.getGuifanguige()+","+data.getType()+")";
                // A missing xianjia becomes "-", so its series still has one entry per category
                // and stays aligned.
                if (xianjia == null) {
                    xianjia = "-";
                }
                // Mapping used by the format call below: danjianList holds danjia, xianjiaList
                // holds feiyong_uint_avg_res, sanniantongyiList holds jiangfu, and guifannameList
                // holds the xianjia text.
                danjianList.add(danjia);
                xianjiaList.add(sanniantongyi);
                sanniantongyiList.add(jiangfudu);
                guifannameList.add(xianjia);
                guigeList.add(guigename);
            }

            String xAxisData;//x轴
            String seriesData;//柱状图
            String seriesData1;//柱状图1
            String seriesData2;//柱状图2
            String seriesData3;//折线图
            String option = "";
            try {
                xAxisData = JsonUtils.arrayToJson(guigeList);
                seriesData = JsonUtils.arrayToJson(danjianList);//第一个series
                seriesData1 = JsonUtils.arrayToJson(guifannameList);//第三个series
                seriesData2 = JsonUtils.arrayToJson(xianjiaList);//第二个series
                seriesData3 = JsonUtils.arrayToJson(sanniantongyiList);//第四个series

                // Template with five %s slots for the x labels and four series; the line series
                // uses the second y-axis through yAxisIndex 1. The slider opens on categories 0 to
                // 4, so five are visible at first. Labels longer than 12 characters are split
                // after 11; if 12 or more characters remain, the second line is cut to 11 plus
                // "...". A 30-character label thus shows characters 1-11, then 12-22 and "...".
                option = " {\n" +
                        "    tooltip: {\n" +
                        "        trigger: 'axis',\n" +
                        "    },\n" +
                        "    \n" +
                        "    legend: { data: ['中选单价（最小制剂单位）', '中标平均价（近3年）', '最高有效申报价'] , show: true, left: 'center' ,height: '20', bottom: '0', type: 'scroll',orient: 'horizontal'}," +
                        "\n" +
                        "    grid: {\n" +
                        "        top:'40',\n" +
                        "        bottom:'70',\n" +
                        "        left:'20',\n" +
                        "        right:'20',\n" +
                        "        containLabel: true,\n" +
                        "    },\n" +
                        "    xAxis: [\n" +
                        "        {\n" +
                        "            type: 'category',\n" +
                        "            axisLabel: {\n" +
                        "                interval:'0',\n" +
                        "                rotate: 45,\n" +
                        "                formatter: function (value) {\n" +
                        "                    var str = value;\n" +
                        "                    if (str.length > 12) {\n" +
                        "                        let firstStr = str.substring(0,11);\n" +
                        "                        var subStr = str.substring(11,str.length);\n" +
                        "                        if (subStr.length >= 12) {\n" +
                        "                            let secondStr = subStr.substring(0, 11);\n" +
                        "                            return firstStr + '\\n' + secondStr + '...';\n" +
                        "                        }\n" +
                        "                        return firstStr + '\\n' + subStr;\n" +
                        "                    }\n" +
                        "                    return str;\n" +
                        "                    },\n" +
                        "                    showMaxLabel: true\n" +
                        "            },"+
                        "            data: %s ,\n" +
                        "        }\n" +
                        "    ],\n" +
                        "    yAxis: [\n" +
                        "        {\n" +
                        "            type: 'value',\n" +
                        "            name: '价格（元）',\n" +
                        "           splitLine: {show: false},        },\n" +
                        "        {\n" +
                        "            type: 'value',\n" +
                        "            name: '降价幅度',\n" +
                        "           splitLine: {show: false},        }\n" +
                        "    ],\n" +
                        "   dataZoom: [\n" +
                        "             {\n" +
                        "                type: 'slider',\n" +
                        "                 show: true,\n" +
                        "                  xAxisIndex: [0],\n" +
                        "                   startValue: 0,\n" +
                        "                    endValue: 4,\n" +
                        "                    height: '30',\n" +
                        "                    bottom:'30'\n" +
                        "                     }],\n" +
                        "    series: [\n" +
                        "        {\n" +
                        "            name: '中选单价（最小制剂单位）',\n" +
                        "            type: 'bar',\n" +
                        "            color: '#3A57ED', "+
                        "            data: %s \n" +
                        "        },\n" +
                        "        {\n" +
                        "            name: '中标平均价（近3年）',\n" +
                        "            type: 'bar',\n" +
                        "            color: '#9181F5', "+
                        "            data: %s \n" +
                        "        },\n" +
                        "        {\n" +
                        "            name: '最高有效申报价',\n" +
                        "            type: 'bar',\n" +
                        "            color: '#76A3EE', "+
                        "            data: %s \n" +
                        "        },\n" +
                        "        {\n" +
                        "            name: '降幅（%%）',\n" +
                        "            type: 'line',\n" +
                        "            yAxisIndex: 1,\n" +
                        "            color: '#FAD448', "+
                        "            data: %s \n" +
                        "        }\n" +
                        "    ]\n" +
                        "}";
                // The slots are filled in order with: categories, danjia bars,
                // feiyong_uint_avg_res bars, xianjia bars and the jiangfu line. The escaped %%
                // becomes a single % in the legend name. If conversion or formatting throws, the
                // empty catch leaves option as "" and that is what is passed on.
                option = String.format(option, xAxisData, seriesData, seriesData2, seriesData1, seriesData3);

            } catch (Exception e) {
            }
            // Clearing first removes the previous company's chart before the new option is applied
            // to the same view.
            web0.clear();
            web0.setOption(option, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onQyFirstPiciSelect(DlcgFirstPiciSelectModel dlcgFirstPiciSelectModel) {
        // A null or empty batch list leaves the picker, the batch label and the bar chart as they
        // were, and no bar-chart request is made.
        if (dlcgFirstPiciSelectModel.getData() != null && dlcgFirstPiciSelectModel.getData().size() > 0){
            mBatchOptionsList = dlcgFirstPiciSelectModel.getData();
            // "全部" is placed first so the picker lists it at the top; request1 turns it into an
            // empty batch parameter.
            mBatchOptionsList.add(0,"全部");
            mBatchOptions.setPicker(mBatchOptionsList);
            // The default label and the first bar-chart request both use the value read at index 0
            // of getData() here.
            selectedBatch = dlcgFirstPiciSelectModel.getData().get(0);
            tv_batch.setText(selectedBatch);
            request1(companyName,selectedBatch);
        }
    }

    @BindView(R.id.web_01)
    EChartsWebView03 web1;

    /**
     * 首年约定销售额走势
     */
    @Override
    public void onShounianXiaoshoueZhexian(DlcgShounianXiaoshoueZhexianModel dlcgShounianXiaoshoueZhexianModel) {
        try {
            ArrayList<String> guifannameList = new ArrayList<>();
            ArrayList<String> danjianList = new ArrayList<>();
            // One point per data item: the x label is its type and the y value is its xiaoshoue
            // converted to text.
            for (DlcgShounianXiaoshoueZhexianModel.Data data : dlcgShounianXiaoshoueZhexianModel.getData()) {
                String type = data.getType();
                guifannameList.add(type);
                danjianList.add(String.valueOf(data.getXiaoshoue()));
            }

            String option = "";
            try {

                String seriesData = JsonUtils.arrayToJson(guifannameList);

                String seriesData1 = JsonUtils.arrayToJson(danjianList);//第一个series

                // The tooltip reads only the first series entry under the pointer. For x name "A"
                // and value 35 it shows "A销售额" above "35万元". The dataZoom start 0 and end 100 are
                // percentages, so the whole range is visible at first.
                option = "{\n" +
                        "    grid: {" +
                        "left: '30'," +
                        "right: '30'," +
                        "bottom: '50'," +
                        "top: '40'," +
                        "containLabel: true," +
                        "},\n" +
                        "    dataZoom: [{zoomLock:false,show: true,left: 'center',bottom:'0',start:0,end: 100}],\n"+
                        "    tooltip: {\n" +
                        "        trigger: 'axis',\n" +
                        "         formatter: function (params) {\n" +
                        "              var param = params[0];\n" +
                        "               var xName = param.name;\n" +
                        "               var value = param.value;\n" +
                        "            return xName +'销售额<br/>' + value + '万元';\n" +
                        "        }" +
                        "    },\n" +
                        "    xAxis: {\n" +
                        "        axisTick: {alignWithLabel: true},\n" +
                        "        type: 'category',\n" +
                        "        axisLabel: {interval:'0',rotate: 45},\n" +
                        "        data: %s \n" +
                        "    },\n" +
                        "    yAxis: {\n" +
                        "        type: 'value',\n" +
                        "        name: '单位(万元)',\n" +
                        "        nameTextStyle:{padding:[0,0,0,40]},position: 'left',splitLine: {show: false}\n" +
                        "    },\n" +
                        "    series: {\n" +
                        "        name: '',\n" +
                        "        type: 'line',\n" +
                        "        color:'#46B2FC',\n"+
                        "        data: %s \n" +
                        "    }\n" +
                        "}";
                // The first %s takes the x labels and the second takes the values.
                option = String.format(option, seriesData, seriesData1);

            } catch (Exception e) {
            }
            web1.clear();
            web1.setOption(option, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @BindView(R.id.ll_web01)
    LinearLayout llweb01;

    @BindView(R.id.web_02)
    EChartsWebView03 web2;

    /**
     * 首年约定销售额柱状
     */
    @Override
    public void onShounianXiaoshoueZhuzhuang(DlcgShounianXiaoshoueZhuzhuangModel dlcgShounianXiaoshoueZhuzhuangModel) {
        try {ArrayList<String> guifannameList = new ArrayList<>();
            ArrayList<String> xiaoshoueList = new ArrayList<>();
            List<DlcgShounianXiaoshoueZhuzhuangModel.Data> data = dlcgShounianXiaoshoueZhuzhuangModel.getData();
            // Sorts the model's own list in place, in descending order of xiaoshoue. Values 5, 20
            // and 12 come out as 20, 12, 5.
            Collections.sort(data, new Comparator<DlcgShounianXiaoshoueZhuzhuangModel.Data>() {
                @Override
                public int compare(DlcgShounianXiaoshoueZhuzhuangModel.Data data, DlcgShounianXiaoshoueZhuzhuangModel.Data t1) {
                    if (data.getXiaoshoue() < t1.getXiaoshoue()) {
                        return 1;
                    } else if (data.getXiaoshoue() == t1.getXiaoshoue()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
            // Names and values are appended in sorted order, so the labels and bars stay paired.
            for (DlcgShounianXiaoshoueZhuzhuangModel.Data b : data) {
                String guifanname = b.getGuifanname();

                guifannameList.add(guifanname);

                xiaoshoueList.add(String.valueOf(b.getXiaoshoue()));
            }

            String option = "";
            String seriesData = "";
            String seriesData1 = "";
            try {

                seriesData = JsonUtils.arrayToJson(guifannameList);//x轴
                seriesData1 = JsonUtils.arrayToJson(xiaoshoueList);//第一个series

                // The slider opens on bars 0 to 9, which after sorting are the ten largest. Labels
                // longer than 12 characters are cut to their first 12 characters plus "...", so a
                // 15-character name shows 12 characters and "...".
                option = "{\n" +
                        "    grid: {" +
                        "left: '30'," +
                        "right: '30'," +
                        "bottom: '50'," +
                        "top: '30'," +
                        "containLabel: true," +
                        "},\n" +
                        "    dataZoom: [{zoomLock:false,show: true,left: 'center',bottom:'0',startValue:0,endValue: 9}],\n"+
                        "    tooltip: {\n" +
                        "        trigger: 'axis',\n" +
                        "          formatter: function (params) {\n" +
                        "            var param = params[0];\n" +
                        "            var xName = param.name;\n" +
                        "            var value = param.value;\n" +
                        "           return xName + ': ' + value + '万元'; \n" +
                        "        },    },\n" +
                        "    xAxis: {\n" +
                        "        axisTick: {alignWithLabel: true},\n" +
                        "        type: 'category',\n" +
                        "        axisLabel: { interval: 0, rotate: '45' , margin:'10'," +
                        "            formatter:function(value){\n" +
                        "                if (value.length > 12) {\n" +
                        "                    return value.substring(0,12) + '...';\n" +
                        "                }\n" +
                        "                return value;\n" +
                        "            }\n           },\n" +
                        "        data: %s \n" +
                        "    },\n" +
                        "    yAxis: {\n" +
                        "        type: 'value',\n" +
                        "        name: '单位(万元)',\n" +
                        "        nameTextStyle:{padding:[0,0,0,40]},position: 'left',splitLine: {show: false}\n" +
                        "    },\n" +
                        "    series: {\n" +
                        "        name: '',\n" +
                        "        type: 'bar',\n" +
                        "        color:'#46B2FC',\n"+
                        "        data: %s \n" +
                        "    }\n" +
                        "}";
                // The first %s takes the variety names and the second takes the sales values.
                option = String.format(option, seriesData, seriesData1);

            } catch (Exception e) {
                e.printStackTrace();
            }
            web2.clear();
            web2.setOption(option, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onQyInputAnaly(DlcgInputAnalyModel dlcgInputAnalyModel) {

    }

    @Override
    public void onHideLoading() {
        // Reply callbacks only switch the page state; data views are filled by the data callbacks.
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
    public void noPression(BaseModel baseModel) {
        // Shows content first, so the sample data loaded below is visible instead of a loading or
        // error state.
        pageStateManager.showContent();
        try {
            StringBuilder builder = new StringBuilder();
            String line = "";
            // The asset is read line by line and joined. readLine drops line breaks, which JSON
            // parsing does not need. Try-with-resources closes both readers.
            try (InputStreamReader inputStreamReader = new InputStreamReader(getResources().getAssets().open("data.json"));
                 BufferedReader bufReader = new BufferedReader(inputStreamReader)) {
                while ((line = bufReader.readLine()) != null) builder.append(line);
            }
            String s = builder.toString();
            JSONObject jsonObject = new JSONObject(s);
            // Path dailiangcaigounew, then qiyeAnaly. A missing key throws a JSONException, and
            // the catch below prints it, leaving whatever was already set on screen.
            JSONObject kouan = jsonObject.getJSONObject("dailiangcaigounew");
            JSONObject trial = kouan.getJSONObject("qiyeAnaly");//最多中标企业    带量采购数据概览    中选品种单价    首年约定销售额走势   首年约定销售额柱状
            tv_home_search.setText(trial.getString("defaultStr"));

            JSONObject top = trial.getJSONObject("top");//最多中标企业    带量采购数据概览
            // The "top" object is converted to the overview Data type and wrapped in a model, so
            // onBatchAnalysisQiye renders it exactly like a server reply.
            DlcgBatchAnalysisQiyeModel.Data object = JsonUtils.jsonToObject(top.toString(), DlcgBatchAnalysisQiyeModel.Data.class);
            DlcgBatchAnalysisQiyeModel dlcgBatchAnalysisQiyeModel = new DlcgBatchAnalysisQiyeModel();
            dlcgBatchAnalysisQiyeModel.setData(object);
            onBatchAnalysisQiye(dlcgBatchAnalysisQiyeModel);

            JSONArray price = trial.getJSONArray("price");//最多中标企业   中选品种单价
            Gson gson = new Gson();
            // The TypeToken gives Gson the list element type, which the erased generic type alone
            // would not carry.
            ArrayList<DlcgNameZhongxuanJiageModel.Data> priceList = gson.fromJson(price.toString(), new TypeToken<List<DlcgNameZhongxuanJiageModel.Data>>() {
            }.getType());
            DlcgNameZhongxuanJiageModel dlcgNameZhongxuanJiageModel = new DlcgNameZhongxuanJiageModel();
            dlcgNameZhongxuanJiageModel.setData(priceList);
            onNameZhongxuanJiage(dlcgNameZhongxuanJiageModel);
            // Only the overview and price chart are filled from the asset; the batch picker and
            // the two sales charts are not. The cover view is shown only when the visualization
            // entry exists.
            if (visualization!=null){
                tempView.showTempView(getActivity(),visualization.getTips(),visualization.getRule(),commonId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClickEmpty() {
        // Both retry paths reset to loading and restart from the first request, just as
        // onViewCreated does.
        pageStateManager.showLoading();
        mvpPresenter.onMostEnterprises();//最多中标企业
    }

    @Override
    public void onClickErr() {
        pageStateManager.showLoading();
        mvpPresenter.onMostEnterprises();//最多中标企业
    }

    /**
     * 生成并且保存图片
     */
    private void canvasBitmap(EChartsWebView03 webView, String title) {
        try {
            // Runs the page's getImg function. evaluateJavascript delivers its result as a
            // JSON-encoded string on the UI thread, and because the callback runs later, the
            // surrounding catch does not cover it.
            webView.evaluateJavascript("javascript:getImg()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // js方法的返回值通过此回调获取
                    DrawPictureUtil drawPictureUtil = new DrawPictureUtil(getContext(), title, value);
                    Bitmap bitmap = drawPictureUtil.startDraw();
                    PhotoUtils.savaImage(getContext(), bitmap);

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
