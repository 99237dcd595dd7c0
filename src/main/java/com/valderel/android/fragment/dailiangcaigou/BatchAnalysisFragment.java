/*
 * Shows the batch analysis page for national volume-based drug procurement: a batch picker,
 * summary cards, and nine ECharts chart views in web views, each chart written as a JavaScript
 * option string. Loading starts in onViewCreated with a batch-list request. Its callback fills the
 * picker, selects the first real batch and fires seven chart requests plus an unselected-bid list
 * request; that list's callback then asks for the summary card data. The shared fields batchList,
 * optionsBatchList and selectedBatch tell every chart builder whether to draw one stacked series
 * per batch (the 全部 entry) or a single series. Without permission the page is filled from a
 * bundled asset file and a cover view is laid over it, and each chart can be saved as an image
 * through a JavaScript call into its web view.
 */
package com.valderel.android.fragment.dailiangcaigou;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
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
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.modle.dlcg.DlcgAtcClassificationModel;
import com.valderel.android.modle.dlcg.DlcgBatchListModel;
import com.valderel.android.modle.dlcg.DlcgBatchTopModel;
import com.valderel.android.modle.dlcg.DlcgDosageFormDistributionModel;
import com.valderel.android.modle.dlcg.DlcgDrugDeclineRankingModel;
import com.valderel.android.modle.dlcg.DlcgEnterpriseSProvinceModel;
import com.valderel.android.modle.dlcg.DlcgHighestDropModel;
import com.valderel.android.modle.dlcg.DlcgLowestSelectedUnitPriceModel;
import com.valderel.android.modle.dlcg.DlcgNumberOfSelectedProductsInTheEnterpriseModel;
import com.valderel.android.modle.dlcg.DlcgStreamSelectionListModel;
import com.valderel.android.proession.DBProession;
import com.valderel.android.proession.PageStateManagerClick;
import com.valderel.android.ui.danbiao_databse.dlcg.DlcgBatchAnalysisDate;
import com.valderel.android.ui.danbiao_databse.dlcg.DlcgBatchAnalysisPresenter;
import com.valderel.android.ui.danbiao_databse.dlcg.DlcgStreamListAct;
import com.valderel.android.ui.danbiao_databse.preview.DataBaseCoverView;
import com.valderel.android.util.DrawPictureUtil;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.PhotoUtils;
import com.valderel.android.web.EChartsWebView03;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the presenter's view: each DlcgBatchAnalysisDate.View callback receives one model and
 * redraws one card group or chart, while the PageStateManagerClick callbacks retry loading from
 * the empty and network-error pages. Every chart builder wraps its work in its own try block, so
 * one malformed response leaves that chart as it was without stopping the others.
 */
public class BatchAnalysisFragment extends BaseFragment<DlcgBatchAnalysisPresenter> implements DlcgBatchAnalysisDate.View, PageStateManagerClick {

    /**
     * Root content handed to DBProession in onViewCreated, which wraps it with the loading, empty
     * and error page states.
     */
    @BindView(R.id.content)
    LinearLayout contentView;

    /**
     * Shows the selected batch and opens the batch picker when tapped; after any selection its
     * text equals selectedBatch.
     */
    @BindView(R.id.tv_batch)
    TextView tvBatch;//批次
    /**
     * 采购品种模块
     */
    @BindView(R.id.tv_cgpz_count)
    TextView tv_cgpz_count;//采购品种个数
    /**
     * 中选品种模块
     */
    @BindView(R.id.tv_zxpz_count)
    TextView tv_zxpz_count;
    /**
     * Receives 中选率： followed by the rate string exactly as the server sends it, with only the rate
     * part colored.
     */
    @BindView(R.id.tv_zxpz_zxl)
    TextView tv_zxpz_zxl;//中选率
    /**
     * 流标品种模块
     */
    @BindView(R.id.tv_lbpz_count)
    TextView tv_lbpz_count;
    /**
     * Receives 流标率： followed by the rate string as sent, colored after the four-character prefix.
     */
    @BindView(R.id.tv_lbpz_lbl)
    TextView tv_lbpz_lbl;//流标率：
    /**
     * Shown only when the unselected-bid list stored for the current batch is non-empty; tapping
     * it opens DlcgStreamListAct with that list.
     */
    @BindView(R.id.tv_lbpz_look)
    TextView tv_lbpz_look;//查看品种

    /**
     * 中选企业模块
     */
    @BindView(R.id.tv_zxqy_count)
    TextView tv_zxqy_count;//中选企业个数
    /**
     * Two lines: the company with the most selected products, cut to 12 characters, then 共N个品种
     * with only N colored.
     */
    @BindView(R.id.tv_zxqy_company)
    TextView tv_zxqy_company;//中选品种最多企业--品种数
    /**
     * 平均降幅模块
     */
    @BindView(R.id.tv_pjjf_count)
    TextView tv_pjjf_count;//平均降幅百分比
    /**
     * Hidden when the comparison batch label is empty or null; otherwise shows that label and
     * whether the average drop rose or fell.
     */
    @BindView(R.id.tv_pjjf_compare)
    TextView tv_pjjf_compare;//环比
    /**
     * 最高降幅模块
     */
    @BindView(R.id.tv_zgjfpz_name)
    TextView tv_zgjfpz_name;//品种名称
    /**
     * Company names here and in the lowest-drop card are cut to 12 characters plus ... before
     * display.
     */
    @BindView(R.id.tv_zgjfpz_company)
    TextView tv_zgjfpz_company;//公司名称
    @BindView(R.id.tv_zgjfpz_price)
    TextView tv_zgjfpz_price;//中选价
    @BindView(R.id.tv_zgjfpz_jf)
    TextView tv_zgjfpz_jf;//降幅
    /**
     * 最低降幅模块
     */
    @BindView(R.id.tv_zdjfpz_name)
    TextView tv_zdjfpz_name;//品种名称
    @BindView(R.id.tv_zdjfpz_company)
    TextView tv_zdjfpz_company;//公司名称
    @BindView(R.id.tv_zdjfpz_price)
    TextView tv_zdjfpz_price;//中选价
    @BindView(R.id.tv_zdjfpz_jf)
    TextView tv_zdjfpz_jf;//降幅
    //内容折叠View----隐藏
    @BindView(R.id.img00)
    ImageView img00;
    /**
     * Each of the seven collapsible sections 00 to 06 is a triple: imgNN is the plus/minus toggle,
     * llNN the body and lineNN the divider under it. onViewClicked shows or hides body and divider
     * together and swaps the icon, and defaultSet starts sections 1 to 6 collapsed.
     */
    @BindView(R.id.liner_00)
    LinearLayout ll0;
    @BindView(R.id.view00)
    View line0;
    @BindView(R.id.img01)
    ImageView img01;
    @BindView(R.id.liner_01)
    LinearLayout ll1;
    @BindView(R.id.view01)
    View line1;
    @BindView(R.id.img02)
    ImageView img02;
    @BindView(R.id.liner_02)
    LinearLayout ll2;
    @BindView(R.id.view02)
    View line2;
    @BindView(R.id.img03)
    ImageView img03;
    @BindView(R.id.liner_03)
    LinearLayout ll3;
    @BindView(R.id.view03)
    View line3;
    @BindView(R.id.img04)
    ImageView img04;
    @BindView(R.id.liner_04)
    LinearLayout ll4;
    @BindView(R.id.view04)
    View line4;
    @BindView(R.id.img05)
    ImageView img05;
    @BindView(R.id.liner_05)
    LinearLayout ll5;
    @BindView(R.id.view05)
    View line5;
    @BindView(R.id.img06)
    ImageView img06;
    @BindView(R.id.liner_06)
    LinearLayout ll6;
    @BindView(R.id.view06)
    View line6;
    /**
     * 横向滑动布局代码
     */
    @BindView(R.id.h_scroll_view)
    HorizontalScrollView h_scroll_view;
    /**
     * Used only as a position indicator for h_scroll_view: initTopView disables touch on it and
     * drives its progress from the scroll offset.
     */
    @BindView(R.id.slide_indicator_point)
    SeekBar seekBar;
    /**
     * 表格布局代码
     */
    @BindView(R.id.web_00)
    EChartsWebView03 web0;
    /**
     * web0 to web6 hold, in order, the lowest selected unit price, drug decline ranking, highest
     * drop, selected products per enterprise, per enterprise province, dosage form and ATC bar
     * charts; each is redrawn by clear() followed by setOption() in its callback.
     */
    @BindView(R.id.web_01)
    EChartsWebView03 web1;
    @BindView(R.id.web_02)
    EChartsWebView03 web2;
    @BindView(R.id.web_03)
    EChartsWebView03 web3;
    @BindView(R.id.web_04)
    EChartsWebView03 web4;
    @BindView(R.id.web_05)
    EChartsWebView03 web5;
    @BindView(R.id.web_06)
    EChartsWebView03 web6;
    /**
     * Pie versions of the dosage form and ATC charts; the bar/pie switches show one view of each
     * pair and hide the other, and the save buttons export whichever one is visible.
     */
    @BindView(R.id.web_05_pie)
    EChartsWebView03 web_05_pie;
    @BindView(R.id.web_06_pie)
    EChartsWebView03 web_06_pie;
    /**
     * 无权限时的提示view
     */
    @BindView(R.id.temp_view)
    DataBaseCoverView tempView;

    /**
     * The last exclusive no-permission rule whose action is visualization, picked in onCreate.
     * When non-null, noPression shows its tips and rule in tempView; it stays null if the config,
     * its data or the rule is absent.
     */
    private ConfigViewModel.DataBean.NorulesBean.NoPerssionBean visualization;

    /**
     * Built in onViewCreated; the base-class pageStateManager is taken from it, so page-state
     * calls only work after that point.
     */
    private DBProession mDbPerossPageState;

    /**
     * Identifier passed in through the arguments and forwarded to DBProession and to the
     * permission cover view.
     */
    private String commonId;
    /**
     * 需要针对权限控制数据字段
     */
    private ConfigViewModel configViewModel;
    //页面传参
    private String href;
    private String title;

    /**
     * Screen size in physical pixels, read in onViewCreated from the activity's default display.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Single-column picker over optionsBatchList; created in initView, its entries are replaced
     * each time a batch list arrives.
     */
    private OptionsPickerView<String> mBatchListOptions; //批次列表显示


