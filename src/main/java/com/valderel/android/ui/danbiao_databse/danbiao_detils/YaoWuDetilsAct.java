/*
 * Shows one category of drug records as a paged, pull-to-refresh list, with the category chosen by
 * the "id" intent extra. On creation it reads the extras and sends the first page request through
 * the presenter. It then sets the two column headers, parses the "data" extra into that category's
 * field configuration, and builds the list and its adapter. Responses reach getdata, which turns
 * each result into a row with a name, a second column and labelled detail entries driven by the
 * configuration. The page counter and the request map are shared by the first load, load-more and
 * refresh, so every request sends the current page number.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterDuoBiao01;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.ui.danbiao_databse.duobiao_detils.DuoBiaoDetilsModel02;
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detils_midbody.DuoBiaoPeiZhiModel;
import com.valderel.android.ui.vip_members.VipMembersAct;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View side of the YaoWuDetilsDate contract: it sends requests through YaoWudetilsPresenter and
 * receives rows and page states through the callbacks below. Almost everything depends on the id
 * extra. A non-empty id outside the ten handled categories leaves the headers unset, every
 * configuration list empty and the adapter type unset, and getdata builds no rows for it.
 */
public class YaoWuDetilsAct extends BaseActivity implements YaoWuDetilsDate.View{

    /**
     * Left column header. init gives it the caption for the key that getdata reads as each row's
     * name, for example "受理号" over the "shoulihao" value in zhucelist.
     */
    @BindView(R.id.yaowu_text_00)
    TextView yaowuText00;
    /**
     * Right column header, captioned in init for the key that getdata reads into each row's second
     * column with setDrup.
     */
    @BindView(R.id.yaowu_text_01)
    TextView yaowuText01;
    /**
     * Paged list that supplies the refresh header and load-more footer. getdata tells it when a
     * request has completed and when no pages are left.
     */
    @BindView(R.id.yaowu_detil_rcylist)
    LRecyclerView recResultList;
    /**
     * Stub that holds the prompt onpression inflates. It stays out of the layout until that call.
     */
    @BindView(R.id.viewstub_test)
    ViewStub viewstubTest;
    /**
     * Last response converted to org.json form. It is written and read only inside getdata.
     */
    private JSONObject responseJson;

    /**
     * Created in initRecResult. getdata either replaces its data or appends to it, and refresh
     * clears it.
     */
    private AdapterDuoBiao01 adapter;
    /**
     * 1-based page number sent as the "page" request parameter. Load-more adds one and refresh
     * resets it to 1. An empty page does not roll it back.
     */
    private int page = 1;
    /**
     * Category key from the intent. It selects the header captions, the configuration list, the
     * adapter type and the parsing branch in getdata, and it goes with every request.
     */
    private String id;
    /**
     * Passed through unchanged as the "ylbm" request parameter.
     */
    private String ylbm;
    /**
     * Request parameters reused by every call. init puts ylbm, pageSize and page, and later calls
     * overwrite only "page", so the other two carry over.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    /**
     * Rows built from the latest response. getdata replaces it with a new list at the start of
     * every call before filling it.
     */
    private List<DuoBiaoDetilsModel02> list = new ArrayList<>();
    /**
     * One configuration list per category, parsed from the data extra in init. Only the list
     * matching id is filled; the others stay empty. In each entry, field names the key read from a
     * result, label becomes the entry's key, and txtType and urlType choose how the value is
     * shown.
     */
    private List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.ZhucelistBean> zhucelist = new ArrayList<>();
    private List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.ClinicallistBean> clinicallist = new ArrayList<>();
    private List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzchinaBean> sspzchina = new ArrayList<>();
    private List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzusBean> sspzus = new ArrayList<>();
    private List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzeuBean> sspzeu = new ArrayList<>();
    private List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzjpBean> sspzjp = new ArrayList<>();
    private List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzcountriesBean> sspzcountries = new ArrayList<>();
    /**
     * Configuration for drugstandard, whose branch in getdata stores values before any "null"
     * check.
     */
    private List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.DrugstandardBean> drugstandard = new ArrayList<>();
    /**
     * Configuration for instruct. This is the one category whose branch in getdata also handles
     * txtType "2", a JSON array of download paths.
     */
    private List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.InstructBean> instruct = new ArrayList<>();
    /**
     * Configuration for yaopinzhongbiao. Its branch in getdata blanks empty values as well as
     * "null" text.
     */
    private List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.YaopinzhongbiaoBeanX> yaopinzhongbiao = new ArrayList<>();
    /**
     * JSON array text of the field configuration, from the "data" extra. It is parsed once, in
     * init.
     */
    private String data="";
    /**
     * Screen title from the extra. It is also handed to the adapter and used as the analytics
     * event name in onpression.
     */
    private String title="";

