/*
 * Shows a sales-analysis screen made of four ECharts charts and a paged strip of count cards: a
 * product ranking, a company ranking, yearly sales with a change rate, and a pie of the top ten
 * categories. initInfo reads the request map and filters from the launching Intent and asks the
 * presenter for data. The presenter answers through getkeshihuadata, which builds each chart's
 * option script from the model and hands it to that chart's web view, or inflates an empty-state
 * stub when a list is missing or empty. Secondary filter items arrive through onScrennList and
 * feed a popup; its search edits the shared hashMap's filter_condition and requests the data
 * again, which reruns the whole rendering path.
 */
package com.valderel.android.ui.danbiao_databse.drugxiaoshou_keshihua;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterDataBaseKeySrceenResutl;
import com.valderel.android.adapter.AdapterKSHModel;
import com.valderel.android.adapter.ViewGKSHAdapter;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.modle.KeShiHuaHeadModel;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean;
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct;
import com.valderel.android.util.DensityUtil;
import com.valderel.android.util.DrawPictureUtil;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.PutcheckUtil;
import com.valderel.android.web.EChartsWebView02;
import com.valderel.android.wight.MyGridLayoutManager;
import com.valderel.android.wight.popwindow.PopWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class XiaoShoukeshihuaAct extends BaseActivity<XiaoShouPresenter> implements XiaoShouDate.View, BaseActivity.OnStateListener {
    @BindView(R.id.relate)
    RelativeLayout relate;
    @BindView(R.id.liner_00)
    LinearLayout liner00;
    @BindView(R.id.web_00)
    EChartsWebView02 web00;
    @BindView(R.id.img00)
    ImageView img00;
    @BindView(R.id.text_liner00)
    LinearLayout textLiner00;
    @BindView(R.id.relate_00)
    RelativeLayout relate00;
    @BindView(R.id.liner_01)
    LinearLayout liner01;
    @BindView(R.id.web_01)
    EChartsWebView02 web01;
    @BindView(R.id.img01)
    ImageView img01;
    @BindView(R.id.text_liner01)
    LinearLayout textLiner01;
    @BindView(R.id.relate_01)
    RelativeLayout relate01;
    @BindView(R.id.liner_02)
    LinearLayout liner02;
    @BindView(R.id.web_02)
    EChartsWebView02 web02;
    @BindView(R.id.img02)
    ImageView img02;
    @BindView(R.id.text_liner02)
    LinearLayout textLiner02;
    @BindView(R.id.relate_02)
    RelativeLayout relate02;
    @BindView(R.id.liner_03)
    LinearLayout liner03;
    @BindView(R.id.web_03)
    EChartsWebView02 web03;
    @BindView(R.id.img03)
    ImageView img03;
    @BindView(R.id.text_liner03)
    LinearLayout textLiner03;
    @BindView(R.id.relate_03)
    RelativeLayout relate03;
    @BindView(R.id.nested)
    ScrollView nested;
    @BindView(R.id.viewstub_liner_00)
    ViewStub viewstubLiner00;
    @BindView(R.id.viewstub_liner_01)
    ViewStub viewstubLiner01;
    @BindView(R.id.viewstub_liner_02)
    ViewStub viewstubLiner02;
    @BindView(R.id.viewstub_liner_03)
    ViewStub viewstubLiner03;
    @BindView(R.id.text02_save)
    TextView text02Save;
    @BindView(R.id.viewstub_test)
    ViewStub viewstubTest;
    @BindView(R.id.comm_right_lable)
    TextView commRightLable;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rg_indicator)
    RadioGroup radioGroup;
    /**
     * Request parameters from the launching Intent, reused for every reload; the popup's search,
     * back and dismiss handling add or remove its filter_condition entry before asking the
     * presenter again.
     */
    private HashMap<String, String> hashMap;
    /**
     * Filter definitions from the Intent, handed to the presenter before the first request.
     */
    private List<ConfigViewModel.DataBean.FilterBea> filterBeaList = new ArrayList<>();
    private AdapterDataBaseKeySrceenResutl adapter02;
    /**
     * Secondary filter items set by onScrennList; while this list is empty the popup is never
     * built and the filter label click does nothing.
     */
    private ArrayList<ScrennListBean> arraySreenList = new ArrayList<>();
    /**
     * Created only in initPopSrceen and replaced each time that method runs.
     */
    private PopWindow popWindow;
    private int screenHeight;
    private int screenWidth;
    /**
     * Filter list and condition as received at launch; onDestroy writes them back into
     * PutcheckUtil after clearing it.
     */
    private ArrayList<String> filterlist;
    private String filterStr;
    private String title;
    /**
     * Set by the popup's clear button and reset by search; while set, leaving the popup with
     * nothing selected drops filter_condition and reloads.
     */
    private boolean ischcek = false;
    private String commonId;
    /**
     * Cards for the paged header, rebuilt on each getkeshihuadata call; it holds either four
     * entries or none.
     */
    private List<KeShiHuaHeadModel> keShiHuaHeadModelList = new ArrayList<>();
    /**
     * Page views and their adapters as built by the latest grouprgIndicator call, kept in matching
     * order.
     */
    private ArrayList<AdapterKSHModel> mPagerAList;
    public ArrayList mPagerList;
    /**
     * Page index last reported by onPageScrolled; it keeps its value across rebuilds so the
     * matching dot is checked again.
     */
    private int page = 0;
    /**
     * Launch flag that only changes the empty-state text of the category section.
     */
    private boolean is_atc;

    /**
     * The presenter gets this activity as its View, so its results come back through the callbacks
     * below.
     */
    @Override
    protected XiaoShouPresenter createPresenter() {
        return new XiaoShouPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WebView.enableSlowWholeDocumentDraw exists from API 21 and makes a WebView draw its
        // whole document, not only the visible part. It must run before any WebView is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            EChartsWebView02.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.act_xiaoshoukeshihua);
        // Views must be bound before initInfo, which shows the loading state, sets up the scroll
        // view and starts the first request.
        ButterKnife.bind(this);
        initInfo();
    }


    /**
     * Renders one data response: clears and refills the header cards from basic, then handles the
     * four lists in order. Each list is either drawn into its web view, with the text row shown
     * and the stub hidden, or replaced by its empty-state stub with the section forced open. It
     * ends by rebuilding the header pages, so a repeated call after filtering replaces all earlier
     * output.
     */
    @Override
    public void getkeshihuadata(XiaoShouModel xiaoShouModel) {
        hideLoading();
        relate.setVisibility(View.VISIBLE);
        // Cleared first because each filter reload calls this method again; without it the cards
        // would pile up.
        keShiHuaHeadModelList.clear();
        XiaoShouModel.DataBean.BasicBean basic = xiaoShouModel.getData().getBasic();
        // All four cards hang on the same null check, so the list holds four entries or none,
        // which grouprgIndicator turns into two pages or one empty page.
        if (basic != null) {
            KeShiHuaHeadModel keShiHuaHeadModel = new KeShiHuaHeadModel();
            keShiHuaHeadModel.setType("sp_count");
            keShiHuaHeadModel.setName("品种数");
            keShiHuaHeadModel.setNum(String.valueOf(basic.getSp_count()));
            keShiHuaHeadModelList.add(keShiHuaHeadModel);
        }
        if (basic != null) {
            KeShiHuaHeadModel keShiHuaHeadModel = new KeShiHuaHeadModel();
            keShiHuaHeadModel.setType("qy_count");
            keShiHuaHeadModel.setName("生产企业");
            keShiHuaHeadModel.setNum(String.valueOf(basic.getQy_count()));
            keShiHuaHeadModelList.add(keShiHuaHeadModel);
        }
        if (basic != null) {
            KeShiHuaHeadModel keShiHuaHeadModel = new KeShiHuaHeadModel();
            keShiHuaHeadModel.setType("atc_count");
            keShiHuaHeadModel.setName("治疗领域");
            keShiHuaHeadModel.setNum(String.valueOf(basic.getAtc_count()));
            keShiHuaHeadModelList.add(keShiHuaHeadModel);
        }
        if (basic != null) {
            KeShiHuaHeadModel keShiHuaHeadModel = new KeShiHuaHeadModel();
            keShiHuaHeadModel.setType("nd_count");
            keShiHuaHeadModel.setName("销售年份");
            keShiHuaHeadModel.setNum(String.valueOf(basic.getNd_count()));
            keShiHuaHeadModelList.add(keShiHuaHeadModel);
        }

        // Volumes and names are read from the same list in the same order, so index i of each
        // belongs to one product.
        if (xiaoShouModel.getData().getSpxx() != null && xiaoShouModel.getData().getSpxx().size() > 0) {
            List<String> strings = new ArrayList<>();
            List<String> strings1 = new ArrayList<>();
            for (XiaoShouModel.DataBean.SpxxBean spxxBean : xiaoShouModel.getData().getSpxx()) {
                strings1.add(spxxBean.getSalesvolume() + "");
            }
            for (XiaoShouModel.DataBean.SpxxBean spxxBean : xiaoShouModel.getData().getSpxx()) {
                strings.add(spxxBean.getName1());
            }
            textLiner00.setVisibility(View.VISIBLE);
            web00.setVisibility(View.VISIBLE);
            viewstubLiner00.setVisibility(View.GONE);
            strWebGoodsSort(strings, strings1, web00);
        } else {
            relate00.setVisibility(View.VISIBLE);
            liner00.setVisibility(View.VISIBLE);
            textLiner00.setVisibility(View.GONE);
            web00.setVisibility(View.GONE);
            // false keeps the stub's default text; only the category section passes true.
            shownodata(viewstubLiner00, false);
        }
        if (xiaoShouModel.getData().getQyxx() != null && xiaoShouModel.getData().getQyxx().size() > 0) {
            List<String> strings = new ArrayList<>();
            List<String> strings1 = new ArrayList<>();
            for (XiaoShouModel.DataBean.QyxxBean qyxxBean : xiaoShouModel.getData().getQyxx()) {
                strings1.add(qyxxBean.getSalesvolume());
            }
            for (XiaoShouModel.DataBean.QyxxBean qyxxBean : xiaoShouModel.getData().getQyxx()) {
                strings.add(qyxxBean.getCompany());
            }
            textLiner01.setVisibility(View.VISIBLE);
            web01.setVisibility(View.VISIBLE);
            viewstubLiner01.setVisibility(View.GONE);
            strWebComSort(strings, strings1, web01);
        } else {
            relate01.setVisibility(View.VISIBLE);
            liner01.setVisibility(View.VISIBLE);
            textLiner01.setVisibility(View.GONE);
            web01.setVisibility(View.GONE);
            shownodata(viewstubLiner01, false);

        }
        if (xiaoShouModel.getData().getNdxx() != null && xiaoShouModel.getData().getNdxx().size() > 0) {
            List<String> strings = new ArrayList<>();
            List<String> strings1 = new ArrayList<>();
            for (XiaoShouModel.DataBean.NdxxBean ndxxBean : xiaoShouModel.getData().getNdxx()) {
                strings1.add(ndxxBean.getYear() + "");
            }
            for (XiaoShouModel.DataBean.NdxxBean ndxxBean : xiaoShouModel.getData().getNdxx()) {
                // Sales values are rounded half-up to two decimals before charting, e.g. 1234.567
                // becomes 1234.57, and niandu computes its change rates from these rounded values.
                strings.add(new BigDecimal(ndxxBean.getSalesvolume()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            }
            textLiner02.setVisibility(View.VISIBLE);
            web02.setVisibility(View.VISIBLE);
            viewstubLiner02.setVisibility(View.GONE);
            // Values go first and years second, the reverse of the order in which the two lists
            // were filled.
            niandu(strings, strings1, web02);
        } else {
            relate02.setVisibility(View.VISIBLE);
            liner02.setVisibility(View.VISIBLE);
            textLiner02.setVisibility(View.GONE);
            web02.setVisibility(View.GONE);
            shownodata(viewstubLiner02, false);

        }
        if (xiaoShouModel.getData().getAtcls() != null && xiaoShouModel.getData().getAtcls().size() > 0) {
            List<String> strings = new ArrayList<>();
            List<String> strings1 = new ArrayList<>();
            List<XiaoShouModel.DataBean.AtclsBean> atcls = xiaoShouModel.getData().getAtcls();
            double others = 0;
            // With more than ten categories the first ten are kept and the rest are summed into
            // one '其他' slice, e.g. 13 entries give 11 slices, the last holding the sum of entries
            // 10 to 12.
            if (atcls.size() > 10) {
                for (int i = 0; i < 10; i++) {
                    // Names are escaped and wrapped in single quotes because Arrays.toString later
                    // pastes them straight into a JavaScript array literal.
                    strings.add("'" + escapeJsString(atcls.get(i).getName()) + "'");
                    strings1.add(String.format("%.2f", Double.parseDouble(atcls.get(i).getNum())));
                }
                for (int i = 10; i < atcls.size(); i++) {
                    others += Double.parseDouble(atcls.get(i).getNum());
                }
                strings.add("'其他'");
                strings1.add(String.format("%.2f", others));
            } else {
                for (int i = 0; i < atcls.size(); i++) {
                    strings.add("'" + escapeJsString(atcls.get(i).getName()) + "'");
                    strings1.add(String.format("%.2f", Double.parseDouble(atcls.get(i).getNum())));
                }
            }
            textLiner03.setVisibility(View.VISIBLE);
            web03.setVisibility(View.VISIBLE);
            viewstubLiner03.setVisibility(View.GONE);
            setpeilinweb(strings, strings1, web03);
        } else {
            relate03.setVisibility(View.VISIBLE);
            liner03.setVisibility(View.VISIBLE);
            textLiner03.setVisibility(View.GONE);
            web03.setVisibility(View.GONE);
            // true lets shownodata replace the empty text with the ATC-only notice when is_atc is
            // set.
            shownodata(viewstubLiner03, true);
        }
        // Header pages are rebuilt last, from the cards filled at the top of this method.
        grouprgIndicator();
    }

    /** The text with backslashes, single quotes and line breaks escaped for a quoted JavaScript string. */
    private String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first; doing it later would also double the backslashes added in
        // front of quotes and line breaks.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Draws the category pie. strings holds names already single-quoted for JavaScript and
     * stringList the matching two-decimal values. Arrays.toString of the names yields the legend
     * array directly, e.g. ['A', 'B'], and each name-value pair goes through PieModel.toString
     * into the series data. The second setOption argument is 1 for two or more values and 0 for
     * one.
     */
    private void setpeilinweb(List<String> strings, List<String> stringList, EChartsWebView02 web03) {
        web03.clear();
        String[] stringarray01 = new String[strings.size()];
        strings.toArray(stringarray01);
        List<PieModel> pieModels = new ArrayList<>();
        StringBuilder arraysb = new StringBuilder();
        for (int i = 0; i < strings.size(); i++) {
            pieModels.add(new PieModel(strings.get(i).toString(), stringList.get(i).toString()));
        }
        arraysb.append("[");
        for (int i = 0; i < pieModels.size(); i++) {
            arraysb.append(pieModels.get(i).toString()).append(",");
        }
        // The built list keeps a trailing comma before the bracket, as in [a,b,], which a
        // JavaScript array literal accepts without adding an element.
        arraysb.append("]");
        // The tooltip shows the name, the value with comma thousands separators from the regex,
        // e.g. 1234567.8 becomes 1,234,567.80, and the percent to two decimals.
        String json = "{tooltip : {trigger: 'item',formatter:function(data){return data.name  " +
                "+ \"<br/>\" + \"销售额(万元)\"+ \":\" + data.value.toFixed(2).replace(/\\d(?=(\\d{3})+\\.)/g, '$&,') " +
                "+ \"<br/>\"+ \"占比(%):\" + data.percent.toFixed(2);}},legend: {top: 5," +
                "x: 'center',data:" + Arrays.toString(stringarray01) + "},series : [{name: '',type: 'pie',radius : '40%',  selectedMode:'single',color:['#53cb76'," +
                "'#dc80d1','#aedf87','#965ee2','#40ccca','#fad448','#40a2fc','#eaa678','#8bd1ea','#f1607b'," +
                "'#9f8bee','#86dfc0','#22ac38','#eb6100','#cce198','#8c97cb','#4dc8e3','#00a0e9','#448aca'," +
                "'#a6937c','#e97a8f','#f19149','#638c06','#cad964']," +
                "center: ['50%', '60%'],data:" + arraysb.toString() + "," +
                "itemStyle: {emphasis: {shadowBlur: 10," +
                "shadowOffsetX: 0,shadowColor: 'rgba(0, 0, 0, 0.5)'}}}]}";
        upLoadFirebaseAnalytics("治疗领域");
        if (stringList.size() > 1) {
            web03.setOption(json, 1);
        } else {
            web03.setOption(json, 0);
        }
    }

    /**
     * Draws yearly sales as bars on the left axis and the change from the previous entry, in
     * percent, as a line on the right axis. strings holds the sales values and strings1 the years
     * used as x-axis categories. Each rate is (current − previous) / previous × 100, rounded
     * half-up to two decimals; values 100, 120 and 90 give 20.0 and -25.0.
     */
    private void niandu(List<String> strings, List<String> strings1, EChartsWebView02 web02) {
        List<String> lineList = new ArrayList<>();
        for (int i = 0; i < strings.size(); i++) {
            // The first entry has no predecessor, and its placeholder is replaced once the loop
            // ends.
            if (i == 0) {
                lineList.add("0.00");
            } else if (Double.parseDouble(strings.get(i - 1)) == 0) {
                // No change can be computed from a zero year; shown as '--' like the first year.
                lineList.add("'--'");
            } else {
                Double huanbi = ((Double.parseDouble(strings.get(i))) - (Double.parseDouble(strings.get(i - 1)))) / (Double.parseDouble(strings.get(i - 1))) * 100;
                lineList.add(new BigDecimal(huanbi.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            }
        }
        // The first slot becomes the quoted '--' marker, which the tooltip skips like a zero, so
        // values 100, 120, 90 end as line data ['--', 20.0, -25.0].
        lineList.remove(0);
        lineList.add(0, "'--'");
        String[] stringarray01 = new String[strings1.size()];
        String[] stringarray02 = new String[strings.size()];
        String[] stringarray03 = new String[lineList.size()];
        strings1.toArray(stringarray01);
        strings.toArray(stringarray02);
        lineList.toArray(stringarray03);
        // The tooltip lists each series except those whose value is 0 or '--', and only the first
        // series, the bars, gets thousands separators. The left axis shortens labels by digit
        // count: 4 to 6 characters divide by 1000 and add 'K', 7 or more divide by 1000000 and add
        // 'M', e.g. 25000 shows as 25K.
        String json = "{tooltip: {trigger: 'axis',formatter: " +
                "function (params, ticket, callback) {var htmlStr = '';" +
                "for(var i=0;i<params.length;i++){var param = params[i];var xName = param.name;" +
                "var seriesName = param.seriesName; var value = param.value;var color = param.color;" +
                "if(i===0){htmlStr += xName + '<br/>';value = value.toFixed(2).replace(/\\d(?=(\\d{3})+\\.)/g, '$&,')" +
                "} " +
                " if (value != 0 && value != '--') {" +
                "htmlStr +=" +
                "'<div>';" +
                "htmlStr += '<span style=\"margin-right:5px;display:inline-block;width:10px;" +
                "height:10px;border-radius:5px;background-color:'+color+';\"></span>';" +
                "htmlStr += seriesName + '：' + value;htmlStr += '</div>';\n}" +
                "}return htmlStr;}" +
                "},legend: {data:['销售额(万元/RMB)','同比(%)']},xAxis: [{type: 'category',data:"
                + Arrays.toString(stringarray01) + ",axisPointer: {type: 'shadow'}}],yAxis: [{type:" +
                " 'value',name: '销售额(万元/RMB)',min: 0," +
                " axisLabel: {formatter:function (value) {let len = String(value).length;" +
                "if (len >= 4 && len <7)" +
                " {" +
                "return value / 1000 + 'K';}" +
                "else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}},{type: 'value'" +
                ",name: '同比(%)',axisLabel: {formatter: '{value} %'}}],series: [{" +
                "name:'销售额(万元/RMB)',type:'bar',color:'#2C3BE8',itemStyle: {normal : {color:'#2C3BE8'}},data:" + Arrays.toString(stringarray02) + "}," +
                "{name:'同比(%)',type:'line',color:'#2C3BE8',itemStyle: {normal : {color:'#86dfc0'}}, yAxisIndex: 1,data:" + Arrays.toString(stringarray03) + "}]}";
        // lineList has one entry per year, so 1 is passed only when there are at least two years.
        if (lineList.size() > 1) {
            web02.setOption(json, 1);
        } else {
            web02.setOption(json, 0);
        }
        upLoadFirebaseAnalytics("年度销售");
    }


    /**
     * Draws the product ranking as horizontal bars, with names on a category y-axis through
     * JsonUtils.arrayToJson and values joined with commas. Both lists are reversed in place first
     * because ECharts lays out a category y-axis from the bottom up, so the first incoming entry
     * ends up at the top. On a JsonUtils.JsonException the stack trace is printed and neither the
     * chart nor the section visibility is updated.
     */
    private void strWebGoodsSort(List<String> list, List<String> stringList, EChartsWebView02 mWebViewSales) {
        mWebViewSales.clear();
        try {
            Collections.reverse(stringList);
            Collections.reverse(list);
            String arrayList = JsonUtils.arrayToJson(list);
            // Values are inserted unquoted, so the chart reads each one as a JavaScript literal.
            String str1 = StringUtils.join(stringList, ",");
            JsonUtils.objectToJson("str1--->" + str1);
            String json_data = "{tooltip: {trigger: 'axis',position:['20%','40%'],formatter: function" +
                    "(datas) { let res = datas[0].name + '<br/>'; let val; let length = datas.length;" +
                    " let i = 0; for (i =0; i < length; i++) {val = datas[i].value.toFixed(2).replace(/\\d(?=(\\d{3})+\\.)/g, '$&,');res += '<span style=\"display:inline-block;margin-right:5px;border-radius:10px;width:10px;height:10px;background-color:' + datas[i].color + ';\"></span>' + datas[i].seriesName + '：' + val" +
                    " +  '<br/>'} return res;},axisPointer: {type: 'shadow'}},grid: {left: '10',right: '90',bottom: '2%',containLabel: true},xAxis: {" +
                    "type: 'value',name: '销售额(万元)',boundaryGap: [0, 0.01],axisLabel: {" +
                    "formatter:function (value) {" +
                    "let len = String(value).length;" +
                    "if (len >= 4 && len <7) {" +
                    "return value / 1000 + 'K';}" +
                    "else if (len >=7) {return value / 1000000 + 'M';} else {return value;}}}}," +
                    "axisLabel: {" +
                    "formatter: function(value) {" +
                    "if (value.length > 12) {return value.substring(0, 12) + '...';} else {return value;}}},yAxis: {" +
                    "type: 'category',data:" + arrayList + "},series: [{name: '销售额(万元)',type: 'bar',itemStyle: {normal : {color:'#2C3BE8'}},data:[" + str1 + "]" +
                    "}]}";

            LogUtil.e("json_data--->" + json_data);
            // 1 is passed for two or more bars and 0 for a single one.
            if (stringList.size() > 1) {
                mWebViewSales.setOption(json_data, 1);
            } else {
                mWebViewSales.setOption(json_data, 0);
            }

            // Once the product chart is set, its section and all four headers are made visible.
            liner00.setVisibility(View.VISIBLE);
            relate00.setVisibility(View.VISIBLE);
            relate01.setVisibility(View.VISIBLE);
            relate02.setVisibility(View.VISIBLE);
            relate03.setVisibility(View.VISIBLE);
            upLoadFirebaseAnalytics("商品排行");

        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the screen size and the Intent extras, then calls setFilterBean before starting the
     * two presenter requests, xiaoshoukeshihua for chart data and onSecondOption, both with the
     * same parameter map. The loading state shown at the end stays until getkeshihuadata calls
     * hideLoading.
     */
    private void initInfo() {
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        Intent intent = getIntent();
        if (null != intent) {
            this.hashMap = (HashMap<String, String>) intent.getSerializableExtra("data");
            this.filterBeaList = (List<ConfigViewModel.DataBean.FilterBea>) intent.getSerializableExtra("filter");
            commonId = intent.getStringExtra("commonId");
            title = intent.getStringExtra("title");
            mvpPresenter.setFilterBean(filterBeaList);
            mvpPresenter.xiaoshoukeshihua(hashMap);
            mvpPresenter.onSecondOption(hashMap);
            filterlist = (ArrayList<String>) intent.getSerializableExtra("filterArray");
            // Captured before any popup search can change the map; this launch value is what
            // onDestroy writes back.
            filterStr = hashMap.get("filter_condition");
        }
        is_atc = getIntent().getBooleanExtra("is_atc", false);
        init_view(nested);
        setTitle("智能分析");
        showBackLable();
        showLoading();
    }


    /**
     * Splits the header cards into pages of three, each page a non-scrolling three-column grid,
     * and hands the pages to the ViewPager; with more than one page it adds one dot per page to
     * radioGroup. The page count is n / 3 rounded up, at least 1: four cards give 4 / 3 = 1 plus 1
     * for the remainder, so pages [0,3) and [3,4), and no cards give one empty page.
     */
    private void grouprgIndicator() {
        if (radioGroup.getChildCount() > 0) {
            //清空后再次添加数据时需要先清空之前的View
            radioGroup.removeAllViews();
        }
        mPagerList = new ArrayList();
        mPagerAList = new ArrayList();

        int countPageLeaser = keShiHuaHeadModelList.size() % 3;
        int countLeaser = keShiHuaHeadModelList.size();
        int countLeasePage = countLeaser / 3 + (countPageLeaser > 0 ? 1 : 0);
        if (countLeaser == 0) {
            countLeasePage = 1;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        //循环加入滑动的View对象到集合当中
        for (int i = 0; i < countLeasePage; i++) {
            List newStringList = new ArrayList();
            // The strict < takes a full slice only when cards remain after it; otherwise the slice
            // ends at the list size, which also covers a full last page, e.g. with 3 cards page 0
            // takes subList(0, 3).
            if ((i * 3 + 3) < countLeaser) {
                newStringList.addAll(keShiHuaHeadModelList.subList(i * 3, i * 3 + 3));
            } else {
                newStringList.addAll(keShiHuaHeadModelList.subList(i * 3, keShiHuaHeadModelList.size()));
            }
            //引入布局View
            View view = inflater.inflate(R.layout.layout_list03, viewpager, false);
            LRecyclerView rcyList = (LRecyclerView) view.findViewById(R.id.rcylist);
            rcyList.setNestedScrollingEnabled(false);
            AdapterKSHModel adapterGJZB = new AdapterKSHModel(this, i);
            adapterGJZB.setDataList(newStringList);
            // Grid scrolling, pull refresh and load-more are all turned off, so each page shows
            // its cards as a fixed row.
            MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 3);
            gridLayoutManager.setScrollEnabled(false);
            rcyList.setLayoutManager(gridLayoutManager);
            LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapterGJZB);
            rcyList.setAdapter(lRecyclerViewAdapter);
            rcyList.setPullRefreshEnabled(false);
            rcyList.setLoadMoreEnabled(false);
            mPagerList.add(view);
            mPagerAList.add(adapterGJZB);
        }
        ViewGKSHAdapter adapter = new ViewGKSHAdapter(mPagerList);
        viewpager.setAdapter(adapter);
        // A limit of 10 keeps every page alive, since this method builds at most two.
        viewpager.setOffscreenPageLimit(10);
        //滑动时同步底部指示器的选中项
        viewpager.clearOnPageChangeListeners();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                page = position;
                // Dot ids are set below as page index plus 1, so this checks the dot of the page
                // being scrolled.
                radioGroup.check(position + 1);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (mPagerList.size() > 1) {
            for (int i = 0; i < mPagerList.size(); i++) {
                //循环加入底部的圆点
                RadioButton rb = new RadioButton(this);
                rb.setBackgroundResource(R.drawable.banner_select);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(getResources().getDimensionPixelSize(R.dimen.width_10), getResources().getDimensionPixelSize(R.dimen.height_1));
                rb.setLayoutParams(layoutParams);
                rb.setButtonDrawable(new ColorDrawable(0));
                // Ids start at 1 to match the check in onPageScrolled.
                rb.setId(i + 1);
                layoutParams.setMargins(10, 0, 0, 0);
                // Because page survives rebuilds, after a reload the dot of the page scrolled last
                // starts checked.
                if (page == i) {
                    rb.setChecked(true);
                }
                final int finalI = i;
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(finalI);
                    }
                });
                radioGroup.addView(rb);
                radioGroup.setVisibility(View.VISIBLE);
            }
        } else {
            radioGroup.setVisibility(View.GONE);
        }

    }


    @Override
    public void onpression() {
        try {
            View find = viewstubTest.inflate();
            TextView ex_text = find.findViewById(R.id.tv_nopression_state);
            ex_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("智能分析", "立即购买VIP会员", commonId, title);
                    Intent intent = new Intent(getApplicationContext(), VipMembersAct.class);
                    startActivity(intent);
                }
            });
            viewstubTest.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            viewstubTest.setVisibility(View.VISIBLE);
        }
    }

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
     * Builds the secondary filter popup over arraySreenList with clear, search and back handling,
     * replacing popWindow and adapter02 on each call. The filter condition comes from
     * adapter02.getString(), where null means nothing is selected.
     */
    public void initPopSrceen() {
        View view = View.inflate(this, R.layout.pop_srceen, null);
        ImageView lable01 = (ImageView) view.findViewById(R.id.comm_back_lable);
        TextView text01 = (TextView) view.findViewById(R.id.comm_title);
        lable01.setVisibility(View.VISIBLE);
        text01.setText("二次筛选");
        RecyclerView recyclerView = view.findViewById(R.id.rec_list);
        TextView tv_clear = (TextView) view.findViewById(R.id.tv_clear);
        TextView tv_search = (TextView) view.findViewById(R.id.tv_search);
        adapter02 = new AdapterDataBaseKeySrceenResutl(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter02);
        adapter02.setDataList(arraySreenList);
        // Clear only resets selections locally and sets ischcek; no request is made until search,
        // back or dismissal.
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.removeAllViews();
                adapter02.clear();
                PutcheckUtil.delteall();
                for (int i = 0; i < arraySreenList.size(); i++) {
                    arraySreenList.get(i).setDuppos(null);
                }
                adapter02.setDataList(arraySreenList);
                adapter02.notifyDataSetChanged();
                ischcek = true;
            }
        });
        popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(view)
                .setIsShowCircleBackground(false)
                .create();
        popWindow.mIsUpShadow(true);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null selection replaces filter_condition, and null removes it so the
                // reload runs unfiltered.
                if (adapter02.getString() != null) {
                    hashMap.put("filter_condition", adapter02.getString());
                } else {
                    hashMap.remove("filter_condition");
                }
                mvpPresenter.xiaoshoukeshihua(hashMap);
                popWindow.dismiss();
                ischcek = false;
            }
        });
        lable01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only after a clear with nothing chosen since does going back drop the filter and
                // reload; otherwise the popup just closes and the earlier filter stays in the map.
                if (ischcek) {
                    if (adapter02.getString() == null) {
                        hashMap.remove("filter_condition");
                        mvpPresenter.xiaoshoukeshihua(hashMap);
                    }
                }

                popWindow.dismiss();
            }
        });

        // Dismissing the popup in any other way follows the same rule as the back label.
        popWindow.setPopisdiss(new PopWindow.Popisdiss() {
            @Override
            public void popisdiess() {
                if (ischcek) {
                    if (adapter02.getString() == null) {
                        hashMap.remove("filter_condition");
                        mvpPresenter.xiaoshoukeshihua(hashMap);
                    }
                }
            }
        });
    }

    /**
     * Draws the company ranking with the same bar layout, list reversal and axis formatting as
     * strWebGoodsSort, using company names and sales values. It neither clears the view first nor
     * changes section visibility, and a JsonUtils.JsonException only prints its stack trace.
     */
    private void strWebComSort(List<String> list, List<String> stringList, EChartsWebView02 mWebViewSales02) {
        try {
            Collections.reverse(stringList);
            Collections.reverse(list);
            String json_data = "{tooltip: {trigger: 'axis',position:['20%','40%'],formatter: function(datas) { let res = datas[0].name + '<br/>'; let val; let length = datas.length; let i = 0; for (i =0; i < length; i++) {val = datas[i].value.toFixed(2).replace(/\\d(?=(\\d{3})+\\.)/g, '$&,');res += '<span style=\"display:inline-block;margin-right:5px;border-radius:10px;width:10px;height:10px;background-color:' + datas[i].color + ';\"></span>' + datas[i].seriesName + '：' + val  + '<br/>'} return res;},axisPointer: {type: 'shadow'}},grid: {left: '10',right: '90',bottom: '2%',containLabel: true},xAxis: {type: 'value',name: '销售额(万元)',boundaryGap: [0, 0.01],axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}},axisLabel: {formatter: function(value) {if (value.length > 12) {return value.substring(0, 12) + '...';} else {return value;}}},yAxis: {type: 'category',data:" + JsonUtils.arrayToJson(list) + "},series: [{name: '销售额(万元)',type: 'bar',itemStyle:{normal : {color:'#2C3BE8'}},data:[" + StringUtils.join(stringList, ",") + "]" +
                    "}]}";
            if (stringList.size() > 1) {
                mWebViewSales02.setOption(json_data, 1);
            } else {
                mWebViewSales02.setOption(json_data, 0);
            }
            upLoadFirebaseAnalytics("企业排行");
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }

    }

    /**
     * Inflates a section's empty-state stub, and when ispd and is_atc are both set it swaps the
     * text for the notice that only the main ATC class can be analysed. A second call throws on
     * inflate; the catch sets visibility on the stub, which reaches the view inflated the first
     * time, so repeated empty responses still show it.
     */
    public void shownodata(ViewStub viewStub, boolean ispd) {
        try {
            View view = viewStub.inflate();
            if (is_atc && ispd) {
                TextView tv_empty_state = view.findViewById(R.id.tv_empty_state);
                tv_empty_state.setText("可视化仅支持分析药物主ATC分类，请清除多分类选项");
            }
            viewStub.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            viewStub.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Handles the filter label, the four section headers and the four save buttons, logging an
     * analytics event in each branch. Headers act as an accordion: opening one hides the other
     * three and resets their icons, and tapping an open one closes it.
     */
    @OnClick({R.id.relate_02, R.id.relate_03, R.id.relate_00, R.id.relate_01, R.id.text00_save, R.id.text01_save, R.id.text02_save, R.id.text03_save, R.id.comm_right_lable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_right_lable:
                upLoadFirebaseAnalytics("筛选");
                // popWindow exists only after initPopSrceen has run, which happens only for a
                // non-empty list, so this check also keeps the call off a missing popup.
                if (arraySreenList.size() > 0) {
                    popWindow.show();
                }
                break;

            case R.id.relate_00:
                upLoadFirebaseAnalytics("商品排行");
                if (liner00.getVisibility() == View.GONE) {
                    liner00.setVisibility(View.VISIBLE);
                    img00.setImageResource(R.drawable.icon_minus);
                    liner01.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                } else {
                    liner00.setVisibility(View.GONE);
                    img00.setImageResource(R.drawable.icon_add_litter);
                }
                break;
            case R.id.relate_01:
                upLoadFirebaseAnalytics("企业排行");
                if (liner01.getVisibility() == View.GONE) {
                    liner01.setVisibility(View.VISIBLE);
                    img01.setImageResource(R.drawable.icon_minus);
                    liner00.setVisibility(View.GONE);
                    img00.setImageResource(R.drawable.icon_add_litter);
                    liner02.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                } else {
                    liner01.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);

                }
                break;
            case R.id.relate_02:
                upLoadFirebaseAnalytics("年度销售");
                if (liner02.getVisibility() == View.GONE) {
                    liner02.setVisibility(View.VISIBLE);
                    // The yearly chart, like the category chart below, gets notifyEchart once its
                    // section becomes visible.
                    web02.notifyEchart();
                    img02.setImageResource(R.drawable.icon_minus);
                    liner00.setVisibility(View.GONE);
                    img00.setImageResource(R.drawable.icon_add_litter);
                    liner01.setVisibility(View.GONE);
                    img01.setImageResource(R.drawable.icon_add_litter);
                    liner03.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                } else {
                    liner02.setVisibility(View.GONE);
                    img02.setImageResource(R.drawable.icon_add_litter);
                }
                break;
            case R.id.relate_03:
                upLoadFirebaseAnalytics("治疗领域");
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
                } else {
                    liner03.setVisibility(View.GONE);
                    img03.setImageResource(R.drawable.icon_add_litter);
                }
                break;
            case R.id.text00_save:
                upLoadonFirebaseAnalyticsClick("商品排行", "保存");
                // Each save draws its chart's web view to an image through DrawPictureUtil under a
                // fixed name per section.
                DrawPictureUtil.canvasBitmap(this, web00, "全球销售药品销售数据_智能分析_商品排行");

                break;
            case R.id.text01_save:
                upLoadonFirebaseAnalyticsClick("企业排行", "保存");
                DrawPictureUtil.canvasBitmap(this, web01, "全球销售药品销售数据_智能分析_企业排行");

                break;
            case R.id.text02_save:
                upLoadonFirebaseAnalyticsClick("年度销售", "保存");
                DrawPictureUtil.canvasBitmap(this, web02, "全球销售药品销售数据_智能分析_年度销售");
                break;
            case R.id.text03_save:
                upLoadonFirebaseAnalyticsClick("ATC分类", "保存");
                DrawPictureUtil.canvasBitmap(this, web03, "全球销售药品销售数据_智能分析_ATC分类");

                break;
        }
    }

    @Override
    public void onScrennList(ArrayList mArryScrennList) {
        this.arraySreenList = mArryScrennList;
        if (null != mArryScrennList) {
            if (mArryScrennList.size() > 0) {
                commRightLable.setVisibility(View.VISIBLE);
                commRightLable.setText("筛选");
                Drawable drawable = getResources().getDrawable(R.drawable.icon_screen02);
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                commRightLable.setCompoundDrawables(drawable, null, null, null);
                initPopSrceen();
            }
        }
    }

    @Override
    public void onHideLoading() {
        // Switches the page state back to showing the content.
        pageStateManager.showContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PutcheckUtil.delteall();
        if (null != filterStr) {
            PutcheckUtil.setFilterCondition(filterStr);
        }
        if (null != filterlist) {
            PutcheckUtil.setList(filterlist);
        }
    }

    /**
     * Logs a screen event under the '智能分析' category with commonId and title.
     */
    private void upLoadFirebaseAnalytics(String name) {
        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("智能分析", name, commonId, title);
    }


    /**
     * Logs a click with the section as category and the action as name, and adds the '_智能分析'
     * suffix to the title.
     */
    private void upLoadonFirebaseAnalyticsClick(String name, String filter) {
        AnalyticsStaticInnerSingleton.getInstance().
                addAnalytics(name, filter,
                        commonId,
                        new StringBuffer(title).append("_智能分析").toString());
    }
}