    /**
     * 选择的批次
     */
    private ArrayList<String> optionsBatchList = new ArrayList<>();
    /**
     * Real batch names in server order, without the 全部 entry; optionsBatchList holds the same
     * names shifted one place, with the 全部(共N个批次) label at index 0. batchList also supplies the
     * legend and the per-batch series order of the stacked charts, and a batch's index i here
     * chooses colors[i] in 全部 mode.
     */
    private ArrayList<String> batchList = new ArrayList<>();
    /**
     * Current picker text. Any value containing 全部 means all batches: requests send an empty order
     * id and the stacked charts draw one series per batch.
     */
    private String selectedBatch = "";
    /**
     * Unselected-bid items for the current batch: starts as an empty list, and after each
     * onStreamSelectionList it is either a non-empty list or null.
     */
    private ArrayList<DlcgStreamSelectionListModel.Data> streamList = new ArrayList<>();

    /**
     * Packs the four inputs into the arguments bundle so they survive fragment recreation;
     * onCreate reads them back. The config model travels as a Serializable.
     */
    public static BatchAnalysisFragment newInstance(String href, String title,String commonId,ConfigViewModel configViewModel) {
        BatchAnalysisFragment fragment = new BatchAnalysisFragment();
        Bundle args = new Bundle();
        args.putString("href", href);
        args.putString("title", title);
        args.putString("commonId", commonId);
        args.putSerializable("configViewModel",configViewModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment is created without newInstance; then every
        // field read here stays null.
        if(getArguments()!=null){
            href = getArguments().getString("href");
            title = getArguments().getString("title");
            commonId = getArguments().getString("commonId");
            if(getArguments().getSerializable("configViewModel")!=null){
                // getSerializable returns the stored object typed as Serializable, so it is cast
                // back to ConfigViewModel.
                configViewModel = (ConfigViewModel) getArguments().getSerializable("configViewModel");
                if(configViewModel!=null&&configViewModel.getData()!=null){
                    if(configViewModel.getData().getNorules()!=null){
                        if(configViewModel.getData().getNorules().getExclusive()!=null){
                            List<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean> no_permission = configViewModel.getData().getNorules().getExclusive();
                            // The loop does not stop at a match, so if several rules have action
                            // visualization the last one wins.
                            for(ConfigViewModel.DataBean.NorulesBean.NoPerssionBean noPerssionBean:no_permission){
                                // The null check before equals keeps a rule without an action from
                                // throwing.
                                if(noPerssionBean.getAction()!=null&&noPerssionBean.getAction().equals("visualization")){
                                    visualization = noPerssionBean;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is kept between view recreations: inflation happens once and later calls reuse the
        // same tree, so field state such as expanded sections survives.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_batch_analysis, container, false);
        }
        // A View may have only one parent and the container adds the returned view itself, so a
        // reused view must first be detached from its previous parent or Android throws
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding must come before initView, which touches bound fields such as the section views,
        // seekBar and tvBatch.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ///DB 缺省页的处理
        mDbPerossPageState = new DBProession(getActivity(), contentView, null, commonId, this);
        // The load callbacks and noPression all drive pageStateManager, so it is set up before the
        // first request below.
        pageStateManager = mDbPerossPageState.pageStateManager;

        // widthPixels and heightPixels from DisplayMetrics are physical pixels, not
        // density-independent units.
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Starts the load chain: the batch-list response picks a batch and triggers every chart
        // request.
        mvpPresenter.onBatchAnalysisList();
    }


    @Override
    protected DlcgBatchAnalysisPresenter createPresenter() {
        return new DlcgBatchAnalysisPresenter(this);
    }

    /**
     * Collapses sections 1 to 6, sets up the scroll indicator and builds the batch picker. Section
     * 0 keeps whatever visibility the layout gives it.
     */
    private void initView() {
        defaultSet();
        //重置左上角的seekbar位置
        initTopView();
        // The listener reads mBatchListOptions only when tapped, which is after this method has
        // assigned it below.
        tvBatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBatchListOptions.show();
            }
        });
        // options1 is the index into optionsBatchList, so index 0 selects the 全部 entry and higher
        // indices select real batches. A pick updates the label and reloads every chart for that
        // batch.
        mBatchListOptions = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            selectedBatch = optionsBatchList.get(options1);
            tvBatch.setText(selectedBatch);
            requet(selectedBatch);
        }).build();
    }

    /**
     * Turns the SeekBar into a read-only indicator of the horizontal scroll position. Everything
     * sits behind the API 23 check because View.setOnScrollChangeListener exists only from Android
     * M; on older devices the bar is left untouched.
     */
    private void initTopView() {
        /**
         * 重置seekbar
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Zero thumb offset lets the thumb reach both ends of the track; disabling click,
            // focus and enabled state stops the user from dragging it.
            seekBar.setThumbOffset(0);
            seekBar.setClickable(false);
            seekBar.setEnabled(false);
            seekBar.setSelected(false);
            seekBar.setFocusable(false);
            h_scroll_view.getMeasuredWidth();
            h_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int measuredWidth = ((HorizontalScrollView) v).getChildAt(0).getMeasuredWidth() - v.getMeasuredWidth();
                    // Progress is scrollX as a whole percentage of the scroll range (content width
                    // minus the view's own width). Scrolling 540 px of a 1080 px range gives 50.
                    if (measuredWidth > 0) {
                        // Integer division truncates, so 541 px of a 1080 px range still gives 50;
                        // the guard above keeps content narrower than the view from dividing by
                        // zero.
                        seekBar.setProgress(scrollX * 100 / measuredWidth);
                    }

                }
            });
        }
    }

    /**
     * Puts sections 1 to 6 in the collapsed state, body and divider GONE with the plus icon, which
     * is the state the toggles in onViewClicked read back.
     */
    private void defaultSet() {
        ll1.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        img01.setImageResource(R.drawable.icon_add_litter);

        ll2.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        img02.setImageResource(R.drawable.icon_add_litter);

        ll3.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        img03.setImageResource(R.drawable.icon_add_litter);

        ll4.setVisibility(View.GONE);
        line4.setVisibility(View.GONE);
        img04.setImageResource(R.drawable.icon_add_litter);

        ll5.setVisibility(View.GONE);
        line5.setVisibility(View.GONE);
        img05.setImageResource(R.drawable.icon_add_litter);

        ll6.setVisibility(View.GONE);
        line6.setVisibility(View.GONE);
        img06.setImageResource(R.drawable.icon_add_litter);
    }

    /**
     * One handler for the section toggles, bar/pie switches and save buttons. Each bar/pie case
     * shows one view of its pair and hides the other. Each toggle tests only whether the body is
     * VISIBLE, so GONE and INVISIBLE both count as collapsed and lead to expanding.
     */
    @OnClick({R.id.tv_lbpz_look, R.id.img00, R.id.img01, R.id.img02, R.id.img03, R.id.img04, R.id.img05, R.id.img06,
            R.id.text00_save, R.id.text01_save, R.id.text02_save, R.id.text03_save, R.id.text04_save,
            R.id.text05_save, R.id.text06_save, R.id.text06_bar, R.id.text06_pei, R.id.text05_bar, R.id.text05_pei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text06_bar:
                web6.setVisibility(View.VISIBLE);
                web_06_pie.setVisibility(View.GONE);
                break;
            case R.id.text06_pei:
                web6.setVisibility(View.GONE);
                web_06_pie.setVisibility(View.VISIBLE);
                break;
            case R.id.text05_bar:
                web5.setVisibility(View.VISIBLE);
                web_05_pie.setVisibility(View.GONE);
                break;
            case R.id.text05_pei:
                web5.setVisibility(View.GONE);
                web_05_pie.setVisibility(View.VISIBLE);
                break;
            // Body and divider always change together while the icon switches between plus for
            // collapsed and minus for expanded; the six cases below repeat this for their own
            // sections.
            case R.id.img00:
                //收起、展开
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
                //收起、展开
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
            case R.id.img02:
                //收起、展开
                if (ll2.getVisibility() == View.VISIBLE) {
                    ll2.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                } else {
                    ll2.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.VISIBLE);
                    img02.setImageResource(R.drawable.icon_minus);
                }
                break;
            case R.id.img03:
                //收起、展开
                if (ll3.getVisibility() == View.VISIBLE) {
                    ll3.setVisibility(View.GONE);
                    line3.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                } else {
                    ll3.setVisibility(View.VISIBLE);
                    line3.setVisibility(View.VISIBLE);
                    img03.setImageResource(R.drawable.icon_minus);
                }
                break;
            case R.id.img04:
                //收起、展开
                if (ll4.getVisibility() == View.VISIBLE) {
                    ll4.setVisibility(View.GONE);
                    line4.setVisibility(View.GONE);
                    img04.setImageResource(R.drawable.icon_add_litter);
                } else {
                    ll4.setVisibility(View.VISIBLE);
                    line4.setVisibility(View.VISIBLE);
                    img04.setImageResource(R.drawable.icon_minus);
                }
                break;
            case R.id.img05:
                //收起、展开
                if (ll5.getVisibility() == View.VISIBLE) {
                    ll5.setVisibility(View.GONE);
                    line5.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                } else {
                    ll5.setVisibility(View.VISIBLE);
                    line5.setVisibility(View.VISIBLE);
                    img05.setImageResource(R.drawable.icon_minus);
                }
                break;
            case R.id.img06:
                //收起、展开
                if (ll6.getVisibility() == View.VISIBLE) {
                    ll6.setVisibility(View.GONE);
                    line6.setVisibility(View.GONE);
                    img06.setImageResource(R.drawable.icon_add_litter);
                } else {
                    ll6.setVisibility(View.VISIBLE);
                    line6.setVisibility(View.VISIBLE);
                    img06.setImageResource(R.drawable.icon_minus);
                }
                break;
            // The second argument is the title DrawPictureUtil draws onto the exported image.
            case R.id.text00_save:
                canvasBitmap(web0, "国家药品集中带量采购_批次分析_最低中选单价");
                break;
            case R.id.text01_save:
                canvasBitmap(web1, "国家药品集中带量采购_批次分析_药品降幅排行");
                break;
            case R.id.text02_save:
                canvasBitmap(web2, "国家药品集中带量采购_批次分析_品种最高降幅");
                break;
            case R.id.text03_save:
                canvasBitmap(web3, "国家药品集中带量采购_批次分析_企业中选品种数");
                break;
            case R.id.text04_save:
                canvasBitmap(web4, "国家药品集中带量采购_批次分析_企业所属省市中选品种数");
                break;
            case R.id.text05_save:
                // The two checks are independent, so the export follows whichever view is visible;
                // if both were visible, both would be saved under the same title.
                if (web_05_pie.getVisibility() == View.VISIBLE) {
                    canvasBitmap(web_05_pie, "国家药品集中带量采购_批次分析_剂型分布");
                }
                if (web5.getVisibility() == View.VISIBLE) {
                    canvasBitmap(web5, "国家药品集中带量采购_批次分析_剂型分布");
                }

                break;
            case R.id.text06_save:
                if (web6.getVisibility() == View.VISIBLE) {
                    canvasBitmap(web6, "国家药品集中带量采购_批次分析_ATC分类");
                }
                if (web_06_pie.getVisibility() == View.VISIBLE) {
                    canvasBitmap(web_06_pie, "国家药品集中带量采购_批次分析_ATC分类");
                }
                break;
        }
    }

    /**
     * Maps a picker entry to the order id the presenter expects: any entry containing 全部 becomes
     * an empty id, anything else is sent as the batch name itself. Example: 全部(共5个批次) sends an
     * empty id. Seven chart requests and the unselected-bid request go out together; the summary
     * card request waits for onStreamSelectionList.
     */
    private void requet(String batch) {
        String orderId = batch;
        if (batch.contains("全部")) {
            orderId = "";
        }
        mvpPresenter.onLowestSelectedUnitPrice(orderId);
        mvpPresenter.onDrugDeclineRanking(orderId);
        mvpPresenter.onHighestDrop(orderId);
        mvpPresenter.onNumberOfSelectedProductsInTheEnterprise(orderId);
        mvpPresenter.onEnterpriseSProvince(orderId);
        mvpPresenter.onDosageFormDistribution(orderId);
        mvpPresenter.onAtcClassification(orderId);
        mvpPresenter.onStreamSelectionList(orderId);
    }

    /**
     * Fills the picker from the server batch list and loads the first real batch. An empty list
     * returns before any request, keeping the previous picker entries while batchList becomes
     * empty; a null list also requests nothing and leaves batchList null.
     */
    @Override
    public void onBatchAnalysisList(DlcgBatchListModel model) {
        ArrayList<String> list = (ArrayList<String>) model.getData().getRes();
        batchList = list;
        if (list != null) {
            if (list.size() == 0) {
                return;
            }
            optionsBatchList.clear();
            optionsBatchList.addAll(batchList);
            // The 全部 label counts real batches before it is inserted: 5 batches give 全部(共5个批次) at
            // index 0 and six entries in all.
            optionsBatchList.add(0, String.format("全部(共%d个批次)", optionsBatchList.size()));
            mBatchListOptions.setPicker(optionsBatchList);
            // Index 1 is the first real batch, which exists because the empty case returned above;
            // setSelectOptions keeps the wheel on the same entry when the picker opens.
            selectedBatch = optionsBatchList.get(1);
            tvBatch.setText(selectedBatch);
            mBatchListOptions.setSelectOptions(1);
            requet(selectedBatch);
        }
    }

    /**
     * Fills the summary cards from one model. Everything runs in one try block, so an exception,
     * such as from a null string field that is measured or compared, stops the cards after it from
     * updating and leaves them with their previous text.
     */
    @Override
    public void onTopBatchAnalysis(DlcgBatchTopModel data) {
        try {
            int count1 = data.getData().getPurchase_varieties();
            // In 总计N个 the count runs from index 2 to length minus 1, so the size and color spans
            // cover only the digits: count 25 gives 总计25个, length 5, spans over [2,4), which is
            // 25.
            SpannableString text_count1 = new SpannableString("总计" + count1 + "个");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.maintain_color));
            // RelativeSizeSpan scales the covered digits to 1.5 times the TextView's own text
            // size.
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);//1.5倍
            text_count1.setSpan(sizeSpan, 2, text_count1.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            text_count1.setSpan(colorSpan, 2, text_count1.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_cgpz_count.setText(text_count1);
            //中选品种模块
            int count2 = data.getData().getSelected_varieties();
            SpannableString text_count2 = new SpannableString("总计" + count2 + "个");
            text_count2.setSpan(sizeSpan, 2, text_count2.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            text_count2.setSpan(colorSpan, 2, text_count2.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_zxpz_count.setText(text_count2);
            String percentage = data.getData().getWinning_rate();
            SpannableString text_percentage = new SpannableString("中选率：" + percentage);
            // 中选率： is four characters, so the span from 4 to the end colors the whole rate text,
            // however long.
            text_percentage.setSpan(colorSpan, 4, text_percentage.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_zxpz_zxl.setText(text_percentage);
            //流标品种模块
            int count3 = data.getData().getStream_selection();
            SpannableString text_count3 = new SpannableString("总计" + count3 + "个");
            text_count3.setSpan(sizeSpan, 2, text_count3.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            text_count3.setSpan(colorSpan, 2, text_count3.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_lbpz_count.setText(text_count3);
            String percentage1 = data.getData().getStream_selection_rate();
            SpannableString text_percentage1 = new SpannableString("流标率：" + percentage1);
            text_percentage1.setSpan(colorSpan, 4, text_percentage1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_lbpz_lbl.setText(text_percentage1);
            //流标品种列表来自单独的请求
            String text1 = "查看品种";
            SpannableString text_look = new SpannableString(text1);
            // The underline and color cover the whole 查看品种 label so it reads as a link.
            text_look.setSpan(new UnderlineSpan(), 0, text_look.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            text_look.setSpan(colorSpan, 0, text_look.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_lbpz_look.setText(text_look);
            // The listener reads streamList when tapped, so it sees whatever list the latest
            // onStreamSelectionList stored; a null or empty list does nothing.
            tv_lbpz_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (streamList != null) {
                        if (streamList.size() == 0) {
                            return;
                        }
                        Intent intent = new Intent(getContext(), DlcgStreamListAct.class);
                        intent.putExtra("data", streamList);
                        startActivity(intent);
                    }
                }
            });
            // Visibility is decided from streamList at the moment the card data arrives, which
            // works because onStreamSelectionList stores the list before it requests the card
            // data.
            if (streamList != null && streamList.size() != 0) {
                tv_lbpz_look.setVisibility(View.VISIBLE);
            } else {
                tv_lbpz_look.setVisibility(View.GONE);
            }

            //中选企业模块：
            int count4 = data.getData().getSelected_companies();
            SpannableString text_count4 = new SpannableString("总计" + count4 + "个");
            text_count4.setSpan(sizeSpan, 2, text_count4.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            text_count4.setSpan(colorSpan, 2, text_count4.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_zxqy_count.setText(text_count4);

            int count5 = data.getData().getMost_selected_companies_nums();
            String text_company5 = data.getData().getMost_selected_companies();
            // Names over 12 characters are cut to 12 plus ..., 15 characters in all; the same
            // limit applies to the highest and lowest drop companies below.
            if (text_company5.length() > 12) {
                text_company5 = text_company5.substring(0, 12) + "...";
            }
            SpannableString text_count5 = new SpannableString(text_company5 + "最多\n共" + count5 + "个品种");
            // The colored range skips the name plus the four characters 最多, newline and 共, and
            // stops before 个品种: name ABC with 7 products gives a text of length 11 and colors
            // [7,8), the digit 7.
            text_count5.setSpan(colorSpan, text_company5.length() + 4, text_count5.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_zxqy_company.setText(text_count5);
            //平均降幅模块：
            String text_jiangfu = data.getData().getAverage_drop();
            tv_pjjf_count.setText(text_jiangfu);
            String text_huanbi = data.getData().getAverage_drop_month_on_month();
            String pici_1 = data.getData().getAverage_drop_pici();
            //环比没有值的时候
            if (pici_1 == null || pici_1.equals("")) {
                tv_pjjf_compare.setVisibility(View.GONE);
            } else {
                // A minus sign anywhere in the change turns the word into 下降 and is stripped;
                // otherwise it reads 上升. Example: -3.2% shows 下降3.2%. The span covers the last
                // text_huanbi.length() characters, so only the number after the word is colored.
                String jiangfu_name = "上升";
                //负数的情况
                if (text_huanbi.contains("-")) {
                    jiangfu_name = "下降";
                    text_huanbi = text_huanbi.replace("-", "");
                }
                tv_pjjf_compare.setVisibility(View.VISIBLE);
                SpannableString text_pjjf_count = new SpannableString("环比（" + pici_1 + "）\n" + jiangfu_name + text_huanbi);
                text_pjjf_count.setSpan(colorSpan, text_pjjf_count.length() - text_huanbi.length(), text_pjjf_count.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_pjjf_compare.setText(text_pjjf_count);
            }


            //最高降幅模块：
            String high_name = data.getData().getThe_name_of_the_highest_drop_drug();
            String high_company = data.getData().getName_of_the_company_with_the_highest_decline();
            String high_price = data.getData().getThe_highest_price_drop();
            String high_jiangfu = data.getData().getHighest_rate_of_decrease();
            tv_zgjfpz_name.setText(high_name);
            if (high_company.length() > 12) {
                high_company = high_company.substring(0, 12) + "...";
            }
            tv_zgjfpz_company.setText(high_company);
            SpannableString text_high_price = new SpannableString("中选价：" + high_price + "元");
            // 中选价： is four characters and 元 is one, so [4, length minus 1) colors exactly the
            // price: 12.5 gives 中选价：12.5元 and colors 12.5.
            text_high_price.setSpan(colorSpan, 4, text_high_price.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_zgjfpz_price.setText(text_high_price);
            SpannableString text_high_jiangfu = new SpannableString("降幅：" + high_jiangfu);
            // 降幅： is three characters, so the color runs from index 3 to the end.
            text_high_jiangfu.setSpan(colorSpan, 3, text_high_jiangfu.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_zgjfpz_jf.setText(text_high_jiangfu);
            //最低降幅模块：
            String lost_name = data.getData().getName_of_the_lowest_drop_drug();
            String lost_company = data.getData().getMinimum_decrease_company_name();
            String lost_price = data.getData().getThe_lowest_price_drop();
            String lost_jiangfu = data.getData().getMinimum_rate_of_decrease();
            tv_zdjfpz_name.setText(lost_name);
            if (lost_company.length() > 12) {
                lost_company = lost_company.substring(0, 12) + "...";
            }
            tv_zdjfpz_company.setText(lost_company);
            SpannableString lost_high_price = new SpannableString("中选价：" + lost_price + "元");
            lost_high_price.setSpan(colorSpan, 4, lost_high_price.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_zdjfpz_price.setText(lost_high_price);
            SpannableString lost_jiangfuf = new SpannableString("降幅：" + lost_jiangfu);
            lost_jiangfuf.setSpan(colorSpan, 3, lost_jiangfuf.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_zdjfpz_jf.setText(lost_jiangfuf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //最低中选单价排行
    @Override
    public void onLowestSelectedUnitPrice(DlcgLowestSelectedUnitPriceModel data) {
        // Draws a horizontal bar chart of at most the first ten items, with values from
        // getZhongxuanpinzhongdanjia. Each category value is itself a small JSON text holding
        // name, spec, company and batch, which the JavaScript formatters parse back to build the
        // three-line axis label and the tooltip.
        try {
            ArrayList<String> name = new ArrayList<>();
            ArrayList<Object> value = new ArrayList<>();
            List<DlcgLowestSelectedUnitPriceModel.Item> items;
            // subList is a view of the model's list, not a copy, so the reverse below reorders the
            // first ten items of data.getData() itself.
            if (data.getData().size() > 10) {
                items = data.getData().subList(0, 10);

            } else {
                items = data.getData();
            }
            // ECharts draws a category y axis from the bottom up, so reversing puts the first item
            // of the response at the top of the chart.
            Collections.reverse(items);
            for (int i = 0; i < items.size(); i++) {
                DlcgLowestSelectedUnitPriceModel.Item model = items.get(i);
                value.add(model.getZhongxuanpinzhongdanjia());
                JsonObject obj = new JsonObject();
                // Missing fields become empty strings so every key in the label JSON is a string
                // whose length the JavaScript formatters can read.
                String guifanname = "";
                if (model.getGuifanname() != null) {
                    guifanname = model.getGuifanname();
                }
                obj.addProperty("guifanname", guifanname);
                String guifanguige = "";
                if (model.getGuifanguige() != null) {
                    guifanguige = model.getGuifanguige();
                }
                obj.addProperty("guifanguige", guifanguige);
                String guifanqiyezhongbiao = "";
                if (model.getGuifanqiyezhongbiao() != null) {
                    guifanqiyezhongbiao = model.getGuifanqiyezhongbiao();
                }
                obj.addProperty("guifanqiyezhongbiao", guifanqiyezhongbiao);
                String type = "";
                if (model.getType() != null) {
                    type = model.getType();
                }
                obj.addProperty("type", type);
                // Gson turns the object into compact JSON text with the four keys; that text
                // becomes one category value on the axis.
                name.add(new Gson().toJson(obj));
            }
            // If conversion throws, x and y stay empty strings and are inserted into the option as
            // they are.
            String x = "";
            String y = "";
            try {
                x = JsonUtils.arrayToJson(name);
                y = JsonUtils.arrayToJson(value);
            } catch (Exception e) {

            }
            // The option is a JavaScript object literal, not JSON: keys are unquoted and the
            // tooltip and axis label formatters are functions. Going through String.format, each
            // literal percent sign is written %% and comes out as one %, and the two %s slots take
            // the category labels and then the values. The axis label cuts name, spec and company
            // to 11 characters plus ... and joins them with line breaks.
            String option = String.format("{\n" +
                    "      tooltip: {\n" +
                    "        trigger: 'axis',\n" +
                    "      formatter: function (params, ticket, callback) {\n" +
                    "        try {\n" +
                    "              var param = params[0];\n" +
                    "               console.log(param);\n" +
                    "              var xName = param.name;\n" +
                    "              var jsonObj = JSON.parse(xName);\n" +
                    "              var result = \"\";\n" +
                    "              result += \"<div>\";\n" +
                    "              result = jsonObj.guifanname + \"<br/>\";\n" +
                    "              result +=  '企业: ' + jsonObj.guifanqiyezhongbiao + \"<br/>\"; \n" +
                    "              result +=  '规格: ' + jsonObj.guifanguige + \"<br/>\"; \n" +
                    "              result +=  '降幅(%%): ' + param.value + \"<br/>\"; \n" +
                    "              result +=  '批次: ' + jsonObj.type + \"<br/>\"; \n" +
                    "              result += \"</div>\";\n" +
                    "              return result;\n" +
                    "            } catch (e) {}\n" +
                    "      }\n" +
                    "      },\n" +
                    "      grid: {\n" +
                    "        left: '10',\n" +
                    "        right: '20',\n" +
                    "        top: '20',\n" +
                    "        bottom: '15',\n" +
                    "        containLabel: true\n" +
                    "      },\n" +
                    "      xAxis: { type: 'value', boundaryGap: [0, 0.01] },\n" +
                    "      yAxis: {\n" +
                    "        type: 'category',\n" +
                    "        axisLabel: {\n" +
                    "          show: true,\n" +
                    "          interval: 0,\n" +
                    "          color: '#333',\n" +
                    "          formatter: function (value) {\n" +
                    "       try {\n" +
                    "          var jsonObj = JSON.parse(value);\n" +
                    "          var name = jsonObj.guifanname;\n" +
                    "          if (name.length > 11) {\n" +
                    "            name = name.substring(0, 11) + '...';\n" +
                    "          }\n" +
                    "          var guige = jsonObj.guifanguige;\n" +
                    "          if (guige.length > 11) {\n" +
                    "            guige = guige.substring(0, 11) + '...';\n" +
                    "          }\n" +
                    "          var company = jsonObj.guifanqiyezhongbiao;\n" +
                    "          if (company.length > 11) {\n" +
                    "            company = company.substring(0, 11) + '...';\n" +
                    "          }\n" +
                    "          var result = name + '\\n' + guige + '\\n' + company;\n" +
                    "          return result;\n" +
                    "        } catch (e) {}          }\n" +
                    "        },\n" +
                    "        data: %s\n" +
                    "      },\n" +
                    "      series: [\n" +
                    "        {\n" +
                    "          name: '单位(元)',\n" +
                    "          type: 'bar',\n" +
                    "          itemStyle: {\n" +
                    "            normal: {\n" +
                    "              color: '#2C3BE8',\n" +
                    "              label: {\n" +
                    "                show: false,\n" +
                    "                position: 'right',\n" +
                    "                fontSize: '12',\n" +
                    "                formatter: function (value) {\n" +
                    "                  return value.data;\n" +
                    "                }\n" +
                    "              }\n" +
                    "            }\n" +
                    "          },\n" +
                    "          data: %s\n" +
                    "        }\n" +
                    "      ]\n" +
                    "    }", x, y);
            // Writes the full option text to the log through LogUtil at error level.
            LogUtil.e(option);
            web0.clear();
            web0.setOption(option, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //药品降幅排行
    @Override
    public void onDrugDeclineRanking(DlcgDrugDeclineRankingModel data) {
        // Same layout and formatters as the unit price chart, built with org.json instead of Gson,
        // with values from getJiangfu parsed as doubles. Double.valueOf throws on a null or
        // non-numeric value, which abandons the whole chart through the outer catch.
        try {
            ArrayList<String> name = new ArrayList<>();
            ArrayList<Double> value = new ArrayList<>();
            List<DlcgDrugDeclineRankingModel.Item> items;
            if (data.getData().size() > 10) {
                items = data.getData().subList(0, 10);
            } else {
                items = data.getData();
            }
            // As in the unit price chart, reversing the subList reorders the model's own list and
            // puts the first response item at the top of the category axis.
            Collections.reverse(items);
            for (int i = 0; i < items.size(); i++) {
                DlcgDrugDeclineRankingModel.Item model = items.get(i);
                JSONObject obj = new JSONObject();
                String guifanname = "";
                if (model.getGuifanname() != null) {
                    guifanname = model.getGuifanname();
                }
                obj.put("guifanname", guifanname);
                String guifanguige = "";
                if (model.getGuifanguige() != null) {
                    guifanguige = model.getGuifanguige();
                }
                obj.put("guifanguige", guifanguige);
                String guifanqiyezhongbiao = "";
                if (model.getGuifanqiyezhongbiao() != null) {
                    guifanqiyezhongbiao = model.getGuifanqiyezhongbiao();
                }
                obj.put("guifanqiyezhongbiao", guifanqiyezhongbiao);
                String type = "";
                if (model.getType() != null) {
                    type = model.getType();
                }
                obj.put("type", type);
                // JSONObject.toString yields compact JSON text with the same four keys the
                // formatters expect.
                name.add(obj.toString());

                value.add(Double.valueOf(model.getJiangfu()));
            }
            String x = "";
            String y = "";
            try {
                x = JsonUtils.arrayToJson(name);
                y = JsonUtils.arrayToJson(value);
            } catch (Exception e) {
            }
            String option = String.format("{\n" +
                    "      tooltip: {\n" +
                    "        trigger: 'axis',\n" +
                    "      formatter: function (params, ticket, callback) {\n" +
                    "        try {\n" +
                    "              var param = params[0];\n" +
                    "               console.log(param);\n" +
                    "              var xName = param.name;\n" +
                    "              var jsonObj = JSON.parse(xName);\n" +
                    "              var result = \"\";\n" +
                    "              result += \"<div>\";\n" +
                    "              result = jsonObj.guifanname + \"<br/>\";\n" +
                    "              result +=  '企业: ' + jsonObj.guifanqiyezhongbiao + \"<br/>\"; \n" +
                    "              result +=  '规格: ' + jsonObj.guifanguige + \"<br/>\"; \n" +
                    "              result +=  '降幅(%%): ' + param.value + \"<br/>\"; \n" +
                    "              result +=  '批次: ' + jsonObj.type + \"<br/>\"; \n" +
                    "              result += \"</div>\";\n" +
                    "              return result;\n" +
                    "            } catch (e) {}\n" +
                    "      }\n" +
                    "      },\n" +
                    "      grid: {\n" +
                    "        left: '10',\n" +
                    "        right: '20',\n" +
                    "        top: '20',\n" +
                    "        bottom: '15',\n" +
                    "        containLabel: true\n" +
                    "      },\n" +
                    "      xAxis: { type: 'value', boundaryGap: [0, 0.01] },\n" +
                    "      yAxis: {\n" +
                    "        type: 'category',\n" +
                    "        axisLabel: {\n" +
                    "          show: true,\n" +
                    "          interval: 0,\n" +
                    "          color: '#333',\n" +
                    "          formatter: function (value) {\n" +
                    "       try {\n" +
                    "          var jsonObj = JSON.parse(value);\n" +
                    "          var name = jsonObj.guifanname;\n" +
                    "          if (name.length > 11) {\n" +
                    "            name = name.substring(0, 11) + '...';\n" +
                    "          }\n" +
                    "          var guige = jsonObj.guifanguige;\n" +
                    "          if (guige.length > 11) {\n" +
                    "            guige = guige.substring(0, 11) + '...';\n" +
                    "          }\n" +
                    "          var company = jsonObj.guifanqiyezhongbiao;\n" +
                    "          if (company.length > 11) {\n" +
                    "            company = company.substring(0, 11) + '...';\n" +
                    "          }\n" +
                    "          var result = name + '\\n' + guige + '\\n' + company;\n" +
                    "          return result;\n" +
                    "        } catch (e) {}          }\n" +
                    "        },\n" +
                    "        data: %s\n" +
                    "      },\n" +
                    "      series: [\n" +
                    "        {\n" +
                    "          name: '单位(元)',\n" +
                    "          type: 'bar',\n" +
                    "          itemStyle: {\n" +
                    "            normal: {\n" +
                    "              color: '#2C3BE8',\n" +
                    "              label: {\n" +
                    "                show: false,\n" +
                    "                position: 'right',\n" +
                    "                fontSize: '12',\n" +
                    "                formatter: function (value) {\n" +
                    "                  return value.data;\n" +
                    "                }\n" +
                    "              }\n" +
                    "            }\n" +
                    "          },\n" +
                    "          data: %s\n" +
                    "        }\n" +
                    "      ]\n" +
                    "    }", x, y);
            LogUtil.e(option);
            web1.clear();
            web1.setOption(option, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //品种降幅最高排行
    @Override
    public void onHighestDrop(DlcgHighestDropModel data) {
        // Vertical bar chart over every item of the response, names on the x axis and drops as
        // doubles on the y axis. Unlike the two ranking charts the list is neither cut to ten nor
        // reversed; the dataZoom window limits what is shown instead.
        try {
            String x = "";
            String y = "";
            ArrayList<String> name = new ArrayList<>();
            ArrayList<Double> value = new ArrayList<>();
            for (DlcgHighestDropModel.Data datum : data.getData()) {
                value.add(Double.valueOf(datum.getJiangfu()));
                name.add(datum.getGuifanname());
            }
            try {
                x = JsonUtils.arrayToJson(name);
                y = JsonUtils.arrayToJson(value);
            } catch (Exception e) {
            }
            // dataZoom from startValue 0 to endValue 9 shows the first ten categories with a
            // slider for the rest, and zoomLock keeps that window width fixed so the slider only
            // pans. Bar labels use {c}%%, which String.format turns into {c}%, so a value of 53.2
            // shows as 53.2%. X labels are rotated 45 degrees and cut to 12 characters plus ....
            String option = String.format("{\n" +
                    "    grid: {left: '25',right: '10',bottom: '50',top: '15',containLabel: true},\n" +
                    "    dataZoom: [{zoomLock:true,show: true,left: 'center',bottom:'0',startValue:0,endValue: 9}],\n" +
                    "     tooltip: {\n" +
                    "            trigger: 'axis',\n" +
                    "        },\n" +
                    "    xAxis: [\n" +
                    "        {\n" +
                    "            type: 'category',\n" +
                    "            axisTick: {alignWithLabel: true},\n" +
                    "            axisLabel: {interval:'0',rotate:'45',showMaxLabel: true ,            formatter:function(value){\n" +
                    "                if (value.length > 12) {\n" +
                    "                    return value.substring(0,12) + '...';\n" +
                    "                }\n" +
                    "                return value;\n" +
                    "            }\n" +
                    "         },\n" +
                    "            data: %s\n" +
                    "        }\n" +
                    "    ],\n" +
                    "    yAxis: [{type: 'value',nameTextStyle:{padding:[0,0,0,40]},position: 'center',splitLine: {show: false}}],\n" +
                    "    series: [\n" +
                    "        {\n" +
                    "            name: '降幅(%%)',\n" +
                    "            type: 'bar',\n" +
                    "            color:'#3A57ED',\n" +
                    "            itemStyle : {\n" +
                    "                normal: {\n" +
                    "                    label : {\n" +
                    "                        show: true,\n" +
                    "                        position: 'top',\n" +
                    "                        fontSize:'9',\n" +
                    "                        formatter: '{c}%%'\n" +
                    "                    }\n" +
                    "                }\n" +
                    "            },\n" +
                    "            data: %s\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}", x, y);
            web2.clear();
            web2.setOption(option, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //企业中选品种数
    @Override
    public void onNumberOfSelectedProductsInTheEnterprise(DlcgNumberOfSelectedProductsInTheEnterpriseModel model) {
        // Stacked bar chart of selected products per company. Companies form the x axis in
        // response order, and each company carries a list of per-batch counts tagged with the
        // batch name in getType.
        try {
            ArrayList<String> name = new ArrayList<>();
            ArrayList<String> value = new ArrayList<>();
            // A company with a null name still gets an empty category, so names stay aligned with
            // the 全部-mode data, which adds one entry per company.
            for (DlcgNumberOfSelectedProductsInTheEnterpriseModel.Data data : model.getData()) {
                if (data.getGuifanqiyezhongbiao() != null) {
                    name.add(data.getGuifanqiyezhongbiao());
                } else {
                    name.add("");
                }
            }
            // Twenty-four colors indexed by batch position; the other stacked charts repeat this
            // palette, so in 全部 mode a batch gets the same color in each of them.
            String[] colors = {"#53cb76", "#dc80d1", "#aedf87", "#965ee2", "#40ccca", "#fad448", "#40a2fc", "#eaa678", "#8bd1ea", "#f1607b", "#9f8bee", "#86dfc0", "#22ac38", "#eb6100", "#cce198", "#8c97cb", "#4dc8e3", "#00a0e9", "#448aca", "#a6937c", "#e97a8f", "#f19149", "#cad964", "#638c06"};
            StringBuffer opt = new StringBuffer();
            // For 全部, one series per entry of batchList, all on stack total so a company's bar is
            // the sum of its batch counts. For each company the first value whose type equals the
            // batch supplies the number, and a company with none gets -, which ECharts treats as
            // an empty point. Example: batches A and B and a company with only type B, num 3:
            // series A gets -, series B gets 3.
            if (selectedBatch.contains("全部")) {
                for (int i = 0; i < batchList.size(); i++) {
                    String batch = batchList.get(i);
                    ArrayList<String> temp = new ArrayList<>();
                    for (DlcgNumberOfSelectedProductsInTheEnterpriseModel.Data data : model.getData()) {
                        boolean flag = false;
                        List<DlcgNumberOfSelectedProductsInTheEnterpriseModel.Data.Value> value1 = data.getValue();
                        for (int j = 0; j < value1.size(); j++) {
                            DlcgNumberOfSelectedProductsInTheEnterpriseModel.Data.Value value2 = value1.get(j);
                            if (value2.getType().equals(batch)) {
                                temp.add(String.valueOf(value2.getNum()));
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            temp.add("-");
                        }
                    }
                    // JSONObject.quote wraps the batch name in double quotes and escapes it, so
                    // names with quotes or backslashes still form a valid string literal. An
                    // exception while formatting one series is caught here, so only that series is
                    // left out.
                    try {
                        opt.append(String.format(" {\n" +
                                "        name:%s ,\n" +
                                "        stack: 'total', \n" +
                                "        data: %s,\n" +
                                "        type: 'bar',\n" +
                                "        label: {\n" +
                                "            show: true,\n" +
                                "            position: 'inside',\n" +
                                "            valueAnimation: true,\n" +
                                "        },\n" +
                                "        itemStyle: {\n" +
                                "            normal : {color:'%s'}\n" +
                                "        },    },", JSONObject.quote(batch), JsonUtils.arrayToJson(temp), colors[i]));
                    } catch (Exception e) {
                    }
                }
            } else {
                // For a single batch only the first value of each company is read; a company whose
                // value list is empty adds no entry to the data array.
                ArrayList<String> temp = new ArrayList<>();
                for (DlcgNumberOfSelectedProductsInTheEnterpriseModel.Data data : model.getData()) {
                    List<DlcgNumberOfSelectedProductsInTheEnterpriseModel.Data.Value> value1 = data.getValue();
                    if (value1.size() > 0) {
                        DlcgNumberOfSelectedProductsInTheEnterpriseModel.Data.Value value2 = value1.get(0);
                        temp.add(String.valueOf(value2.getNum()));
                    }
                }
                try {
                    // optionsBatchList holds 全部 at index 0, so the first real batch takes
                    // colors[1].
                    String color = colors[optionsBatchList.indexOf(selectedBatch)];
                    String bData = JsonUtils.arrayToJson(temp);
                    opt.append(String.format(" {\n" +
                            "        name:%s ,\n" +
                            "        stack: 'total', \n" +
                            "        data: %s,\n" +
                            "        type: 'bar',\n" +
                            "        label: {\n" +
                            "            show: true,\n" +
                            "            position: 'inside',\n" +
                            "            valueAnimation: true,\n" +
                            "        },\n" +
                            "        itemStyle: {\n" +
                            "            normal : {color:'%s'}\n" +
                            "        },    },", JSONObject.quote(selectedBatch), bData, color));
                } catch (Exception e) {
                }
            }
            String x = "";
            String y = "";
            try {
                x = JsonUtils.arrayToJson(name);
                // The legend always lists every batch name, even when a single batch is drawn.
                y = JsonUtils.arrayToJson(batchList);
            } catch (Exception e) {
            }
            // The %s slots receive, in order, the company names, the legend names and the joined
            // series objects. Each series ends with a comma, which a JavaScript array literal
            // accepts after its last element. The dataZoom window shows ten companies at a time.
            String option = String.format("{\n" +
                    "    tooltip: {\n" +
                    "            trigger: 'axis',\n" +
                    "        },\n" +
                    "    grid: {\n" +
                    "            top: '50',\n" +
                    "            left: '25',\n" +
                    "            right: '15',\n" +
                    "            bottom: '50',\n" +
                    "            containLabel: true\n" +
                    "        },\n" +
                    "    xAxis: {\n" +
                    "        type: 'category',\n" +
                    "        axisLabel: { \n" +
                    "            interval: 0, \n" +
                    "            rotate: 45 ,\n" +
                    "            formatter:function(value){\n" +
                    "                if (value.length > 12) {\n" +
                    "                    return value.substring(0,12) + '...';\n" +
                    "                }\n" +
                    "                return value;\n" +
                    "            }\n" +
                    "        },\n" +
                    "        data: %s \n" +
                    "    },\n" +
                    "    yAxis: {\n" +
                    "        type: 'value',\n" +
                    "         axisLabel: {formatter:'{value}'},\n" +
                    "        \n" +
                    "    },\n" +
                    "    dataZoom: [{zoomLock:true,show: true,left: 'center',bottom:0,startValue:0,endValue: 9}],\n" +
                    "    legend: {\n" +
                    "        data:%s,\n" +
                    "        show: true,\n" +
                    "        left: 'center' ,\n" +
                    "        height: '20',\n" +
                    "        top: '10',\n" +
                    "        type: 'scroll' \n" +
                    "    },\n" +
                    "    series: [ %s ]\n" +
                    "}", x, y, opt);
            web3.clear();
            web3.setOption(option, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEnterpriseSProvince(DlcgEnterpriseSProvinceModel model) {
        // Same stacked-bar construction as the enterprise chart, with provinces from getShengfen
        // as categories and a dataZoom ten provinces wide.
        try {
            ArrayList<String> name = new ArrayList<>();
            ArrayList<String> value = new ArrayList<>();
            for (DlcgEnterpriseSProvinceModel.Data data : model.getData()) {
                if (data.getShengfen() != null) {
                    name.add(data.getShengfen());
                } else {
                    name.add("");
                }
            }
            String[] colors = {"#53cb76", "#dc80d1", "#aedf87", "#965ee2", "#40ccca", "#fad448", "#40a2fc", "#eaa678", "#8bd1ea", "#f1607b", "#9f8bee", "#86dfc0", "#22ac38", "#eb6100", "#cce198", "#8c97cb", "#4dc8e3", "#00a0e9", "#448aca", "#a6937c", "#e97a8f", "#f19149", "#cad964", "#638c06"};
            StringBuffer opt = new StringBuffer();
            if (selectedBatch.contains("全部")) {
                for (int i = 0; i < batchList.size(); i++) {
                    String batch = batchList.get(i);
                    ArrayList<String> temp = new ArrayList<>();
                    for (DlcgEnterpriseSProvinceModel.Data data : model.getData()) {
                        boolean flag = false;
                        List<DlcgEnterpriseSProvinceModel.Data.Value> value1 = data.getValue();
                        for (int j = 0; j < value1.size(); j++) {
                            DlcgEnterpriseSProvinceModel.Data.Value value2 = value1.get(j);
                            if (value2.getType().equals(batch)) {
                                temp.add(String.valueOf(value2.getNum()));
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            temp.add("-");
                        }
                    }
                    try {
                        opt.append(String.format(" {\n" +
                                "        name:%s ,\n" +
                                "        stack: 'total', \n" +
                                "        data: %s,\n" +
                                "        type: 'bar',\n" +
                                "        label: {\n" +
                                "            show: true,\n" +
                                "            position: 'inside',\n" +
                                "            valueAnimation: true,\n" +
                                "        },\n" +
                                "        itemStyle: {\n" +
                                "            normal : {color:'%s'}\n" +
                                "        },    },", JSONObject.quote(batch), JsonUtils.arrayToJson(temp), colors[i]));
                    } catch (Exception e) {
                    }
                }
            } else {
                ArrayList<String> temp = new ArrayList<>();
                for (DlcgEnterpriseSProvinceModel.Data data : model.getData()) {
                    List<DlcgEnterpriseSProvinceModel.Data.Value> value1 = data.getValue();
                    if (value1.size() > 0) {
                        DlcgEnterpriseSProvinceModel.Data.Value value2 = value1.get(0);
                        temp.add(String.valueOf(value2.getNum()));
                    }
                }
                try {
                    // In single-batch mode the series color is fixed to #3A57ED rather than taken
                    // from the palette, so this chart looks the same whichever batch is picked.
                    String color = "#3A57ED";
                    String bData = JsonUtils.arrayToJson(temp);
                    opt.append(String.format(" {\n" +
                            "        name:%s ,\n" +
                            "        stack: 'total', \n" +
                            "        data: %s,\n" +
                            "        type: 'bar',\n" +
                            "        label: {\n" +
                            "            show: true,\n" +
                            "            position: 'inside',\n" +
                            "            valueAnimation: true,\n" +
                            "        },\n" +
                            "        itemStyle: {\n" +
                            "            normal : {color:'%s'}\n" +
                            "        },    },", JSONObject.quote(selectedBatch), bData, color));
                } catch (Exception e) {
                }
            }
            String x = "";
            String y = "";
            try {
                x = JsonUtils.arrayToJson(name);
                y = JsonUtils.arrayToJson(batchList);
            } catch (Exception e) {
            }
            // Same option text as the enterprise chart except for a dataZoom bottom offset of 10
            // and the legend written on one line.
            String option = String.format("{\n" +
                    "    tooltip: {\n" +
                    "            trigger: 'axis',\n" +
                    "        },\n" +
                    "    grid: {\n" +
                    "            top: '50',\n" +
                    "            left: '25',\n" +
                    "            right: '15',\n" +
                    "            bottom: '50',\n" +
                    "            containLabel: true\n" +
                    "        },\n" +
                    "    xAxis: {\n" +
                    "        type: 'category',\n" +
                    "        axisLabel: { \n" +
                    "            interval: 0, \n" +
                    "            rotate: 45 ,\n" +
                    "            formatter:function(value){\n" +
                    "                if (value.length > 12) {\n" +
                    "                    return value.substring(0,12) + '...';\n" +
                    "                }\n" +
                    "                return value;\n" +
                    "            }\n" +
                    "        },\n" +
                    "        data: %s \n" +
                    "    },\n" +
                    "    yAxis: {\n" +
                    "        type: 'value',\n" +
                    "         axisLabel: {formatter:'{value}'},\n" +
                    "        \n" +
                    "    },\n" +
                    "    dataZoom: [{zoomLock:true,show: true,left: 'center',bottom:10,startValue:0,endValue: 9}],\n" +
                    "    legend: { data: %s , show: true, left: 'center' ,height: '20',top: '10', type: 'scroll' },\n" +
                    "    series: [ %s ]\n" +
                    "}", x, y, opt);
            web4.clear();
            web4.setOption(option, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //剂型分布
    @Override
    public void onDosageFormDistribution(DlcgDosageFormDistributionModel data) {
        // Builds two views from one response: a stacked bar of counts per dosage form and batch in
        // web5, and a pie of per-form totals in web_05_pie. The bar part follows the enterprise
        // chart, using stack one, an empty label position and the fixed color #3A57ED in
        // single-batch mode.
        try {
            ArrayList<String> name = new ArrayList<>();
            for (DlcgDosageFormDistributionModel.Data datum : data.getData()) {
                if (datum.getGuifanjixing() != null) {
                    name.add(datum.getGuifanjixing());
                } else {
                    name.add("");
                }

            }
            String[] colors = {"#53cb76", "#dc80d1", "#aedf87", "#965ee2", "#40ccca", "#fad448", "#40a2fc", "#eaa678", "#8bd1ea", "#f1607b", "#9f8bee", "#86dfc0", "#22ac38", "#eb6100", "#cce198", "#8c97cb", "#4dc8e3", "#00a0e9", "#448aca", "#a6937c", "#e97a8f", "#f19149", "#cad964", "#638c06"};
            StringBuffer opt = new StringBuffer();
            if (selectedBatch.contains("全部")) {
                for (int i = 0; i < batchList.size(); i++) {
                    String batch = batchList.get(i);
                    ArrayList<String> temp = new ArrayList<>();
                    for (DlcgDosageFormDistributionModel.Data datum : data.getData()) {
                        boolean flag = false;
                        List<DlcgDosageFormDistributionModel.Data.Value> value1 = datum.getValue();
                        for (int j = 0; j < value1.size(); j++) {
                            DlcgDosageFormDistributionModel.Data.Value value2 = value1.get(j);
                            if (value2.getType().equals(batch)) {
                                temp.add(String.valueOf(value2.getNum()));
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            temp.add("-");
                        }
                    }
                    try {
                        opt.append(String.format(" {\n" +
                                "        name:%s ,\n" +
                                "        stack: 'one', \n" +
                                "        data: %s,\n" +
                                "        type: 'bar',\n" +
                                "        label: {\n" +
                                "            show: true,\n" +
                                "            position: '',\n" +
                                "            valueAnimation: true,\n" +
                                "        },\n" +
                                "        itemStyle: {\n" +
                                "            normal : {color:'%s'}\n" +
                                "        },    },", JSONObject.quote(batch), JsonUtils.arrayToJson(temp), colors[i]));
                    } catch (Exception e) {
                    }
                }
            } else {
                ArrayList<String> temp = new ArrayList<>();
                for (DlcgDosageFormDistributionModel.Data datum : data.getData()) {
                    List<DlcgDosageFormDistributionModel.Data.Value> value1 = datum.getValue();
                    if (value1.size() > 0) {
                        DlcgDosageFormDistributionModel.Data.Value value2 = value1.get(0);
                        temp.add(String.valueOf(value2.getNum()));
                    }

                }
                try {
                    String color = "#3A57ED";
                    String bData = JsonUtils.arrayToJson(temp);
                    opt.append(String.format(" {\n" +
                            "        name:%s ,\n" +
                            "        stack: 'one', \n" +
                            "        data: %s,\n" +
                            "        type: 'bar',\n" +
                            "        label: {\n" +
                            "            show: true,\n" +
                            "            position: '',\n" +
                            "            valueAnimation: true,\n" +
                            "        },\n" +
                            "        itemStyle: {\n" +
                            "            normal : {color:'%s'}\n" +
                            "        },    },", JSONObject.quote(selectedBatch), bData, color));
                } catch (Exception e) {
                }
            }
            String x = "";
            String y = "";
            try {
                x = JsonUtils.arrayToJson(name);
                y = JsonUtils.arrayToJson(batchList);
            } catch (Exception e) {
            }
            // X labels rotate 30 degrees and are not cut here, and zoomLock is false, so the user
            // can resize the ten-item dataZoom window.
            String option = String.format("{\n" +
                    "    tooltip: {\n" +
                    "            trigger: 'axis',\n" +
                    "        },\n" +
                    "    grid: {\n" +
                    "            top: '50',\n" +
                    "            left: '20',\n" +
                    "            right: '20',\n" +
                    "            bottom: '50',\n" +
                    "            containLabel: true\n" +
                    "        },\n" +
                    "    xAxis: {\n" +
                    "        type: 'category',\n" +
                    "        axisLabel: { interval: 0, rotate: 30 },\n" +
                    "        data: %s \n" +
                    "    },\n" +
                    "    yAxis: {\n" +
                    "        type: 'value',\n" +
                    "         axisLabel: {formatter:'{value}'},\n" +
                    "    },\n" +
                    "    dataZoom: [{zoomLock:false, show: true, left: 'center',bottom:'10',startValue:0,endValue: 9}],\n" +
                    "    legend: { data: %s , show: true, left: 'center' ,height: '20', top: '10', type: 'scroll',orient: 'horizontal'},\n" +
                    "    series: [ %s ]\n" +
                    "}", x, y, opt);
            web5.clear();
            web5.setOption(option, 1);
            //饼图：前10项单独显示，其余合计为“其他”
            ArrayList<String> name1 = new ArrayList<>();
            StringBuffer opt1 = new StringBuffer();
            int size = data.getData().size();
            // With more than ten forms, the first ten each become a slice and all remaining forms
            // are summed into one slice named 其他, so the pie has at most eleven slices. A named
            // slice takes totalnum from the form's first value, while 其他 adds num over every value
            // of each remaining form. Example: 13 forms give ten named slices plus 其他 summing num
            // for forms 11 to 13.
            if (size > 10) {
                for (int i = 0; i < 10; i++) {
                    DlcgDosageFormDistributionModel.Data dataBean = data.getData().get(i);
                    List<DlcgDosageFormDistributionModel.Data.Value> value1 = dataBean.getValue();
                    if (value1.size() > 0) {
                        DlcgDosageFormDistributionModel.Data.Value value2 = value1.get(0);
                        String totalnum = value2.getTotalnum();
                        String n = "";
                        if (dataBean.getGuifanjixing() != null) {
                            name1.add(dataBean.getGuifanjixing());
                            n = dataBean.getGuifanjixing();
                        }
                        // totalnum goes through JSONObject.quote, so the slice value appears as a
                        // quoted string in the option; a form with a null name gets an empty slice
                        // name, and a form with no values gets no slice.
                        opt1.append(String.format("{value: %s, name: %s},", JSONObject.quote(totalnum), JSONObject.quote(n)));
                    }
                }
                int vv  = 0;
                for (int i = 10; i < data.getData().size(); i++) {
                    DlcgDosageFormDistributionModel.Data datum = data.getData().get(i);
                    List<DlcgDosageFormDistributionModel.Data.Value> value3 = datum.getValue();
                    for (int j = 0; j < value3.size(); j++) {
                        DlcgDosageFormDistributionModel.Data.Value value = value3.get(j);
                        vv += value.getNum();
                    }
                }
                // 其他 is written as a single-quoted JavaScript string and vv as a bare number; the
                // slice is added even when its total is 0.
                opt1.append(String.format("{value: %s, name: '%s'},",vv,"其他"));
            } else {
                for (DlcgDosageFormDistributionModel.Data datum : data.getData()) {
                    List<DlcgDosageFormDistributionModel.Data.Value> value1 = datum.getValue();
                    if (value1.size() > 0) {
                        DlcgDosageFormDistributionModel.Data.Value value2 = value1.get(0);
                        String totalnum = value2.getTotalnum();
                        String n = "";
                        if (datum.getGuifanjixing() != null) {
                            name1.add(datum.getGuifanjixing());
                            n = datum.getGuifanjixing();
                        }
                        opt1.append(String.format("{value: %s, name: %s},", JSONObject.quote(totalnum), JSONObject.quote(n)));
                    }
                }
            }
            // In the tooltip {b}, {c} and {d} are the slice name, value and percentage, and %%
            // becomes %. The label breaks names: over 13 characters shows characters 0 to 5, a
            // line break, characters 6 to 10 and ...; 7 to 13 characters split after the sixth; up
            // to 6 stay whole; the slice percentage and % follow. Example: a 9-character name
            // shows six characters, a break, three characters, then 45.5%.
            String option1 = String.format("{\n" +
                    "    \n" +
                    "     tooltip: {\n" +
                    "            trigger: 'item',\n" +
                    "            formatter: '{b}<br/>数量:{c}<br/>占比:{d}%%',\n" +
                    "        },\n" +
                    "    grid: {\n" +
                    "            top: '20',\n" +
                    "            left: '20',\n" +
                    "            right: '20',\n" +
                    "            bottom: '40',\n" +
                    "            containLabel: true\n" +
                    "        },\n" +
                    "    legend: { show: true, left: 'center' ,height: '20',bottom: '10', type: 'scroll',orient: 'horizontal', },\n" +
                    "    series: [\n" +
                    "        {\n" +
                    "            type: 'pie',\n" +
                    "            radius: '40%%',\n" +
                    "            color:['#53cb76','#dc80d1','#aedf87','#965ee2','#40ccca','#fad448','#40a2fc','#eaa678','#8bd1ea','#f1607b','#9f8bee','#86dfc0','#22ac38','#eb6100','#cce198','#8c97cb','#4dc8e3','#00a0e9','#448aca','#a6937c','#e97a8f','#f19149','#638c06','#cad964'],            label:{\n" +
                    "                align: 'left',\n" +
                    "                normal:{\n" +
                    "                    formatter(v) {\n" +
                    "                        let value = v.name;\n" +
                    "                        return (value.length>13?(value.slice(0,6)+'\\n'+value.slice(6,11)+\"...\"):((value.length>6?(value.slice(0,6)+'\\n'+value.slice(6,value.length+1)):value))) + v.percent + '%%';\n" +
                    "                    }\n" +
                    "                }\n" +
                    "            },\n" +
                    "            data: [ %s             ]\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}",opt1.toString());
            web_05_pie.clear();
            web_05_pie.setOption(option1, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //ATC分类
    @Override
    public void onAtcClassification(DlcgAtcClassificationModel data) {
        // Same two-view construction as the dosage form chart, with categories from getShuoming.
        // Single-batch bars take their palette color by picker index, and each pie slice is the
        // sum of num over all of an item's values rather than a totalnum field.
        try {
            ArrayList<String> name = new ArrayList<>();
            for (DlcgAtcClassificationModel.Data datum : data.getData()) {
                // As in the other charts, a null shuoming adds an empty string as the x-axis
                // category.
                if (datum.getShuoming() != null) {
                    name.add(datum.getShuoming());
                } else {
                    name.add("");
                }
            }
            String[] colors = {"#53cb76", "#dc80d1", "#aedf87", "#965ee2", "#40ccca", "#fad448", "#40a2fc", "#eaa678", "#8bd1ea", "#f1607b", "#9f8bee", "#86dfc0", "#22ac38", "#eb6100", "#cce198", "#8c97cb", "#4dc8e3", "#00a0e9", "#448aca", "#a6937c", "#e97a8f", "#f19149", "#cad964", "#638c06"};
            StringBuffer opt = new StringBuffer();
            if (selectedBatch.contains("全部")) {
                for (int i = 0; i < batchList.size(); i++) {
                    String batch = batchList.get(i);
                    ArrayList<String> temp = new ArrayList<>();
                    for (DlcgAtcClassificationModel.Data datum : data.getData()) {
                        boolean flag = false;
                        List<DlcgAtcClassificationModel.Data.Value> value1 = datum.getValue();
                        for (int j = 0; j < value1.size(); j++) {
                            DlcgAtcClassificationModel.Data.Value value2 = value1.get(j);
                            if (value2.getType().equals(batch)) {
                                temp.add(String.valueOf(value2.getNum()));
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            temp.add("-");
                        }
                    }
                    try {
                        opt.append(String.format(" {\n" +
                                "        name:%s ,\n" +
                                "        stack: 'one', \n" +
                                "        data: %s,\n" +
                                "        type: 'bar',\n" +
                                "        label: {\n" +
                                "            show: true,\n" +
                                "            position: '',\n" +
                                "            valueAnimation: true,\n" +
                                "        },\n" +
                                "        itemStyle: {\n" +
                                "            normal : {color:'%s'}\n" +
                                "        },    },", JSONObject.quote(batch), JsonUtils.arrayToJson(temp), colors[i]));
                    } catch (Exception e) {
                    }
                }
            } else {
                ArrayList<String> temp = new ArrayList<>();
                for (DlcgAtcClassificationModel.Data datum : data.getData()) {
                    List<DlcgAtcClassificationModel.Data.Value> value1 = datum.getValue();
                    if (value1.size() > 0) {
                        DlcgAtcClassificationModel.Data.Value value2 = value1.get(0);
                        temp.add(String.valueOf(value2.getNum()));
                    }

                }
                try {
                    // Index 0 of optionsBatchList is 全部, so the first real batch takes colors[1],
                    // as in the enterprise chart.
                    String color = colors[optionsBatchList.indexOf(selectedBatch)];
                    String bData = JsonUtils.arrayToJson(temp);
                    opt.append(String.format(" {\n" +
                            "        name:%s ,\n" +
                            "        stack: 'one', \n" +
                            "        data: %s,\n" +
                            "        type: 'bar',\n" +
                            "        label: {\n" +
                            "            show: true,\n" +
                            "            position: '',\n" +
                            "            valueAnimation: true,\n" +
                            "        },\n" +
                            "        itemStyle: {\n" +
                            "            normal : {color:'%s'}\n" +
                            "        },    },", JSONObject.quote(selectedBatch), bData, color));
                } catch (Exception e) {
                }
            }
            String x = "";
            String y = "";
            try {
                x = JsonUtils.arrayToJson(name);
                y = JsonUtils.arrayToJson(batchList);
            } catch (Exception e) {
            }
            // X labels rotate 30 degrees and are cut to 12 characters plus ...; zoomLock is false,
            // so the ten-item window can be resized.
            String option = String.format("{\n" +
                    "    tooltip: {\n" +
                    "            trigger: 'axis',\n" +
                    "        },\n" +
                    "    grid: {\n" +
                    "            top: '50',\n" +
                    "            left: '25',\n" +
                    "            right: '15',\n" +
                    "            bottom: '50',\n" +
                    "            containLabel: true\n" +
                    "        },\n" +
                    "    xAxis: {\n" +
                    "        type: 'category',\n" +
                    "        axisLabel: { interval: 0, rotate: 30 ," +
                    "            formatter:function(value){\n" +
                    "                if (value.length > 12) {\n" +
                    "                    return value.substring(0,12) + '...';\n" +
                    "                }\n" +
                    "                return value;\n" +
                    "               }\n" +
                    "           },\n" +
                    "        data: %s \n" +
                    "    },\n" +
                    "    yAxis: {\n" +
                    "        type: 'value',\n" +
                    "         axisLabel: {formatter:'{value}'},\n" +
                    "        \n" +
                    "    },\n" +
                    "    dataZoom: [{zoomLock:false, show: true, left: 'center',bottom:'0',startValue:0,endValue: 9}],\n" +
                    "    legend: { data: %s , show: true, left: 'center' ,height: '20', top: '10', type: 'scroll',orient: 'horizontal'},\n" +
                    "    series: [ %s ]\n" +
                    "}", x, y, opt);
            web6.clear();
            web6.setOption(option, 1);
            //饼图：前10项单独显示，其余合计为“其他”
            ArrayList<String> name1 = new ArrayList<>();
            StringBuffer opt1 = new StringBuffer();
            int size = data.getData().size();
            // Over ten items gives ten named slices, each the total of its values' num, plus one
            // 其他 slice summing num over every remaining item. Example: an item with values of 4
            // and 6 gets a slice of 10.
            if (size > 10) {
                for (int i = 0; i < 10; i++) {
                    DlcgAtcClassificationModel.Data dataBean = data.getData().get(i);
                    List<DlcgAtcClassificationModel.Data.Value> value = dataBean.getValue();
                    int nums = 0;
                    for (int j = 0; j < value.size(); j++) {
                        DlcgAtcClassificationModel.Data.Value value1 = value.get(j);
                        nums += value1.getNum();
                    }
                    String shun = "";
                    if (dataBean.getShuoming() != null) {
                        name1.add(dataBean.getShuoming());
                        shun = dataBean.getShuoming();
                    }

                    // nums is written as a bare number while the name is quoted and escaped; a
                    // null shuoming gives an empty slice name.
                    opt1.append(String.format("{value: %s, name: %s},", nums, JSONObject.quote(shun)));
                }
                int vv = 0;
                for (int i = 10; i < data.getData().size(); i++) {
                    DlcgAtcClassificationModel.Data restItem = data.getData().get(i);
                    List<DlcgAtcClassificationModel.Data.Value> value = restItem.getValue();
                    for (int j = 0; j < value.size(); j++) {
                        DlcgAtcClassificationModel.Data.Value value1 = value.get(j);
                        vv += value1.getNum();
                    }
                }
                opt1.append(String.format("{value: %s, name: '%s'},",vv,"其他"));
            } else {
                for (DlcgAtcClassificationModel.Data datum : data.getData()) {
                    List<DlcgAtcClassificationModel.Data.Value> value = datum.getValue();
                    int nums = 0;
                    for (int j = 0; j < value.size(); j++) {
                        DlcgAtcClassificationModel.Data.Value value1 = value.get(j);
                        nums += value1.getNum();
                    }
                    String shun = "";
                    if (datum.getShuoming() != null) {
                        name1.add(datum.getShuoming());
                        shun = datum.getShuoming();
                    }

                    opt1.append(String.format("{value: %s, name: %s},", nums, JSONObject.quote(shun)));
                }
            }
            // Mirrors the dosage form pie option, with the same label breaking and palette, but a
            // grid bottom of 20 instead of 40.
            String option1 = String.format("{\n" +
                    "    \n" +
                    "     tooltip: {\n" +
                    "            trigger: 'item',\n" +
                    "            formatter: '{b}<br/>数量:{c}<br/>占比:{d}%%' ," +
                    "        },\n" +
                    "    grid: {\n" +
                    "            top: '20',\n" +
                    "            left: '20',\n" +
                    "            right: '20',\n" +
                    "            bottom: '20',\n" +
                    "            containLabel: true\n" +
                    "        },\n" +
                    "    legend: { show: true, left: 'center' ,height: '20', bottom: '10', type: 'scroll',orient: 'horizontal'},\n" +
                    "    series: [\n" +
                    "        {\n" +
                    "            type: 'pie',\n" +
                    "            radius: '40%%',\n" +
                    "            label:{\n" +
                    "                align: 'left',\n" +
                    "                normal:{\n" +
                    "                    formatter(v) {\n" +
                    "                        let value = v.name;\n" +
                    "                        return (value.length>13?(value.slice(0,6)+'\\n'+value.slice(6,11)+\"...\"):((value.length>6?(value.slice(0,6)+'\\n'+value.slice(6,value.length+1)):value))) + v.percent + '%%';\n" +
                    "                    }\n" +
                    "                }\n" +
                    "            },\n" +
                    "            color:['#53cb76','#dc80d1','#aedf87','#965ee2','#40ccca','#fad448','#40a2fc','#eaa678','#8bd1ea','#f1607b','#9f8bee','#86dfc0','#22ac38','#eb6100','#cce198','#8c97cb','#4dc8e3','#00a0e9','#448aca','#a6937c','#e97a8f','#f19149','#638c06','#cad964'],            data: [ %s             ]\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}",opt1.toString());
            web_06_pie.clear();
            web_06_pie.setOption(option1, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the unselected-bid list, keeping only a non-empty list and null otherwise, then
     * requests the summary card data for the current batch. Requesting the card here rather than
     * in requet makes the card's 查看品种 check run after streamList has been updated for this batch.
     */
    @Override
    public void onStreamSelectionList(DlcgStreamSelectionListModel model) {
        if (model != null && model.getData() != null && model.getData().size() > 0) {
            // The cast needs getData to return an ArrayList at run time; that ArrayList is later
            // handed whole to DlcgStreamListAct through putExtra.
            streamList = (ArrayList<DlcgStreamSelectionListModel.Data>) model.getData();
        } else {
            streamList = null;
        }
        if (selectedBatch != null) {
            String orderId = "";
            // Same order-id mapping as requet: any 全部 entry sends an empty id.
            if (selectedBatch.contains("全部")) {
                orderId = "";
            } else {
                orderId = selectedBatch;
            }
            mvpPresenter.onTopBatchAnalysis(orderId);
        }

    }

    /**
     * Presenter load states map straight onto the page-state manager: content here, then the empty
     * page and the network error page below; retries come back through onClickEmpty and
     * onClickErr.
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
     * Fills the page with bundled sample data instead of server data, then lays the permission
     * cover view over it. Only the batch picker, the summary cards and the lowest unit price chart
     * are filled and no presenter request is made, so the other charts keep their current content.
     */
    @Override
    public void noPression(BaseModel baseModel) {
        // Content is shown first so the sample data is visible beneath the cover view.
        pageStateManager.showContent();
        try {
            StringBuilder Result = new StringBuilder();
            // Reads assets/data.json line by line, with try-with-resources closing both readers.
            // Line breaks are dropped, which JSON parsing does not need.
            try (InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open("data.json"));
                 BufferedReader bufReader = new BufferedReader(inputReader)) {
                String line = "";
                while ((line = bufReader.readLine()) != null)
                    Result.append(line);
            }
            JSONObject jsonObject = new JSONObject(Result.toString());
            // The data is read from dailiangcaigounew.picAnaly, which holds a bacth array of batch
            // names, a top object and a lowA array; a missing key throws JSONException.
            JSONObject object = jsonObject.getJSONObject("dailiangcaigounew");
            JSONObject object1 = object.getJSONObject("picAnaly");
            JSONArray bacth = object1.getJSONArray("bacth");
            ArrayList<String> arrayList = new ArrayList<>();
            for (int j = 0; j < bacth.length(); j++) {
                arrayList.add(bacth.getString(j));
            }
            // Picker setup mirrors onBatchAnalysisList, including the 全部 label at index 0 and the
            // default selection at index 1, but requet is not called.
            batchList = arrayList;
            optionsBatchList.clear();
            optionsBatchList.addAll(batchList);
            optionsBatchList.add(0, String.format("全部(共%d个批次)", optionsBatchList.size()));
            mBatchListOptions.setPicker(optionsBatchList);
            selectedBatch = optionsBatchList.get(1);
            tvBatch.setText(selectedBatch);
            mBatchListOptions.setSelectOptions(1);

            JSONObject top = object1.getJSONObject("top");
            // The top object is converted to DlcgBatchTopModel.Data and wrapped in a model so the
            // normal card callback can render it.
            DlcgBatchTopModel.Data data = JsonUtils.jsonToObject(top.toString(), DlcgBatchTopModel.Data.class);
            DlcgBatchTopModel dlcgBatchTopModel = new DlcgBatchTopModel();
            dlcgBatchTopModel.setData(data);
            onTopBatchAnalysis(dlcgBatchTopModel);

            JSONArray lowA = object1.getJSONArray("lowA");
            // The anonymous TypeToken subclass keeps the generic element type at run time, so Gson
            // builds Item objects rather than maps.
            List<DlcgLowestSelectedUnitPriceModel.Item> list1 = new Gson().fromJson(lowA.toString(), new TypeToken<List<DlcgLowestSelectedUnitPriceModel.Item>>() {
            }.getType());
            DlcgLowestSelectedUnitPriceModel dlcgLowestSelectedUnitPriceModel = new DlcgLowestSelectedUnitPriceModel();
            dlcgLowestSelectedUnitPriceModel.setData((ArrayList<DlcgLowestSelectedUnitPriceModel.Item>) list1);
            onLowestSelectedUnitPrice(dlcgLowestSelectedUnitPriceModel);

            // The cover view comes last, after the sample content is rendered; an exception
            // earlier in this block skips it, because the outer catch ignores errors.
            if(visualization!=null){
                tempView.showTempView(getActivity(),visualization.getTips(),visualization.getRule(),commonId);
            }

        } catch (Exception e) {
        }

    }

    /**
     * Retry from the empty page: show loading and restart the whole chain from the batch list.
     */
    @Override
    public void onClickEmpty() {
        pageStateManager.showLoading();
        mvpPresenter.onBatchAnalysisList();
    }

    /**
     * Same retry from the network-error page, again restarting from the batch list.
     */
    @Override
    public void onClickErr() {
        pageStateManager.showLoading();
        mvpPresenter.onBatchAnalysisList();
    }


    /**
     * Exports a chart as an image. evaluateJavascript runs the page's getImg function and hands
     * its return value, JSON-encoded as a string, to the callback on the main thread;
     * DrawPictureUtil combines it with the title and PhotoUtils saves the drawn result. The catch
     * covers only starting the script, not the work inside the callback.
     */
    private void canvasBitmap(EChartsWebView03 web, String text) {
        try {
            web.evaluateJavascript("javascript:getImg()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    DrawPictureUtil utils = new DrawPictureUtil(getContext(), text, value);
                    PhotoUtils.savaImage(getContext(), utils.startDraw());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
