/*
 * Displays a set of analysis charts for one record. The presenter is built from intent extras and
 * starts two requests in onCreate. Results return through callbacks: onClincTrialVisResult fills a
 * paged header grid, onWebDataDealResult is called per chart position 0 to 7 and draws into one of
 * eight collapsible panels, and onScrennList builds a secondary filter popup. The popup's choices
 * go back to the presenter through setFilterCondition. Strings cached for panels 4 to 7 let the
 * bar and pie buttons redraw a chart without a new request, and every view click is dispatched by
 * id in onViewClicked.
 */
package com.valderel.android.ui.clinictrial_visualization;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.adapter.AdapterCliincTrilaVisualization;
import com.valderel.android.adapter.AdapterDataBaseKeySrceenResutl;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.KeShiHuaHeadModel;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean;
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct;
import com.valderel.android.util.DrawPictureUtil;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.PutcheckUtil;
import com.valderel.android.web.EChartsWebView;
import com.valderel.android.wight.pagelayoutmanager.PagerGridLayoutManager;
import com.valderel.android.wight.pagelayoutmanager.PagerGridSnapHelper;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as both the presenter's view and its own page-state listener. onCreate registers it
 * through setOnStateListener(this), so retry taps on the empty and network-error pages reach
 * onClickEmpty and onClickErr.
 */
public class ClinicTrialVisualizationAct extends BaseActivity<ClinicTrialVisualizationPresenter> implements ClinicTrialVisualizationDate.View, BaseActivity.OnStateListener {
    /**
     * Adapter for the paged header grid. It is created in initRec, filled by onClincTrialVisResult
     * and emptied by onShowNull and onShowNetError, so it must exist before any presenter result
     * is delivered.
     */
    private AdapterCliincTrilaVisualization mAdapter;
    /**
     * Display width in pixels, read once in initInfo from the default display's metrics together
     * with screenHeight.
     */
    private int screenWidth;
    private int screenHeight;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    /**
     * Scroll container that holds all chart panels. onHideLoading shows it, and onShowNull and
     * onShowNetError hide it while the base page state shows its empty or error view.
     */
    @BindView(R.id.nested)
    ScrollView nested;
    /**
     * Title-bar filter label. Its click opens popWindow through onViewClicked, and initInfo makes
     * it visible only when the intent carries a string "filter" extra.
     */
    @BindView(R.id.comm_right_lable)
    TextView commRightLable;
    /**
     * Secondary filter popup. It stays null until onScrennList calls initPopSrceen, which is why
     * the filter label's click checks for null before showing it.
     */
    private PopWindow popWindow;
    /**
     * Bar-chart values for panels 4 to 7. They are stored in onWebDataDealResult, so the bar
     * buttons can redraw without asking the presenter again.
     */
    private String dataStr4, dataStr5, dataStr6, dataStr7;
    /**
     * Resolution argument last received for panels 4 to 7. It is replayed into setreliweb3 or
     * setreliweb4 when a panel switches to its bar chart.
     */
    private int index4, index5, index6, index7;
    /**
     * Category text for panels 4 to 7. The bar charts use it as x-axis data and the pie charts use
     * it as legend data.
     */
    private String xAxisdataStr4, xAxisdataStr5, xAxisdataStr6, xAxisdataStr7;
    /**
     * Pie-slice data for panels 4 to 7. This, not dataStr, is what setreliweb2 draws for these
     * panels.
     */
    private String morbidityData4, morbidityData5, morbidityData6, morbidityData7;
    /**
     * Save buttons, one per panel. Each renders its panel's web view through
     * DrawPictureUtil.canvasBitmap with a fixed file label. For panels 0 to 3 these buttons are
     * hidden directly when the data is empty.
     */
    @BindView(R.id.text00_save)
    TextView text00Save;
    @BindView(R.id.text01_save)
    TextView text01Save;
    @BindView(R.id.text02_save)
    TextView text02Save;
    @BindView(R.id.text03_save)
    TextView text03Save;
    @BindView(R.id.text04_save)
    TextView text04Save;
    @BindView(R.id.text05_save)
    TextView text05Save;
    @BindView(R.id.text06_save)
    TextView text06Save;
    @BindView(R.id.text07_save)
    TextView text07Save;
    /**
     * Chart-type toggles for panels 4 to 7. In each bar/pie pair onViewClicked shows only the
     * button for the chart type not currently drawn.
     */
    @BindView(R.id.text04_bar)
    TextView text04Bar;
    @BindView(R.id.text04_pei)
    TextView text04Pei;
    @BindView(R.id.text05_bar)
    TextView text05Bar;
    @BindView(R.id.text05_pei)
    TextView text05Pei;
    @BindView(R.id.text06_bar)
    TextView text06Bar;
    @BindView(R.id.text06_pei)
    TextView text06Pei;
    @BindView(R.id.text07_bar)
    TextView text07Bar;
    @BindView(R.id.text07_pei)
    TextView text07Pei;
    /**
     * Toolbars of panels 4 to 7 that hold the save and chart-type buttons. onWebDataDealResult
     * hides the whole toolbar when that panel's data is empty.
     */
    @BindView(R.id.text_liner04)
    LinearLayout textLiner04;
    @BindView(R.id.text_liner05)
    LinearLayout textLiner05;
    @BindView(R.id.text_liner06)
    LinearLayout textLiner06;
    @BindView(R.id.text_liner07)
    LinearLayout textLiner07;
    /**
     * Placeholders shown in place of the chart when a panel's data string is empty.
     */
    @BindView(R.id.viewstub_liner_00)
    LinearLayout viewstubLiner00;
    @BindView(R.id.viewstub_liner_01)
    LinearLayout viewstubLiner01;
    @BindView(R.id.viewstub_liner_02)
    LinearLayout viewstubLiner02;
    @BindView(R.id.viewstub_liner_03)
    LinearLayout viewstubLiner03;
    @BindView(R.id.viewstub_liner_04)
    LinearLayout viewstubLiner04;
    @BindView(R.id.viewstub_liner_05)
    LinearLayout viewstubLiner05;
    @BindView(R.id.viewstub_liner_06)
    LinearLayout viewstubLiner06;
    @BindView(R.id.viewstub_liner_07)
    LinearLayout viewstubLiner07;
    /**
     * Header icons of the eight panels. They switch between the plus and minus drawables whenever
     * the matching body is collapsed or expanded.
     */
    @BindView(R.id.img00)
    ImageView img00;
    @BindView(R.id.img01)
    ImageView img01;
    @BindView(R.id.img02)
    ImageView img02;
    @BindView(R.id.img03)
    ImageView img03;
    @BindView(R.id.img04)
    ImageView img04;
    @BindView(R.id.img05)
    ImageView img05;
    @BindView(R.id.img06)
    ImageView img06;
    @BindView(R.id.img07)
    ImageView img07;
    /**
     * Collapsible bodies of the eight panels. After any expand in onViewClicked, only the expanded
     * body is left visible.
     */
    @BindView(R.id.liner_00)
    LinearLayout liner00;
    @BindView(R.id.liner_01)
    LinearLayout liner01;
    @BindView(R.id.liner_02)
    LinearLayout liner02;
    @BindView(R.id.liner_03)
    LinearLayout liner03;
    @BindView(R.id.liner_04)
    LinearLayout liner04;
    @BindView(R.id.liner_05)
    LinearLayout liner05;
    @BindView(R.id.liner_06)
    LinearLayout liner06;
    @BindView(R.id.liner_07)
    LinearLayout liner07;
    /**
     * Clickable panel headers, each of which toggles the liner body with the same suffix.
     */
    @BindView(R.id.relate_00)
    RelativeLayout relate00;
    @BindView(R.id.relate_01)
    RelativeLayout relate01;
    @BindView(R.id.relate_02)
    RelativeLayout relate02;
    @BindView(R.id.relate_03)
    RelativeLayout relate03;
    @BindView(R.id.relate_04)
    RelativeLayout relate04;
    @BindView(R.id.relate_05)
    RelativeLayout relate05;
    @BindView(R.id.relate_06)
    RelativeLayout relate06;
    @BindView(R.id.relate_07)
    RelativeLayout relate07;
    /**
     * Web views that host the charts, one per panel. The setreliweb methods clear them and give
     * them a new option string.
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
    @BindView(R.id.web_06)
    EChartsWebView web06;
    @BindView(R.id.web_07)
    EChartsWebView web07;
    /**
     * Stub inflated by onpression. Because a ViewStub inflates only once, that method catches the
     * failure of any later inflate.
     */
    @BindView(R.id.viewstubRoot)
    ViewStub viewstubRoot;
    /**
     * Page indicator for the header grid. initRec attaches click handlers only to the children
     * present when it runs, so the buttons must come from the layout.
     */
    @BindView(R.id.rg_indicator)
    RadioGroup rgIndicator;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Intent extras attached to every analytics event sent from this screen.
     */
    private String commonId;
    /**
     * Page index last reported by the header grid's page listener.
     */
    private int page = 0;
    private String dbtitle;

