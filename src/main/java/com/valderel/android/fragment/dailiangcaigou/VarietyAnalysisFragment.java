/*
 * A fragment that shows a drug-variety procurement analysis as summary text plus several ECharts
 * charts rendered in web views. Loading runs as a chain of presenter calls. The default variety
 * name comes first. That name triggers the summary and spec-list requests. The first spec then
 * triggers the price chart and a combined batch/company lookup, and that lookup finally triggers
 * the first-year volume charts. The pickers for spec, batch and company rerun the later links of
 * this chain with the user's choice. The current selection is kept in shared string fields. If the
 * data is not permitted, a bundled asset supplies sample content instead, and each chart can be
 * saved to the gallery as an image.
 */
package com.valderel.android.fragment.dailiangcaigou;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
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
import com.valderel.android.modle.dlcg.DlcgBatchAnalysisNameModel;
import com.valderel.android.modle.dlcg.DlcgFirstPiciSelectModel;
import com.valderel.android.modle.dlcg.DlcgFirstQiyeSelectModel;
import com.valderel.android.modle.dlcg.DlcgGuigeSelectModel;
import com.valderel.android.modle.dlcg.DlcgInputAnalyModel;
import com.valderel.android.modle.dlcg.DlcgMostEnterprisesNameModel;
import com.valderel.android.modle.dlcg.DlcgQiyeZhongxuanJiageModel;
import com.valderel.android.modle.dlcg.DlcgShounianCaigouliangModel;
import com.valderel.android.proession.DBProession;
import com.valderel.android.proession.PageStateManagerClick;
import com.valderel.android.ui.danbiao_databse.dlcg.DlcgVarietyAnalysisDate;
import com.valderel.android.ui.danbiao_databse.dlcg.DlcgVarietyAnalysisPresenter;
import com.valderel.android.ui.danbiao_databse.preview.DataBaseCoverView;
import com.valderel.android.ui.intelligent_analysis_db.AnalySisDbSearchAct;
import com.valderel.android.util.DrawPictureUtil;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.PhotoUtils;
import com.valderel.android.web.EChartsWebView;
import com.valderel.android.web.EChartsWebView03;

import io.reactivex.observers.DisposableObserver;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 集中带量采购-品种分析
 */

public class VarietyAnalysisFragment extends BaseFragment<DlcgVarietyAnalysisPresenter> implements DlcgVarietyAnalysisDate.View, PageStateManagerClick {