    @Override
    public YaoWudetilsPresenter createPresenter() {
        return new YaoWudetilsPresenter(this);
    }
    /**
     * Header row holding the two column captions. getdata sets it visible once a page yields at
     * least one row.
     */
    @BindView(R.id.lin_title)
    LinearLayout linTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_yaowudetils);
        ButterKnife.bind(this);
        showBackLable();
        init_view(recResultList);
        init();
        initRecResult();

    }
    /**
     * Reads the extras, sends the first page request, then sets the title, headers and
     * configuration for the category. The configuration list is parsed after the request is sent.
     * getdata reads that list when it builds each row's detail entries.
     */
    private void init() {
        showLoading();
        id = getIntent().getStringExtra("id");
        ylbm = getIntent().getStringExtra("ylbm");
        data = getIntent().getStringExtra("data");
        title = getIntent().getStringExtra("title");
        // getStringExtra gives null for a missing extra, so ylbm and title may be null here. The
        // map accepts null and sends it as read.
        hashMap.put("ylbm", ylbm);
        // Fixed page size of 15. Paging stops when the adapter size equals the total count from
        // the response, not by comparison with this value.
        hashMap.put("pageSize", "15");
        hashMap.put("page", String.valueOf(page));
        ((YaoWudetilsPresenter) mvpPresenter).getdata(id, hashMap);
        setTitle(title, 2);
        // A null or empty id skips all header and configuration setup, which leaves every
        // configuration list empty.
        if (null!=id&&!id.equals("")){
            switch (id) {
                // Each case sets the captions for the two keys that getdata reads as name and
                // second column, then parses data into its configuration type. A parse failure is
                // only printed: the list keeps its empty initial value, and the category's rows
                // get no detail entries.
                case "zhucelist": //zhucelist:注册证号
                    yaowuText00.setText("受理号");
                    yaowuText01.setText("药品名称");

                    try {
                        zhucelist = JsonUtils.jsonToArray(data, DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.ZhucelistBean.class);
                    } catch (JsonUtils.JsonException e) {
                        e.printStackTrace();
                    }
                    break;
                // Captions match the "title" and "phases" keys read for clinical trial rows.
                case "clinicallist"://clinicallist:临床试验
                    yaowuText00.setText("注册题目");
                    yaowuText01.setText("研究阶段");
                    try {
                        clinicallist = JsonUtils.jsonToArray(data, DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.ClinicallistBean.class);
                    } catch (JsonUtils.JsonException e) {
                        e.printStackTrace();
                    }
                    break;
                // Captions match the "name" and "shengchanqiye" keys read for domestic approval
                // rows.
                case "sspzchina"://sspzchina:国内上市批准药品
                    yaowuText00.setText("药品名称");
                    yaowuText01.setText("生产厂商");
                    try {
                        sspzchina = JsonUtils.jsonToArray(data, DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzchinaBean.class);
                    } catch (JsonUtils.JsonException e) {
                        e.printStackTrace();
                    }
                    break;
                // Captions match the "drugname" and "sqjg" keys read for US rows.
                case "sspzus"://sspzus:美国上市药品
                    yaowuText00.setText("商标名");
                    yaowuText01.setText("申请机构");
                    try {
                        sspzus = JsonUtils.jsonToArray(data, DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzusBean.class);
                    } catch (JsonUtils.JsonException e) {
                        e.printStackTrace();
                    }
                    break;
                // Captions match the "product" and "holder" keys read for EU rows.
                case "sspzeu"://sspzeu:欧盟上市药品
                    yaowuText00.setText("药品名称");
                    yaowuText01.setText("上市许可持有人");
                    try {
                        sspzeu = JsonUtils.jsonToArray(data, DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzeuBean.class);
                    } catch (JsonUtils.JsonException e) {
                        e.printStackTrace();
                    }
                    break;
                // Captions match the "bandname" and "company" keys read for Japan rows.
                case "sspzjp"://sspzjp:日本上市药品
                    yaowuText00.setText("商标名");
                    yaowuText01.setText("申请公司");
                    try {
                        sspzjp = JsonUtils.jsonToArray(data, DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzjpBean.class);
                    } catch (JsonUtils.JsonException e) {
                        e.printStackTrace();
                    }
                    break;
                // Captions match the "cname" and "sbm" keys. Here the country name fills the left
                // column, not a drug name.
                case "sspzcountries"://sspzcountries:各国上市药品
                    yaowuText00.setText("国家名称");
                    yaowuText01.setText("商标名");
                    try {
                        sspzcountries = JsonUtils.jsonToArray(data, DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzcountriesBean.class);
                    } catch (JsonUtils.JsonException e) {
                        e.printStackTrace();
                    }
                    break;
                // Captions match the "name" and "source" keys read for drug standard rows.
                case "drugstandard"://drugstandard:药品标准
                    yaowuText00.setText("药品名称");
                    yaowuText01.setText("标准来源");
                    try {
                        drugstandard = JsonUtils.jsonToArray(data, DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.DrugstandardBean.class);
                    } catch (JsonUtils.JsonException e) {
                        e.printStackTrace();
                    }
                    break;
                // Captions match the same "name" and "source" keys as drugstandard, but the
                // configuration is parsed into InstructBean.
                case "instruct"://instruct:药品说明书
                    yaowuText00.setText("药品名称");
                    yaowuText01.setText("来源");
                    try {
                        instruct = JsonUtils.jsonToArray(data, DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.InstructBean.class);
                    } catch (JsonUtils.JsonException e) {
                        e.printStackTrace();
                    }
                    break;
                // Captions match the "name" and "shengchanqiye" keys. The configuration type here
                // is YaopinzhongbiaoBeanX.
                case "yaopinzhongbiao"://yaopinzhongbiao:药品中标
                    yaowuText00.setText("药品名称");
                    yaowuText01.setText("生产企业");
                    try {
                        yaopinzhongbiao = JsonUtils.jsonToArray(data, DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.YaopinzhongbiaoBeanX.class);
                    } catch (JsonUtils.JsonException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    }

    //给RECYCLERVIEW秀的
    private void initRecResult() {
        // Builds the list once: divider, vertical layout, refresh header, adapter, load-more
        // footer and the two paging listeners.
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.height_0_5)  //按自己的需求设置px或dp
                .setColorResource(R.color.c_ef)
                .build();
        recResultList.addItemDecoration(divider);
        recResultList.setLayoutManager(new LinearLayoutManager(this));
        recResultList.setRefreshHeader(new CoustomRefresh(getApplicationContext()));
        // The adapter takes title at construction, so init must already have read the title extra.
        adapter = new AdapterDuoBiao01(this, title,true);
        // Passes id to the adapter as its type. Each case passes the exact string it matches, and
        // an id outside these ten cases leaves the type unset.
        switch (id) {
            case "zhucelist": //zhucelist:注册证号
                adapter.setType("zhucelist");
                break;
            case "clinicallist"://clinicallist:临床试验
                adapter.setType("clinicallist");
                break;
            case "sspzchina"://sspzchina:国内上市批准药品
                adapter.setType("sspzchina");
                break;
            case "sspzus"://sspzus:美国上市药品
                adapter.setType("sspzus");
                break;
            case "sspzeu"://sspzeu:欧盟上市药品
                adapter.setType("sspzeu");
                break;
            case "sspzjp"://sspzjp:日本上市药品
                adapter.setType("sspzjp");
                break;
            case "sspzcountries"://sspzcountries:各国上市药品
                adapter.setType("sspzcountries");
                break;
            case "drugstandard"://drugstandard:药品标准
                adapter.setType("drugstandard");
                break;
            case "instruct"://instruct:药品说明书
                adapter.setType("instruct");
                break;
            case "yaopinzhongbiao"://yaopinzhongbiao:药品中标
                adapter.setType("yaopinzhongbiao");
                break;
        }
        // LRecyclerView is given this wrapper around the inner adapter. getdata and refresh still
        // work on the inner adapter directly.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recResultList.setAdapter(mLRecyclerViewAdapter);
        //适配rec
        CoustomLoad coustomLoad = new CoustomLoad(getApplicationContext());
        recResultList.setLoadMoreFooter(coustomLoad, true);
        // Load-more stays on until getdata calls setNoMore(true) after the adapter reaches the
        // total count. Refresh turns it back on.
        recResultList.setLoadMoreEnabled(true);
        // Asks for the next page by bumping page and overwriting only the "page" entry. For
        // example, after the first page, page goes from 1 to 2 and the request sends "2" with the
        // same ylbm and pageSize.
        recResultList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page += 1;
                hashMap.put("page", String.valueOf(page));
                ((YaoWudetilsPresenter) mvpPresenter).getdata(id, hashMap);

            }
        });
        // Starts over from page 1. The request is sent first, then local rows and the adapter are
        // cleared and the no-more flag is reset, so load-more works again even if the list had
        // reached its end.
        recResultList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                hashMap.put("page", String.valueOf(page));
                ((YaoWudetilsPresenter) mvpPresenter).getdata(id, hashMap);

                // list is reassigned only in getdata, so this clears the last page received, or
                // the empty list from the field when no page has come yet.
                list.clear();
                // Without this, a refreshed first page with a total count other than 1 would take
                // the addAll path in getdata and land after the old rows.
                adapter.clear();
                // Re-enables loading of further pages, which setNoMore(true) in getdata may have
                // switched off.
                recResultList.setNoMore(false);

            }
        });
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
        pageStateManager.showError();
    }

    @Override
    public void getdata(JsonObject jsonObject) {
        // A fresh list on each call keeps rows from earlier pages out of this page's append.
        list = new ArrayList<>();
        // Default total, kept when no count can be read before parsing stops. That value sends any
        // rows through the replace path below.
        int all = 1;
        try {
            // The Gson object is re-parsed as org.json text so the org.json getters below can be
            // used. A parse failure here goes to the outer catch with no rows built.
            responseJson = new JSONObject(jsonObject.toString());
            JSONArray dataInt = null;
            try {
                // Any exception on this path, not only a missing List key, moves to the fallback.
                // If the fallback also fails, the JSONException reaches the outer catch and the
                // page yields no rows.
                dataInt = responseJson.getJSONObject("data").getJSONObject("List").getJSONArray("res");
            } catch (Exception e) {
                e.toString();
                //没有List层时直接从data中取
                dataInt = responseJson.getJSONObject("data").getJSONArray("res");
            }
            try {
                // Total count of results over all pages, read with the same List-then-data
                // fallback. If both reads fail, parsing stops before any row is built.
                all = responseJson.getJSONObject("data").getJSONObject("List").getInt("count");
            } catch (Exception e) {
                e.toString();
                all = responseJson.getJSONObject("data").getInt("count");
            }
            // Ten branches of the same shape. Each result becomes a row whose name and second
            // column come from two keys fixed for the category, plus one detail entry per
            // configuration item. A missing name or second-column key throws out to the outer
            // catch, so the page keeps only the rows built before that result.
            switch (id) {
                case "zhucelist": //zhucelist:注册证号
                    for (int i = 0; i < dataInt.length(); i++) {
                        JSONObject dataintInt = dataInt.getJSONObject(i);

                        DuoBiaoDetilsModel02 mode3 = new DuoBiaoDetilsModel02();
                        // A missing "shoulihao" or "name" key ends parsing for the whole page at
                        // this result.
                        mode3.setName(dataintInt.getString("shoulihao"));
                        mode3.setDrup(dataintInt.getString("name"));

                        // Detail entries for this row only. A new list is made for each result.
                        List<InstrumentDataBaseDetilsModel02> list3 = new ArrayList<>();

                        // Adds exactly one entry per configuration item, in configuration order. A
                        // success adds the built entry, and any exception adds a placeholder
                        // instead.
                        for (int l  = 0; l < zhucelist.size(); l++) {
                            String vaule;
                            String fa_name;
                            try {
                                fa_name = zhucelist.get(l).getLabel();
                                // For the field yaopinleixing_1, the value is that field followed
                                // directly by zhuceleixing with no separator. For example, "A" and
                                // "B" give "AB". If either key is missing, getString throws and
                                // the entry becomes the "查看" placeholder.
                                if (zhucelist.get(l).getField().equals("yaopinleixing_1")){
                                    vaule = dataintInt.getString(zhucelist.get(l).getField())+dataintInt.getString("zhuceleixing");
                                }else {
                                    // org.json getString returns the text "null" for a JSON null
                                    // and throws for a missing key. That explains the "null"
                                    // comparison below and the catch around this block.
                                    vaule = dataintInt.getString(zhucelist.get(l).getField());
                                }
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(zhucelist.get(l).getField());
                                mode00.setKey(fa_name);
                                // A JSON null becomes an empty value. Any other text, including an
                                // empty string, is kept as read.
                                if (!vaule.equals("null")) {
                                    mode00.setVaule(vaule);
                                } else {
                                    mode00.setVaule("");
                                }
                                // txtType chooses how the entry is shown: "0" may make the value a
                                // download link, "1" marks the entry through rxtext, and null or
                                // any other value keeps the plain value set above.
                                if (zhucelist.get(l).getTxtType() != null) {
                                    switch (zhucelist.get(l).getTxtType()) {
                                        case "0":
                                            if (zhucelist.get(l).getUrlType().equals("1")) {
                                                mode00.setUrl(zhucelist.get(l).getUrlType());
                                                if (!(vaule == null) && !vaule.equals("") && !vaule.equals("null")) {
                                                    mode00.setVaule("https:" + vaule);
                                                    mode00.setUrlname("下载");
                                                } else {
                                                    mode00.setVaule("");
                                                    mode00.setUrlname("");
                                                }

                                            } else {
                                                // The non-link branch applies the same null-to-empty
                                                // rule already used above, so the stored value does
                                                // not change.
                                                if (!vaule.equals("null")) {
                                                    mode00.setVaule(vaule);
                                                } else {
                                                    mode00.setVaule("");
                                                }
                                            }
                                            break;
                                        case "1":
                                            // rxtext receives the txtType string itself, so it
                                            // holds "1" for these entries.
                                            mode00.setRxtext(zhucelist.get(l).getTxtType());
                                            break;
                                    }
                                }
                                list3.add(mode00);
                            } catch (Exception e) {
                                e.toString();
                                // A field that could not be read shows "查看" in registration rows.
                                // The other nine categories use an empty value for this
                                // placeholder.
                                String vaule1 = "查看";
                                fa_name = zhucelist.get(l).getLabel();
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(zhucelist.get(l).getField());
                                mode00.setKey(fa_name);
                                mode00.setVaule(vaule1);
                                // isneed is set only on placeholder entries, which tells them
                                // apart from entries built in the try block.
                                mode00.setIsneed(true);
                                list3.add(mode00);
                            }
                            // Called with the same list3 on every pass, so the row ends with the
                            // full list. With an empty configuration it is never called, and the
                            // row gets no detail list here.
                            mode3.setList(list3);

                        }
                        // The row is added only after all of its detail entries are built.
                        list.add(mode3);
                    }

                    break;
                case "clinicallist"://clinicallist:临床试验
                    for (int i = 0; i < dataInt.length(); i++) {
                        JSONObject dataintInt = dataInt.getJSONObject(i);

                        DuoBiaoDetilsModel02 mode3 = new DuoBiaoDetilsModel02();
                        // Same steps as the registration branch without the joined field. Rows
                        // take "title" and "phases", and the placeholder value is empty.
                        mode3.setName(dataintInt.getString("title"));
                        mode3.setDrup(dataintInt.getString("phases"));

                        List<InstrumentDataBaseDetilsModel02> list3 = new ArrayList<>();

                        for (int l = 0; l < clinicallist.size(); l++) {
                            String vaule;
                            String fa_name;
                            try {
                                fa_name = clinicallist.get(l).getLabel();
                                vaule = dataintInt.getString(clinicallist.get(l).getField());
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(clinicallist.get(l).getField());
                                mode00.setKey(fa_name);
                                if (!vaule.equals("null")) {
                                    mode00.setVaule(vaule);
                                } else {
                                    mode00.setVaule("");
                                }
                                if (clinicallist.get(l).getTxtType() != null) {
                                    switch (clinicallist.get(l).getTxtType()) {
                                        case "0":
                                            // As in every branch, a null urlType under txtType "0"
                                            // throws and yields the empty placeholder with isneed
                                            // set.
                                            if (clinicallist.get(l).getUrlType().equals("1")) {
                                                mode00.setUrl(clinicallist.get(l).getUrlType());
                                                if (!(vaule == null) && !vaule.equals("") && !vaule.equals("null")) {
                                                    mode00.setVaule("https:" + vaule);
                                                    mode00.setUrlname("下载");
                                                } else {
                                                    mode00.setVaule("");
                                                    mode00.setUrlname("");
                                                }

                                            } else {
                                                if (!vaule.equals("null")) {
                                                    mode00.setVaule(vaule);
                                                } else {
                                                    mode00.setVaule("");
                                                }
                                            }
                                            break;
                                        case "1":
                                            mode00.setRxtext(clinicallist.get(l).getTxtType());
                                            break;
                                    }
                                }
                                list3.add(mode00);
                            } catch (Exception e) {
                                e.toString();
                                // The empty placeholder still carries the label as its key, so the
                                // field keeps its place in the detail list.
                                String vaule1 = "";
                                fa_name = clinicallist.get(l).getLabel();
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(clinicallist.get(l).getField());
                                mode00.setKey(fa_name);
                                mode00.setVaule(vaule1);
                                mode00.setIsneed(true);
                                list3.add(mode00);
                            }
                            mode3.setList(list3);
                        }

                        list.add(mode3);
                    }

                    break;
                case "sspzchina"://sspzchina:国内上市批准药品
                    for (int i = 0; i < dataInt.length(); i++) {
                        JSONObject dataintInt = dataInt.getJSONObject(i);

                        DuoBiaoDetilsModel02 mode3 = new DuoBiaoDetilsModel02();
                        // Domestic approval rows take "name" and "shengchanqiye". Detail entries
                        // follow the same rules as clinical trial rows.
                        mode3.setName(dataintInt.getString("name"));
                        mode3.setDrup(dataintInt.getString("shengchanqiye"));

                        List<InstrumentDataBaseDetilsModel02> list3 = new ArrayList<>();

                        for (int l = 0; l < sspzchina.size(); l++) {
                            String vaule;
                            String fa_name;
                            try {
                                fa_name = sspzchina.get(l).getLabel();
                                vaule = dataintInt.getString(sspzchina.get(l).getField());
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(sspzchina.get(l).getField());
                                mode00.setKey(fa_name);
                                if (!vaule.equals("null")) {
                                    mode00.setVaule(vaule);
                                } else {
                                    mode00.setVaule("");
                                }
                                if (sspzchina.get(l).getTxtType() != null) {
                                    switch (sspzchina.get(l).getTxtType()) {
                                        case "0":
                                            // Link entries keep the urlType text "1" as their url,
                                            // and the value holds the full https link.
                                            if (sspzchina.get(l).getUrlType().equals("1")) {
                                                mode00.setUrl(sspzchina.get(l).getUrlType());
                                                if (!(vaule == null) && !vaule.equals("") && !vaule.equals("null")) {
                                                    mode00.setVaule("https:" + vaule);
                                                    mode00.setUrlname("下载");
                                                } else {
                                                    mode00.setVaule("");
                                                    mode00.setUrlname("");
                                                }

                                            } else {
                                                if (!vaule.equals("null")) {
                                                    mode00.setVaule(vaule);
                                                } else {
                                                    mode00.setVaule("");
                                                }
                                            }
                                            break;
                                        case "1":
                                            mode00.setRxtext(sspzchina.get(l).getTxtType());
                                            break;
                                    }
                                }
                                list3.add(mode00);
                            } catch (Exception e) {
                                e.toString();
                                String vaule1 = "";
                                fa_name = sspzchina.get(l).getLabel();
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(sspzchina.get(l).getField());
                                mode00.setKey(fa_name);
                                mode00.setVaule(vaule1);
                                mode00.setIsneed(true);
                                list3.add(mode00);
                            }
                            mode3.setList(list3);
                        }

                        list.add(mode3);
                    }

                    break;
                case "sspzus"://sspzus:美国上市药品
                    for (int i = 0; i < dataInt.length(); i++) {
                        JSONObject dataintInt = dataInt.getJSONObject(i);

                        DuoBiaoDetilsModel02 mode3 = new DuoBiaoDetilsModel02();
                        // US rows take "drugname" and "sqjg". A missing key ends parsing for this
                        // page at this result.
                        mode3.setName(dataintInt.getString("drugname"));
                        mode3.setDrup(dataintInt.getString("sqjg"));

                        List<InstrumentDataBaseDetilsModel02> list3 = new ArrayList<>();

                        for (int l = 0; l < sspzus.size(); l++) {
                            String vaule;
                            String fa_name;
                            try {
                                fa_name = sspzus.get(l).getLabel();
                                vaule = dataintInt.getString(sspzus.get(l).getField());
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(sspzus.get(l).getField());
                                mode00.setKey(fa_name);
                                if (!vaule.equals("null")) {
                                    mode00.setVaule(vaule);
                                } else {
                                    mode00.setVaule("");
                                }
                                if (sspzus.get(l).getTxtType() != null) {
                                    switch (sspzus.get(l).getTxtType()) {
                                        case "0":
                                            if (sspzus.get(l).getUrlType().equals("1")) {
                                                mode00.setUrl(sspzus.get(l).getUrlType());
                                                if (!(vaule == null) && !vaule.equals("") && !vaule.equals("null")) {
                                                    mode00.setVaule("https:" + vaule);
                                                    mode00.setUrlname("下载");
                                                } else {
                                                    mode00.setVaule("");
                                                    mode00.setUrlname("");
                                                }

                                            } else {
                                                if (!vaule.equals("null")) {
                                                    mode00.setVaule(vaule);
                                                } else {
                                                    mode00.setVaule("");
                                                }
                                            }
                                            break;
                                        case "1":
                                            mode00.setRxtext(sspzus.get(l).getTxtType());
                                            break;
                                    }
                                }
                                list3.add(mode00);
                            } catch (Exception e) {
                                e.toString();
                                String vaule1 = "";
                                fa_name = sspzus.get(l).getLabel();
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(sspzus.get(l).getField());
                                mode00.setKey(fa_name);
                                mode00.setVaule(vaule1);
                                mode00.setIsneed(true);
                                list3.add(mode00);
                            }
                            mode3.setList(list3);
                        }

                        list.add(mode3);
                    }

                    break;
                case "sspzeu"://sspzeu:欧盟上市药品
                    for (int i = 0; i < dataInt.length(); i++) {
                        JSONObject dataintInt = dataInt.getJSONObject(i);

                        DuoBiaoDetilsModel02 mode3 = new DuoBiaoDetilsModel02();
                        // EU rows take "product" and "holder", matching the captions set in init.
                        mode3.setName(dataintInt.getString("product"));
                        mode3.setDrup(dataintInt.getString("holder"));

                        List<InstrumentDataBaseDetilsModel02> list3 = new ArrayList<>();

                        for (int l = 0; l < sspzeu.size(); l++) {
                            String vaule;
                            String fa_name;
                            try {
                                fa_name = sspzeu.get(l).getLabel();
                                vaule = dataintInt.getString(sspzeu.get(l).getField());
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(sspzeu.get(l).getField());
                                mode00.setKey(fa_name);
                                if (!vaule.equals("null")) {
                                    mode00.setVaule(vaule);
                                } else {
                                    mode00.setVaule("");
                                }
                                if (sspzeu.get(l).getTxtType() != null) {
                                    switch (sspzeu.get(l).getTxtType()) {
                                        case "0":
                                            if (sspzeu.get(l).getUrlType().equals("1")) {
                                                mode00.setUrl(sspzeu.get(l).getUrlType());
                                                if (!(vaule == null) && !vaule.equals("") && !vaule.equals("null")) {
                                                    mode00.setVaule("https:" + vaule);
                                                    mode00.setUrlname("下载");
                                                } else {
                                                    mode00.setVaule("");
                                                    mode00.setUrlname("");
                                                }

                                            } else {
                                                if (!vaule.equals("null")) {
                                                    mode00.setVaule(vaule);
                                                } else {
                                                    mode00.setVaule("");
                                                }
                                            }
                                            break;
                                        case "1":
                                            mode00.setRxtext(sspzeu.get(l).getTxtType());
                                            break;
                                    }
                                }
                                list3.add(mode00);
                            } catch (Exception e) {
                                e.toString();
                                String vaule1 = "";
                                fa_name = sspzeu.get(l).getLabel();
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(sspzeu.get(l).getField());
                                mode00.setKey(fa_name);
                                mode00.setVaule(vaule1);
                                mode00.setIsneed(true);
                                list3.add(mode00);
                            }
                            mode3.setList(list3);
                        }

                        list.add(mode3);
                    }

                    break;
                case "sspzjp"://sspzjp:日本上市药品
                    for (int i = 0; i < dataInt.length(); i++) {
                        JSONObject dataintInt = dataInt.getJSONObject(i);

                        DuoBiaoDetilsModel02 mode3 = new DuoBiaoDetilsModel02();
                        // Japan rows take "bandname" and "company", matching the captions set in
                        // init.
                        mode3.setName(dataintInt.getString("bandname"));
                        mode3.setDrup(dataintInt.getString("company"));

                        List<InstrumentDataBaseDetilsModel02> list3 = new ArrayList<>();

                        for (int l = 0; l < sspzjp.size(); l++) {
                            String vaule;
                            String fa_name;
                            try {
                                fa_name = sspzjp.get(l).getLabel();
                                vaule = dataintInt.getString(sspzjp.get(l).getField());
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(sspzjp.get(l).getField());
                                mode00.setKey(fa_name);
                                if (!vaule.equals("null")) {
                                    mode00.setVaule(vaule);
                                } else {
                                    mode00.setVaule("");
                                }
                                if (sspzjp.get(l).getTxtType() != null) {
                                    switch (sspzjp.get(l).getTxtType()) {
                                        case "0":
                                            if (sspzjp.get(l).getUrlType().equals("1")) {
                                                mode00.setUrl(sspzjp.get(l).getUrlType());
                                                if (!(vaule == null) && !vaule.equals("") && !vaule.equals("null")) {
                                                    mode00.setVaule("https:" + vaule);
                                                    mode00.setUrlname("下载");
                                                } else {
                                                    mode00.setVaule("");
                                                    mode00.setUrlname("");
                                                }

                                            } else {
                                                if (!vaule.equals("null")) {
                                                    mode00.setVaule(vaule);
                                                } else {
                                                    mode00.setVaule("");
                                                }
                                            }
                                            break;
                                        case "1":
                                            mode00.setRxtext(sspzjp.get(l).getTxtType());
                                            break;
                                    }
                                }
                                list3.add(mode00);
                            } catch (Exception e) {
                                e.toString();
                                String vaule1 = "";
                                fa_name = sspzjp.get(l).getLabel();
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(sspzjp.get(l).getField());
                                mode00.setKey(fa_name);
                                mode00.setVaule(vaule1);
                                mode00.setIsneed(true);
                                list3.add(mode00);
                            }
                            mode3.setList(list3);
                        }

                        list.add(mode3);
                    }

                    break;
                case "sspzcountries"://sspzcountries:各国上市药品
                    for (int i = 0; i < dataInt.length(); i++) {
                        JSONObject dataintInt = dataInt.getJSONObject(i);

                        DuoBiaoDetilsModel02 mode3 = new DuoBiaoDetilsModel02();
                        // Country rows take "cname" and "sbm", matching the captions set in init.
                        mode3.setName(dataintInt.getString("cname"));
                        mode3.setDrup(dataintInt.getString("sbm"));

                        List<InstrumentDataBaseDetilsModel02> list3 = new ArrayList<>();

                        for (int l = 0; l < sspzcountries.size(); l++) {
                            String vaule;
                            String fa_name;
                            try {
                                fa_name = sspzcountries.get(l).getLabel();
                                vaule = dataintInt.getString(sspzcountries.get(l).getField());
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(sspzcountries.get(l).getField());
                                mode00.setKey(fa_name);
                                if (!vaule.equals("null")) {
                                    mode00.setVaule(vaule);
                                } else {
                                    mode00.setVaule("");
                                }
                                if (sspzcountries.get(l).getTxtType() != null) {
                                    switch (sspzcountries.get(l).getTxtType()) {
                                        case "0":
                                            if (sspzcountries.get(l).getUrlType().equals("1")) {
                                                mode00.setUrl(sspzcountries.get(l).getUrlType());
                                                if (!(vaule == null) && !vaule.equals("") && !vaule.equals("null")) {
                                                    mode00.setVaule("https:" + vaule);
                                                    mode00.setUrlname("下载");
                                                } else {
                                                    mode00.setVaule("");
                                                    mode00.setUrlname("");
                                                }

                                            } else {
                                                if (!vaule.equals("null")) {
                                                    mode00.setVaule(vaule);
                                                } else {
                                                    mode00.setVaule("");
                                                }
                                            }
                                            break;
                                        case "1":
                                            mode00.setRxtext(sspzcountries.get(l).getTxtType());
                                            break;
                                    }
                                }
                                list3.add(mode00);
                            } catch (Exception e) {
                                e.toString();
                                String vaule1 = "";
                                fa_name = sspzcountries.get(l).getLabel();
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(sspzcountries.get(l).getField());
                                mode00.setKey(fa_name);
                                mode00.setVaule(vaule1);
                                mode00.setIsneed(true);
                                list3.add(mode00);
                            }
                            mode3.setList(list3);
                        }

                        list.add(mode3);
                    }

                    break;
                case "drugstandard"://drugstandard:药品标准
                    for (int i = 0; i < dataInt.length(); i++) {
                        JSONObject dataintInt = dataInt.getJSONObject(i);

                        DuoBiaoDetilsModel02 mode3 = new DuoBiaoDetilsModel02();
                        // Drug standard rows take "name" and "source". Values differ from other
                        // branches only for txtType other than "0".
                        mode3.setName(dataintInt.getString("name"));
                        mode3.setDrup(dataintInt.getString("source"));

                        List<InstrumentDataBaseDetilsModel02> list3 = new ArrayList<>();

                        for (int l = 0; l < drugstandard.size(); l++) {
                            String vaule;
                            String fa_name;
                            try {
                                fa_name = drugstandard.get(l).getLabel();
                                vaule = dataintInt.getString(drugstandard.get(l).getField());
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(drugstandard.get(l).getField());
                                mode00.setKey(fa_name);
                                // The raw value is stored as read here. Only txtType "0" below
                                // turns the text "null" into an empty value.
                                mode00.setVaule(vaule);
                                if (drugstandard.get(l).getTxtType() != null) {
                                    switch (drugstandard.get(l).getTxtType()) {
                                        case "0":
                                            // Under txtType "0", both the link and non-link paths
                                            // here remove a "null" text, as in the other branches.
                                            if (drugstandard.get(l).getUrlType().equals("1")) {
                                                mode00.setUrl(drugstandard.get(l).getUrlType());
                                                if (!(vaule == null) && !vaule.equals("") && !vaule.equals("null")) {
                                                    mode00.setVaule("https:" + vaule);
                                                    mode00.setUrlname("下载");
                                                } else {
                                                    mode00.setVaule("");
                                                    mode00.setUrlname("");
                                                }

                                            } else {
                                                if (!vaule.equals("null")) {
                                                    mode00.setVaule(vaule);
                                                } else {
                                                    mode00.setVaule("");
                                                }
                                            }
                                            break;
                                        case "1":
                                            mode00.setRxtext(drugstandard.get(l).getTxtType());
                                            break;
                                    }
                                }
                                list3.add(mode00);
                            } catch (Exception e) {
                                e.toString();
                                String vaule1 = "";
                                fa_name = drugstandard.get(l).getLabel();
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(drugstandard.get(l).getField());
                                mode00.setKey(fa_name);
                                mode00.setVaule(vaule1);
                                mode00.setIsneed(true);
                                list3.add(mode00);
                            }
                            mode3.setList(list3);
                        }

                        list.add(mode3);
                    }

                    break;
                case "instruct"://instruct:药品说明书
                    for (int i = 0; i < dataInt.length(); i++) {
                        JSONObject dataintInt = dataInt.getJSONObject(i);

                        DuoBiaoDetilsModel02 mode3 = new DuoBiaoDetilsModel02();
                        // Instruction rows take "name" and "source". Entries follow the usual
                        // rules plus the array case "2" below.
                        mode3.setName(dataintInt.getString("name"));
                        mode3.setDrup(dataintInt.getString("source"));

                        List<InstrumentDataBaseDetilsModel02> list3 = new ArrayList<>();

                        for (int l = 0; l < instruct.size(); l++) {
                            String vaule;
                            String fa_name;
                            try {
                                fa_name = instruct.get(l).getLabel();
                                vaule = dataintInt.getString(instruct.get(l).getField());
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(instruct.get(l).getField());
                                mode00.setKey(fa_name);
                                if (!vaule.equals("null")) {
                                    mode00.setVaule(vaule);
                                } else {
                                    mode00.setVaule("");
                                }
                                if (instruct.get(l).getTxtType() != null) {
                                    switch (instruct.get(l).getTxtType()) {
                                        case "0":
                                            if (instruct.get(l).getUrlType().equals("1")) {
                                                mode00.setUrl(instruct.get(l).getUrlType());
                                                if (!(vaule == null) && !vaule.equals("") && !vaule.equals("null")) {
                                                    mode00.setVaule("https:" + vaule);
                                                    mode00.setUrlname("下载");
                                                } else {
                                                    mode00.setVaule("");
                                                    mode00.setUrlname("");
                                                }

                                            } else {
                                                if (!vaule.equals("null")) {
                                                    mode00.setVaule(vaule);
                                                } else {
                                                    mode00.setVaule("");
                                                }
                                            }
                                            break;
                                        case "1":
                                            mode00.setRxtext(instruct.get(l).getTxtType());
                                            break;
                                        case "2":
                                            //值为JSON数组，取第一项作为下载地址
                                            String jsununuublength = "";
                                            JSONArray jsonArray = new JSONArray(vaule);
                                            jsununuublength = jsonArray.getString(0);
                                            // url takes urlType here without the "1" check used by
                                            // txtType "0".
                                            mode00.setUrl(instruct.get(l).getUrlType());
                                            if (jsununuublength.equals("")) {
                                                mode00.setVaule("");
                                                mode00.setUrlname("");
                                            } else {
                                                mode00.setVaule("https:" + jsununuublength);
                                                mode00.setUrlname("下载");
                                            }
                                            break;
                                    }

                                }

                                list3.add(mode00);
                            } catch (Exception e) {
                                e.toString();
                                String vaule1 = "";
                                fa_name = instruct.get(l).getLabel();
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(instruct.get(l).getField());
                                mode00.setKey(fa_name);
                                mode00.setVaule(vaule1);
                                mode00.setIsneed(true);
                                list3.add(mode00);
                            }
                            mode3.setList(list3);
                        }

                        list.add(mode3);
                    }

                    break;
                case "yaopinzhongbiao"://yaopinzhongbiao:药品中标
                    for (int i = 0; i < dataInt.length(); i++) {
                        JSONObject dataintInt = dataInt.getJSONObject(i);

                        DuoBiaoDetilsModel02 mode3 = new DuoBiaoDetilsModel02();
                        // Bid rows take "name" and "shengchanqiye", as domestic approval rows do,
                        // but with their own configuration list.
                        mode3.setName(dataintInt.getString("name"));
                        mode3.setDrup(dataintInt.getString("shengchanqiye"));

                        List<InstrumentDataBaseDetilsModel02> list3 = new ArrayList<>();

                        for (int l = 0; l < yaopinzhongbiao.size(); l++) {
                            String vaule;
                            String fa_name;
                            try {
                                fa_name = yaopinzhongbiao.get(l).getLabel();
                                vaule = dataintInt.getString(yaopinzhongbiao.get(l).getField());
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(yaopinzhongbiao.get(l).getField());
                                mode00.setKey(fa_name);


                                // An empty value and the "null" text both store an empty value
                                // here. Other branches blank only "null", which gives the same
                                // result for an empty string.
                                if (null != vaule && !vaule.equals("") && !vaule.equals("null")) {
                                    mode00.setVaule(vaule);
                                } else {
                                    mode00.setVaule("");
                                }

                                if (yaopinzhongbiao.get(l).getTxtType() != null) {
                                    switch (yaopinzhongbiao.get(l).getTxtType()) {
                                        case "0":
                                            if (yaopinzhongbiao.get(l).getUrlType().equals("1")) {
                                                mode00.setUrl(yaopinzhongbiao.get(l).getUrlType());
                                                if (null != vaule && !vaule.equals("") && !vaule.equals("null")) {
                                                    mode00.setVaule("https:" + vaule);
                                                    mode00.setUrlname("下载");
                                                } else {
                                                    mode00.setVaule("");
                                                    mode00.setUrlname("");
                                                }

                                            } else {
                                                // Same null-to-empty rule, written as a single
                                                // expression.
                                                mode00.setVaule(vaule.equals("null") ? "" : vaule);
                                            }
                                            break;
                                        case "1":
                                            mode00.setRxtext(yaopinzhongbiao.get(l).getTxtType());
                                            break;
                                    }
                                }
                                list3.add(mode00);
                            } catch (Exception e) {
                                e.toString();
                                String vaule1 = "";
                                fa_name = yaopinzhongbiao.get(l).getLabel();
                                InstrumentDataBaseDetilsModel02 mode00 = new InstrumentDataBaseDetilsModel02();
                                mode00.setField(yaopinzhongbiao.get(l).getField());
                                mode00.setKey(fa_name);
                                mode00.setVaule(vaule1);
                                mode00.setIsneed(true);
                                list3.add(mode00);
                            }
                            mode3.setList(list3);
                        }
                        list.add(mode3);
                    }
                    break;

            }

        } catch (JSONException e) {
            // A JSONException outside the per-field try blocks stops parsing. Rows built so far
            // stay in list and are still shown below.
            e.printStackTrace();
        }
        // A page that yields no rows leaves the title row and the adapter as they were.
        if (list.size() > 0) {
            // The header row appears with the first page that yields rows, and later calls leave
            // it visible.
            linTitle.setVisibility(View.VISIBLE);
            // A total count of 1 replaces the adapter data, and any other count appends. For
            // example, a count of 1 with one row replaces what was shown, while a count of 40
            // appends each page of 15.
            if (all == 1) {
                adapter.setDataList(list);
                adapter.notifyDataSetChanged();
            } else {
                adapter.addAll(list);
                adapter.notifyDataSetChanged();
            }
            // Paging ends when the adapter holds exactly the total count. With a count of 40 and
            // pages of 15, sizes go 15, 30, 40. The first two pages report their row count, and
            // the third calls refreshComplete(0) and setNoMore(true).
            if (adapter.getDataList().size() == all) {
                recResultList.refreshComplete(0);
                recResultList.setNoMore(true);
            } else {
                recResultList.refreshComplete(list.size());
            }
        } else {
            // An empty page still ends the refresh or load-more indicator with zero new rows. page
            // is not rolled back, so the next load-more asks for the following page number.
            recResultList.refreshComplete(0);
        }
    }

    @Override
    public void onpression() {
        // Hides the loading state, then inflates the stub's prompt. Tapping the prompt logs an
        // analytics event and opens VipMembersAct.
        hideLoading();
        try {
            // A ViewStub can be inflated only once, so a second call throws. The catch then only
            // sets the stub visible, which on an inflated stub applies to its inflated layout, and
            // the first click listener stays in place.
            View view = viewstubTest.inflate();
            final TextView textView = (TextView) view.findViewById(R.id.tv_nopression_state);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle params = new Bundle();
                    // The event is named with title and carries one parameter whose key and value
                    // are fixed strings.
                    params.putString("详情页", "立即购买VIP会员");
                    getFirebaseAnalytics().logEvent(title, params);
                    Intent intent = new Intent(getApplicationContext(), VipMembersAct.class);
                    startActivity(intent);
                }
            });
            viewstubTest.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            viewstubTest.setVisibility(View.VISIBLE);
        }
    }
}