    /**
     * Reads three serializable extras: "data" as a map, "filter" as a list and "filterArray" as an
     * array list. Because the casts are raw, a missing extra reaches the presenter as null.
     */
    @Override
    protected ClinicTrialVisualizationPresenter createPresenter() {
        Intent intent = getIntent();
        return new ClinicTrialVisualizationPresenter(this, (HashMap) intent.getSerializableExtra("data")
                , (List) intent.getSerializableExtra("filter"), (ArrayList) intent.getSerializableExtra("filterArray"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_clinictrial_visualization);
        // Binding must come before initInfo and initRec, because both touch the bound views.
        ButterKnife.bind(this);
        initInfo();
        setNulltitle("暂无搜索结果，反馈给我们");
        init_view(ll_layout);
        setOnStateListener(this);
        // The grid adapter is created here, before the presenter requests start, so the result
        // callbacks find mAdapter already set.
        initRec();
        mvpPresenter.onClincTrialVisualization();
        mvpPresenter.onSecondOption();
    }

    /**
     * Sets the title bar, reads the record id and title from the intent, decorates the filter
     * label and caches the screen size.
     */
    private void initInfo() {
        setTitle("智能分析");
        showBackLable();
        setRightLabe("筛选");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Intent intent = getIntent();
        // Unless the intent has a string "filter" extra, the filter label keeps the visibility it
        // has in the layout.
        if (intent != null && intent.getStringExtra("filter") != null) {
            commRightLable.setVisibility(View.VISIBLE);
        }
        dbtitle = intent.getStringExtra("title");
        commonId = intent.getStringExtra("commonId");

        commRightLable.setText("筛选");
        // setCompoundDrawables draws nothing when the drawable has no bounds, so the bounds are
        // set to its minimum size first. The icon is placed to the left of the text.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_screen02);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        commRightLable.setCompoundDrawables(drawable, null, null, null);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    private void initRec() {
        // The grid scrolls one page at a time. The indicator code below treats each page as three
        // adapter positions.
        PagerGridLayoutManager layoutMgr4 = new PagerGridLayoutManager(1, 3, 1);
        layoutMgr4.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSelect(int pageIndex) {
                // Mirrors the current page onto the indicator, so page 2 checks the third radio
                // button. The child-count check skips layouts that have no indicator buttons.
                page = pageIndex;
                if (rgIndicator.getChildCount() != 0) {
                    rgIndicator.check(rgIndicator.getChildAt(pageIndex).getId());
                }
            }

            @Override
            public void onPageSizeChanged(int pageSize) {

            }
        });
        recyclerView.setLayoutManager(layoutMgr4);
        // Makes flings stop on whole pages instead of partway between them.
        new PagerGridSnapHelper().attachToRecyclerView(recyclerView);
        mAdapter = new AdapterCliincTrilaVisualization(this);
        recyclerView.setAdapter(mAdapter);