    /**
     * Passed unchanged to the search screen so that it can run its query against the same source.
     */
    private String href;
    private String title;
    /**
     * Identifier handed to the page-state helper and to the overlay shown when data is not
     * permitted.
     */
    private String commonId;
    /**
     * Each picker's callback reads its backing list by the selected index, so a list must always
     * be replaced together with the setPicker call that feeds the same data.
     */
    private OptionsPickerView<String> mGuigeOptions;
    private List<String> mGuigeOptionsList = new ArrayList<>();
    private OptionsPickerView<String> mBatchOptions;
    private List<String> mBatchOptionsList = new ArrayList<>();
    private OptionsPickerView<String> mCompanyOptions;
    private List<String> mCompanyOptionsList = new ArrayList<>();
    /**
     * Shows the currently selected spec; tapping it opens the spec picker.
     */
    @BindView(R.id.tv_comfir)
    TextView tvGuige;
    @BindView(R.id.ll_batch)
    LinearLayout batchLayout;
    @BindView(R.id.ll_company)
    LinearLayout companyLayout;
    @BindView(R.id.tv_home_search)
    TextView tv_home_search;
    @BindView(R.id.tv_batch)
    TextView tv_batch;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_one_count)
    TextView tv_one_count;
    @BindView(R.id.tv_one_content)
    TextView tv_one_content;

    @BindView(R.id.tv_two_count)
    TextView tv_two_count;

    @BindView(R.id.tv_three_price)
    TextView tv_three_price;
    @BindView(R.id.tv_four_price)
    TextView tv_four_price;
    @BindView(R.id.tv_five_price)
    TextView tv_five_price;
    @BindView(R.id.tv_six_price)
    TextView tv_six_price;
    @BindView(R.id.tv_seven_price)
    TextView tv_seven_price;
    @BindView(R.id.tv_seven_content)
    TextView tv_seven_content;
    @BindView(R.id.tv_eight_price)
    TextView tv_eight_price;
    @BindView(R.id.tv_eight_content)
    TextView tv_eight_content;
    /**
     * Target of the price comparison chart; it is also the view saved by the text00_save button.
     */
    @BindView(R.id.web_00)
    EChartsWebView03 web_00;
    /**
     * Three alternative views of the same first-year volume data (map, pie, bar); the click
     * handler keeps one of them visible at a time.
     */
    @BindView(R.id.web_01)
    EChartsWebView web_01;
    @BindView(R.id.web_01_pie)
    EChartsWebView03 web_01_pie;
    @BindView(R.id.web_01_zx)
    EChartsWebView03 web_01_zx;
    /**
     * The two collapsible sections; each header icon toggles its section and divider together.
     */
    @BindView(R.id.liner_00)
    LinearLayout ll0;
    @BindView(R.id.liner_01)
    LinearLayout ll1;
    @BindView(R.id.view)
    View line0;
    @BindView(R.id.view1)
    View line1;
    @BindView(R.id.img00)
    ImageView img00;
    @BindView(R.id.img01)
    ImageView img01;

    @BindView(R.id.content)
    LinearLayout contentView;
    /**
     * Built in onViewCreated around contentView; its pageStateManager drives the loading, empty,
     * error and content states.
     */
    private DBProession mDbPerossPageState;
    @BindView(R.id.h_scroll_view)
    HorizontalScrollView h_scroll_view;
    /**
     * Used only as a read-only position indicator for the horizontal scroll view, not as an input.
     */
    @BindView(R.id.slide_indicator_point)
    SeekBar seekBar;
    private int screenWidth;
    private int screenHeight;
    /**
     * Current variety name, spec, batch and company. They start empty rather than null, because
     * the requests read them and request2 calls contains on the company value.
     */
    private String guifanname = "";
    private String guifanguige = "";
    private String selectedBatch = "";
    private String selectedCompany = "";
    /**
     * Arrives through the arguments; its exclusive rules are searched once in onCreate.
     */
    private ConfigViewModel configViewModel;
    /**
     * The exclusive rule whose action is "visualization", if any; noPression uses its tips and
     * rule for the overlay.
     */
    private ConfigViewModel.DataBean.NorulesBean.NoPerssionBean visualization;
    @BindView(R.id.temp_view)
    DataBaseCoverView tempView;

    public VarietyAnalysisFragment() {

    }

    /**
     * Puts every input into the arguments Bundle so the values survive fragment recreation;
     * onCreate reads them back.
     */
    public static VarietyAnalysisFragment newInstance(String href, String title, String commonId,
                                                      ConfigViewModel configViewModel) {
        VarietyAnalysisFragment fragment = new VarietyAnalysisFragment();
        Bundle args = new Bundle();
        args.putString("href", href);
        args.putString("title", title);
        args.putString("commonId", commonId);
        args.putSerializable("configViewModel", configViewModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config model is optional. visualization is set only when the data, norules and
        // exclusive chain is fully present, and if several entries match, the last one wins.
        if (getArguments() != null) {
            href = getArguments().getString("href");
            title = getArguments().getString("title");
            commonId = getArguments().getString("commonId");
            if (getArguments().getSerializable("configViewModel") != null) {
                configViewModel = (ConfigViewModel) getArguments().getSerializable("configViewModel");
                if (configViewModel.getData() != null && configViewModel.getData().getNorules() != null && configViewModel.getData().getNorules().getExclusive() != null) {
                    for (ConfigViewModel.DataBean.NorulesBean.NoPerssionBean item : configViewModel.getData().getNorules().getExclusive()) {
                        if (item.getAction() != null && item.getAction().equals("visualization")) {
                            visualization = item;
                        }
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached in the field and reused on later calls instead of being
        // inflated again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_variety_analysis, container, false);
        }
        // A reused view may still be attached to its previous container; Android refuses to add a
        // view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding must come before initView, which uses the bound views right away to attach
        // listeners and set visibility.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs contentView, which is bound in onCreateView, so it can only run after the view has
        // been created.
        mDbPerossPageState = new DBProession(getActivity(), contentView, null, commonId, this);
        pageStateManager = mDbPerossPageState.pageStateManager;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Starts the loading chain; the result comes back in onMostEnterprisesName.
        mvpPresenter.onMostEnterprisesName();
    }

    private void initView() {
        defaultSet();
        initTopView();
        // The picker is built just below; that is enough, because this listener runs only on a
        // later tap, after initView has finished.
        tvGuige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGuigeOptions.show();
            }
        });

        // Choosing a spec stores it, shows it, and reruns request1, which refreshes the price
        // chart and then the batch, company and volume data.
        mGuigeOptions = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            guifanguige = mGuigeOptionsList.get(options1);
            tvGuige.setText(guifanguige);
            request1(guifanname, guifanguige);
        }).build();

        // Batch and company choices change only the volume charts, so they call request2 with the
        // current name and spec.
        mBatchOptions = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            selectedBatch = mBatchOptionsList.get(options1);
            tv_batch.setText(selectedBatch);
            request2(guifanname, guifanguige, selectedBatch, selectedCompany);
        }).build();

        mCompanyOptions = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            selectedCompany = mCompanyOptionsList.get(options1);
            tv_company.setText(selectedCompany);
            request2(guifanname, guifanguige, selectedBatch, selectedCompany);
        }).build();

        batchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBatchOptions.show();
            }
        });
        companyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCompanyOptions.show();
            }
        });

    }

    private void initTopView() {
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the
        // indicator stays where it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Disabling click, focus and enabling turns the SeekBar into a display that the user
            // cannot drag.
            seekBar.setThumbOffset(0);
            seekBar.setClickable(false);
            seekBar.setEnabled(false);
            seekBar.setSelected(false);
            seekBar.setFocusable(false);
            h_scroll_view.getMeasuredWidth();

            h_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int width = ((HorizontalScrollView) v).getChildAt(0).getMeasuredWidth() - v.getMeasuredWidth();
                    // Progress is the scroll offset as a percentage of the scroll range (content
                    // width minus viewport width). For example, scrollX 540 with range 1080 gives 50.
                    if (width > 0) {
                        // The width > 0 guard means this runs only when the content is wider than
                        // the viewport, so it never divides by zero; otherwise the progress keeps
                        // its last value.
                        int per = (scrollX * 100) / width;
                        seekBar.setProgress(per);
                    }
                }
            });
        }
    }

    /**
     * The second section starts collapsed with the expand icon; the first section keeps the
     * visibility set in its layout.
     */
    private void defaultSet() {
        ll1.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        img01.setImageResource(R.drawable.icon_add_litter);
    }


    @OnClick({R.id.text00_save, R.id.text01_save, R.id.text01_map, R.id.text01_bar, R.id.text01_pei, R.id.img00, R.id.img01, R.id.tv_home_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the search screen with the current name as the starting text, using request
            // code 17.
            case R.id.tv_home_search:
                Intent intent = new Intent(getActivity(), AnalySisDbSearchAct.class);
                intent.putExtra("type", "yp_dlcg");
                intent.putExtra("href", this.href);
                intent.putExtra("search", tv_home_search.getText().toString() + "");
                startActivityForResult(intent, 17);
                break;
            case R.id.img00:
                // The same toggle is used for both sections: hide the section and divider and show
                // the add icon, or the reverse with the minus icon.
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
            // Saves the price chart with a fixed title that is drawn into the image.
            case R.id.text00_save:
                canvasBitmap(web_00, "国家药品集中带量采购_品种分析_企业中选价格分析");
                break;
            // Only the visible volume chart is saved. Because the map, bar and pie buttons each
            // leave exactly one of the three visible, one tap normally produces one image.
            case R.id.text01_save:
                if (web_01_pie.getVisibility() == View.VISIBLE) {
                    canvasBitmap(web_01_pie, "国家药品集中带量采购_品种分析_首年约定采购量分析");
                }
                if (web_01_zx.getVisibility() == View.VISIBLE) {
                    canvasBitmap(web_01_zx, "国家药品集中带量采购_品种分析_首年约定采购量分析");
                }
                if (web_01.getVisibility() == View.VISIBLE) {
                    canvasBitmap(web_01, "国家药品集中带量采购_品种分析_首年约定采购量分析");
                }
                break;
            // These three cases switch the volume display between the map, the bar chart and the
            // pie chart; all three are filled on each data refresh, so switching needs no new
            // request.
            case R.id.text01_map:
                web_01_pie.setVisibility(View.GONE);
                web_01_zx.setVisibility(View.GONE);
                web_01.setVisibility(View.VISIBLE);
                break;
            case R.id.text01_bar:
                web_01_pie.setVisibility(View.GONE);
                web_01_zx.setVisibility(View.VISIBLE);
                web_01.setVisibility(View.GONE);
                break;
            case R.id.text01_pei:
                web_01_pie.setVisibility(View.VISIBLE);
                web_01_zx.setVisibility(View.GONE);
                web_01.setVisibility(View.GONE);
                break;
        }
    }

    private void request(String guifanname) {
        // A null name means nothing is queried; the spec and summary requests are sent
        // independently and their results may come back in either order.
        if (guifanname == null) {
            return;
        }
        mvpPresenter.onBatchAnalysisName(guifanname);
        mvpPresenter.onGuigeSelect(guifanname);
    }

    /**
     * Sends the price-chart request separately from the combined lookup below. As a result, the
     * volume charts are refreshed only after the batch and company pickers have been filled with
     * defaults for this spec.
     */
    private void request1(String guifanname, String guifanguige) {
        mvpPresenter.onQiyeZhongxuanJiage(guifanname, guifanguige);
        mvpPresenter.onZipTest(guifanname, guifanguige, new DisposableObserver() {
            @Override
            public void onNext(Object o) {
                if (o != null) {
                    // The combined result is expected to be a two-element list: the batch model
                    // first, then the company model. Any other size is ignored.
                    List<Object> list = (List<Object>) o;
                    if (list.size() == 2) {
                        DlcgFirstPiciSelectModel dlcgFirstPiciSelectModel = (DlcgFirstPiciSelectModel) list.get(0);
                        DlcgFirstQiyeSelectModel dlcgFirstQiyeSelectModel = (DlcgFirstQiyeSelectModel) list.get(1);
                        onFirstPiciSelect(dlcgFirstPiciSelectModel);
                        onFirstQiyeSelect(dlcgFirstQiyeSelectModel);
                        // Runs after both handlers above have set selectedBatch and
                        // selectedCompany, so the volume request uses the new defaults rather than
                        // the previous spec's values.
                        request2(guifanname, guifanguige, selectedBatch, selectedCompany);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed combined lookup switches the whole page to the empty state.
                onShowNull();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void request2(String guifanname, String guifanguige, String pici_first, String qiye_first) {
        String dlcgproqiye_first = qiye_first;
        // An entry containing "全部" is sent as an empty company, which asks for no company filter.
        // For example, picking "全部" sends "" while the label keeps showing "全部".
        if (dlcgproqiye_first.contains("全部")) {
            dlcgproqiye_first = "";
        }
        mvpPresenter.onShounianCaigouliang(guifanname, guifanguige, pici_first, dlcgproqiye_first);
    }

    public void setName(String name) {
        // Null keeps the current name. Either way the name is shown and the whole chain from
        // request reruns.
        if (name == null) {
            name = guifanname;
        }
        tv_home_search.setText(name);
        guifanname = name;
        request(guifanname);
    }

    @Override
    protected DlcgVarietyAnalysisPresenter createPresenter() {
        return new DlcgVarietyAnalysisPresenter(this);
    }

    @Override
    public void onMostEnterprisesName(DlcgMostEnterprisesNameModel dlcgMostEnterprisesNameModel) {
        // The first result of the chain. The default name is shown in the search box and used for
        // the next requests.
        guifanname = dlcgMostEnterprisesNameModel.getData().getGuifanname();
        tv_home_search.setText(guifanname);
        request(guifanname);
    }

    @Override
    public void onBatchAnalysisName(DlcgBatchAnalysisNameModel dlcgBatchAnalysisNameModel) {
        try {
            // The same span objects are applied to several strings below; each setSpan call
            // attaches them to the new string.
            ForegroundColorSpan textColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.maintain_color));
            RelativeSizeSpan textSize = new RelativeSizeSpan(1.5f);
            SpannableString str = new SpannableString("总计" + dlcgBatchAnalysisNameModel.getData().getZxpici_count() + "个");
            // The span covers the count between the two-character prefix "总计" and the trailing
            // "个". For example, a count of 15 gives "总计15个", length 5, so the span runs from 2 to
            // 4 and covers "15".
            str.setSpan(textColorSpan, 2, str.length() - 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            str.setSpan(textSize, 2, str.length() - 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_one_count.setText(str);
            tv_one_content.setText(String.format("批次：%s", dlcgBatchAnalysisNameModel.getData().getZxpici()));

            str = new SpannableString("总计" + dlcgBatchAnalysisNameModel.getData().getZxguifanguige_count() + "个");
            str.setSpan(textColorSpan, 2, str.length() - 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            str.setSpan(textSize, 2, str.length() - 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_two_count.setText(str);

            str = new SpannableString("总计" + dlcgBatchAnalysisNameModel.getData().getZxqiye_count() + "个");
            str.setSpan(textColorSpan, 2, str.length() - 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            str.setSpan(textSize, 2, str.length() - 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_three_price.setText(str);

            // The average drop value is highlighted in full, with color only and no size change.
            str = new SpannableString(dlcgBatchAnalysisNameModel.getData().getAverage_drop());
            str.setSpan(textColorSpan, 0, str.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_four_price.setText(str);
            String qiye = dlcgBatchAnalysisNameModel.getData().getQiye_of_max_selected_unit_price();
            // Company names longer than 12 characters are cut to 12 plus "...", so that the
            // multi-line price cards stay short.
            if (qiye.length() > 12) {
                qiye = qiye.substring(0, 12) + "...";
            }
            // Card text: unit price with 元, then spec and packaging, then the company and its type
            // in parentheses. The min-price, highest-decline and lowest-decline cards below follow
            // the same layout.
            tv_five_price.setText(dlcgBatchAnalysisNameModel.getData().getDanjian_of_max_selected_unit_price() + "元\n" + dlcgBatchAnalysisNameModel.getData().getGuifanguige_of_max_selected_unit_price() + " " + dlcgBatchAnalysisNameModel.getData().getBaozhuanguige_of_max_selected_unit_price() + "\n" + qiye + "(" + dlcgBatchAnalysisNameModel.getData().getType_of_max_selected_unit_price() + ")");

            qiye = dlcgBatchAnalysisNameModel.getData().getQiye_of_min_selected_unit_price();
            if (qiye.length() > 12) {
                qiye = qiye.substring(0, 12) + "...";
            }
            tv_six_price.setText(dlcgBatchAnalysisNameModel.getData().getDanjian_of_min_selected_unit_price() + "元\n" + dlcgBatchAnalysisNameModel.getData().getGuifanguige_of_min_selected_unit_price() + " " + dlcgBatchAnalysisNameModel.getData().getBaozhuanguige_of_min_selected_unit_price() + "\n" + qiye + "(" + dlcgBatchAnalysisNameModel.getData().getType_of_min_selected_unit_price() + ")");

            str = new SpannableString(dlcgBatchAnalysisNameModel.getData().getHighest_rate_of_decrease());
            str.setSpan(textColorSpan, 0, str.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_seven_price.setText(str);

            qiye = dlcgBatchAnalysisNameModel.getData().getQiye_of_the_highest_decline();
            if (qiye.length() > 12) {
                qiye = qiye.substring(0, 12) + "...";
            }
            tv_seven_content.setText(dlcgBatchAnalysisNameModel.getData().getGuifanguige_the_highest_decline() + dlcgBatchAnalysisNameModel.getData().getBaozhuanguige_the_highest_decline() + "\n" + qiye + "(" + dlcgBatchAnalysisNameModel.getData().getType_the_highest_decline() + ")");

            str = new SpannableString(dlcgBatchAnalysisNameModel.getData().getMinimum_rate_of_decrease());
            str.setSpan(textColorSpan, 0, str.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_eight_price.setText(str);

            qiye = dlcgBatchAnalysisNameModel.getData().getQiye_of_the_minimum_decline();
            if (qiye.length() > 12) {
                qiye = qiye.substring(0, 12) + "...";
            }
            tv_eight_content.setText(dlcgBatchAnalysisNameModel.getData().getGuifanguige_the_minimum_decline() + dlcgBatchAnalysisNameModel.getData().getBaozhuanguige_the_minimum_decline() + "\n" + qiye + "(" + dlcgBatchAnalysisNameModel.getData().getType_the_minimum_decline() + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onGuigeSelect(DlcgGuigeSelectModel dlcgGuigeSelectModel) {
        // A null or empty list changes nothing: the old spec list, selection and charts all stay.
        if (dlcgGuigeSelectModel.getData() != null && dlcgGuigeSelectModel.getData().size() > 0) {
            mGuigeOptionsList = dlcgGuigeSelectModel.getData();
            mGuigeOptions.setPicker(dlcgGuigeSelectModel.getData());
            // The first spec becomes the default, and the follow-up requests are issued for it
            // right away.
            guifanguige = dlcgGuigeSelectModel.getData().get(0);
            tvGuige.setText(guifanguige);
            request1(guifanname, guifanguige);
        }
    }

    @Override
    public void onQiyeZhongxuanJiage(DlcgQiyeZhongxuanJiageModel dlcgQiyeZhongxuanJiageModel) {
        try {
            String one = "", two = "", three = "", four = "";
            List<Double> jiangfubili = new ArrayList<>();
            List<String> jiangjia = new ArrayList<>();
            List<Double> danjia = new ArrayList<>();
            List<Double> danweiavg = new ArrayList<>();
            List<String> qiyemingcheng = new ArrayList<>();
            // Builds parallel lists with one entry per company, so index i in every list refers to
            // the same company and x-axis category.
            for (DlcgQiyeZhongxuanJiageModel.Data data : dlcgQiyeZhongxuanJiageModel.getData()) {
                double danjia_r = data.getDanjia();
                String jiangjia_r = data.getXianjia();
                double danweiavg_r = data.getFeiyong_uint_avg_res();
                double jiangfu_r = data.getJiangfu();
                // A missing declared price is shown as "-" so that the list keeps its position for
                // that company.
                if (jiangjia_r == null) {
                    jiangjia_r = "-";
                }
                danjia.add(danjia_r);
                jiangjia.add(jiangjia_r);
                danweiavg.add(danweiavg_r);
                jiangfubili.add(jiangfu_r);
                qiyemingcheng.add(data.getGuifanqiyezhongbiao() + "(" + data.getType() + ")");
            }
            String option = "";
            try {
                String guige = JsonUtils.arrayToJson(qiyemingcheng);
                one = JsonUtils.arrayToJson(danjia);
                two = JsonUtils.arrayToJson(jiangjia);
                three = JsonUtils.arrayToJson(danweiavg);
                four = JsonUtils.arrayToJson(jiangfubili);
                // The bar series use the unit price (one), the three-year average (three) and the
                // declared price (two). The decline (four) is drawn as a line on the second
                // y-axis. The dataZoom window starts on categories 0 to 9, so the first ten
                // companies are visible.
                option = " {\n" +
                        "    tooltip: {\n" +
                        "        trigger: 'axis',\n" +
                        "    },\n" +
                        "    \n" +

                        "    legend: { data: ['中选单价（最小制剂单位）', '中标平均价（近3年）', '最高有效申报价'] , show: true, left: 'center' ,height: '20', bottom: '10', type: 'scroll',orient: 'horizontal'},\n" +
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
                        "            axisLabel: { interval: 0, rotate: 60," +
                        "            formatter:function(value){\n" +
                        "                if (value.length > 11) {\n" +
                        "                    return value.substring(0,11) + '...';\n" +
                        "                }\n" +
                        "                return value;\n" +
                        "             }\n" +
                        "           },\n" +
                        "            data: " + guige + " ,\n" +
                        "        }\n" +
                        "    ],\n" +
                        "    yAxis: [\n" +
                        "        {\n" +
                        "            type: 'value',\n" +
                        "            name: '价格（元）',\n" +
                        "           splitLine: {show: false}," +
                        "        },\n" +
                        "        {\n" +
                        "            type: 'value',\n" +
                        "            name: '降价幅度',\n" +
                        "           splitLine: {show: false}," +
                        "        }\n" +
                        "    ],\n" +
                        "    dataZoom: [{zoomLock:false, show: true, left: 'center',bottom:'40',startValue:0,endValue: 9}],\n" +
                        "    series: [\n" +
                        "        {\n" +
                        "            name: '中选单价（最小制剂单位）',\n" +
                        "            type: 'bar',\n" +
                        "            color: '#3A57ED', " +
                        "            data: " + one + " \n" +
                        "        },\n" +
                        "        {\n" +
                        "            name: '中标平均价（近3年）',\n" +
                        "            type: 'bar',\n" +
                        "            color: '#9181F5', " +
                        "            data: " + three + " \n" +
                        "        },\n" +
                        "        {\n" +
                        "            name: '最高有效申报价',\n" +
                        "            type: 'bar',\n" +
                        "            color: '#76A3EE', " +
                        "            data: " + two + " \n" +
                        "        },\n" +
                        "        {\n" +
                        "            name: '降幅（%）',\n" +
                        "            type: 'line',\n" +
                        "            yAxisIndex: 1,\n" +
                        "            color: '#FAD448', " +
                        "            data: " + four + " \n" +
                        "        }\n" +
                        "    ]\n" +
                        "}";
            } catch (Exception e) {
            }
            // The chart is cleared before the new option is set. If building the JSON failed,
            // option is still the empty string and is passed on as it is.
            web_00.clear();
            web_00.setOption(option, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onFirstPiciSelect(DlcgFirstPiciSelectModel dlcgFirstPiciSelectModel) {
        // Fills the batch picker and defaults to its first entry. No request is sent from here;
        // request1 sends the volume request once the company list is set too.
        if (dlcgFirstPiciSelectModel.getData() != null && dlcgFirstPiciSelectModel.getData().size() > 0) {
            mBatchOptionsList = dlcgFirstPiciSelectModel.getData();
            mBatchOptions.setPicker(dlcgFirstPiciSelectModel.getData());
            selectedBatch = dlcgFirstPiciSelectModel.getData().get(0);
            tv_batch.setText(selectedBatch);
        }
    }

    @Override
    public void onFirstQiyeSelect(DlcgFirstQiyeSelectModel dlcgFirstQiyeSelectModel) {
        if (dlcgFirstQiyeSelectModel.getData() != null && dlcgFirstQiyeSelectModel.getData().size() > 0) {
            mCompanyOptionsList = dlcgFirstQiyeSelectModel.getData();
            // Puts "全部" at the front of the company picker so that the user can choose every
            // company; request2 turns that choice into an empty filter.
            mCompanyOptionsList.add(0, "全部");
            mCompanyOptions.setPicker(mCompanyOptionsList);
            // The default comes from get(0) on the model's list after the insert above.
            selectedCompany = dlcgFirstQiyeSelectModel.getData().get(0);
            tv_company.setText(selectedCompany);
        }
    }

    /**
     * Part of the view contract but not used by this screen.
     */
    @Override
    public void onInputAnaly(DlcgInputAnalyModel dlcgInputAnalyModel) {
    }


    @Override
    public void onShounianCaigouliang(DlcgShounianCaigouliangModel dlcgShounianCaigouliangModel) {
        try {
            String yearone = "";
            List<String> mapName = new ArrayList<>();
            List<Double> mapItem = new ArrayList<>();
            List<DlcgShounianCaigouliangModel.Data> dateList = dlcgShounianCaigouliangModel.getData();
            String optionMap = "";
            try {
                // 按采购量从大到小排序
                Collections.sort(dateList, new Comparator<DlcgShounianCaigouliangModel.Data>() {
                    @Override
                    public int compare(DlcgShounianCaigouliangModel.Data o1, DlcgShounianCaigouliangModel.Data o2) {
                        if (o1.getAmount() < o2.getAmount()) {
                            return 1;
                        } else if (o1.getAmount() == o2.getAmount()) {
                            return 0;
                        } else {
                            return -1;
                        }
                    }
                });
                StringBuffer mapItemCode = new StringBuffer();
                mapItemCode.append("[");
                // mapName and mapItem collect names and amounts in the sorted order for the bar
                // chart further down. mapItemCode builds the map data as JS object literals, and
                // the trailing comma is left inside the array.
                for (DlcgShounianCaigouliangModel.Data data : dateList) {
                    mapName.add(data.getFirst());
                    mapItem.add(data.getAmount());
                    mapItemCode.append(String.format("{name:'%s',value:'%s'},", data.getFirst(), data.getAmount()));
                }
                mapItemCode.append("]");

                // The visualMap range goes from the last amount (smallest) to the first (largest),
                // so the color scale spans exactly the returned values. An empty list makes the
                // get calls throw; the exception is caught and optionMap stays empty.
                optionMap = String.format("{\n" +
                                "    tooltip: {\n" +
                                "        trigger: 'item',\n" +
                                "        formatter: function(data){\n" +
                                "            if(!isNaN(data.value)){\n" +
                                "                return data.name+'<br/>'+'数量'+':'+data.value + '万片/支/袋';\n" +
                                "            }else{\n" +
                                "                return data.name + '<br/>'+'数量'+':'+'0'+'万片/支/袋';\n" +
                                "            }\n" +
                                "        }\n" +
                                "    },\n" +
                                "    visualMap: {\n" +
                                "        y:'center',\n" +
                                "        min: %s,max: %s,\n" +
                                "        text:['高','低'],\n" +
                                "        realtime: false,\n" +
                                "        calculable: true,\n" +
                                "        inRange: {\n" +
                                "            color: ['#ffffff','#2C3BE8']\n" +
                                "        }\n" +
                                "    },\n" +
                                "    series: [\n" +
                                "        {\n" +
                                "            name: '中国',\n" +
                                "            type: 'map',\n" +
                                "            mapType: 'china',\n" +
                                "            selectedMode:'single',\n" +
                                "            itemStyle:{normal:{label:{show:false}},emphasis:{label:{show:true}}},\n" +
                                "            data:%s \n" +
                                "        }\n" +
                                "    ]\n" +
                                "}",
                        dateList.get(dateList.size() - 1).getAmount(),
                        dateList.get(0).getAmount(),
                        mapItemCode.toString()
                );
            } catch (Exception e) {
            }
            web_01.clear();
            web_01.setOption(optionMap, 1);

            // 饼图最多显示前10项，其余合并为"其他"
            StringBuffer piebuffer = new StringBuffer();
            // With more than ten entries, the first ten become slices of their own and the rest
            // are summed into one "其他" slice. For example, 13 entries give 10 slices plus one
            // holding the sum of entries 10 to 12.
            if (dateList.size() > 10) {
                for (int i = 0; i < 10; i++) {
                    DlcgShounianCaigouliangModel.Data item = dateList.get(i);
                    String name = item.getFirst();
                    piebuffer.append(String.format("{value: %s, name: '%s'},", item.getAmount(), name));
                }
                double temp = 0;
                for (int i = 10; i < dateList.size(); i++) {
                    temp += dateList.get(i).getAmount();
                }
                piebuffer.append(String.format("{value: %s, name: '%s'},", temp, "其他"));
            } else {
                // With ten or fewer entries, every entry becomes a slice; the loop bound comes
                // from the model's list, which is the same list that was sorted above.
                for (int i = 0; i < dlcgShounianCaigouliangModel.getData().size(); i++) {
                    DlcgShounianCaigouliangModel.Data item = dateList.get(i);
                    String name = item.getFirst();
                    piebuffer.append(String.format("{value: %s, name: '%s'},", item.getAmount(), name));
                }
            }

            // Inside String.format, "%%" produces a literal % in the JS. The label formatter shows
            // names up to 9 characters as they are, wraps names of 10 to 20 characters after the
            // ninth character, and cuts longer names to 9 + 9 characters followed by "...".
            String pieoption = String.format("{\n" +
                            "    \n" +
                            "     tooltip: {\n" +
                            "            trigger: 'item',\n" +
                            "            formatter:function(data){\n" +
                            "            var htmlStr = data.name + '<br/>';\n" +
                            "            htmlStr += '数量:' + data.value + '万片/支/袋' + '<br/>';\n" +
                            "            htmlStr += '占比:' + data.percent.toFixed(2) + '%%';\n" +
                            "            return htmlStr;\n" +
                            "        }\n" +
                            "        },\n" +
                            "    grid: {\n" +
                            "            top: '20',\n" +
                            "            left: '20',\n" +
                            "            right: '20',\n" +
                            "            bottom: '50',\n" +
                            "            containLabel: true\n" +
                            "        },\n" +
                            "    legend: { show: true, left: 'center' ,height: '20', bottom: '0', type: 'scroll',orient: 'horizontal'},\n" +
                            "    series: [\n" +
                            "        {\n" +
                            "        name: '',type: 'pie',radius : '50%%',avoidLabelOverlap: true,hoverAnimation:false,\n" +
                            "        label:{align: 'left',normal:{formatter(v) {let value = v.name;return (value.length>20?(value.slice(0,9)+'\\n'+value.slice(9,18)+\"...\"):((value.length>9?(value.slice(0,9)+'\\n'+value.slice(9,value.length+1)):value))) + v.percent + '%%';}}},\n" +
                            "        color:['#53cb76','#dc80d1','#aedf87','#965ee2','#40ccca','#fad448','#40a2fc','#eaa678','#8bd1ea','#f1607b','#9f8bee','#86dfc0','#22ac38','#eb6100','#cce198','#8c97cb','#4dc8e3','#00a0e9','#448aca','#a6937c','#e97a8f','#f19149','#638c06','#cad964'],\n" +
                            "        itemStyle: {emphasis: {shadowBlur: 10,shadowOffsetX: 0,shadowColor: 'rgba(0, 0, 0, 0.5)'}},\n" +
                            "            data: [%s]\n" +
                            "        }\n" +
                            "    ]\n" +
                            "}",
                    piebuffer.toString()
            );
            web_01_pie.clear();
            web_01_pie.setOption(pieoption, 1);

            // Bar chart of the same sorted data. If conversion fails, the empty strings are put
            // into the option as they are.
            String yearname = "";
            try {
                yearname = JsonUtils.arrayToJson(mapName);
                yearone = JsonUtils.arrayToJson(mapItem);

            } catch (Exception e) {
            }
            // Its dataZoom starts on the first ten bars. The tooltip shows only values other than
            // 0 and '--'.
            String zxoptino = String.format("{\n" +
                            "grid: {left: '20',right: '20',bottom: 50,top:20,containLabel: true}, \n" +
                            "dataZoom: [{zoomLock:false,show: true,left: 'center',bottom:0,startValue:0,endValue: 9}],\n" +
                            "tooltip: {trigger: 'axis',\n" +
                            "formatter: function (params, ticket, callback) {\n" +
                            "    var htmlStr = ''; \n" +
                            "    for(var i=0;i<params.length;i++){\n" +
                            "        var param = params[i]; var xName = param.name; var seriesName = param.name; var value = param.value; var color = param.color;\n" +
                            "        if(i===0){ htmlStr += xName + '<br/>';} \n" +
                            "        if (value !== 0 && value !== '--') {" +
                            "htmlStr +='<div>';htmlStr += '数量:' + value + '万片/支/袋';htmlStr += '</div>';}}" +
                            " \n        return htmlStr;},\n" +
                            "},\n" +
                            "xAxis: [\n" +
                            "    {type: 'category',\n" +
                            "    axisLabel: {interval:0,rotate:30,margin:10, },\n" +
                            "    data: %s\n" +
                            "}],\n" +
                            "yAxis: [{type: 'value',name: '',position: 'center',}],\n" +
                            "series: [{name: '数量',type: 'bar',color:'#3A57ED',data: %s }]\n" +
                            "}", yearname, yearone
            );
            web_01_zx.clear();
            web_01_zx.setOption(zxoptino, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The next three callbacks map presenter outcomes onto the page-state manager: content, empty
     * and network error.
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
     * Used when the data is not permitted. The content area is shown anyway and filled with the
     * sample block dailiangcaigounew.pinzhongAnaly from the assets file data.json, passed through
     * the same render methods as live data.
     */
    @Override
    public void noPression(BaseModel model) {
        pageStateManager.showContent();
        // Try-with-resources closes both readers even when parsing fails. Lines are joined without
        // separators, which is fine for JSON.
        try (InputStreamReader is = new InputStreamReader(getResources().getAssets().open("data.json"));
             BufferedReader br = new BufferedReader(is)) {
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
            JSONObject object = new JSONObject(stringBuilder.toString());
            JSONObject obj = object.getJSONObject("dailiangcaigounew").getJSONObject("pinzhongAnaly");
            tv_home_search.setText(obj.getString("defaultStr"));
            // The "top" object has the shape of the summary data, so wrapping it in a model lets
            // onBatchAnalysisName fill the cards exactly as it does for live data.
            DlcgBatchAnalysisNameModel.Data data = JsonUtils.jsonToObject(obj.getJSONObject("top").toString(), DlcgBatchAnalysisNameModel.Data.class);
            DlcgBatchAnalysisNameModel model1 = new DlcgBatchAnalysisNameModel();
            model1.setData(data);
            this.onBatchAnalysisName(model1);

            // The spec label is fixed text here, because no spec list is loaded in this mode.
            tvGuige.setText("10mg");
            JSONArray jsonArray = obj.getJSONArray("qiyeZhongxuanJiage");

            // Gson turns a List type into an ArrayList, which is why the cast two lines below
            // holds.
            List<DlcgQiyeZhongxuanJiageModel.Data> item = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<DlcgQiyeZhongxuanJiageModel.Data>>() {
            }.getType());
            DlcgQiyeZhongxuanJiageModel dlcgQiyeZhongxuanJiageModel = new DlcgQiyeZhongxuanJiageModel();
            dlcgQiyeZhongxuanJiageModel.setData((ArrayList<DlcgQiyeZhongxuanJiageModel.Data>) item);
            this.onQiyeZhongxuanJiage(dlcgQiyeZhongxuanJiageModel);
            // The overlay appears only when onCreate found a visualization rule; otherwise the
            // sample content is shown without it.
            if (visualization != null) {
                tempView.showTempView(getActivity(), visualization.getTips(), visualization.getRule(), commonId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Both the empty and the error retry show the loading state and restart the chain from the
     * first request, dropping nothing but the stale view state.
     */
    @Override
    public void onClickEmpty() {
        pageStateManager.showLoading();
        mvpPresenter.onMostEnterprisesName();
    }

    @Override
    public void onClickErr() {
        pageStateManager.showLoading();
        mvpPresenter.onMostEnterprisesName();
    }


    /**
     * 生成图表图片并保存
     *
     * @param filname 图片标题
     */
    private void canvasBitmap(EChartsWebView03 webView, String filname) {
        // Calls the page's getImg() function; evaluateJavascript runs asynchronously and hands the
        // script's return value to the callback as a string. That string and the title go to
        // DrawPictureUtil, which draws the bitmap that PhotoUtils then saves.
        try {
            webView.evaluateJavascript("javascript:getImg()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String imageBase) {
                    //到系统相册中看png
                    DrawPictureUtil drawPictureUtil = new DrawPictureUtil(VarietyAnalysisFragment.this.getContext(), filname, imageBase);
                    Bitmap bitmap = drawPictureUtil.startDraw();
                    PhotoUtils.savaImage(VarietyAnalysisFragment.this.getContext(), bitmap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same flow as the overload above, for the map chart's view type; the click handler picks
     * the overload from the declared type of the web view it passes.
     */
    private void canvasBitmap(EChartsWebView webView, String filname) {
        try {
            webView.evaluateJavascript("javascript:getImg()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String imageBase) {
                    //到系统相册中看png
                    DrawPictureUtil drawPictureUtil = new DrawPictureUtil(VarietyAnalysisFragment.this.getContext(), filname, imageBase);
                    Bitmap bitmap = drawPictureUtil.startDraw();
                    PhotoUtils.savaImage(VarietyAnalysisFragment.this.getContext(), bitmap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
