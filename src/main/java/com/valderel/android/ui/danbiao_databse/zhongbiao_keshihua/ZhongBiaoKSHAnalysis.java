/*
 * Requests an aggregated analysis for a filter map and renders the result as up to six collapsible
 * chart sections, each drawn by ECharts inside its own web view. The sections are two ranked
 * horizontal bar charts, two breakdowns that switch between bar and pie, a heatmap of keys against
 * year buckets, and a region distribution shown as a China map, bar or pie. Fragment arguments
 * supply the filter map, a title, an id and an optional permission bean; when the bean is present,
 * a locked placeholder is shown and no data is requested. The presenter delivers the model to
 * getkeshihuadata, which stores it in a field that later click handlers read to rebuild charts, so
 * those handlers depend on that callback having run first. Opening one section collapses the
 * others, and section views and clicks are logged to analytics tagged with the id and title.
 */
package com.valderel.android.ui.danbiao_databse.zhongbiao_keshihua;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.abel533.echarts.Option;
import com.github.abel533.echarts.axis.AxisLabel;
import com.github.abel533.echarts.axis.CategoryAxis;
import com.github.abel533.echarts.axis.ValueAxis;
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
import com.github.abel533.echarts.series.Heatmap;
import com.github.abel533.echarts.series.Map;
import com.github.abel533.echarts.series.Pie;
import com.github.abel533.echarts.style.TextStyle;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterKSHModel;
import com.valderel.android.adapter.ViewGKSHAdapter;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.modle.KeShiHuaHeadModel;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean;
import com.valderel.android.modle.ZhongBiaoModel;
import com.valderel.android.ui.danbiao_databse.preview.DataBaseTempView;
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct;
import com.valderel.android.util.DensityUtil;
import com.valderel.android.util.DrawPictureUtil;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.web.EChartsWebView;
import com.valderel.android.wight.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Acts as the view side of the presenter contract: the presenter calls back with chart data, an
 * empty result, a permission refusal or a loading change, and this fragment turns each into
 * visibility changes and chart options.
 */
public class ZhongBiaoKSHAnalysis extends BaseFragment<ZhongBiaoKSHPresenter> implements ZhongBiaoDate.View {