        // Each indicator button scrolls to the first item of its page: button i targets position i
        // * 3, so button 2 scrolls to position 6.
        int count = rgIndicator != null ? rgIndicator.getChildCount() : 0;
        for (int i = 0; i < count; i++) {
            // A final copy of the loop index, so each anonymous listener keeps its own button
            // number.
            final int finalI = i;
            if (rgIndicator != null) {
                rgIndicator.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (recyclerView != null) {
                            recyclerView.smoothScrollToPosition(finalI * 3);
                        }
                    }
                });
            }
        }
    }

    /**
     * Set by the popup's clear button and reset only by its search button. While it is set,
     * leaving the popup with nothing selected sends a null filter to the presenter, so a clear
     * takes effect even without pressing search.
     */
    private boolean ischcek;
    /**
     * Adapter of the popup's option list. getString on it yields the current selection, and null
     * means nothing is selected.
     */
    private AdapterDataBaseKeySrceenResutl adapterSrceen;

    /**
     * Builds the secondary filter popup around arryLisat and assigns it to popWindow, replacing
     * any earlier popup on each call. The clear, search and back buttons and the dismiss callback
     * share ischcek and adapterSrceen.
     */
    public void initPopSrceen(final ArrayList<ScrennListBean> arryLisat) {
        View view = View.inflate(this, R.layout.pop_srceen, null);
        ImageView imgBack = view.findViewById(R.id.comm_back_lable);
        TextView title = view.findViewById(R.id.comm_title);
        imgBack.setVisibility(View.VISIBLE);
        title.setText("二次筛选");
        RecyclerView rec_list = view.findViewById(R.id.rec_list);
        TextView tv_clear = view.findViewById(R.id.tv_clear);
        TextView tv_searchs = view.findViewById(R.id.tv_search);
        adapterSrceen = new AdapterDataBaseKeySrceenResutl(ClinicTrialVisualizationAct.this);
        rec_list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rec_list.setAdapter(adapterSrceen);
        adapterSrceen.setDataList(arryLisat);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing removes the list's child views, empties the adapter, wipes PutcheckUtil
                // and resets every bean's duppos. It then binds the same list again, so the rows
                // redraw unselected. The presenter's filter does not change until search, back or
                // dismiss.
                rec_list.removeAllViews();
                adapterSrceen.clear();
                PutcheckUtil.delteall();
                for (int i = 0; i < arryLisat.size(); i++) {
                    arryLisat.get(i).setDuppos(null);
                }
                adapterSrceen.setDataList(arryLisat);
                adapterSrceen.notifyDataSetChanged();
                ischcek = true;
            }
        });

        // Pop-up style popup without the circular background. mIsUpShadow is set on the built
        // instance afterwards.
        popWindow = new PopWindow.Builder(ClinicTrialVisualizationAct.this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(view)
                .setIsShowCircleBackground(false)
                .create();
        popWindow.mIsUpShadow(true);
        tv_searchs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search passes the adapter's selection to the presenter as the new condition,
                // with null meaning no condition, then closes the popup and ends the cleared
                // state.
                if (adapterSrceen.getString() != null) {

                    mvpPresenter.setFilterCondition(adapterSrceen.getString());

                } else {
                    mvpPresenter.setFilterCondition(null);
                }
                popWindow.dismiss();
                ischcek = false;
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back resets the filter only after a clear with nothing picked since. Otherwise
                // it just closes the popup and the presenter keeps its current filter.
                if (ischcek) {
                    if (adapterSrceen.getString() == null) {
                        mvpPresenter.setFilterCondition(null);
                    }
                }
                popWindow.dismiss();
            }
        });
        // Applies the same rule as the back button when the popup is dismissed by other means.
        popWindow.setPopisdiss(new PopWindow.Popisdiss() {
            @Override
            public void popisdiess() {
                if (ischcek) {
                    if (adapterSrceen.getString() == null) {
                        mvpPresenter.setFilterCondition(null);
                    }
                }
            }
        });
    }


    /**
     * Draws a line chart. xAxisdataStr is spliced in as a complete category array and dataStr
     * inside square brackets as the values, so both must already be valid JavaScript array text.
     * For example, a category array of two years with dataStr "5,8" draws two points. The option
     * is passed to setOption with the given resolution and then applied with notifyEchart.
     */
    private void setreliweb0(EChartsWebView web, String xAxisdataStr, String dataStr, int reslution) {
        web.clear();
        String newdata = "{    tooltip: { textStyle:{fontSize:11}, trigger: 'axis' }," +
                "    grid: {left: '2%',right: '3%',bottom: '1%', textStyle:{fontSize:11},containLabel: true}," +
                "    xAxis: {axisLabel:{ textStyle:{fontSize:11}} ,type: 'category',        data:" + xAxisdataStr + "},    yAxis: { type: 'value',  axisLabel:{ textStyle:{fontSize:11}} },    series: [{  name:'登记数量', type:'line', symbolSize: 3,  symbolRotate : 10,    itemStyle: { normal: { color: 'blue',  lineStyle:{   color:'#2C3BE8' } } },         data:[" + dataStr + "]}]}";
        web.setOption(newdata, reslution);
        web.notifyEchart();
    }

    /**
     * Draws a horizontal bar chart with categories on the y axis, values on the x axis and value
     * labels to the right of the bars. The y-axis formatter wraps each name every 11 characters: a
     * 25-character name gives ceil(25 / 11) = 3 rows of 11, 11 and 3 characters, and names of 11
     * or fewer stay on one line.
     */
    private void setreliweb1(EChartsWebView web, String xAxisdataStr, String dataStr, int reslution) {
        web.clear();
        String newDate = "{tooltip: { textStyle:{fontSize:11},  trigger: 'axis',  axisPointer: { type: 'shadow' } },   grid:{  left: '19',    right: '30',   bottom: '2%', containLabel: true },   xAxis:{  type: 'value',  axisLabel:{ textStyle:{fontSize:11}}},   yAxis:{  axisLabel:{ textStyle:{fontSize:11}, formatter:function(params) {                var newParamsName ='';var paramsNameNumber = params.length; var provideNumber = 11;                                  var rowNumber = Math.ceil(paramsNameNumber / provideNumber);                                   if (paramsNameNumber > provideNumber) { for (var p = 0; p < rowNumber; p++) {                                        var tempStr = \"\";   var start = p * provideNumber;var end = start + provideNumber;                                      if (p == rowNumber - 1) { tempStr = params.substring(start, paramsNameNumber);                                         } else {  tempStr = params.substring(start, end) + \"\\n\"; } newParamsName += tempStr;}                                           } else {   newParamsName = params;}  return newParamsName ;}},   boundaryGap:true, type:'category',  data:"
                + xAxisdataStr
                + "},   series: [ { name: '数量',  type: 'bar', barWidth:12,itemStyle: {  normal :{ color:'#2C3BE8',   label : {  show: true,position: 'right' } } },   data:["
                + dataStr + "]}] }";

        // Writes the complete option string to the log before it is applied.
        LogUtil.e("option_new--->" + newDate);
        web.setOption(newDate, reslution);
        web.notifyEchart();
    }

    /**
     * Draws a pie chart that uses xAxisdataStr as the legend and dataStr as the slice list. The
     * resolution is fixed at 1 because this method takes no resolution parameter. Labels longer
     * than 6 characters break after the sixth, and those longer than 12 break again after the
     * twelfth: a 15-character name shows as 6, 6 and 3, and an 8-character name as 6 and 2. The
     * tooltip shows series and item name, count and percentage, and the 24 listed colours are used
     * in order for the slices.
     */
    private void setreliweb2(EChartsWebView web, String xAxisdataStr, String dataStr) {
        web.clear();
        String strnew = "{tooltip:{trigger: 'item',textStyle:{fontSize:11},   formatter: '{a}{b}<br/>数量:{c}<br/>占比:{d}%'  },  legend: { textStyle:{fontSize:10}, orient:'horizontal', itemGap: 5 ,data:"
                + xAxisdataStr
                + "},    series:[ {selectedMode:'single',  name: '',  avoidLabelOverlap: true, type:'pie',radius:'48%',    label:{            normal:{                formatter(v) {                    let text = v.name; let str;                       if(text.length>6){ str=text.slice(0,6)+'\\n';                       if(text.length>12){ str=str+text.slice(6,12)+'\\n'+text.slice(12);               }else{str=str+text.slice(6)} ; return str; }            else{ return text};  }}         }  ,    color:['#53cb76','#dc80d1','#aedf87','#965ee2','#40ccca','#fad448','#40a2fc','#eaa678','#8bd1ea','#f1607b','#9f8bee','#86dfc0','#22ac38','#eb6100','#cce198','#8c97cb','#4dc8e3','#00a0e9','#448aca','#a6937c','#e97a8f','#f19149','#638c06','#cad964'],    center: ['50%', '75%'],    data:["
                + dataStr + "],}]}";
        LogUtil.e("option2--->" + strnew);
        web.setOption(strnew, 1);
        web.notifyEchart();
    }


    /**
     * Empties PutcheckUtil, then stores the presenter's filter string and filter list in it when
     * each is non-null. PutcheckUtil is left holding only this screen's final filter state.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PutcheckUtil.delteall();
        if (mvpPresenter.getFilterStr() != null) {
            PutcheckUtil.setFilterCondition(mvpPresenter.getFilterStr());
        }
        if (mvpPresenter.getFilterlist() != null) {
            PutcheckUtil.setList(mvpPresenter.getFilterlist());
        }
    }

    /**
     * Draws a vertical bar chart with one stacked series and value labels on top. interval 0
     * forces every x label to show; labels are rotated 75 degrees and wrapped every 9 characters,
     * so a 20-character label becomes rows of 9, 9 and 2. The grid reserves the bottom quarter for
     * these labels. In the tooltip, the first entry's value is formatted to two decimals with
     * thousands commas, so 1234567 shows as "1,234,567.00", and later entries whose value is 0 or
     * '--' are left out.
     */
    private void setreliweb3(EChartsWebView web, String xAxisdataStr, String dataStr, int reslution) {
        web.clear();
        String newData = "{  title: { textStyle:{fontSize:11}, subtext: '数量'  },color: ['#2C3BE8'],  tooltip : {  trigger: 'axis', formatter: function (params, ticket, callback) {   var htmlStr = '';  for(var i=0;i<params.length;i++){     var param = params[i];     var xName = param.name;      var seriesName = param.name;  var value = param.value; var color = param.color;         if(i===0){          htmlStr += xName + '<br/>';          value = value.toFixed(2).replace(/\\d(?=(\\d{3})+\\.)/g, '$&,')   }          if (value !== 0 && value !== '--') {           htmlStr +='<div>';           htmlStr += '<span style=\"margin-right:5px;display:inline-block;width:10px;height:10px;border-radius:5px;background-color:'+color+';\"></span>';                    htmlStr += \"数量\" + '：' + value;                    htmlStr += '</div>'; } }                     return htmlStr; },   axisPointer : {  type : 'shadow'   } },   grid: {   left: '1.5%', right: '30',bottom:'25%',   containLabel: true },  xAxis : [ {   type : 'category',   data:"
                + xAxisdataStr
                + ",   axisLabel: { interval:'0',  textStyle:{fontSize:11},   rotate:'75',  showMaxLabel: true , formatter:function(params) {                var newParamsName ='';var paramsNameNumber = params.length; var provideNumber = 9;                                  var rowNumber = Math.ceil(paramsNameNumber / provideNumber);                                   if (paramsNameNumber > provideNumber) { for (var p = 0; p < rowNumber; p++) {                                        var tempStr = \"\";   var start = p * provideNumber;var end = start + provideNumber;                                      if (p == rowNumber - 1) { tempStr = params.substring(start, paramsNameNumber);                                         } else {  tempStr = params.substring(start, end) + \"\\n\"; } newParamsName += tempStr;}                                           } else {   newParamsName = params;}  return newParamsName ;} }} ],    yAxis : [{   type : 'value',  axisLabel: { textStyle:{fontSize:11}, formatter: '{value} ' } } ],   series : [{type:'bar', stack: '总量', itemStyle : { normal: { label : {show: true,   position: 'top', fontSize:11}}},    barWidth: 12,   data:["
                + dataStr + "]}]}";
        LogUtil.e("option3--->" + newData);
        web.setOption(newData, reslution);
        web.notifyEchart();
    }


    /**
     * Builds the same bar chart as setreliweb3 plus a 20-pixel zoom slider at the bottom.
     * startValue 0 and endValue 4 show the first five categories at first, and the rest are
     * reached by dragging the slider. Only panel 6's bar button uses it.
     */
    private void setreliweb4(EChartsWebView web, String xAxisdataStr, String dataStr, int reslution) {
        web.clear();
        String option2 = "{  title: { textStyle:{fontSize:11}, subtext: '数量'  },color: ['#2C3BE8'],dataZoom: [{height:20,show: true,left: 'center',bottom:5,startValue:0,endValue:4}],  tooltip : {  trigger: 'axis', formatter: function (params, ticket, callback) {   var htmlStr = '';  for(var i=0;i<params.length;i++){     var param = params[i];var xName = param.name;      var seriesName = param.name;  var value = param.value; var color = param.color;         if(i===0){          htmlStr += xName + '<br/>';          value = value.toFixed(2).replace(/\\d(?=(\\d{3})+\\.)/g, '$&,')   }          if (value !== 0 && value !== '--') {           htmlStr +='<div>';           htmlStr += '<span style=\"margin-right:5px;display:inline-block;width:10px;height:10px;border-radius:5px;background-color:'+color+';\"></span>';                    htmlStr += \"数量\" + '：' + value;                    htmlStr += '</div>'; } }                     return htmlStr; },   axisPointer : {  type : 'shadow'   } },   grid: {   left: '1.5%', right: '30',bottom:'25%',   containLabel: true },  xAxis : [ {   type : 'category',   data:"
                + xAxisdataStr
                + ",   axisLabel: { interval:'0',  textStyle:{fontSize:11},   rotate:'75',  showMaxLabel: true , formatter:function(params) {                var newParamsName ='';var paramsNameNumber = params.length; var provideNumber = 9;                                  var rowNumber = Math.ceil(paramsNameNumber / provideNumber);                                   if (paramsNameNumber > provideNumber) { for (var p = 0; p < rowNumber; p++) {                                        var tempStr = \"\";   var start = p * provideNumber;var end = start + provideNumber;                                      if (p == rowNumber - 1) { tempStr = params.substring(start, paramsNameNumber);                                         } else {  tempStr = params.substring(start, end) + \"\\n\"; } newParamsName += tempStr;}                                           } else {   newParamsName = params;}  return newParamsName ;} }} ],    yAxis : [{   type : 'value',  axisLabel: { textStyle:{fontSize:11}, formatter: '{value} ' } } ],   series : [{type:'bar', stack: '总量', itemStyle : { normal: { label : {show: true,   position: 'top', fontSize:11}}},    barWidth: 12,   data:["
                + dataStr + "]}]}";

        web.setOption(option2, reslution);
        web.notifyEchart();
    }


    /**
     * Hands the filter options to initPopSrceen, which builds a new popup each time this callback
     * fires.
     */
    @Override
    public void onScrennList(ArrayList<ScrennListBean> arrayList) {
        initPopSrceen(arrayList);
    }

    /**
     * Replaces the header grid's whole data list and redraws every item.
     */
    @Override
    public void onClincTrialVisResult(ArrayList<KeShiHuaHeadModel> keShiHuaHeadModelArrayList) {
        mAdapter.setDataList(keShiHuaHeadModelArrayList);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Called once per chart. requestposition selects panel 0 to 7, and any other value is ignored.
     * An empty data string shows the placeholder and hides the chart and its save button or
     * toolbar; otherwise the chart is drawn and an analytics event is logged. Panel 0 draws a line
     * chart, panels 1 to 3 horizontal bars, panels 4 to 6 start as pies from morbidityData, and
     * panel 7 starts as a vertical bar. Emptiness is judged on data alone, even for the panels
     * that draw morbidityData.
     */
    @Override
    public void onWebDataDealResult(int requestposition, String xAxisdata, String data, String morbidityData, int reslution) {
        switch (requestposition) {
            case 0:
                if (data.equals(""))
                {
                    viewstubLiner00.setVisibility(View.VISIBLE);
                    text00Save.setVisibility(View.GONE);
                    web00.setVisibility(View.GONE);
                }
                else {
                    viewstubLiner00.setVisibility(View.GONE);
                    text00Save.setVisibility(View.VISIBLE);
                    web00.setVisibility(View.VISIBLE);
                    setreliweb0(web00, xAxisdata, data, reslution);
                    upLoadFirebaseAnalytics("登记趋势");
                }
                break;
            case 1:

                if (data.equals("")) {
                    viewstubLiner01.setVisibility(View.VISIBLE);
                    text01Save.setVisibility(View.GONE);
                    web01.setVisibility(View.GONE);
                }else {
                    viewstubLiner01.setVisibility(View.GONE);
                    text01Save.setVisibility(View.VISIBLE);
                    web01.setVisibility(View.VISIBLE);
                    upLoadFirebaseAnalytics("申办者单位排行");
                    setreliweb1(web01, xAxisdata, data, reslution);
                }

                break;
            case 2:

                if (data.equals("")) {
                    viewstubLiner02.setVisibility(View.VISIBLE);
                    text02Save.setVisibility(View.GONE);
                    web02.setVisibility(View.GONE);
                }else {
                    viewstubLiner02.setVisibility(View.GONE);
                    text02Save.setVisibility(View.VISIBLE);
                    web02.setVisibility(View.VISIBLE);
                    upLoadFirebaseAnalytics("试验机构排行");
                    setreliweb1(web02, xAxisdata, data, reslution);
                }

                break;
            case 3:

                if (data.equals("")) {
                    viewstubLiner03.setVisibility(View.VISIBLE);
                    text03Save.setVisibility(View.GONE);
                    web03.setVisibility(View.GONE);
                }else {
                    viewstubLiner03.setVisibility(View.GONE);
                    text03Save.setVisibility(View.VISIBLE);
                    web03.setVisibility(View.VISIBLE);
                    upLoadFirebaseAnalytics("药品排行");
                    setreliweb1(web03, xAxisdata, data, reslution);
                }

                break;
            case 4:


                if (data.equals("")) {
                    viewstubLiner04.setVisibility(View.VISIBLE);
                    textLiner04.setVisibility(View.GONE);
                    web04.setVisibility(View.GONE);
                }else {
                    viewstubLiner04.setVisibility(View.GONE);
                    textLiner04.setVisibility(View.VISIBLE);
                    web04.setVisibility(View.VISIBLE);
                    // Caches all four values so the bar and pie buttons can redraw this panel
                    // later. Only this non-empty branch stores them.
                    this.index4 = reslution;
                    this.xAxisdataStr4 = xAxisdata;
                    this.dataStr4 = data;
                    this.morbidityData4 = morbidityData;
                    upLoadFirebaseAnalytics("药品类型");
                    setreliweb2(web04, xAxisdata, morbidityData);
                }

                break;
            case 5:

                if (data.equals("")) {
                    viewstubLiner05.setVisibility(View.VISIBLE);
                    textLiner05.setVisibility(View.GONE);
                    web05.setVisibility(View.GONE);
                }else {
                    viewstubLiner05.setVisibility(View.GONE);
                    textLiner05.setVisibility(View.VISIBLE);
                    web05.setVisibility(View.VISIBLE);
                    index5 = reslution;
                    xAxisdataStr5 = xAxisdata;
                    dataStr5 = data;
                    morbidityData5 = morbidityData;
                    upLoadFirebaseAnalytics("试验状态");
                    setreliweb2(web05, xAxisdata, morbidityData);
                }

                break;
            case 6:


                if (data.equals("")) {
                    viewstubLiner06.setVisibility(View.VISIBLE);
                    textLiner06.setVisibility(View.GONE);
                    web06.setVisibility(View.GONE);
                }else {
                    viewstubLiner06.setVisibility(View.GONE);
                    textLiner06.setVisibility(View.VISIBLE);
                    web06.setVisibility(View.VISIBLE);
                    index6 = reslution;
                    xAxisdataStr6 = xAxisdata;
                    dataStr6 = data;
                    morbidityData6 = morbidityData;
                    upLoadFirebaseAnalytics("试验分类");
                    setreliweb2(web06, xAxisdata, morbidityData);
                }

                break;
            case 7:

                if (data.equals("")) {
                    viewstubLiner07.setVisibility(View.VISIBLE);
                    textLiner07.setVisibility(View.GONE);
                    web07.setVisibility(View.GONE);
                }else {
                    viewstubLiner07.setVisibility(View.GONE);
                    textLiner07.setVisibility(View.VISIBLE);
                    web07.setVisibility(View.VISIBLE);
                    index7 = reslution;
                    xAxisdataStr7 = xAxisdata;
                    dataStr7 = data;
                    morbidityData7 = morbidityData;
                    upLoadFirebaseAnalytics("试验分期");
                    // Panel 7 starts as a bar chart drawn from data, but its cached morbidityData
                    // lets text07_pei switch it to a pie.
                    setreliweb3(web07, xAxisdata, data, reslution);
                }

                break;
        }
     }

    /**
     * Inflates the stub and wires its text so a tap logs an event and opens VipMembersAct. Only
     * the first call can inflate; a later call throws because the stub has already been replaced,
     * and the catch just shows the view again. After inflation, ViewStub.setVisibility applies to
     * the inflated layout.
     */
    @Override
    public void onpression() {
        try {
            TextView tv_nopression_state = viewstubRoot.inflate().findViewById(R.id.tv_nopression_state);
            tv_nopression_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("详情页", "立即购买VIP会员", commonId, dbtitle.toString());
                    Intent intent = new Intent(getApplicationContext(), VipMembersAct.class);
                    startActivity(intent);
                }
            });
            viewstubRoot.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            viewstubRoot.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Switches the base page state to content and shows the chart scroll view.
     */
    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
        nested.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the empty page, hides the charts and empties the header grid so stale items do not
     * remain.
     */
    @Override
    public void onShowNull() {
        pageStateManager.showEmpty();
        nested.setVisibility(View.GONE);
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same clearing as onShowNull, but with the network-error page.
     */
    @Override
    public void onShowNetError() {
        pageStateManager.showNetError();
        nested.setVisibility(View.GONE);
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Logs a screen-level event made of a fixed category, the panel name given as content,
     * commonId and dbtitle.
     */
    private void upLoadFirebaseAnalytics(String content)
    {
        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("智能分析",content,commonId,dbtitle);
    }
    /**
     * Logs a button event in which title is the panel and content the action (save, bar or pie).
     * The record title is sent with a fixed suffix appended.
     */
    private void upLoadonFirebaseAnalyticsClick(String title,String content)
    {
        AnalyticsStaticInnerSingleton.getInstance().
                addAnalytics(title, content, commonId, new StringBuffer(dbtitle).append("_智能分析").toString());
    }

    /**
     * A single handler for panel headers, the filter label, save buttons and chart-type toggles,
     * dispatched by view id. Every branch except the filter label logs its analytics event before
     * acting, and the filter label logs only when the popup exists.
     */
    @OnClick({R.id.relate_00, R.id.relate_01, R.id.relate_02, R.id.relate_03, R.id.relate_04,
            R.id.relate_05, R.id.relate_06, R.id.relate_07, R.id.comm_right_lable,
            R.id.text00_save, R.id.text01_save, R.id.text02_save, R.id.text03_save,
            R.id.text04_save, R.id.text05_save, R.id.text06_save, R.id.text07_save,
            R.id.text04_bar, R.id.text05_bar, R.id.text06_bar, R.id.text07_bar,
            R.id.text04_pei, R.id.text05_pei, R.id.text06_pei, R.id.text07_pei,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relate_00:
                upLoadFirebaseAnalytics("登记趋势");
                // Collapsing only hides this body. Expanding shows it, refreshes its chart with
                // notifyEchart now that it is visible, and collapses each of the other seven
                // panels. The relate_01 to relate_07 branches repeat this pattern for their own
                // index.
                if (liner00.getVisibility() == View.VISIBLE) {
                    img00.setImageResource(R.drawable.icon_add_litter);
                    liner00.setVisibility(View.GONE);
                } else {
                    img00.setImageResource(R.drawable.icon_minus);
                    liner00.setVisibility(View.VISIBLE);
                    web00.notifyEchart();
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner01.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    img04.setImageResource(R.drawable.icon_add_litter);
                    liner04.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);
                    img06.setImageResource(R.drawable.icon_add_litter);
                    liner06.setVisibility(View.GONE);
                    img07.setImageResource(R.drawable.icon_add_litter);
                    liner07.setVisibility(View.GONE);

                }
                break;
            case R.id.relate_01:
                upLoadFirebaseAnalytics("申办者单位排行");

                if (liner01.getVisibility() == View.VISIBLE) {
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner01.setVisibility(View.GONE);
                } else {
                    img01.setImageResource(R.drawable.icon_minus);
                    liner01.setVisibility(View.VISIBLE);
                    web01.notifyEchart();

                    img00.setImageResource(R.drawable.icon_add_litter);
                    liner00.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    img04.setImageResource(R.drawable.icon_add_litter);
                    liner04.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);
                    img06.setImageResource(R.drawable.icon_add_litter);
                    liner06.setVisibility(View.GONE);
                    img07.setImageResource(R.drawable.icon_add_litter);
                    liner07.setVisibility(View.GONE);

                }
                break;
            case R.id.relate_02:
                upLoadFirebaseAnalytics("试验机构排行");
                if (liner02.getVisibility() == View.VISIBLE) {
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                } else {
                    img02.setImageResource(R.drawable.icon_minus);
                    liner02.setVisibility(View.VISIBLE);
                    web02.notifyEchart();


                    img00.setImageResource(R.drawable.icon_add_litter);
                    liner00.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner01.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    img04.setImageResource(R.drawable.icon_add_litter);
                    liner04.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);
                    img06.setImageResource(R.drawable.icon_add_litter);
                    liner06.setVisibility(View.GONE);
                    img07.setImageResource(R.drawable.icon_add_litter);
                    liner07.setVisibility(View.GONE);
                }
                break;
            case R.id.relate_03:
                upLoadFirebaseAnalytics("药品排行");

                if (liner03.getVisibility() == View.VISIBLE) {
                    img03.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                } else {
                    img03.setImageResource(R.drawable.icon_minus);
                    liner03.setVisibility(View.VISIBLE);
                    web03.notifyEchart();

                    img00.setImageResource(R.drawable.icon_add_litter);
                    liner00.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner01.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                    img04.setImageResource(R.drawable.icon_add_litter);
                    liner04.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);
                    img06.setImageResource(R.drawable.icon_add_litter);
                    liner06.setVisibility(View.GONE);
                    img07.setImageResource(R.drawable.icon_add_litter);
                    liner07.setVisibility(View.GONE);

                }
                break;
            case R.id.relate_04:
                upLoadFirebaseAnalytics("药品类型");
                if (liner04.getVisibility() == View.VISIBLE) {
                    img04.setImageResource(R.drawable.icon_add_litter);
                    liner04.setVisibility(View.GONE);
                } else {
                    img04.setImageResource(R.drawable.icon_minus);
                    liner04.setVisibility(View.VISIBLE);
                    web04.notifyEchart();

                    img00.setImageResource(R.drawable.icon_add_litter);
                    liner00.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner01.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);
                    img06.setImageResource(R.drawable.icon_add_litter);
                    liner06.setVisibility(View.GONE);
                    img07.setImageResource(R.drawable.icon_add_litter);
                    liner07.setVisibility(View.GONE);
                }
                break;
            case R.id.relate_05:
                upLoadFirebaseAnalytics("试验状态");
                if (liner05.getVisibility() == View.VISIBLE) {
                    img05.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);
                } else {
                    img05.setImageResource(R.drawable.icon_minus);
                    liner05.setVisibility(View.VISIBLE);
                    web05.notifyEchart();

                    img00.setImageResource(R.drawable.icon_add_litter);
                    liner00.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner01.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    img04.setImageResource(R.drawable.icon_add_litter);
                    liner04.setVisibility(View.GONE);
                    img06.setImageResource(R.drawable.icon_add_litter);
                    liner06.setVisibility(View.GONE);
                    img07.setImageResource(R.drawable.icon_add_litter);
                    liner07.setVisibility(View.GONE);

                }
                break;
            case R.id.relate_06:
                upLoadFirebaseAnalytics("试验分类");

                if (liner06.getVisibility() == View.VISIBLE) {
                    img06.setImageResource(R.drawable.icon_add_litter);
                    liner06.setVisibility(View.GONE);
                } else {
                    img06.setImageResource(R.drawable.icon_minus);
                    liner06.setVisibility(View.VISIBLE);
                    web06.notifyEchart();

                    img00.setImageResource(R.drawable.icon_add_litter);
                    liner00.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner01.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    img04.setImageResource(R.drawable.icon_add_litter);
                    liner04.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);

                    img07.setImageResource(R.drawable.icon_add_litter);
                    liner07.setVisibility(View.GONE);
                }
                break;
            case R.id.relate_07:
                upLoadFirebaseAnalytics("试验分期");

                if (liner07.getVisibility() == View.VISIBLE) {
                    img07.setImageResource(R.drawable.icon_add_litter);
                    liner07.setVisibility(View.GONE);
                } else {
                    img07.setImageResource(R.drawable.icon_minus);
                    liner07.setVisibility(View.VISIBLE);
                    web07.notifyEchart();


                    img00.setImageResource(R.drawable.icon_add_litter);
                    liner00.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner01.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    img04.setImageResource(R.drawable.icon_add_litter);
                    liner04.setVisibility(View.GONE);
                    img05.setImageResource(R.drawable.icon_add_litter);
                    liner05.setVisibility(View.GONE);
                    img06.setImageResource(R.drawable.icon_add_litter);
                    liner06.setVisibility(View.GONE);

                }
                break;
            // The filter label does nothing until onScrennList has built popWindow.
            case R.id.comm_right_lable:
                if (popWindow!=null) {
                    upLoadFirebaseAnalytics("筛选");
                    popWindow.show();
                }
                break;
            // Each save branch logs the save and renders the matching web view with a fixed label
            // naming the panel.
            case R.id.text00_save:

                upLoadonFirebaseAnalyticsClick("登记趋势","保存");
                DrawPictureUtil.canvasBitmap(ClinicTrialVisualizationAct.this, web00, "中国临床实验_智能分析_登记趋势");

                break;
            case R.id.text01_save:
                upLoadonFirebaseAnalyticsClick("申办者单位排行","保存");
                DrawPictureUtil.canvasBitmap(ClinicTrialVisualizationAct.this, web01, "中国临床实验_智能分析_申办者单位排行");
                break;
            case R.id.text02_save:
                upLoadonFirebaseAnalyticsClick("试验机构排行","保存");
                DrawPictureUtil.canvasBitmap(ClinicTrialVisualizationAct.this, web02, "中国临床实验_智能分析_试验机构排行");
                break;
            case R.id.text03_save:
                upLoadonFirebaseAnalyticsClick("药品排行","保存");
                DrawPictureUtil.canvasBitmap(ClinicTrialVisualizationAct.this, web03, "中国临床实验_智能分析_药品排行");
                break;
            case R.id.text04_save:
                upLoadonFirebaseAnalyticsClick("药品类型","保存");
                DrawPictureUtil.canvasBitmap(ClinicTrialVisualizationAct.this, web04, "中国临床实验_智能分析_药品类型");
                break;
            case R.id.text05_save:
                upLoadonFirebaseAnalyticsClick("试验状态","保存");
                DrawPictureUtil.canvasBitmap(ClinicTrialVisualizationAct.this, web05, "中国临床实验_智能分析_试验状态");
                break;
            case R.id.text06_save:
                upLoadonFirebaseAnalyticsClick("试验分类","保存");
                DrawPictureUtil.canvasBitmap(ClinicTrialVisualizationAct.this, web06, "中国临床实验_智能分析_试验分类");
                break;
            case R.id.text07_save:
                upLoadonFirebaseAnalyticsClick("试验分期","保存");
                DrawPictureUtil.canvasBitmap(ClinicTrialVisualizationAct.this, web07, "中国临床实验_智能分析_试验分期");
                break;

            // Bar buttons redraw from the values cached by onWebDataDealResult and then swap which
            // button of the pair is visible. Nothing is fetched again.
            case R.id.text04_bar:
                upLoadonFirebaseAnalyticsClick("药品类型","柱状");
                setreliweb3(web04, xAxisdataStr4, dataStr4, index4);
                text04Bar.setVisibility(View.GONE);
                text04Pei.setVisibility(View.VISIBLE);
                break;
            case R.id.text05_bar:
                upLoadonFirebaseAnalyticsClick("试验状态","柱状");
                setreliweb3(web05, xAxisdataStr5, dataStr5, index5);
                text05Pei.setVisibility(View.VISIBLE);
                text05Bar.setVisibility(View.GONE);
                break;
            case R.id.text06_bar:
                upLoadonFirebaseAnalyticsClick("试验分类","柱状");
                // Panel 6 alone uses the zoomable bar chart, while panels 4, 5 and 7 use
                // setreliweb3.
                setreliweb4(web06, xAxisdataStr6, dataStr6, index6);
                text06Pei.setVisibility(View.VISIBLE);
                text06Bar.setVisibility(View.GONE);
                break;
            case R.id.text07_bar:
                upLoadonFirebaseAnalyticsClick("试验分期","柱状");
                setreliweb3(web07, xAxisdataStr7, dataStr7, index7);
                text07Pei.setVisibility(View.VISIBLE);
                text07Bar.setVisibility(View.GONE);
                break;

            // The pie view draws morbidityData rather than dataStr and uses the category string as
            // its legend. setreliweb2 does not use the cached resolution.
            case R.id.text04_pei:
                upLoadonFirebaseAnalyticsClick("药品类型","饼状");
                setreliweb2(web04, xAxisdataStr4, morbidityData4);
                text04Pei.setVisibility(View.GONE);
                text04Bar.setVisibility(View.VISIBLE);
                break;

            case R.id.text05_pei:
                upLoadonFirebaseAnalyticsClick("试验状态","饼状");
                setreliweb2(web05, xAxisdataStr5, morbidityData5);
                text05Pei.setVisibility(View.GONE);
                text05Bar.setVisibility(View.VISIBLE);
                break;

            case R.id.text06_pei:
                upLoadonFirebaseAnalyticsClick("试验分类","饼状");
                setreliweb2(web06, xAxisdataStr6, morbidityData6);
                text06Pei.setVisibility(View.GONE);
                text06Bar.setVisibility(View.VISIBLE);
                break;

            case R.id.text07_pei:
                upLoadonFirebaseAnalyticsClick("试验分期","饼状");
                setreliweb2(web07, xAxisdataStr7, morbidityData7);
                text07Pei.setVisibility(View.GONE);
                text07Bar.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Retry from the empty page. It shows the loading state and repeats only the main
     * visualization request, not onSecondOption.
     */
    @Override
    public void onClickEmpty() {
        pageStateManager.showLoading();
        mvpPresenter.onClincTrialVisualization();

    }

    /**
     * Retry from the network-error page, with the same single request as onClickEmpty.
     */
    @Override
    public void onClickErr() {
        pageStateManager.showLoading();
        mvpPresenter.onClincTrialVisualization();

    }
}