    /**
     * web00 to web05 each hold one section's chart, in the same order as the relate/liner/img/text
     * groups that share the same two-digit suffix.
     */
    @BindView(R.id.web_00)
    EChartsWebView web00;
    @BindView(R.id.web_01)
    EChartsWebView web01;
    @BindView(R.id.web_02)
    EChartsWebView web02;
    @BindView(R.id.web_03)
    EChartsWebView web03;
    @BindView(R.id.web_04)
    EChartsWebView web04;
    @BindView(R.id.web_05)
    EChartsWebView web05;
    /**
     * Root container handed to init_view in initInfo.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * relate00 to relate05 are section header rows; clicking one toggles its liner body in
     * onViewClicked.
     */
    @BindView(R.id.relate_00)
    RelativeLayout relate00;
    @BindView(R.id.relate)
    RelativeLayout relate;
    /**
     * liner00 to liner05 are the collapsible section bodies; their GONE or VISIBLE state is what
     * onViewClicked tests to decide whether a click opens or closes a section.
     */
    @BindView(R.id.liner_00)
    LinearLayout liner00;
    /**
     * img00 to img05 mirror the body state: the minus icon is shown while a body is open and the
     * add icon while it is closed.
     */
    @BindView(R.id.img00)
    ImageView img00;
    @BindView(R.id.relate_01)
    RelativeLayout relate01;
    @BindView(R.id.liner_01)
    LinearLayout liner01;
    @BindView(R.id.img01)
    ImageView img01;
    @BindView(R.id.relate_02)
    RelativeLayout relate02;
    @BindView(R.id.liner_02)
    LinearLayout liner02;
    @BindView(R.id.img02)
    ImageView img02;
    @BindView(R.id.relate_03)
    RelativeLayout relate03;
    @BindView(R.id.liner_03)
    LinearLayout liner03;
    @BindView(R.id.img03)
    ImageView img03;
    @BindView(R.id.relate_04)
    RelativeLayout relate04;
    @BindView(R.id.liner_04)
    LinearLayout liner04;
    @BindView(R.id.img04)
    ImageView img04;
    @BindView(R.id.relate_05)
    RelativeLayout relate05;
    @BindView(R.id.liner_05)
    LinearLayout liner05;
    @BindView(R.id.img05)
    ImageView img05;
    /**
     * Placeholder filled by onViewCreated with the tips and rule from the permission bean instead
     * of charts.
     */
    @BindView(R.id.temp_view)
    DataBaseTempView tempView;
    /**
     * Empty-state stubs, one per section, inflated by shownodata when that section's list in the
     * model is null or empty.
     */
    @BindView(R.id.viewstub_liner_00)
    ViewStub viewstubLiner00;
    @BindView(R.id.viewstub_liner_01)
    ViewStub viewstubLiner01;
    @BindView(R.id.viewstub_liner_02)
    ViewStub viewstubLiner02;
    @BindView(R.id.viewstub_liner_03)
    ViewStub viewstubLiner03;
    @BindView(R.id.viewstub_liner_04)
    ViewStub viewstubLiner04;
    @BindView(R.id.viewstub_liner_05)
    ViewStub viewstubLiner05;
    /**
     * Save buttons pass the matching web view to DrawPictureUtil.canvasBitmap together with a
     * fixed label.
     */
    @BindView(R.id.text00_save)
    TextView text00Save;
    @BindView(R.id.text01_save)
    TextView text01Save;
    /**
     * Bar/pie switches for a section: after each render exactly one of the pair is visible, and it
     * offers the chart type that is not currently drawn.
     */
    @BindView(R.id.text02_bar)
    TextView text02Bar;
    @BindView(R.id.text02_pei)
    TextView text02Pei;
    @BindView(R.id.text02_save)
    TextView text02Save;
    @BindView(R.id.text03_bar)
    TextView text03Bar;
    @BindView(R.id.text03_pei)
    TextView text03Pei;
    @BindView(R.id.text03_save)
    TextView text03Save;
    @BindView(R.id.text04_save)
    TextView text04Save;
    @BindView(R.id.text05_bar)
    TextView text05Bar;
    @BindView(R.id.text05_map)
    TextView text05Map;
    @BindView(R.id.text05_pei)
    TextView text05Pei;
    @BindView(R.id.text05_save)
    TextView text05Save;
    /**
     * Toolbar rows holding the switches and save buttons; getkeshihuadata hides a row when its
     * section has no data, so those buttons are only reachable when the model has data for that
     * section.
     */
    @BindView(R.id.text_liner00)
    LinearLayout textLiner00;
    @BindView(R.id.text_liner01)
    LinearLayout textLiner01;
    @BindView(R.id.text_liner02)
    LinearLayout textLiner02;
    @BindView(R.id.text_liner03)
    LinearLayout textLiner03;
    @BindView(R.id.text_liner04)
    LinearLayout textLiner04;
    @BindView(R.id.text_liner05)
    LinearLayout textLiner05;
    /**
     * Both values are passed to every analytics event; when arguments are present, commonId is
     * replaced by an empty string if absent so it is never null afterwards.
     */
    private String dbtitle,commonId;
    /**
     * Latest response from the presenter; the bar/pie/map click handlers read it and assume it is
     * non-null, which holds only after getkeshihuadata has run.
     */
    private ZhongBiaoKSHModel model;
    /**
     * Filled from the default display's metrics in initInfo.
     */
    private int screenWidth, screenHeight;
    /**
     * Stub for the no-permission state, inflated by onpression.
     */
    @BindView(R.id.viewstub_test)
    ViewStub viewstubTest;
    /**
     * Set only from the visualization argument; when non-null, onViewCreated shows tempView
     * instead of requesting data, and initInfo skips the loading state.
     */
    private ConfigViewModel.DataBean.NorulesBean.NoPerssionBean noPerssionBean;
    /**
     * Filter map sent to the presenter on the first request.
     */
    private HashMap<String, String> hashMap;
    /**
     * Page views built by grouprgIndicator, one per group of up to three items, handed to
     * ViewGKSHAdapter.
     */
    public ArrayList mPagerList;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rg_indicator)
    RadioGroup radioGroup;
    /**
     * Adapters parallel to mPagerList: index i holds the adapter of page i.
     */
    private ArrayList<AdapterKSHModel> mPagerAList;
    /**
     * Index of the pager page last reported by onPageScrolled; grouprgIndicator pre-checks the
     * indicator button whose index matches it.
     */
    private int page = 0;
    /**
     * Read from the arguments; combined with the per-section flag in shownodata to pick the
     * empty-state message.
     */
    private boolean is_atc;

    /**
     * Creates the presenter with this fragment as its callback target; onViewCreated and setFilter
     * issue requests through it.
     */
    @Override
    protected ZhongBiaoKSHPresenter createPresenter() {
        return new ZhongBiaoKSHPresenter(this);
    }


    /**
     * Reads all arguments and then either requests data or shows the locked placeholder; without
     * arguments nothing is requested and the inflated layout stays as it is.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Unchecked cast: the "data" entry is expected to be a HashMap<String, String>; any
            // other serializable type fails here with ClassCastException.
            hashMap = (HashMap<String, String>) arguments.getSerializable("data");
            dbtitle=arguments.getString("title");
            commonId=arguments.getString("commonId");
            // The visualization entry is only cast when present, so a missing entry leaves
            // noPerssionBean null and leads to a data request below.
            Object data = arguments.getSerializable("visualization");
            if (data != null)
                noPerssionBean = (ConfigViewModel.DataBean.NorulesBean.NoPerssionBean) data;
            // Normalised before the placeholder and analytics calls use it.
            if (commonId==null){
                commonId="";
            }
            // Exactly one of the two paths runs: the request, whose result later arrives in
            // getkeshihuadata, or the placeholder with the bean's tips and rule.
            if (noPerssionBean == null) {
                mvpPresenter.ZhongBiaokeshihua(hashMap);
            } else {
                tempView.showTempView(getActivity(),noPerssionBean.getTips(), noPerssionBean.getRule(),R.drawable.zb_znfx,commonId);
            }
            // Runs after the request is issued, and shows the loading state only on the request
            // path.
            initInfo();
            // Read last, after the request has been started; shownodata consults it when an empty
            // section is drawn.
            is_atc = arguments.getBoolean("is_atc",false);
        }
    }

    /**
     * Reuses the inherited view across calls so charts already drawn into the web views survive
     * when the fragment's view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once; later calls return the same instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_zhongbiaokeshihua, container, false);
        }
        // A reused view may still be attached to its previous container, and Android throws
        // IllegalStateException when a child that already has a parent is added again, so it is
        // detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every call, so the fields always point into the view being returned.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Captures the screen size, initialises the base layout through init_view, and starts the
     * loading state only when data will actually be requested.
     */
    private void initInfo() {
        final DisplayMetrics dm = new DisplayMetrics();
        // getActivity() must be non-null here, which holds while onViewCreated runs.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        init_view(ll);
        // On the placeholder path no request is made, so showing a loading state there would never
        // be cleared.
        if (noPerssionBean == null) {

            showLoading();
        }
    }

    /**
     * Splits the list into ViewPager pages of three items, each shown in a non-scrolling
     * three-column grid, and adds one indicator RadioButton per page when there is more than one
     * page.
     */
    public void grouprgIndicator(ArrayList<KeShiHuaHeadModel> s) {
        // Removes indicator buttons from an earlier call so the count matches the new page count.
        if (radioGroup.getChildCount() > 0) {
            radioGroup.removeAllViews();
        }
        mPagerList = new ArrayList();
        mPagerAList = new ArrayList();
        // Ceiling of size/3: 7 items give 2 + 1 = 3 pages and 6 items give 2 + 0 = 2.
        int count = s.size() / 3 + (s.size() % 3 > 0 ? 1 : 0);
        // An empty list still produces one page, which holds an empty sublist.
        if (s.size() == 0)
            count = 1;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < count; i++) {
            List<KeShiHuaHeadModel> mImageIds = new ArrayList<>();
            // When the group ends before the list ends a full slice of three is taken; otherwise
            // the remainder is taken. With 7 items, page 2 checks 9 < 7, which is false, so it
            // gets subList(6, 7), a single item; with 6 items, page 1 checks 6 < 6, which is
            // false, and gets subList(3, 6).
            if (i * 3 + 3 < s.size()) {
                mImageIds.addAll(s.subList(i * 3, i * 3 + 3));
            } else {
                mImageIds.addAll(s.subList(i * 3, s.size()));
            }
            // Inflated with the pager as parent only to get matching layout params; it is not
            // attached, because the pager adapter adds pages itself.
            View pageView = inflater.inflate(R.layout.layout_list03, viewpager, false);
            LRecyclerView recyclerView = pageView.findViewById(R.id.rcylist);
            recyclerView.setNestedScrollingEnabled(false);
            // Each adapter is constructed with its page index and given only that page's slice.
            AdapterKSHModel viewHolder = new AdapterKSHModel(getActivity(), i);
            viewHolder.setDataList(mImageIds);
            // Three columns with scrolling turned off, so a page shows its whole slice without
            // inner scrolling competing with the pager swipe.
            MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 3);
            manager.setScrollEnabled(false);
            recyclerView.setLayoutManager(manager);
            // LRecyclerView needs its own wrapper adapter; pull-to-refresh and load-more are
            // turned off below because a page's content is fixed.
            LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(viewHolder);
            recyclerView.setAdapter(mLRecyclerViewAdapter);
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
            mPagerList.add(pageView);
            mPagerAList.add(viewHolder);

        }
        // Pages are handed over as ready-made views; mPagerAList keeps their adapters reachable by
        // page index.
        ViewGKSHAdapter adapter = new ViewGKSHAdapter(mPagerList);
        viewpager.setAdapter(adapter);//显示
        // Allows up to ten pages on each side of the current one to stay instantiated.
        viewpager.setOffscreenPageLimit(10);
        // Keeps the indicator in step with the pager while the user swipes.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Receives the position reported by onPageScrolled, which stores it as the current
                // page.
                page = i;
                // Indicator button ids are page index plus one, matching setId below, so page 0
                // checks id 1.
                radioGroup.check(i + 1);//让指示器和viewpager关联
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


//        初始化指示器
        if (mPagerList.size() > 1) {
            // Only built when there is more than one page; a single page hides the indicator in
            // the else branch.
            for (int i = 0; i < mPagerList.size(); i++) {
                RadioButton button = new RadioButton(getActivity());
                //加载drawable
                button.setBackgroundResource(R.drawable.banner_select);
                // Each button is sized from two dimension resources and styled by the
                // banner_select background, which shows the checked state.
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(getResources().getDimensionPixelSize(R.dimen.width_10), getResources().getDimensionPixelSize(R.dimen.height_1));
                // The left margin is set on this same params object a few lines below; since the
                // button holds this instance, that later change still takes effect.
                button.setLayoutParams(params);
                //去掉文字左侧的圆圈
                button.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                //给button绑定id
                button.setId(i + 1);
                //设置左margin
                params.setMargins(10, 0, 0, 0);
                // Pre-checks the button for the stored page so the indicator matches the pager
                // when it is rebuilt.
                if (page == i) {
                    button.setChecked(true);
                }
                //设置监听
                int finalI = i;
                // The click target is captured in finalI because the anonymous listener can only
                // read effectively final locals.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //让viewPager的条目也进行改变
                        viewpager.setCurrentItem(finalI, true);
                    }
                });
                // Visibility is set inside the loop, so it is only set when at least one button
                // has been added.
                radioGroup.addView(button);
                radioGroup.setVisibility(View.VISIBLE);
            }
        } else {
            // One page needs no indicator.
            radioGroup.setVisibility(View.GONE);
        }
    }


    /**
     * Statistics data is not used by this view.
     */
    @Override
    public void gettongjidata(JsonObject s) {

    }

    /**
     * Draws all six sections from the response. Each section either renders its chart and hides
     * its empty stub, or hides its chart and toolbar and shows the stub; the sections run
     * independently, so some can show charts while others show empty states.
     */
    @Override
    public void getkeshihuadata(ZhongBiaoKSHModel s) {
        // Stored before drawing so the click handlers can rebuild sections 02, 03 and 05 later.
        model = s;
        hideLoading();
        relate.setVisibility(View.VISIBLE);
        // Section 00 is the only one whose body is forced open here, so it starts expanded
        // whatever the layout says.
        if (model.getData().getGuifanname() != null && model.getData().getGuifanname().size() > 0) {
            textLiner00.setVisibility(View.VISIBLE);
            web00.setVisibility(View.VISIBLE);
            // If the stub had been inflated by an earlier response, ViewStub forwards
            // setVisibility to the inflated view, so this hides the old empty state.
            viewstubLiner00.setVisibility(View.GONE);
            liner00.setVisibility(View.VISIBLE);
            relate00.setVisibility(View.VISIBLE);
            // Parallel lists: index i in title and in the count list describe the same entry,
            // which is what sethorbarweb00 pairs up again.
            List<String> title = new ArrayList<>();
            List<String> String = new ArrayList<>();
            for (ZhongBiaoKSHModel.DataBean.GuifannameBean bean : model.getData().getGuifanname()) {
                String.add(bean.getDoc_count() + "");
            }
            for (ZhongBiaoKSHModel.DataBean.GuifannameBean bean : model.getData().getGuifanname()) {
                title.add(bean.getKey());
            }
            // Uses the string-built variant with K/M value formatting and wrapped category labels;
            // the other ranked sections use the builder-based sethorbarweb.
            sethorbarweb00( String,title ,web00);
            upLoadFirebaseAnalytics("药品排行");

        } else {
            relate00.setVisibility(View.VISIBLE);
            liner00.setVisibility(View.VISIBLE);
            textLiner00.setVisibility(View.GONE);
            web00.setVisibility(View.GONE);
            // false keeps the default empty message; only section 02 passes true.
            shownodata(viewstubLiner00, false);
        }
        // Enterprise ranking: same flow as section 00, except that the body's visibility is left
        // as the layout sets it.
        if (model.getData().getGuifanqiyezhongbiao() != null && model.getData().getGuifanqiyezhongbiao().size() > 0) {
            textLiner01.setVisibility(View.VISIBLE);
            web01.setVisibility(View.VISIBLE);
            viewstubLiner01.setVisibility(View.GONE);
            relate01.setVisibility(View.VISIBLE);
            List<String> title = new ArrayList<>();
            List<String> String = new ArrayList<>();
            for (ZhongBiaoKSHModel.DataBean.GuifanqiyezhongbiaoBean bean : model.getData().getGuifanqiyezhongbiao()) {
                String.add(bean.getDoc_count() + "");
            }
            for (ZhongBiaoKSHModel.DataBean.GuifanqiyezhongbiaoBean bean : model.getData().getGuifanqiyezhongbiao()) {
                title.add(bean.getKey());
            }
            // Renders through the Option builder instead of a raw option string.
            sethorbarweb( String,title ,web01);
            upLoadFirebaseAnalytics("企业排行");

        } else {
            relate01.setVisibility(View.VISIBLE);
            textLiner01.setVisibility(View.GONE);
            web01.setVisibility(View.GONE);
            shownodata(viewstubLiner01, false);
        }

        // Therapy-area breakdown, opened first as a bar chart of the top ten plus a remainder
        // bucket.
        if (model.getData().getAtcb_fw() != null && model.getData().getAtcb_fw().size() > 0) {
            relate02.setVisibility(View.VISIBLE);
            textLiner02.setVisibility(View.VISIBLE);
            web02.setVisibility(View.VISIBLE);
            viewstubLiner02.setVisibility(View.GONE);
            List<String> title = new ArrayList<>();
            List<String> String = new ArrayList<>();
            // This is the model's own list, so the in-place sort below also reorders the data the
            // click handlers read later.
            List<ZhongBiaoKSHModel.DataBean.AtcbFwBean> s1 =  model.getData().getAtcb_fw();
            // Sorts by descending doc count; equal counts compare as 0, so stable sorting keeps
            // their response order.
            Collections.sort(s1, new Comparator<ZhongBiaoKSHModel.DataBean.AtcbFwBean>() {
                @Override
                public int compare(ZhongBiaoKSHModel.DataBean.AtcbFwBean o1, ZhongBiaoKSHModel.DataBean.AtcbFwBean o2) {
                    if (o1.getDoc_count() > o2.getDoc_count()) {
                        return -1;
                    } else if(o1.getDoc_count() == o2.getDoc_count()) {
                        return 0;
                    }else{
                        return 1;
                    }
                }
            });
            // With more than ten entries only the first ten are shown, and the rest are summed
            // into 其他. For example, 13 entries with trailing counts 4, 2 and 1 give 10 bars plus
            // 其他 = 7.
            if(s1.size() >10){
                for (int i =0;i < 10;i++){
                    title.add(""+s1.get(i).getKey());
                    String.add(""+s1.get(i).getDoc_count());
                }
                // Summed as int; the total is appended as a string like every other count.
                int count = 0;
                for (int i =10;i < s1.size();i++){

                    count =  count + s1.get(i).getDoc_count();
                }
                title.add("其他");
                String.add(""+count);
            }else{
                for (int i =0;i < s1.size();i++){
                    title.add(""+s1.get(i).getKey());
                    String.add(""+s1.get(i).getDoc_count());
                }
            }

            // sethorbarweb re-sorts ascending, so the 其他 bar moves to wherever its summed count
            // ranks rather than staying last.
            sethorbarweb( String,title ,web02);
            upLoadFirebaseAnalytics("治疗领域");
            // The bar chart is now drawn, so only the pie switch is offered.
            text02Bar.setVisibility(View.GONE);
            text02Pei.setVisibility(View.VISIBLE);
        } else {
            relate02.setVisibility(View.VISIBLE);
            textLiner02.setVisibility(View.GONE);
            web02.setVisibility(View.GONE);
            // true lets shownodata show the ATC-specific message when the fragment was opened with
            // is_atc.
            shownodata(viewstubLiner02, true);
        }
        // Dosage-form breakdown: built like section 02, but its first render is a ring pie.
        if (model.getData().getGuifanjixing() != null && model.getData().getGuifanjixing().size() > 0) {
            relate03.setVisibility(View.VISIBLE);
            textLiner03.setVisibility(View.VISIBLE);
            web03.setVisibility(View.VISIBLE);
            viewstubLiner03.setVisibility(View.GONE);
            List<String> title = new ArrayList<>();
            List<String> String = new ArrayList<>();
            // Sorted in place in the model, as in section 02.
            List<ZhongBiaoKSHModel.DataBean.GuifanjixingBeanX> s1 =  model.getData().getGuifanjixing();
            Collections.sort(s1, new Comparator<ZhongBiaoKSHModel.DataBean.GuifanjixingBeanX>() {
                @Override
                public int compare(ZhongBiaoKSHModel.DataBean.GuifanjixingBeanX o1, ZhongBiaoKSHModel.DataBean.GuifanjixingBeanX o2) {
                    if (o1.getDoc_count() > o2.getDoc_count()) {
                        return -1;
                    } else if(o1.getDoc_count() == o2.getDoc_count()) {
                        return 0;
                    }else{
                        return 1;
                    }
                }
            });
            // The same top-ten-plus-其他 folding as section 02.
            if(s1.size()>10){
                for (int i =0;i < 10;i++){
                    title.add(""+s1.get(i).getKey());
                    String.add(""+s1.get(i).getDoc_count());
                }
                int count = 0;
                for (int i =10;i < s1.size();i++){

                    count =  count + s1.get(i).getDoc_count();
                }
                title.add("其他");
                String.add(""+count);
            }else{
                for (int i =0;i < s1.size();i++){
                    title.add(""+s1.get(i).getKey());
                    String.add(""+s1.get(i).getDoc_count());
                }
            }
            upLoadFirebaseAnalytics("剂型占比");
            // The argument order here is titles first, then counts, unlike the bar helpers.
            setkongpielinweb( title,String ,web03);
            // Because the pie is drawn, the bar switch is the one offered.
            text03Bar.setVisibility(View.VISIBLE);
            text03Pei.setVisibility(View.GONE);
        } else {
            relate03.setVisibility(View.VISIBLE);
            textLiner03.setVisibility(View.GONE);
            web03.setVisibility(View.GONE);
            shownodata(viewstubLiner03, false);
        }

        // Heatmap of the leading keys against their year buckets.
        if (model.getData().getFirsts() != null && model.getData().getFirsts().size() > 0) {
            textLiner04.setVisibility(View.VISIBLE);
            web04.setVisibility(View.VISIBLE);
            viewstubLiner04.setVisibility(View.GONE);
            relate04.setVisibility(View.VISIBLE);
            // The chart is drawn on web04, which is also the field named inside setreliweb.
            setreliweb(model.getData().getFirsts() ,web04);
            upLoadFirebaseAnalytics("热力图");

        } else {
            relate04.setVisibility(View.VISIBLE);
            textLiner04.setVisibility(View.GONE);
            web04.setVisibility(View.GONE);
            shownodata(viewstubLiner04, false);
        }

        // Region section, first drawn as a China map from the unsorted list.
        if (model.getData().getFirst() != null && model.getData().getFirst().size() > 0) {
            relate05.setVisibility(View.VISIBLE);
            textLiner05.setVisibility(View.VISIBLE);
            web05.setVisibility(View.VISIBLE);
            viewstubLiner05.setVisibility(View.GONE);
            // Regions are matched to the map by name, so their order in the list does not matter
            // here.
            setmapweb(model.getData().getFirst() ,web05);
            upLoadFirebaseAnalytics("中标地区");

        } else {
            // An empty region list hides the whole toolbar, including the map switch.
            relate05.setVisibility(View.VISIBLE);
            textLiner05.setVisibility(View.GONE);
            web05.setVisibility(View.GONE);
            shownodata(viewstubLiner05, false);
        }
    }

    /**
     * Hands the empty result to the host activity; the cast fails with ClassCastException if this
     * fragment is hosted by any other activity.
     */
    @Override
    public void onShowNull() {
        ((ZhongBiaoKSHAct) getActivity()).onShowNull();
    }

    /**
     * Shows the no-permission state with a button that opens the VIP purchase screen and logs the
     * click.
     */
    @Override
    public void onpression() {
        // The first call inflates the stub and attaches the listener. A second inflate throws
        // because the stub has already replaced itself in the hierarchy, so the catch only makes
        // it visible again, and the listener from the first call stays in place.
        try {
            ((TextView) viewstubTest.inflate().findViewById(R.id.tv_nopression_state)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged before navigating, with the same id and title as the other analytics
                    // events.
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("智能分析","立即购买VIP会员",commonId,dbtitle);
                    Intent intent = new Intent(getActivity(), VipMembersAct.class);
                    startActivity(intent);
                }
            });
            // Once the stub is inflated, this visibility change is forwarded to the inflated view.
            viewstubTest.setVisibility(View.VISIBLE);
        }catch (Exception e){
            viewstubTest.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onScrennList(ArrayList<ScrennListBean> s) {

    }

    /**
     * Switches the base page state to the content view; pageStateManager is inherited.
     */
    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    /**
     * Pairs titles with counts, sorts them ascending by integer value, writes the sorted order
     * back into the caller's two lists, and renders a horizontal bar chart from a hand-written
     * option string. Counts must parse as int, or Integer.parseInt throws NumberFormatException
     * inside the sort.
     */
    private void sethorbarweb00(List<String> String, List<String> title, EChartsWebView web) {
        // Pairing is by index, so title must be at least as long as the count list.
        List<ZhongBiaoModel> modelsList = new ArrayList<>();
         for(int i=0;i<String.size();i++){
            ZhongBiaoModel biaoModel = new ZhongBiaoModel();
            biaoModel.setNum(String.get(i));
            biaoModel.setTitle(title.get(i));
            modelsList.add(biaoModel);
        }
        // Ascending order puts the smallest count first, and a vertical category axis in ECharts
        // places its first category at the bottom, so the largest bar ends up on top.
        Collections.sort(modelsList, new Comparator<ZhongBiaoModel>() {
                 @Override
                 public int compare(ZhongBiaoModel o1, ZhongBiaoModel o2) {
                     if (Integer.parseInt(o1.getNum()) < Integer.parseInt(o2.getNum())) {
                         return -1;
                     } else if (Integer.parseInt(o1.getNum()) == Integer.parseInt(o2.getNum())) {
                         return 0;
                     } else {
                         return 1;
                     }
                 }
             });
        // Clears and refills the caller's lists, so after this call they are in ascending order.
        String.clear();
        title.clear();
        for (ZhongBiaoModel biaoModel : modelsList) {
            title.add(biaoModel.getTitle());
            String.add(biaoModel.getNum());
        }
         // Resets the web view before the new option is set.
         web.clear();
        // The parameter named String only shadows the name in expression position; in a
        // declaration like this one, String still means java.lang.String.
        String optData = null;
         // Only JsonUtils.arrayToJson declares the checked exception caught below; if it fails, no
         // option is set and the chart stays cleared.
         try {
             // Titles are converted to a JSON array so they are quoted and escaped, while counts
             // are appended through List.toString, which gives a bare array such as [3, 5, 9] that
             // JavaScript reads as numbers.
             optData = JsonUtils.arrayToJson(title);
             // Written as a literal string so it can carry JavaScript formatter functions. Values
             // with 4 to 6 digits are divided by 1000 with a K suffix and values with 7 or more
             // digits by 1000000 with an M suffix, so 12500 shows as 12.5K. Category labels longer
             // than 21 characters become the first 10, a line break, the next 10 and "..."; labels
             // of 12 to 21 characters become the first 10, a line break and "...".
             String opt = new StringBuffer("{tooltip: {trigger: 'axis',axisPointer: {type: 'shadow'}},")
                     .append(" grid: {left: '1%',right: '1%',top:'1%',bottom: '2%',containLabel: true},")
                     .append("xAxis: {type:'value',name: '',boundaryGap: [0, 0.01],axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}},")
                     .append("yAxis:{  axisLabel:{formatter: function (value) { return (value.length>21?(value.slice(0,10)+'\\n'+value.slice(10,20)+\"...\"):value.length>11?(value.slice(0,10)+'\\n'+\"...\" ):value)} },boundaryGap:true, type:'category',")
                     .append("data:").append(optData)
                     .append("}, series: [{name: '数量',type: 'bar',itemStyle: {normal : {color:'#2C3BE8',label : {show: true,position: 'right',fontSize:'12',formatter: function(params) {var res = params.value;let len = String(res).length;if (len >= 4 && len < 7) {return res / 1000 + 'K'}else if (len >= 7) {return res / 1000000 + 'M'} else {return res;}}}}},")
                     .append("data:").append(String).append("}]}").toString();
             // The mode flag passed to setOption is 1 when more than one bar is drawn and 0 for a
             // single bar.
             if (String.size() > 1) {
                 web.setOption(opt, 1);
             } else {
                 web.setOption(opt, 0);
             }
         } catch (JsonUtils.JsonException e) {
             e.printStackTrace();
         }
    }

    /**
     * Same pairing, ascending sort and write-back into the caller's lists as sethorbarweb00, but
     * builds the horizontal bar chart with the Option builder and applies no K/M formatting. Used
     * by sections 01 to 03 and 05.
     */
    private void sethorbarweb(List<String> String, List<String> title, EChartsWebView web) {
        List<ZhongBiaoModel> modelsList = new ArrayList<>();
        for (int i = 0; i < String.size(); i++) {
            ZhongBiaoModel biaoModel = new ZhongBiaoModel();
            biaoModel.setNum(String.get(i));
            biaoModel.setTitle(title.get(i));
            modelsList.add(biaoModel);
        }
        // Ascending, so on the vertical category axis the largest count is drawn at the top;
        // counts must be integer strings.
        Collections.sort(modelsList, new Comparator<ZhongBiaoModel>() {
            @Override
            public int compare(ZhongBiaoModel o1, ZhongBiaoModel o2) {
                if (Integer.parseInt(o1.getNum()) < Integer.parseInt(o2.getNum())) {
                    return -1;
                } else if (Integer.parseInt(o1.getNum()) == Integer.parseInt(o2.getNum())) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        // After this point the caller's lists are in ascending order.
        String.clear();
        title.clear();
        for (ZhongBiaoModel biaoModel : modelsList) {
            title.add(biaoModel.getTitle());
            String.add(biaoModel.getNum());
        }
        web.clear();
        // Value axis on x and category axis on y give horizontal bars.
        Option option = new Option();
        // In the tooltip template, {b} is the hovered category and {c} its value.
        option.tooltip().trigger(Trigger.axis).formatter("{b}<br/>数量 : {c}").textStyle(new TextStyle().fontSize(12).fontWeight(FontWeight.bolder));
        option.grid().containLabel(true);
        option.grid().show(true).bottom(10);
        // Single unnamed series; labels sit to the right of each bar.
        Bar bar = new Bar("");
        bar.itemStyle().normal().color("#3A57ED").label().show(true).position(Position.right).textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder));
        // Counts are passed as strings, exactly as the callers collected them.
        bar.setData(String);
        bar.barWidth(12);
        option.calculable(true);
        bar.stack("管控");
        // Value axis only sets its label size; its range is left to ECharts.
        ValueAxis valueAxis = new ValueAxis();
        valueAxis.axisLabel(new AxisLabel().textStyle(new TextStyle().fontSize(11)));
        option.xAxis(valueAxis);
        // Categories use the sorted titles, so positions line up with the re-sorted counts.
        CategoryAxis categoryAxis = new CategoryAxis();
        categoryAxis.axisLabel(new AxisLabel().textStyle(new TextStyle().fontSize(11)));
        categoryAxis.setData(title);
        categoryAxis.boundaryGap(true);
        option.yAxis(categoryAxis);
        option.series(bar);
        // The mode flag passed to setOption is 1 when more than one bar is drawn and 0 for a
        // single bar.
        if (String.size() > 1) {
            web.setOption(option, 1);
        } else {
            web.setOption(option, 0);
        }
    }
    /**
     * Draws a ring pie with a horizontal legend; it is used for the dosage-form and region
     * sections, while the therapy-area pie uses setpeilinweb.
     */
    private void setkongpielinweb( List<String> title, List<String> String, EChartsWebView web) {
        web.clear();
        // Legend entries and slices are built in one pass, so legend order equals slice order.
        List<String> LegendName = new ArrayList<>();
        List<PieData> pieData = new ArrayList<>();
        for (int i = 0; i < title.size(); i++) {
            PieData data1 = new PieData(title.get(i), String.get(i));
            LegendName.add(title.get(i));
            pieData.add(data1);
        }
        // The title text is empty, so only its position settings are set.
        Option option = new Option();
        option.title().text("").top(11).left(X.center);
        option.tooltip().trigger(Trigger.item).formatter("{a} <br/>{b}<br/>数量 : {c}<br/> 占比：({d}%)").textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder));
        // The legend lists every title; with many entries it takes more rows above the pie, which
        // is why the pie centre is pushed down.
        option.legend().orient(Orient.horizontal).data(LegendName).textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder)).itemHeight(10).itemWidth(18);
        Pie pie = new Pie("");
        // Center is set again below through center(...) with explicit percentages.
        pie.setCenter(pieData.toArray());
        pie.itemStyle().normal().label().show(true).textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder));
        pie.setData(pieData);
        pie.setSelectedMode(SelectedMode.single);
        // An inner radius of 20% and an outer radius of 50% make a ring rather than a solid disc.
        pie.radius("20%", "50%");
        String[] center = {"50%", "55%"};
        pie.center(center); //设置饼形图的位置
        option.series(pie);
        // Twelve palette colours; ECharts cycles them when there are more slices, so the 13th
        // slice reuses the first colour.
        option.color("#fad448", "#eaa678", "#f1607b", "#dc80d1", "#965ee2", "#9f8bee", "#40a2fc", "#8bd1ea", "#53cb76", "#aedf87", "#40ccca", "#86dfc0");
        option.legend().itemGap(15);
        if (title.size() > 1) {
            web.setOption(option, 1);
        }else{
            web.setOption(option, 1);
        }
    }
    /**
     * Solid-pie variant used for the therapy-area section: radius 50% with no inner hole, centre
     * lower at 60%, and slightly larger legend markers than the ring version.
     */
    private void setpeilinweb( List<String> title, List<String> String, EChartsWebView web) {
        web.clear();
        List<String> LegendName = new ArrayList<>();
        List<PieData> pieData = new ArrayList<>();
        for (int i = 0; i < title.size(); i++) {
            PieData data1 = new PieData(title.get(i), String.get(i));
            LegendName.add(title.get(i));
            pieData.add(data1);
        }
        Option option = new Option();
        option.tooltip().trigger(Trigger.item).formatter("{a} <br/>{b}<br/>数量 : {c}<br/> 占比：({d}%)").textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder));
        // Legend markers are 20 by 11 here, against 18 by 10 in the ring pie.
        option.legend().orient(Orient.horizontal).data(LegendName).textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder)).itemHeight(11).itemWidth(20);
        Pie pie = new Pie("");
        pie.itemStyle().normal().label().show(true).textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder));
        pie.setCenter(pieData.toArray());
        pie.setSelectedMode(SelectedMode.single);
        pie.setData(pieData);
        // A single radius value draws a full disc.
        pie.radius("50%");
        String[] center = {"50%", "60%"};
        pie.center(center); //设置饼形图的位置
        option.series(pie);
        option.color("#fad448", "#eaa678", "#f1607b", "#dc80d1", "#965ee2", "#9f8bee", "#40a2fc", "#8bd1ea", "#53cb76", "#aedf87", "#40ccca", "#86dfc0");
        if (title.size() > 1) {
            web.setOption(option, 1);
        }else{
            web.setOption(option, 1);
        }
    }
    /**
     * Builds a heatmap with the first ten keys (or fewer) on x, in list order, and the sorted
     * union of their bucket keys on y; a key with no bucket for a given y value gets a 0 cell. The
     * list must contain at least one entry whose first bucket exists, because the starting maximum
     * reads it directly.
     */
    private void setreliweb( List<ZhongBiaoKSHModel.DataBean.FirstsBean> s ,EChartsWebView web) {
        // Despite their names, these collect x-axis keys and y-axis bucket keys.
        List<String> duijiang = new ArrayList<>();
        List<String> kongqi = new ArrayList<>();
        // Caps the x axis at ten entries; unlike the breakdown sections, there is no remainder
        // bucket.
        if(s.size()>10){
            for (int i=0;i<10 ;i++){
                duijiang.add(s.get(i).getKey());
                for (int j = 0;j < s.get(i).getYear().getBuckets().size();j++){
                    kongqi.add(s.get(i).getYear().getBuckets().get(j).getKey());
                }
            }
        }else{
            for (int i=0;i<s.size() ;i++){
                duijiang.add(s.get(i).getKey());
                for (int j = 0;j < s.get(i).getYear().getBuckets().size();j++){
                    kongqi.add(s.get(i).getYear().getBuckets().get(j).getKey());
                }
            }
        }

        // Bucket keys repeat across entries, so they are deduplicated before becoming axis
        // categories.
        List<String> kongqinew = removeDuplicate(kongqi);
        // String sort, which puts year-like keys of equal length in numeric order, e.g. 2019,
        // 2020, 2021.
        Collections.sort(kongqinew);
        Option option = new Option();
        // The tooltip is configured but then hidden with show(false); values are read from cell
        // labels instead.
        option.tooltip().position(Position.top).trigger(Trigger.item).formatter("{a} <br/>{b}<br/>数量 : {c}").
                textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder)).show(false) ;
        // Animation is turned off for the heatmap.
        option.animation(false);
        // The x categories are entry keys in their received order.
        CategoryAxis x = new CategoryAxis();
        x.axisLabel().show(true).textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder));
        Object[] duijiangobject = duijiang.toArray();
        x.data(duijiangobject);
        option.xAxis(x);

        // The y categories are the sorted distinct bucket keys, so row j means kongqinew.get(j).
        CategoryAxis y = new CategoryAxis();
        y.axisLabel().show(true).textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder));
        Object[] kongqiobject = kongqinew.toArray();
        y.data(kongqiobject);
        option.yAxis(y);

        // The grid uses half the height and starts 20% down, leaving room for the visual map bar
        // near the bottom.
        option.grid().height("50%");
        option.grid().y("20%");

        Heatmap heatmap = new Heatmap("中标品种数量");
        // One cell per x and y pair. For example, with 3 keys and 4 years there are 12 cells, and
        // key 1 with year 2 lands at index 4*1 + 2 = 6.
        Object[][] objectss = new Object[duijiang.size()*kongqinew.size()][];
        // Starting maximum is the first bucket of the first entry; the scan below raises it to the
        // largest bucket value seen among the drawn keys.
        int max = s.get(0).getYear().getBuckets().get(0).getQiye().getValue();
        for (int i=0;i < duijiang.size();i++){
           for(int j=0;j<kongqinew.size();j++){
               // Every cell starts as [i, j, 0] so keys without that year still draw a zero cell.
               objectss[kongqinew.size()*i +j] = new Integer[]{i,j,0};
               for (int k=0;k<s.get(i).getYear().getBuckets().size();k++){
                    // Bucket keys are compared by equals, so they must match the axis strings
                    // exactly; on duplicates within one entry, the last match wins.
                    if(kongqinew.get(j).equals(s.get(i).getYear().getBuckets().get(k).getKey())){
                        objectss[kongqinew.size()*i +j] = new Integer[]{i,j,s.get(i).getYear().getBuckets().get(k).getQiye().getValue()};
                    }
                   // This check runs for every bucket on every pass over j, which gives the same
                   // maximum as a single pass.
                   if(max < s.get(i).getYear().getBuckets().get(k).getQiye().getValue()){
                       max =  s.get(i).getYear().getBuckets().get(k).getQiye().getValue();
                   }
               }
           }
        }
        // Passes the cells to the series as a plain object array of [x, y, value] triples.
        Object[] objects = objectss;
        heatmap.data(objects);
        // The visual map spans 0 to the scanned maximum, so colours scale to this data set; the
        // two colours run from high to low to match the 高 and 低 end labels.
        option.visualMapNew().min(0).max(max).calculable(true).orient(Orient.horizontal).left(X.center).bottom("10%").text(new Object[]{"高", "低"}).textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder)).
                color(new String[]{"#3A57ED", "#A59AEE"}).itemHeight(300).itemWidth(20);
        // Each cell shows its value as a label; on hover it turns red with a shadow.
        heatmap.label().normal().show(true).textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder));
        heatmap.itemStyle().emphasis().shadowBlur(15).shadowColor("rgba(0, 0, 0, 0.5)").color("#ff3352");
        option.series(heatmap);
        if (s.size() > 1) {
            web04.setOption(option, 1);
        }else{
            web04.setOption(option, 1);
        }
    }

    /*
     * 删除List中的重复元素（不保证顺序）
     */
    public static List removeDuplicate(List list) {
        // Works in place: the argument is emptied and refilled from a HashSet, and the same list
        // instance is returned, so the caller's list ends up in hash order.
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }
    /**
     * Draws the region counts on a China map with a vertical visual map on the left, whose range
     * is fixed rather than taken from the data.
     */
    private void setmapweb( List<ZhongBiaoKSHModel.DataBean.FirstBeanX> s ,EChartsWebView web) {
        web.clear();
        List<Data> data = new ArrayList<>();
        // One data item per region, keyed by name so ECharts can match it to a map region.
        for (ZhongBiaoKSHModel.DataBean.FirstBeanX bean : s) {
            Data data1 = new Data();
            data1.setName(bean.getKey());
            // Counts are set as strings.
            data1.setValue(String.valueOf(bean.getDoc_count()));

            data1.itemStyle().normal().color("#32cd32").label().show(false).textStyle().color("#fff").fontSize(11).fontWeight(FontWeight.bolder);
            data1.itemStyle().emphasis().borderColor("blue").color("#cd5c5c").label().show(true).textStyle().color("white").fontSize(11).fontWeight(FontWeight.bolder);
            data.add(data1);
        }
        Option option = new Option();
        option.tooltip().trigger(Trigger.item).formatter("{a}{b} <br/>数量 :  {c}").textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder));
        option.legend().data("中标地区");
        option.grid().containLabel(true);
        option.grid().show(false).left(6).right(6).bottom(30);
        // Map series with an empty name; each item carries its own normal and emphasis styles set
        // above.
        Map map = new Map("");
        map.data(data.toArray());
        // The range is fixed at 0 to 180000 and not computed from the data, unlike the heatmap
        // maximum.
        option.visualMapNew().min(0).max(180000).calculable(true).orient(Orient.vertical).left(X.left).bottom("15%").text(new Object[]{"高", "低"}).textStyle(new TextStyle().fontSize(11).fontWeight(FontWeight.bolder)).
                color(new String[]{"#3A57ED", "#D2EDFF"});
        // Uses the map registered as "china" in the web page; region names in the data must match
        // that map's names.
        map.setMapType("china");
        // Roaming lets the user pan and zoom, and single selection allows one highlighted region
        // at a time.
        map.setRoam(true);
        map.selectedMode(SelectedMode.single);
        map.setType(SeriesType.map);
        map.itemStyle().emphasis().label().show();
        map.showLegendSymbol(false);
        option.series(map);
        web.clear();
        if (s.size() > 1) {
            web.setOption(option, 1);
        }else{
            web.setOption(option, 1);
        }
    }

    /**
     * Shows a section's empty state, and swaps in the ATC-specific message when both the fragment
     * flag and the section flag are set.
     */
    public void shownodata(ViewStub viewStub, boolean isatc) {
        try {
            // Only the first call can inflate; later calls throw because the stub has already been
            // replaced in the layout.
            View view = viewStub.inflate();
            // Both flags must be true; only section 02 passes isatc true.
            if(is_atc && isatc){
                ((TextView)view.findViewById(R.id.tv_empty_state)).setText("可视化仅支持分析药物主ATC分类，请清除多分类选项");
            }
            viewStub.setVisibility(View.VISIBLE);
        }catch (Exception e){
            // On repeat calls the stub forwards this visibility change to the view inflated the
            // first time, so the earlier message stays.
            viewStub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Network errors need no action in this view.
     */
    @Override
    public void onShowNetError() {

    }

    /**
     * One handler for all header, save and chart-type clicks; chart-type clicks rebuild from the
     * stored model instead of asking the presenter again.
     */
    @OnClick({R.id.relate_00, R.id.text00_save, R.id.relate_01, R.id.text01_save, R.id.relate_02, R.id.text02_save,
            R.id.text02_bar, R.id.text02_pei, R.id.relate_03, R.id.text03_save, R.id.text03_bar, R.id.text03_pei,
            R.id.relate_04, R.id.text04_save, R.id.relate_05, R.id.text05_save, R.id.text05_bar, R.id.text05_pei,
            R.id.text05_map})
    public void onViewClicked(View view) {
        // Reset by each branch that sums a remainder.
        int count = 0;
        // Header cases act as an accordion: opening one section closes the other five and resets
        // their icons, and clicking an open header closes just that one.
        switch (view.getId()) {
            // Logged on every header click, whether it opens or closes the section.
            case R.id.relate_00:
                upLoadFirebaseAnalytics("药品排行");
                // A GONE body means the section is closed, so this click opens it.
                if (liner00.getVisibility() == View.GONE) {
                    liner00.setVisibility(View.VISIBLE);
                    img00.setImageResource(R.drawable.icon_minus);
                    // Only the chart being opened is notified after its container becomes visible.
                    web00.notifyEchart();
                    liner01.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                    liner04.setVisibility(View.GONE);
                    img04.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                } else {
                    // Closing touches only this section; the others are already closed or left as
                    // they are.
                    liner00.setVisibility(View.GONE);
                    img00.setImageResource(R.drawable.icon_add_litter);
                }
                break;
            // Save clicks log the section and action, then hand the chart view and a fixed label
            // to DrawPictureUtil.
            case R.id.text00_save:
                upLoadonFirebaseAnalyticsClick("药品排行","保存");
                // Renders whatever web00 currently shows.
                DrawPictureUtil.canvasBitmap(getContext(),web00,"药品中标_智能分析_药品排行");
                break;
            case R.id.relate_01:
                upLoadFirebaseAnalytics("企业排行");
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
                    liner04.setVisibility(View.GONE);
                    img04.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                } else {
                    liner01.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                }
                break;
            case R.id.text01_save:
                upLoadonFirebaseAnalyticsClick("企业排行","保存");
                DrawPictureUtil.canvasBitmap(getContext(),web01,"药品中标_智能分析_企业排行");
                break;
            case R.id.relate_02:
                upLoadFirebaseAnalytics("治疗领域");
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
                    liner04.setVisibility(View.GONE);
                    img04.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                } else {
                    liner02.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                }
                break;
            // Rebuilds the therapy-area bar chart from the stored model; the toolbar holding this
            // button is hidden when the list is empty, and the guard repeats that check.
            case R.id.text02_bar:
               // model must already be set, which holds once getkeshihuadata has shown this
               // toolbar.
               if (model.getData().getAtcb_fw() != null && model.getData().getAtcb_fw().size() > 0) {
                    liner02.setVisibility(View.VISIBLE);
                    relate02.setVisibility(View.VISIBLE);
                    List<String> title = new ArrayList<>();
                    List<String> String = new ArrayList<>();
                    // Same list that getkeshihuadata sorted, so this sort re-sorts data already in
                    // descending order.
                    List<ZhongBiaoKSHModel.DataBean.AtcbFwBean> s = model.getData().getAtcb_fw();
                    // Descending by count before the top ten are taken.
                    Collections.sort(s, new Comparator<ZhongBiaoKSHModel.DataBean.AtcbFwBean>() {
                        @Override
                        public int compare(ZhongBiaoKSHModel.DataBean.AtcbFwBean o1, ZhongBiaoKSHModel.DataBean.AtcbFwBean o2) {
                            if (o1.getDoc_count() > o2.getDoc_count()) {
                                return -1;
                            } else if(o1.getDoc_count() == o2.getDoc_count()) {
                                return 0;
                            }else{
                                return 1;
                            }
                        }
                    });
                    // Top ten plus 其他 summing the rest, the same folding as the first render.
                    if(s.size() >10){
                        for (int i =0;i < 10;i++){
                            title.add(""+s.get(i).getKey());
                            String.add(""+s.get(i).getDoc_count());
                        }
                        // Reuses the handler-wide counter, reset before summing.
                        count = 0;
                        for (int i =10;i < s.size();i++){

                            count =  count + s.get(i).getDoc_count();
                        }
                        title.add("其他");
                        String.add(""+count);
                    }else{
                        for (int i =0;i < s.size();i++){
                            title.add(""+s.get(i).getKey());
                            String.add(""+s.get(i).getDoc_count());
                        }
                    }
                    // sethorbarweb then re-sorts these lists ascending for display.
                    sethorbarweb( String,title ,web02);
                    upLoadonFirebaseAnalyticsClick("治疗领域","柱状");
                    // Swaps the switches so the pie option is offered next.
                    text02Bar.setVisibility(View.GONE);
                    text02Pei.setVisibility(View.VISIBLE);
               }
                break;
            // Same data as the bar case, drawn with the solid pie instead of the ring pie used by
            // sections 03 and 05.
            case R.id.text02_pei:
               if (model.getData().getAtcb_fw() != null && model.getData().getAtcb_fw().size() > 0) {
                    liner02.setVisibility(View.VISIBLE);
                    relate02.setVisibility(View.VISIBLE);
                    List<String> title = new ArrayList<>();
                    List<String> String = new ArrayList<>();
                    List<ZhongBiaoKSHModel.DataBean.AtcbFwBean> s = model.getData().getAtcb_fw();
                    Collections.sort(s, new Comparator<ZhongBiaoKSHModel.DataBean.AtcbFwBean>() {
                        @Override
                        public int compare(ZhongBiaoKSHModel.DataBean.AtcbFwBean o1, ZhongBiaoKSHModel.DataBean.AtcbFwBean o2) {
                            if (o1.getDoc_count() > o2.getDoc_count()) {
                                return -1;
                            } else if(o1.getDoc_count() == o2.getDoc_count()) {
                                return 0;
                            }else{
                                return 1;
                            }
                        }
                    });
                    if(s.size() >10){
                        for (int i =0;i < 10;i++){
                            title.add(""+s.get(i).getKey());
                            String.add(""+s.get(i).getDoc_count());
                        }
                        count = 0;
                        for (int i =10;i < s.size();i++){

                            count =  count + s.get(i).getDoc_count();
                        }
                        title.add("其他");
                        String.add(""+count);
                    }else{
                        for (int i =0;i < s.size();i++){
                            title.add(""+s.get(i).getKey());
                            String.add(""+s.get(i).getDoc_count());
                        }
                    }
                    // Titles and counts are passed in that order, matching the pie helper's
                    // signature.
                    setpeilinweb( title,String ,web02);
                    upLoadonFirebaseAnalyticsClick("治疗领域","饼状");
                    // Swaps the switches so the bar option is offered next.
                    text02Bar.setVisibility(View.VISIBLE);
                    text02Pei.setVisibility(View.GONE);
               }
                break;
            case R.id.text02_save:
                upLoadonFirebaseAnalyticsClick("治疗领域","保存");
                DrawPictureUtil.canvasBitmap(getContext(),web02,"药品中标_智能分析_治疗领域");
                break;
            case R.id.relate_03:
                upLoadFirebaseAnalytics("剂型占比");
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
                    liner04.setVisibility(View.GONE);
                    img04.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                } else {
                    liner03.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                }
                break;
            case R.id.text03_save:
                upLoadonFirebaseAnalyticsClick("剂型占比","保存");
                DrawPictureUtil.canvasBitmap(getContext(),web03,"药品中标_智能分析_剂型占比");
                break;
            // Dosage-form bar: same fold as the first render, then drawn through sethorbarweb.
            case R.id.text03_bar:
                if (model.getData().getGuifanjixing() != null && model.getData().getGuifanjixing().size() > 0) {
                    liner03.setVisibility(View.VISIBLE);
                    relate03.setVisibility(View.VISIBLE);
                    List<String> title = new ArrayList<>();
                    List<String> String = new ArrayList<>();
                    List<ZhongBiaoKSHModel.DataBean.GuifanjixingBeanX> s = model.getData().getGuifanjixing();
                    Collections.sort(s, new Comparator<ZhongBiaoKSHModel.DataBean.GuifanjixingBeanX>() {
                        @Override
                        public int compare(ZhongBiaoKSHModel.DataBean.GuifanjixingBeanX o1, ZhongBiaoKSHModel.DataBean.GuifanjixingBeanX o2) {
                            if (o1.getDoc_count() > o2.getDoc_count()) {
                                return -1;
                            } else if(o1.getDoc_count() == o2.getDoc_count()) {
                                return 0;
                            }else{
                                return 1;
                            }
                        }
                    });
                    if(s.size()>10){
                        for (int i =0;i < 10;i++){
                            title.add(""+s.get(i).getKey());
                            String.add(""+s.get(i).getDoc_count());
                        }
                        count = 0;
                        for (int i =10;i < s.size();i++){

                            count =  count + s.get(i).getDoc_count();
                        }
                        title.add("其他");
                        String.add(""+count);
                    }else{
                        for (int i =0;i < s.size();i++){
                            title.add(""+s.get(i).getKey());
                            String.add(""+s.get(i).getDoc_count());
                        }
                    }
                    // sethorbarweb reorders title and count lists ascending before drawing.
                    sethorbarweb( String,title ,web03);
                    upLoadonFirebaseAnalyticsClick("剂型占比","柱状");
                    text03Bar.setVisibility(View.GONE);
                    text03Pei.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.text03_pei:
                if (model.getData().getGuifanjixing() != null && model.getData().getGuifanjixing().size() > 0) {
                    liner03.setVisibility(View.VISIBLE);
                    relate03.setVisibility(View.VISIBLE);
                    List<String> title = new ArrayList<>();
                    List<String> String = new ArrayList<>();
                    List<ZhongBiaoKSHModel.DataBean.GuifanjixingBeanX> s = model.getData().getGuifanjixing();
                    Collections.sort(s, new Comparator<ZhongBiaoKSHModel.DataBean.GuifanjixingBeanX>() {
                        @Override
                        public int compare(ZhongBiaoKSHModel.DataBean.GuifanjixingBeanX o1, ZhongBiaoKSHModel.DataBean.GuifanjixingBeanX o2) {
                            if (o1.getDoc_count() > o2.getDoc_count()) {
                                return -1;
                            } else if(o1.getDoc_count() == o2.getDoc_count()) {
                                return 0;
                            }else{
                                return 1;
                            }
                        }
                    });
                    if(s.size()>10){
                        for (int i =0;i < 10;i++){
                            title.add(""+s.get(i).getKey());
                            String.add(""+s.get(i).getDoc_count());
                        }
                        count = 0;
                        for (int i =10;i < s.size();i++){

                            count =  count + s.get(i).getDoc_count();
                        }
                        title.add("其他");
                        String.add(""+count);
                    }else{
                        for (int i =0;i < s.size();i++){
                            title.add(""+s.get(i).getKey());
                            String.add(""+s.get(i).getDoc_count());
                        }
                    }
                    // Returns to the ring pie that getkeshihuadata drew first for this section.
                    setkongpielinweb( title,String ,web03);
                    upLoadonFirebaseAnalyticsClick("剂型占比","饼状");
                    text03Bar.setVisibility(View.VISIBLE);
                    text03Pei.setVisibility(View.GONE);
                }
                break;
            case R.id.relate_04:
                upLoadFirebaseAnalytics("热力图");
                if (liner04.getVisibility() == View.GONE) {
                    liner04.setVisibility(View.VISIBLE);
                    img04.setImageResource(R.drawable.icon_minus);
                    web04.notifyEchart();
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
                } else {
                    liner04.setVisibility(View.GONE);
                    img04.setImageResource(R.drawable.icon_add_litter);
                }
                break;
            case R.id.text04_save:
                upLoadonFirebaseAnalyticsClick("热力图","保存");
                DrawPictureUtil.canvasBitmap(getContext(),web04,"药品中标_智能分析_热力图");
                break;
            case R.id.relate_05:
                upLoadFirebaseAnalytics("中标地区");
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
                    liner04.setVisibility(View.GONE);
                    img04.setImageResource(R.drawable.icon_add_litter);
                } else {
                    liner05.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                }
                break;
            // Region bar chart: sorts the model's region list in place and keeps the top ten plus
            // 其他.
            case R.id.text05_bar:
                if (model.getData().getFirst() != null && model.getData().getFirst().size() > 0) {
                    liner05.setVisibility(View.VISIBLE);
                    relate05.setVisibility(View.VISIBLE);
                    List<String> title = new ArrayList<>();
                    List<String> String = new ArrayList<>();
                    // This in-place sort also reorders the list the map case draws from, which
                    // does not affect the map because regions are matched by name.
                    List<ZhongBiaoKSHModel.DataBean.FirstBeanX> s = model.getData().getFirst();
                    Collections.sort(s, new Comparator<ZhongBiaoKSHModel.DataBean.FirstBeanX>() {
                        @Override
                        public int compare(ZhongBiaoKSHModel.DataBean.FirstBeanX o1, ZhongBiaoKSHModel.DataBean.FirstBeanX o2) {
                            if (o1.getDoc_count() > o2.getDoc_count()) {
                                return -1;
                            } else if(o1.getDoc_count() == o2.getDoc_count()) {
                                return 0;
                            }else{
                                return 1;
                            }
                        }
                    });
                    if(s.size()>10){
                        for (int i =0;i < 10;i++){
                            title.add(""+s.get(i).getKey());
                            String.add(""+s.get(i).getDoc_count());
                        }
                        count = 0;
                        for (int i =10;i < s.size();i++){

                            count =  count + s.get(i).getDoc_count();
                        }
                        title.add("其他");
                        String.add(""+count);
                    }else{
                        for (int i =0;i < s.size();i++){
                            title.add(""+s.get(i).getKey());
                            String.add(""+s.get(i).getDoc_count());
                        }
                    }
                    // Replaces the map or pie in web05 with bars.
                    sethorbarweb( String,title ,web05);
                    upLoadonFirebaseAnalyticsClick("中标地区","柱状");
                    text05Bar.setVisibility(View.GONE);
                    text05Pei.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.text05_pei:
                if (model.getData().getFirst() != null && model.getData().getFirst().size() > 0) {
                    liner05.setVisibility(View.VISIBLE);
                    relate05.setVisibility(View.VISIBLE);
                    List<String> title = new ArrayList<>();
                    List<String> String = new ArrayList<>();
                    List<ZhongBiaoKSHModel.DataBean.FirstBeanX> s = model.getData().getFirst();
                    Collections.sort(s, new Comparator<ZhongBiaoKSHModel.DataBean.FirstBeanX>() {
                        @Override
                        public int compare(ZhongBiaoKSHModel.DataBean.FirstBeanX o1, ZhongBiaoKSHModel.DataBean.FirstBeanX o2) {
                            if (o1.getDoc_count() > o2.getDoc_count()) {
                                return -1;
                            } else if(o1.getDoc_count() == o2.getDoc_count()) {
                                return 0;
                            }else{
                                return 1;
                            }
                        }
                    });
                    if(s.size()>10){
                        for (int i =0;i < 10;i++){
                            title.add(""+s.get(i).getKey());
                            String.add(""+s.get(i).getDoc_count());
                        }
                        count = 0;
                        for (int i =10;i < s.size();i++){

                            count =  count + s.get(i).getDoc_count();
                        }
                        title.add("其他");
                        String.add(""+count);
                    }else{
                        for (int i =0;i < s.size();i++){
                            title.add(""+s.get(i).getKey());
                            String.add(""+s.get(i).getDoc_count());
                        }
                    }
                    // Region pie uses the ring style like the dosage-form section.
                    setkongpielinweb( title,String ,web05);
                    upLoadonFirebaseAnalyticsClick("中标地区","饼状");
                    text05Bar.setVisibility(View.VISIBLE);
                    text05Pei.setVisibility(View.GONE);
                }
                break;
            // Redraws the map from the full region list without folding into 其他, since every
            // region has its own area on the map.
            case R.id.text05_map:
                if (model.getData().getFirst() != null && model.getData().getFirst().size() > 0) {
                    liner05.setVisibility(View.VISIBLE);
                    relate05.setVisibility(View.VISIBLE);
                    upLoadonFirebaseAnalyticsClick("中标地区","地图");
                    // The bar and pie switches keep their current visibility after the map is
                    // drawn.
                    setmapweb(model.getData().getFirst() ,web05);
                }
                break;
            case R.id.text05_save:
                upLoadonFirebaseAnalyticsClick("中标地区","保存");
                DrawPictureUtil.canvasBitmap(getContext(),web05,"药品中标_智能分析_中标地区");
                break;
            default:
                break;
        }
    }

    /**
     * Starts a new request with a different filter; the result arrives through getkeshihuadata,
     * which redraws every section and replaces the stored model.
     */
    public void setFilter(HashMap<String, String> filter) {
        mvpPresenter.ZhongBiaokeshihua(filter);
    }
    /**
     * Logs a section view under the fixed 智能分析 category, with the section label as the action.
     */
    private void upLoadFirebaseAnalytics(String s){
        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("智能分析",s,commonId,dbtitle);
    }
    /**
     * Logs a button click with the section as category and the button as action; the title gets
     * the _智能分析 suffix, unlike view events.
     */
    private void upLoadonFirebaseAnalyticsClick(String s,String p){

        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(s,p,commonId,dbtitle+"_智能分析");
    }
}
